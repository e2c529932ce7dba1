package com.solvotix.common.component.entity;

import java.util.List;

/**
 * One page of a gift group (/giftListConfig/queryGiftsListByPage). The page number is not in the
 * answer: the client stamps the page it asked for.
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
