/*
 * A selectable area name whose equality and hash use only the name.
 */
package com.drametor.mucktransportapp.bean;

/**
 * One area (district) choice. Two beans are equal when their areas text is equal, so
 * list.contains(new AreasBean(name)) finds an entry by name whatever its check state.
 */
public class AreasBean {

    private String areas;
    /**
     * check is left out of equals and hashCode, so toggling it keeps a bean in the same HashSet
     * slot and list.contains still finds it.
     */
    private boolean check;

    public AreasBean() {
    }

    public AreasBean(String areas) {
        this.areas = areas;
    }

    public AreasBean(String areas, boolean check) {
        this.areas = areas;
        this.check = check;
    }

    public String getAreas() {
        return areas;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AreasBean that = (AreasBean) o;
        // Two beans with null areas are equal, and both hash to 0.
        return areas != null ? areas.equals(that.areas) : that.areas == null;
    }

    @Override
    public int hashCode() {
        return areas != null ? areas.hashCode() : 0;
    }
}
