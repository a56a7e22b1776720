/*
 * Connects BaseSdk to the IThirdSdk interface. init must come first: it caches the shared SdkData
 * and UserData from SdkProxy, reads the debug flag and starts BaseSdk, and login and pay read
 * userData later. Login and pay store the caller's listener on fields that HLLoginCallback and
 * HLPayCallback read when BaseSdk answers, so each new call replaces the previous listener. With
 * debug mode on, logout, resume and showbar also show Toasts.
 */
package com.fennoto.plugin;

import android.app.Activity;
import android.widget.Toast;

import com.zhiyou.common.ExtendData;
import com.zhiyou.common.IThirdSdk;
import com.zhiyou.common.LoginResultListener;
import com.zhiyou.common.OmnExitListener;
import com.zhiyou.common.OmnInitListener;
import com.zhiyou.common.OmnPayListener;
import com.zhiyou.common.OmnResumeListener;
import com.zhiyou.common.OmnSwitchAccountListener;
import com.zhiyou.common.PayData;
import com.zhiyou.common.SdkData;
import com.zhiyou.common.UserData;
import com.zhiyou.proxy.SdkProxy;
import com.zy.android.LoginCallback;
import com.zy.android.PayInfo;
import com.zy.hl.BaseSdk;

public class HLSdk implements IThirdSdk {
	private Activity activity = null;
	/**
	 * One callback object serves every login; it reads loginListener at callback time.
	 */
	public LoginCallback mLoginCallBack = new HLLoginCallback(this);

	private PayData payData = null;
	private SdkData sdkData = null;
	private UserData userData;
	private boolean debugMode = false;

	/**
	 * These fields are package-private so the callback classes can read them.
	 */
	LoginResultListener loginListener = null;
	OmnPayListener payListener = null;

	@Override
	public void init(Activity activity, OmnInitListener listener) {
		this.activity = activity;
		sdkData = SdkProxy.getInstance().getSdkData();
		userData = SdkProxy.getInstance().getUserData();
		debugMode = sdkData.getDebug();
		// The game id fills both of the id arguments that follow the activity.
		BaseSdk.getInstance().init(activity, sdkData.getGameId(), sdkData.getGameId(), sdkData.getGameKey());
		// A null listener is skipped; otherwise success (1) is reported at once, without waiting
		// for BaseSdk.
		if (listener != null) {
			listener.onFinished(1);
		}
	}

	@Override
	public void initSDK() {
		
	}

	@Override
	public void login(Activity activity, String customUid, String userName, LoginResultListener listener) {
		// The customUid argument is stored as the server id on the shared user data.
		userData.setServerId(customUid);
		// Set before BaseSdk login starts, so the callback finds it.
		this.loginListener = listener;
		BaseSdk.getInstance().login(mLoginCallBack);
	}

	@Override
	public void testThirdPay(Activity act, PayData payData, String orderId) {

	}

	@Override
	public void pay(Activity activity, PayData payData, String orderId, OmnPayListener listener) {
		this.payData = payData;
		this.payListener = listener;

		PayInfo payInfo = new PayInfo();
		// The platform uid serves as both the platform uid and the app user id; it and the ticket
		// come from the shared user data.
		payInfo.setPlatUid(userData.getPlatUid());
		payInfo.setTicket(userData.getTicket());
		payInfo.setAppUserId(userData.getPlatUid());

		payInfo.setAppNickName(payData.getAppNickName());
		payInfo.setCustomTradeNum(payData.getCustomTradeNum());
		payInfo.setProductId(payData.getProductId());
		payInfo.setProductName(payData.getProductName());
		payInfo.setBody(payData.getBody());
		payInfo.setMoneyAmount(payData.getMoneyAmount());
		payInfo.setGoodsNum(payData.getGoodsNum());
		payInfo.setExchangeRate(payData.getExchangeRate());
		payInfo.setAppMoneyUnit(payData.getMoneyUnit());
		payInfo.setAppSubChannel(payData.getSubChannel());
		payInfo.setAppServerId(payData.getServerId());
		payInfo.setAppExt1(payData.getAppExt1());

		// A new HLPayCallback for each payment forwards the result to payListener.
		BaseSdk.getInstance().pay(payInfo, true, new HLPayCallback(this));
	}

	@Override
	public void logout(Activity activity) {
		if (debugMode) {
			Toast.makeText(activity, "注销账号", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void switchAccount(Activity activity, OmnSwitchAccountListener listener) {
		// Reports success (1) without any platform call.
		listener.onFinished(1);
	}

	@Override
	public void onExit(Activity activity, OmnExitListener listener) {
		listener.onFinished();
	}

	@Override
	public void onResume(Activity activity, OmnResumeListener listener) {
		// The listener is answered before the debug Toast is shown.
		listener.onFinished();
		if (debugMode) {
			Toast.makeText(activity, "显示暂停页", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onPause(Activity activity) {
	}

	@Override
	public void onStop(Activity activity) {

	}

	@Override
	public void onDestroy(Activity activity) {

	}

	@Override
	public void showbar(Activity activity, boolean show) {
		if (debugMode) {
			String msg = show ? "显示" : "隐藏悬浮窗";
			Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void submitExtendData(Activity activity, ExtendData data) {

	}
}
