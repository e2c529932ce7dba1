/*
 * Runs a WeChat in-app top-up: onPay asks the server to create an order for the chosen amount, and
 * pay copies the returned order fields into a PayReq sent through the WeChat API. The outcome
 * arrives later as an EventPay on the EventBus, which onEvent shows as a toast. The view model
 * registers with the default bus when it is created and unregisters in onCleared, so it receives
 * results only while it is alive.
 */
package com.solvotix.lovebirds.component.vm;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.lovebirds.entity.EventPay;
import com.solvotix.lovebirds.entity.OrderWeixin;
import com.solvotix.lovebirds.entity.RechargeMoney;
import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.ScopeViewModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class WxPayVM extends ScopeViewModel {


	public WxPayVM(Application application) {
		super(application);
		// Must stay paired with the unregister in onCleared, otherwise the bus keeps a reference
		// to a cleared view model.
		EventBus.getDefault().register(this);
	}

	/**
	 * 进行充值
	 */
	public void onPay(RechargeMoney rechargeMoney) {
		RxHttp.postEncryptForm("/wxSdkPay/makeOrder")
				.add("money", rechargeMoney.getMoney())
				.asResponse(OrderWeixin.class)
				.as(RxLife.asOnMain(this))
				.subscribe(order -> {
					pay(getApplication(), order);
				}, WxPayVMOnPayError.INSTANCE);
	}

	static void handlePayError(ErrorInfo error) {
		error.show("充值异常,请稍后再试");

	}

	private void pay(Context context, OrderWeixin order) {
		String wxId = order.getAppId();
		// The app id comes from the order response, and every PayReq field is copied from that
		// same order.
		IWXAPI wxApi = WXAPIFactory.createWXAPI(context, wxId, true);
		PayReq req = new PayReq();
		req.appId = wxId;
		req.partnerId = order.getPartnerId();
		req.prepayId = order.getPrepayId();
		req.nonceStr = order.getNonceStr();
		req.timeStamp = order.getTimeStamp();
		req.packageValue = order.getPackageValue();
		req.sign = order.getSign();
		wxApi.sendReq(req);
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventPay eventPay) {

		// Results other than 1, 2 or 3 show no toast.
		switch (eventPay.getResult()) {
			case 1:
				ToastUtils.showShort("支付成功");
				break;
			case 2:
				ToastUtils.showShort("支付失败");
				break;
			case 3:
				ToastUtils.showShort("你已取消支付");
				break;
		}
	}

	@Override
	protected void onCleared() {
		super.onCleared();
		EventBus.getDefault().unregister(this);
	}
}
