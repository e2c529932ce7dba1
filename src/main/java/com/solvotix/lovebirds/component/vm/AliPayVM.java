package com.solvotix.lovebirds.component.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.PayTask;
import com.solvotix.common.component.base.vm.BaseViewModel;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.lovebirds.entity.EventPay;
import com.solvotix.lovebirds.entity.OrderAlipay;
import com.solvotix.lovebirds.entity.RechargeMoney;
import com.rxjava.rxlife.RxLife;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;

/**
 * Pays a recharge through Alipay: the server makes the signed order, Alipay takes the payment, and
 * the outcome goes out as an EventPay like WeChat's (1 paid, 2 failed, 3 cancelled).
 */
public class AliPayVM extends BaseViewModel {

    public AliPayVM(@NonNull Application application) {
        super(application);
    }

    public void onPay(FragmentActivity activity, RechargeMoney rechargeMoney) {
        RxHttp.postEncryptForm("/aliSdkPay/makeOrder")
                .add("money", rechargeMoney.getMoney())
                .asResponse(OrderAlipay.class)
                // The pay call waits for the payer, so it runs off the main thread.
                .observeOn(Schedulers.io())
                .map(order -> new PayTask(activity).payV2(orderInfo(order), true))
                .as(RxLife.asOnMain(this))
                .subscribe(result -> EventBus.getDefault().post(toEventPay(result)), AliPayVMOnPayError.INSTANCE);
    }

    static void handlePayError(ErrorInfo error) {
        error.show("充值异常,请稍后再试");
    }

    /**
     * The order as Alipay takes it, every value from the server's order.
     */
    private static String orderInfo(OrderAlipay order) {
        return "partner=\"" + order.getPartner() + "\""
                + "&seller_id=\"" + order.getSeller_id() + "\""
                + "&out_trade_no=\"" + order.getOrderId() + "\""
                + "&subject=\"" + order.getSubject() + "\""
                + "&body=\"" + order.getBody() + "\""
                + "&total_fee=\"" + order.getPrice() + "\""
                + "&notify_url=\"" + order.getNotify_url() + "\""
                + "&sign=\"" + order.getSign() + "\"";
    }

    private static EventPay toEventPay(Map<String, String> result) {
        EventPay eventPay = new EventPay();
        String status = result.get("resultStatus");
        if ("9000".equals(status)) {
            eventPay.setResult(1);
        } else if ("6001".equals(status)) {
            eventPay.setResult(3);
        } else {
            eventPay.setResult(2);
        }
        return eventPay;
    }
}
