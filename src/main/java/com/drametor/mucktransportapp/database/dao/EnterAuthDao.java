/*
 * Holds one enterprise authentication record as plain string fields with getters and setters and
 * no validation. An instance is built either in one step through the full constructor or empty and
 * then filled by setters, and any field left unset stays null. Coordinates are kept as strings, so
 * callers must parse them before any numeric use, and nothing here checks that they are present or
 * well formed.
 */
package com.drametor.mucktransportapp.database.dao;

public class EnterAuthDao {
    /**
     * Identifier of the record; like every field, it may be null until set.
     */
    private String conId;
    private String user_id;
    private String conPhone;
    private String venue_name;
    private String conAddress;
    /**
     * Longitude and latitude are text, so an empty or malformed value is caught only when a caller
     * parses it.
     */
    private String conLongitude;
    private String conLatitude;
    private String conInfo;
    /**
     * The license, approval and proof fields hold strings whose format this class does not check.
     */
    private String conLicense;
    private String conApproval;
    private String conProve;
    /**
     * work and enter are free strings too; no fixed set of values is enforced.
     */
    private String work;
    private String enter;

    public String getConId() {
        return conId;
    }

    public void setConId(String conId) {
        this.conId = conId;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getConPhone() {
        return conPhone;
    }

    public void setConPhone(String conPhone) {
        this.conPhone = conPhone;
    }

    public String getVenue_name() {
        return venue_name;
    }

    public void setVenue_name(String venue_name) {
        this.venue_name = venue_name;
    }

    public String getConAddress() {
        return conAddress;
    }

    public void setConAddress(String conAddress) {
        this.conAddress = conAddress;
    }

    public String getConLongitude() {
        return conLongitude;
    }

    public void setConLongitude(String conLongitude) {
        this.conLongitude = conLongitude;
    }

    public String getConLatitude() {
        return conLatitude;
    }

    public void setConLatitude(String conLatitude) {
        this.conLatitude = conLatitude;
    }

    public String getConInfo() {
        return conInfo;
    }

    public void setConInfo(String conInfo) {
        this.conInfo = conInfo;
    }

    public String getConLicense() {
        return conLicense;
    }

    public void setConLicense(String conLicense) {
        this.conLicense = conLicense;
    }

    public String getConApproval() {
        return conApproval;
    }

    public void setConApproval(String conApproval) {
        this.conApproval = conApproval;
    }

    public String getConProve() {
        return conProve;
    }

    public void setConProve(String conProve) {
        this.conProve = conProve;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getEnter() {
        return enter;
    }

    public void setEnter(String enter) {
        this.enter = enter;
    }

    /**
     * Arguments are assigned in the order the fields are declared, so callers must pass all
     * thirteen in that order; because every parameter is a String, swapping two of them still
     * compiles and stores each value in the wrong field.
     */
    public EnterAuthDao(String conId, String user_id, String conPhone, String venue_name, String conAddress, String conLongitude, String conLatitude, String conInfo, String conLicense, String conApproval, String conProve, String work, String enter) {
        this.conId = conId;
        this.user_id = user_id;
        this.conPhone = conPhone;
        this.venue_name = venue_name;
        this.conAddress = conAddress;
        this.conLongitude = conLongitude;
        this.conLatitude = conLatitude;
        this.conInfo = conInfo;
        this.conLicense = conLicense;
        this.conApproval = conApproval;
        this.conProve = conProve;
        this.work = work;
        this.enter = enter;
    }

    /**
     * Leaves every field null so the record can be filled through setters.
     */
    public EnterAuthDao() {
    }
}
