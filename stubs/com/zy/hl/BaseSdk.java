// Stand-in for the HL platform SDK (com.zy), a sign-in and billing service that is not rebuilt here.
package com.zy.hl;

import android.app.Activity;

import com.zy.android.LoginCallback;
import com.zy.android.PayInfo;
import com.zy.android.SIDispatcherCallback;

/**
 * Keeps what the game hands it (ids, callbacks, pay info) so that a run can see it. The player's
 * sign-in answers through {@link #answerLogin}, the payment through {@link #answerPay}; it never
 * answers by itself.
 */
public class BaseSdk {
	private static final BaseSdk instance = new BaseSdk();

	private String gameId;
	private String appKey;
	private PayInfo payInfo = new PayInfo();
	private LoginCallback loginCallback;
	private SIDispatcherCallback payCallback;

	public static BaseSdk getInstance() {
		return instance;
	}

	public void init(Activity activity, String gameId, String appId, String appKey) {
		this.gameId = gameId;
		this.appKey = appKey;
	}

	public String getGameId() {
		return gameId;
	}

	public String getAppKey() {
		return appKey;
	}

	public void login(LoginCallback callback) {
		loginCallback = callback;
	}

	/** What the player did at sign-in: the platform's status, and the player's platUid and ticket. */
	public void answerLogin(int statusCode, String desc, String platUid, String ticket) {
		payInfo.setPlatUid(platUid);
		payInfo.setTicket(ticket);
		loginCallback.onFinished(statusCode, desc);
	}

	/** The signed-in player's identity, then the pay info of the last payment. */
	public PayInfo getPayInfo() {
		return payInfo;
	}

	public void pay(PayInfo info, boolean flag, SIDispatcherCallback callback) {
		payInfo = info;
		payCallback = callback;
	}

	/** What the player did at the payment: the platform's status. */
	public void answerPay(int statusCode, String desc) {
		payCallback.onFinished(statusCode, desc);
	}
}
