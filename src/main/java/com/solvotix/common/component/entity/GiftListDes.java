package com.solvotix.common.component.entity;

import java.util.List;

/**
 * One page of a gift group, from /giftListConfig/queryGiftsListByPage. The page number is set by
 * the client after the answer arrives.
 */
public class GiftListDes {

    private int totalCount;
    private List<GiftListItem> listResult;
    private int page;

    public int getTotalCount() {
        return totalCount;
    }

    public List<GiftListItem> getListResult() {
        return listResult;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
