// Stand-in for the Duoku platform SDK (com.duoku.platform), a sign-in and billing service that is not rebuilt here.
package com.duoku.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps what the game hands it (settings, callbacks) so that a run can see it. A platform page
 * answers through {@link #answerPage}; the floating window through {@link #answerSuspendWindow}.
 * It never answers by itself.
 */
public class DkPlatform {
	private static DkPlatformSettings settings;
	private static IDKSDKCallBack suspendWindowCallBack;
	private static final Map<String, IDKSDKCallBack> pageCallBacks = new HashMap<String, IDKSDKCallBack>();
	private static boolean userLoggedOut;

	public static void init(Context context, DkPlatformSettings platformSettings) {
		settings = platformSettings;
		userLoggedOut = false;
	}

	/** The settings of the last init, or null once destroyed. */
	public static DkPlatformSettings getSettings() {
		return settings;
	}

	public static void setDKSuspendWindowCallBack(IDKSDKCallBack callBack) {
		suspendWindowCallBack = callBack;
	}

	/** Opens a platform page; its answer goes to callBack. */
	public static void invokeActivity(Context context, Intent intent, IDKSDKCallBack callBack) {
		pageCallBacks.put(intent.getComponent().getClassName(), callBack);
		context.startActivity(intent);
	}

	/** What the player did on an open page, as its JSON answer: closes the page and hands it on. */
	public static void answerPage(Activity page, String response) {
		IDKSDKCallBack callBack = pageCallBacks.get(page.getClass().getName());
		page.finish();
		callBack.onResponse(response);
	}

	/** What the player did in the floating window, as its JSON answer. */
	public static void answerSuspendWindow(String response) {
		suspendWindowCallBack.onResponse(response);
	}

	/** Whether the game has logged the user out since the last init. */
	public static boolean isUserLoggedOut() {
		return userLoggedOut;
	}

	public static void doDKUserLogout() {
		userLoggedOut = true;
	}

	public static void destroy(Context context) {
		settings = null;
	}
}
