/*
 * Adapts the Dk platform SDK to the IThirdSdk interface. initSDK fills the shared SdkData with
 * server URLs. init configures and starts the platform, then shows DkSplashScreenActivity, which
 * reports that init has finished. Login and payment open the platform's container and pay-center
 * activities with a Bundle carrying a function_code, and turn the JSON state_code in each callback
 * into the caller's listener codes. A platform logout signal, from the suspend window or from the
 * login flow, relaunches the app and ends the process.
 */
package com.fennoto.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.duoku.platform.DkPlatform;
import com.duoku.platform.DkPlatformSettings;
import com.duoku.platform.IDKSDKCallBack;
import com.duoku.platform.ui.DKContainerActivity;
import com.duoku.platform.ui.DKPaycenterActivity;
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
import com.zhiyou.proxy.SdkProxy;
import com.zhiyou.proxy.UriList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 百度SDK接口对接
 */
public class DkSdk implements IThirdSdk {

	/**
	 * Shared settings from SdkProxy; the field stays null until initSDK runs, and init reads it.
	 */
	private SdkData sdkData;

	@Override
	public void initSDK() {
		// Must run before init(), which reads appId and appKey from the sdkData set here; otherwise
		// sdkData is still null there.
		sdkData = SdkProxy.getInstance().getSdkData();
		// The login and payment endpoints are stored on the shared SdkData object returned by
		// SdkProxy.
		sdkData.setLoginUrl(UriList.getURL("/payment/sdk/DKLogin.do"));
		sdkData.setPayRequestUrl(UriList.getURL("/payment/sdk/DKRequest.do"));
		sdkData.setPayCallbackUrl(UriList.getURL("/payment/sdk/DKPayCallback.do"));
	}

