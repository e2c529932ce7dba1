/*
 * Plain mutable holder for one filter option: an int image id, a display name, a string value and
 * a selection flag, all set together by the constructor and changeable afterwards through setters.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity.entity;

import androidx.annotation.Keep;

@Keep
public class FilterEntity {

    private int imgId;

    private String  filterName;

    /**
     * The selection flag is stored as given, and nothing here keeps only one entity selected at a
     * time.
     */
    private boolean isSelect;

    private String filterValue;

    public FilterEntity(int imgId, String filterName, boolean isSelect, String filterValue) {
        this.imgId = imgId;
        this.filterName = filterName;
        this.isSelect = isSelect;
        this.filterValue = filterValue;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }
}
