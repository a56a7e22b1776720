// Stand-in for the game host's SDK proxy (com.zhiyou), which loads the plug-in; not part of the plug-in.
package com.zhiyou.common;

import android.app.Activity;

/**
 * What the host calls on a channel adapter.
 */
public interface IThirdSdk {
	void initSDK();

	void init(Activity activity, OmnInitListener listener);

	void login(Activity activity, String customUid, String userName, LoginResultListener listener);

	void switchAccount(Activity activity, OmnSwitchAccountListener listener);

	void pay(Activity activity, PayData payData, String orderId, OmnPayListener listener);

	void showbar(Activity activity, boolean show);

	void submitExtendData(Activity activity, ExtendData data);

	void onExit(Activity activity, OmnExitListener listener);

	void logout(Activity activity);

	void onResume(Activity activity, OmnResumeListener listener);

	void onPause(Activity activity);

	void onStop(Activity activity);

	void onDestroy(Activity activity);

	void testThirdPay(Activity activity, PayData data, String orderId);
}
