package com.solvotix.lovebirds.entity;

/**
 * A country of /country/getContryList. selected is the picker's own state and is not sent by the
 * server. Two countries are equal when their ids are.
 */
public class Country {

    private int countryId;
    private String countryName;
    private transient boolean selected;

    public Country(int countryId, String countryName) {
        this.countryId = countryId;
        this.countryName = countryName;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Country)) return false;
        return countryId == ((Country) o).countryId;
    }

    @Override
    public int hashCode() {
        return countryId;
    }
}
