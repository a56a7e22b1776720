/*
 * Tests the HLSdk adapter through IThirdSdk. BaseSdk.getInstance() plays the platform: answerLogin
 * and answerPay hand the adapter the platform's results, and getPayInfo shows what pay passed
 * along. setUp fills the host's settings and player, creates the game activity and builds the
 * adapter by name. Most tests call init first and clear its entry from results, so later lists
 * hold only the calls under test.
 */
package com.fennoto.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.zhiyou.common.IThirdSdk;
import com.zhiyou.common.PayData;
import com.zhiyou.common.SdkData;
import com.zhiyou.common.UserData;
import com.zhiyou.proxy.SdkProxy;
import com.zy.android.PayInfo;
import com.zy.hl.BaseSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HLSdkTest {
	private final List<String> results = new ArrayList<String>();
	private SdkData sdkData;
	private UserData userData;
	private Activity game;
	private IThirdSdk sdk;

	@Before
	public void setUp() throws Exception {
		sdkData = SdkProxy.getInstance().getSdkData();
		sdkData.setString("gameId", "game-7");
		sdkData.setString("gameKey", "key-7");
		// Toasts stay off until toastsShowInDebugModeOnly sets this to "true".
		sdkData.setString("debug", "false");
		userData = SdkProxy.getInstance().getUserData();
		// Preset so pay can copy this player into PayInfo.
		userData.setPlatUid("plat-5");
		userData.setTicket("ticket-5");
		game = Robolectric.buildActivity(Activity.class).setup().get();
		sdk = (IThirdSdk) Class.forName("com.fennoto.plugin.HLSdk").getDeclaredConstructor().newInstance();
	}

	private void init() {
		sdk.init(game, result -> results.add("init " + result));
	}

	private void login() {
		sdk.login(game, "server-3", "name", (result, desc, token, userId, userName, ext) ->
				results.add(result + "," + desc + "," + token + "," + userId + "," + userName + "," + ext));
	}

	@Test
	public void initStartsThePlatformWithTheHostsIds() {
		init();
		// init passes gameId and gameKey on to BaseSdk and reports 1 to the listener at once.
		assertEquals("game-7", BaseSdk.getInstance().getGameId());
		assertEquals("key-7", BaseSdk.getInstance().getAppKey());
		assertEquals(List.of("init 1"), results);

		// A null listener must be accepted without throwing.
		sdk.init(game, null);
	}

	@Test
	public void loginReportsThePlatformsTicketAndUid() {
		init();
		results.clear();
		login();
		// login stores the server id in the host's UserData.
		assertEquals("server-3", userData.getServerId());

		BaseSdk.getInstance().answerLogin(1, "ok", "plat-8", "ticket-8");
		// Note the swap: answerLogin takes the uid before the ticket, but the listener gets the
		// ticket as its token and the uid as its userId.
		assertEquals(List.of("1,ok,ticket-8,plat-8,null,null"), results);
	}

	@Test
	public void loginStatusTable() {
		init();
		results.clear();
		// Each row pairs a platform status with the listener's result. 2 and 0 pass through, -1
		// becomes 3, and the unknown 7 becomes 0.
		int[][] table = { { 2, 2 }, { 0, 0 }, { -1, 3 }, { 7, 0 } };
		for (int[] row : table) {
			login();
			BaseSdk.getInstance().answerLogin(row[0], "d", "p", "t");
			// remove(0) empties results after each row, so any extra call would show up in the
			// next row.
			assertEquals(row[1] + ",d,t,p,null,null", results.remove(0));
		}
	}

	@Test
	public void payHandsThePlatformThePlayerAndEveryPayField() {
		init();
		results.clear();
		PayData payData = new PayData();
		payData.setAppNickName("Ann");
		payData.setCustomTradeNum("trade-1");
		payData.setProductId("p-1");
		payData.setProductName("60 gems");
		payData.setBody("body");
		payData.setMoneyAmount("600");
		payData.setGoodsNum("2");
		payData.setExchangeRate("10");
		payData.setMoneyUnit("gem");
		payData.setSubChannel("sub");
		payData.setServerId("s-1");
		payData.setAppExt1("ext");
		sdk.pay(game, payData, "order-1", (result, desc) -> results.add(result + "," + desc));

		PayInfo info = BaseSdk.getInstance().getPayInfo();
		// platUid fills both platUid and appUserId, and the ticket comes from UserData. Every
		// other field is copied from PayData, including moneyAmount, which stays "600" with no
		// division by 100.
		assertEquals(List.of("plat-5", "ticket-5", "plat-5", "Ann", "trade-1", "p-1", "60 gems", "body", "600", "2",
				"10", "gem", "sub", "s-1", "ext"),
				List.of(info.getPlatUid(), info.getTicket(), info.getAppUserId(), info.getAppNickName(),
						info.getCustomTradeNum(), info.getProductId(), info.getProductName(), info.getBody(),
						info.getMoneyAmount(), info.getGoodsNum(), info.getExchangeRate(), info.getAppMoneyUnit(),
						info.getAppSubChannel(), info.getAppServerId(), info.getAppExt1()));
		// pay reports nothing until the platform answers.
		assertEquals(List.of(), results);

		// Statuses 0 to 6 reach the listener unchanged.
		for (int status = 0; status <= 6; status++) {
			BaseSdk.getInstance().answerPay(status, "d");
			assertEquals(status + ",d", results.remove(0));
		}
		// Statuses outside 0 to 6, such as 7 and -1, are reported as 5.
		BaseSdk.getInstance().answerPay(7, "d");
		BaseSdk.getInstance().answerPay(-1, "d");
		assertEquals(List.of("5,d", "5,d"), results);
	}

	@Test
	public void switchExitAndResumeCallTheListener() {
		init();
		results.clear();
		// All three call their listener at once and in call order, and switchAccount reports 1.
		sdk.switchAccount(game, result -> results.add("switch " + result));
		sdk.onExit(game, () -> results.add("exit"));
		sdk.onResume(game, () -> results.add("resume"));
		assertEquals(List.of("switch 1", "exit", "resume"), results);
	}

	@Test
	public void toastsShowInDebugModeOnly() {
		// With debug "false", logout, showbar and onResume show no toast.
		init();
		sdk.logout(game);
		sdk.showbar(game, true);
		sdk.onResume(game, () -> { });
		assertNull(ShadowToast.getLatestToast());

		sdkData.setString("debug", "true");
		// init runs again after the flag changes, before any toast is expected.
		init();
		sdk.logout(game);
		assertEquals("注销账号", ShadowToast.getTextOfLatestToast());
		sdk.showbar(game, true);
		// showbar(true) and showbar(false) show different texts.
		assertEquals("显示", ShadowToast.getTextOfLatestToast());
		sdk.showbar(game, false);
		assertEquals("隐藏悬浮窗", ShadowToast.getTextOfLatestToast());
		sdk.onResume(game, () -> { });
		assertEquals("显示暂停页", ShadowToast.getTextOfLatestToast());
	}
}
