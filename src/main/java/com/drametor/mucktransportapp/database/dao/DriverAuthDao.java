/*
 * Keeps seven string fields, each with a getter and a setter: an id, user_id, phone, name, two
 * driver's-license values and a professional_prove value. It can be built empty and filled field
 * by field, or built at once with all seven.
 */
package com.drametor.mucktransportapp.database.dao;

/**
 * Local draft of the driver certification form (DriverAuthHelper).
 */
public class DriverAuthDao {

    /**
     * driverId is a string like the rest, so no numeric parsing happens in this class.
     */
    private String driverId;
    private String user_id;
    private String driverPhone;
    private String driverName;
    private String drivers_license_positive;
    private String drivers_license_anti;
    private String professional_prove;

    public DriverAuthDao() {
    }

    /**
     * All seven parameters are strings in field order. Swapping, for example,
     * drivers_license_positive and drivers_license_anti would compile and store each value in the
     * other's field.
     */
    public DriverAuthDao(String driverId, String user_id, String driverPhone, String driverName, String drivers_license_positive, String drivers_license_anti, String professional_prove) {
        this.driverId = driverId;
        this.user_id = user_id;
        this.driverPhone = driverPhone;
        this.driverName = driverName;
        // No field is checked here, so null or empty values are kept as given and a half-filled
        // draft can be stored.
        this.drivers_license_positive = drivers_license_positive;
        this.drivers_license_anti = drivers_license_anti;
        this.professional_prove = professional_prove;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDrivers_license_positive() {
        return drivers_license_positive;
    }

    public void setDrivers_license_positive(String drivers_license_positive) {
        this.drivers_license_positive = drivers_license_positive;
    }

    public String getDrivers_license_anti() {
        return drivers_license_anti;
    }

    public void setDrivers_license_anti(String drivers_license_anti) {
        this.drivers_license_anti = drivers_license_anti;
    }

    public String getProfessional_prove() {
        return professional_prove;
    }

    public void setProfessional_prove(String professional_prove) {
        this.professional_prove = professional_prove;
    }
}
