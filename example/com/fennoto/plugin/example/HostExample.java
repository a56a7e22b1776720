/*
 * Works as a runnable script rather than a check, so it asserts nothing and only prints. run fills
 * the shared SdkProxy settings for both adapters, then calls initSDK, init, login and pay in that
 * order. After each step it calls openPages, which drains the pages the adapter started from game
 * and builds each one. The page that openPages returns is how run tells the two adapters apart:
 * DkSdk opens a login page, while HLSdk opens none and is answered through BaseSdk instead.
 */
package com.fennoto.plugin.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.duoku.platform.DkPlatform;
import com.zhiyou.common.IThirdSdk;
import com.zhiyou.common.PayData;
import com.zhiyou.common.SdkData;
import com.zhiyou.common.UserData;
import com.zhiyou.proxy.SdkProxy;
import com.zy.android.PayInfo;
import com.zy.hl.BaseSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Does the host's part for one adapter under Robolectric, named by -Dadapter=DkSdk or HLSdk:
 * fills the host's settings, creates the adapter from its class name, starts it, signs the player
 * in and opens a payment, printing what the listeners receive and each page the adapter opens.
 * The player signs in; the payment is left open, not paid.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
	/**
	 * The host activity that adapters start their pages from; openPages reads those starts back
	 * off its shadow, so it must be set before the first openPages call.
	 */
	private Activity game;

	@Test
	public void run() throws Exception {
		// Both adapters' keys are filled so either one runs. DkSdk reads appId, appKey and
		// landScape, and HLSdk reads gameId and gameKey.
		SdkData sdkData = SdkProxy.getInstance().getSdkData();
		sdkData.setString("appId", "1001");
		sdkData.setString("appKey", "app-key");
		sdkData.setString("gameId", "2002");
		sdkData.setString("gameKey", "game-key");
		sdkData.setString("landScape", "true");
		// HLSdk's pay copies this player's platUid and ticket into the PayInfo that run prints at
		// the end.
		UserData userData = SdkProxy.getInstance().getUserData();
		userData.setPlatUid("player-1");
		userData.setTicket("ticket-1");
		PayData payData = new PayData();
		// The amount is in cents; DkSdk divides it by 100, so "600" reaches its pay page as "6".
		payData.setMoneyAmount("600");
		payData.setExchangeRate("10");
		payData.setProductName("60 gems");
		payData.setMoneyUnit("gem");
		payData.setProductId("gems-60");
		payData.setGoodsNum("1");

		// Falls back to DkSdk when the property is unset. A name with no class under
		// com.fennoto.plugin makes Class.forName throw ClassNotFoundException, which ends the run.
		String adapter = System.getProperty("adapter", "DkSdk");
		game = Robolectric.buildActivity(Activity.class).setup().get();
		IThirdSdk sdk = (IThirdSdk) Class.forName("com.fennoto.plugin." + adapter).getDeclaredConstructor()
				.newInstance();
		System.out.println("adapter " + adapter);

		// initSDK comes first because it writes the server URLs into the settings before init
		// runs.
		sdk.initSDK();
		sdk.init(game, result -> System.out.println("init result " + result));
		// For DkSdk, init starts a splash page that calls the init listener only after a delay on
		// the main looper. openPages builds that page and then idles so the delay can pass.
		openPages();

		sdk.login(game, "server-1", "player", (result, desc, token, userId, userName, ext) -> System.out
				.println("login result " + result + " " + desc + " token=" + token + " userId=" + userId
						+ " userName=" + userName));
		// Non-null only for DkSdk, whose login opens DKContainerActivity.
		Activity loginPage = openPages();
		if (loginPage != null) {
			// DkSdk maps state_code 1021 to result 1 "success", with the token taken from
			// user_sessionid, userId from user_id and userName from user_name.
			DkPlatform.answerPage(loginPage,
					"{\"state_code\":1021,\"user_name\":\"player\",\"user_id\":\"player-1\",\"user_sessionid\":\"session-1\"}");
		} else {
			// Status 1 reaches the listener as result 1, with the ticket given as the token and
			// the uid as userId.
			BaseSdk.getInstance().answerLogin(1, "success", "player-1", "ticket-1");
		}

		sdk.pay(game, payData, "order-1", (result, desc) -> System.out.println("pay result " + result + " " + desc));
		// A null return again marks HLSdk, which opens no pay page, so its request is read from
		// the PayInfo it handed the platform.
		if (openPages() == null) {
			PayInfo info = BaseSdk.getInstance().getPayInfo();
			System.out.println("HL pay opened for " + info.getPlatUid() + ": " + info.getProductName() + ", "
					+ info.getMoneyAmount() + " " + info.getAppMoneyUnit());
		}
		// Neither pay page is answered, so the pay listener is never called here.
		System.out.println("the payment stays open: the player has not paid");
	}

	/** Launches each activity that the adapter started, then lets 2 s pass on the main looper. */
	private Activity openPages() throws ClassNotFoundException {
		Activity page = null;
		Intent intent;
		// Each getNextStartedActivity call consumes one start, so a later call sees only new
		// pages. Only the last page built is returned.
		while ((intent = shadowOf(game).getNextStartedActivity()) != null) {
			System.out.println("opened " + intent.getComponent().getShortClassName() + " " + intent.getExtras());
			// The page is built with the adapter's own intent so that its extras reach it, and
			// setup() takes it through create, start and resume.
			page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
		}
		// Idling comes after every page is built, so timers posted from their onCreate can run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return page;
	}
}
