/*
 * Builds RxHttp observables for the gift endpoints, each posted as an encrypted form. The caller
 * subscribes, so no request is sent until then. Gift types come back as a list and a gift page
 * comes back as GiftListDes. sendGift emits the quantity it sent.
 */
package com.solvotix.common.component.gift;

import android.annotation.SuppressLint;

import com.solvotix.common.component.entity.GiftGroupItem;
import com.solvotix.common.component.entity.GiftListDes;
import com.solvotix.fxloglib.core.FxLog;

import io.reactivex.Observable;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class HttpGiftWrapper {

    public  static Observable<List<GiftGroupItem>> getGiftGroup() {
        return RxHttp
                .postEncryptForm("/giftListConfig/giftTypeList")
                .asResponseList(GiftGroupItem.class);
    }

    /**
     * The type id, page number and page size are sent as typeId, pageNo and pageSize.
     */
    public static Observable<GiftListDes> getGiftList(int typeid, int pageno, int pagesize) {
        return RxHttp
                .postEncryptForm("/giftListConfig/queryGiftsListByPage")
                .add("typeId",typeid)
                .add("pageNo",pageno)
                .add("pageSize",pagesize)
                .asResponse(GiftListDes.class);
    }

    @SuppressLint("CheckResult")
    public static Observable<Integer> sendGift(long getterid, long giftid, int count, int gifttype, long energyConsume,int souceType) {
        RxHttp rxHttp = RxHttp.postEncryptForm("/gift/sendgift")
                .add("getterid",getterid)//接收赠送礼物人的id
                .add("giftid",giftid)//礼物id
                .add("count",count)//赠送礼物数量
                .add("gifttype",gifttype)//" 1:礼物 2:福袋
                .add("energy_consume",energyConsume)//礼物钻石amount
                .add("souceType",souceType);//来源类型: 1会话 2-连麦 3-群聊直播 4-1v1直播
        // The response body string is discarded. On success the stream emits the count parameter
        // read back from this request's own params, which is an Integer because it was added from
        // an int.
        return rxHttp
                .asResponse(String.class)
                .map(s -> {
                    Integer integer = (Integer) rxHttp.getParam().getParams().get("count");
                    FxLog.printLogD("sendGift","count:" + integer);
                    return integer;
                });
    }
}