	@Override
	public void init(final Activity activity, OmnInitListener listener) {
		DkPlatformSettings platformSettings = new DkPlatformSettings();
		platformSettings.setGameCategory(DkPlatformSettings.GameCategory.ONLINE_Game);
		platformSettings.setAppid(sdkData.getString("appId"));
		platformSettings.setAppkey(sdkData.getString("appKey"));
		// The app's own version name is passed on; it is an empty string if the package lookup
		// fails.
		platformSettings.setmVersionName(getVersionName(activity));
		// Uses the same landscape flag that the splash screen reads, so the platform and the
		// splash agree on orientation.
		if (sdkData.isLandScape()) {
			platformSettings.setOrient(DkPlatformSettings.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			platformSettings.setOrient(DkPlatformSettings.SCREEN_ORIENTATION_PORTRAIT);
		}
		DkPlatform.init(activity, platformSettings);

		setDkSuspendWindowCallBack(activity);
		
		// The static listener must be set before the splash starts, because the splash reads it
		// when its 2000 ms timer fires; the caller's init listener is therefore answered later,
		// not here.
		DkSplashScreenActivity.listener = listener;
		
		Intent intent = new Intent(activity, DkSplashScreenActivity.class);
		activity.startActivity(intent);
	}
	
	/**
	 * Relaunches the app through its launch intent with FLAG_ACTIVITY_CLEAR_TOP, then calls
	 * System.exit(0). The process ends right after the new start is requested, so nothing after a
	 * call to this method runs.
	 */
	private void restartGame(Activity activity){
		//重新打开启动窗口 
		String packageName = activity.getPackageName();
		Intent intent = activity.getPackageManager()
		    .getLaunchIntentForPackage(packageName);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		System.exit(0);
	}
	
	/**
	 * 设置百度悬浮窗的监听
	 */
	private void setDkSuspendWindowCallBack(final Activity activity) {
		DkPlatform.setDKSuspendWindowCallBack(new IDKSDKCallBack() {
			@Override
			public void onResponse(String response) {//账号注销回调
				// state_code starts at 0, so a response that fails to parse or lacks the key
				// counts as no signal and causes no restart.
				int state_code = 0;
				try {
					JSONObject jsonObject = new JSONObject(response);
					state_code = jsonObject.getInt("state_code");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Only code 2005 restarts the game; every other code is ignored.
				if(state_code==2005){
					restartGame(activity);
				}
			}
		});  
	}

	@Override
	public void login(Activity activity, String customUid, String userName, final LoginResultListener listener) {
		// Request code 1001 is sent to the container activity.
		Bundle params = new Bundle(); 
		params.putInt("function_code", 1001);
		Intent intent = new Intent(activity, DKContainerActivity.class);
		intent.putExtras(params);
		// A JSONException, including one from a missing field, is only logged, and the listener is
		// not called.
		DkPlatform.invokeActivity(activity, intent, new IDKSDKCallBack() {
			@Override
			public void onResponse(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					int state_code = jsonObject.getInt("state_code");
					// Success passes result 1 with the session id, user id and user name in that
					// argument order. Cancel passes 2 with no data. Codes other than these and
					// 1004 are not reported.
					if (1021 == state_code) {// 登录成功
						String user_name = jsonObject.getString("user_name");
						String user_id = jsonObject.getString("user_id");
						String user_sessionid = jsonObject.getString("user_sessionid");// 登录成功返回的sessionid
						listener.onFinished(1, "success", user_sessionid, user_id,user_name, null);
					} else if (1106==state_code){//登录取消
						listener.onFinished(2, "cancel",null,null,null,null);
					} else if (1004==state_code){//账号注销
						// Instead of answering the listener, this relaunches the app and ends the
						// process.
						restartGame(activity);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void switchAccount(Activity activity, OmnSwitchAccountListener listener) {

	}

	@Override
	public void pay(Activity act, final PayData payData, String orderId, final OmnPayListener listener) {
		Bundle params = new Bundle(); 
		params.putInt("function_code", 2001);
		// The amount is parsed as an integer and divided by 100 with integer division, so "650"
		// becomes "6". A non-numeric amount throws NumberFormatException before the pay screen
		// opens.
		params.putString("cp_amount", "" + Integer.parseInt(payData.getMoneyAmount()) / 100); // 所填金额必须是整数
		params.putString("cp_exchange_ratio", payData.getExchangeRate());
		params.putString("cp_order_id", orderId);
		// An empty or null product name is replaced by "none".
		params.putString("cp_pay_desc", TextUtils.isEmpty(payData.getProductName()) ? "none" : payData.getProductName());
		params.putString("cp_gamebi_name", payData.getMoneyUnit());
		
		Intent intent = new Intent(act, DKPaycenterActivity.class);
		intent.putExtras(params);
		DkPlatform.invokeActivity(act, intent, new IDKSDKCallBack() {//充值页面回调
			@Override
			public void onResponse(String response) {
				try {
					Log.i("payParam","response="+response);
					JSONObject jsonObject = new JSONObject(response);
					// state_code 0 maps to listener code 6 and -1 maps to code 1; other codes and
					// parse errors leave the listener uncalled.
					int state_code = jsonObject.getInt("state_code");
					if (0 == state_code) {// 正在支付中
						listener.onFinished(6, "paying");
					} else if (-1==state_code){//pay success
						listener.onFinished(1, "success");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void showbar(Activity activity, boolean show) {

	}

	@Override
	public void submitExtendData(Activity activity, ExtendData data) {

	}

	@Override
	public void onExit(Activity activity, OmnExitListener listener) {
		// The platform is released before the exit listener is told to finish.
		DkPlatform.destroy(activity);
		listener.onFinished();
	}

	@Override
	public void logout(Activity activity) {
		// The user is logged out first, then the platform is released.
		DkPlatform.doDKUserLogout();
		DkPlatform.destroy(activity);

	}

	@Override
	public void onResume(Activity activity, OmnResumeListener listener) {
		// Resume needs no platform work, so completion is reported at once.
		listener.onFinished();
	}

	@Override
	public void onPause(Activity activity) {

	}

	@Override
	public void onStop(Activity activity) {

	}

	@Override
	public void onDestroy(Activity activity) {
		DkPlatform.destroy(activity);
	}

	@Override
	public void testThirdPay(Activity activity, PayData data, String orderId) {
		// Builds the same pay-center request as pay, but passes the product name unchanged and
		// shows Toasts instead of calling a listener.
		Log.i("GuiyuanTest", "orderid=" + orderId);
		Bundle params = new Bundle();
		params.putInt("function_code", 2001);
		params.putString("cp_amount", "" + Integer.parseInt(data.getMoneyAmount()) / 100); // 所填金额必须是整数
		params.putString("cp_exchange_ratio", data.getExchangeRate());
		params.putString("cp_order_id", orderId);
		params.putString("cp_pay_desc", data.getProductName());
		params.putString("cp_gamebi_name", data.getMoneyUnit());
		
		Intent intent = new Intent(activity, DKPaycenterActivity.class);
		intent.putExtras(params);
		DkPlatform.invokeActivity(activity, intent, new IDKSDKCallBack() {
			@Override
			public void onResponse(String response) {//充值页面回调
				try {
					JSONObject jsonObject = new JSONObject(response);
					int state_code = jsonObject.getInt("state_code");
					if(state_code==0){
						Toast.makeText(activity, "正在支付中", Toast.LENGTH_SHORT)
						.show();
					}else if(state_code==-1){//pay success
						Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT)
						.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private String getVersionName(Context context) {
		// 获取packagemanager的实例
		String versionName = "";
		PackageManager packageManager = context.getPackageManager();
		// 获取当前应用的版本名
		PackageInfo packInfo = null;
		try {
			packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			versionName = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionName;
	}
}
