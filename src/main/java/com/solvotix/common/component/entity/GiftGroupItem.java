package com.solvotix.common.component.entity;

/**
 * One gift group (a tab of the gift board), from /giftListConfig/giftTypeList.
 */
public class GiftGroupItem {

    private int typeId;
    private String typeName;

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
