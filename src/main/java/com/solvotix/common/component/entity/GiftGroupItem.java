package com.solvotix.common.component.entity;

/**
 * One gift group of /giftListConfig/giftTypeList: a tab of the gift board.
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
