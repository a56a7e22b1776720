/*
 * Tests the DkSdk adapter only through IThirdSdk, the way the host calls it, and plays the Duoku
 * platform through the DkPlatform stub. setUp fills the settings, creates the game activity, and
 * registers it as the launcher page so a restart can resolve. It then creates the adapter by name
 * and calls initSDK. answer takes the next page the adapter started, checks its class, builds it
 * and answers it. DkPlatform keeps one callback per page class, so each login or pay must be
 * answered before the next login or pay replaces it. Listener calls go into results so their order
 * and arguments can be checked.
 */
package com.fennoto.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.duoku.platform.DkPlatform;
import com.duoku.platform.DkPlatformSettings;
import com.duoku.platform.ui.DKContainerActivity;
import com.duoku.platform.ui.DKPaycenterActivity;
import com.zhiyou.common.IThirdSdk;
import com.zhiyou.common.PayData;
import com.zhiyou.common.SdkData;
import com.zhiyou.proxy.SdkProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DkSdkTest {
	/**
	 * Each listener call is stored as one comma-joined string, with nulls written as "null". This
	 * lets one assertEquals check the order and every argument.
	 */
	private final List<String> results = new ArrayList<String>();
	private SdkData sdkData;
	private Activity game;
	private IThirdSdk sdk;

	@Before
	public void setUp() throws Exception {
		sdkData = SdkProxy.getInstance().getSdkData();
		sdkData.setString("appId", "app-1");
		sdkData.setString("appKey", "key-1");
		// "false" gives portrait; the landscape tests overwrite it with "true".
		sdkData.setString("landScape", "false");
		game = Robolectric.buildActivity(Activity.class).setup().get();
		// The game's launch page, which a restart opens again.
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		// A restart looks up the MAIN/LAUNCHER activity, so Activity.class is registered with that
		// filter. assertRestarts then expects that class in the restart intent.
		ComponentName launchPage = new ComponentName(game, Activity.class);
		shadowOf(game.getPackageManager()).addActivityIfNotPresent(launchPage);
		shadowOf(game.getPackageManager()).addIntentFilterForActivity(launchPage, launcher);
		// The host creates the adapter from its class name.
		sdk = (IThirdSdk) Class.forName("com.fennoto.plugin.DkSdk").getDeclaredConstructor().newInstance();
		// Done in setUp so the server URLs are set before any test reads them.
		sdk.initSDK();
	}

	/** Opens the page that the adapter started and lets the player answer there. */
	private Bundle answer(Class<? extends Activity> pageClass, String response) {
		// Consumes the oldest unread start, so successive answer calls walk the pages in the order
		// the adapter opened them.
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(pageClass.getName(), intent.getComponent().getClassName());
		// answerPage finds the callback that invokeActivity stored under the page's class name,
		// finishes the page, and only then passes on the response.
		DkPlatform.answerPage(Robolectric.buildActivity(pageClass, intent).setup().get(), response);
		// The extras are returned so tests can check what the adapter put on the intent, such as
		// function_code and the cp_ fields.
		return intent.getExtras();
	}

	/** The game is started again from its launch page, and only then does the process end. */
	private void assertRestarts(Runnable answer) {
		// Fails unless the answer calls System.exit(0). The restart intent is read afterwards, so
		// it must already be started by the time the exit happens.
		ExitTrap.assertExits(0, answer);
		Intent restart = shadowOf(game).getNextStartedActivity();
		assertEquals(Activity.class.getName(), restart.getComponent().getClassName());
		assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	private void login() {
		sdk.login(game, "uid", "name", (result, desc, token, userId, userName, ext) ->
				results.add(result + "," + desc + "," + token + "," + userId + "," + userName + "," + ext));
	}

	private PayData payData(String amount, String productName) {
		PayData payData = new PayData();
		payData.setMoneyAmount(amount);
		payData.setExchangeRate("10");
		payData.setProductName(productName);
		payData.setMoneyUnit("gem");
		return payData;
	}

	private void pay(PayData payData) {
		sdk.pay(game, payData, "order-1", (result, desc) -> results.add(result + "," + desc));
	}

	@Test
	public void initSdkGivesTheHostItsServerUrls() {
		assertEquals("http://localhost:8080/payment/sdk/DKLogin.do", sdkData.getString("loginUrl"));
		assertEquals("http://localhost:8080/payment/sdk/DKRequest.do", sdkData.getString("payRequestUrl"));
		assertEquals("http://localhost:8080/payment/sdk/DKPayCallback.do", sdkData.getString("payCallbackUrl"));
	}

	@Test
	public void initSetsUpThePlatformAndStartsTheSplash() {
		// init stores its settings through DkPlatform.init and starts the splash, but it does not
		// call the listener. That is why results is still empty after the splash check.
		sdk.init(game, result -> results.add("init " + result));

		DkPlatformSettings settings = DkPlatform.getSettings();
		assertEquals(DkPlatformSettings.GameCategory.ONLINE_Game, settings.getGameCategory());
		assertEquals("app-1", settings.getAppid());
		assertEquals("key-1", settings.getAppkey());
		assertEquals("1.0", settings.getmVersionName());
		assertEquals(DkPlatformSettings.SCREEN_ORIENTATION_PORTRAIT, settings.getOrient());
		assertEquals(DkSplashScreenActivity.class.getName(),
				shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertTrue(results.isEmpty());

		sdkData.setString("landScape", "true");
		// A second init reads landScape again, so the orientation follows the setting at each init
		// call.
		sdk.init(game, result -> results.add("init " + result));
		assertEquals(DkPlatformSettings.SCREEN_ORIENTATION_LANDSCAPE, DkPlatform.getSettings().getOrient());
	}

	@Test
	public void splashShowsItsLayoutForTwoSecondsThenReportsInit() {
		sdk.init(game, result -> results.add("init " + result));
		Intent intent = shadowOf(game).getNextStartedActivity();
		Activity splash = Robolectric.buildActivity(DkSplashScreenActivity.class, intent).setup().get();

		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, splash.getRequestedOrientation());
		// The splash is full-screen and shows a single content view, its layout.
		assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());

		// After 1900 ms nothing has been reported yet. After 2100 ms in total, the splash is
		// finishing and init has been reported as 1 exactly once.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertTrue(results.isEmpty());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue(splash.isFinishing());
		assertEquals(List.of("init 1"), results);
	}

	@Test
	public void splashTakesTheLandscapeFlag() {
		sdkData.setString("landScape", "true");
		// Built without the adapter's intent, so the orientation comes straight from the settings.
		Activity splash = Robolectric.buildActivity(DkSplashScreenActivity.class).setup().get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, splash.getRequestedOrientation());
	}

	@Test
	public void loginReportsTheSignedInPlayer() {
		login();
		Bundle extras = answer(DKContainerActivity.class,
				"{\"state_code\":1021,\"user_name\":\"Ann\",\"user_id\":\"42\",\"user_sessionid\":\"sess-9\"}");

		// function_code 1001 marks a login request, and ext is always null in the listener call.
		assertEquals(1001, extras.getInt("function_code"));
		assertEquals(List.of("1,success,sess-9,42,Ann,null"), results);
	}

	@Test
	public void loginPageCodes() {
		login();
		// 1106 is reported as result 2 "cancel", with every other field null.
		answer(DKContainerActivity.class, "{\"state_code\":1106}");
		assertEquals(List.of("2,cancel,null,null,null,null"), results);

		results.clear();
		login();
		// 1020, a body that is not JSON, and a body without state_code all produce no listener
		// call and no exception.
		answer(DKContainerActivity.class, "{\"state_code\":1020}");
		login();
		answer(DKContainerActivity.class, "not json");
		login();
		answer(DKContainerActivity.class, "{\"user_id\":\"42\"}");
		assertTrue(results.isEmpty());

		login();
		// 1004 on the login page restarts the game and exits without calling the listener.
		assertRestarts(() -> answer(DKContainerActivity.class, "{\"state_code\":1004}"));
		assertTrue(results.isEmpty());
	}

	@Test
	public void floatingWindowRestartsOnlyOn2005() {
		sdk.init(game, result -> results.add("init " + result));
		// Clears the splash start left by init, so the only start assertRestarts reads is the
		// restart.
		shadowOf(game).clearNextStartedActivities();

		// 1004, an empty object and a body that is not JSON do nothing here, although 1004 does
		// restart from the login page. Only 2005 restarts.
		DkPlatform.answerSuspendWindow("{\"state_code\":1004}");
		DkPlatform.answerSuspendWindow("{}");
		DkPlatform.answerSuspendWindow("not json");
		assertRestarts(() -> DkPlatform.answerSuspendWindow("{\"state_code\":2005}"));
	}

	@Test
	public void payOpensThePayPageAndReportsPaying() {
		// "650" cents is divided by 100, and the integer division gives "6". state_code 0 is then
		// reported as result 6 "paying".
		pay(payData("650", "60 gems"));
		Bundle extras = answer(DKPaycenterActivity.class, "{\"state_code\":0}");

		// function_code 2001 marks a pay request, and order-1 travels as cp_order_id.
		assertEquals(2001, extras.getInt("function_code"));
		assertEquals("6", extras.getString("cp_amount"));
		assertEquals("10", extras.getString("cp_exchange_ratio"));
		assertEquals("order-1", extras.getString("cp_order_id"));
		assertEquals("60 gems", extras.getString("cp_pay_desc"));
		assertEquals("gem", extras.getString("cp_gamebi_name"));
		assertEquals(List.of("6,paying"), results);
	}

	@Test
	public void payPageCodesAndDescription() {
		// "99" cents gives "0", and an empty product name is sent as "none". state_code -1 is
		// reported as 1 "success".
		pay(payData("99", ""));
		Bundle extras = answer(DKPaycenterActivity.class, "{\"state_code\":-1}");
		assertEquals("0", extras.getString("cp_amount"));
		assertEquals("none", extras.getString("cp_pay_desc"));
		assertEquals(List.of("1,success"), results);

		results.clear();
		// A null name is also sent as "none". state_code -2 and a body that is not JSON both
		// report nothing.
		pay(payData("100", null));
		extras = answer(DKPaycenterActivity.class, "{\"state_code\":-2}");
		assertEquals("none", extras.getString("cp_pay_desc"));
		pay(payData("100", "gems"));
		answer(DKPaycenterActivity.class, "not json");
		assertTrue(results.isEmpty());
	}

	@Test
	public void testThirdPayShowsThePageAnswersAsToasts() {
		// Unlike pay, testThirdPay keeps an empty name as "", and it shows each answer as a toast
		// instead of calling a listener. "1250" cents gives "12".
		sdk.testThirdPay(game, payData("1250", ""), "order-2");
		Bundle extras = answer(DKPaycenterActivity.class, "{\"state_code\":0}");
		assertEquals("12", extras.getString("cp_amount"));
		assertEquals("", extras.getString("cp_pay_desc"));
		assertEquals("正在支付中", ShadowToast.getTextOfLatestToast());

		sdk.testThirdPay(game, payData("1250", "gems"), "order-2");
		answer(DKPaycenterActivity.class, "{\"state_code\":-1}");
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		// Exactly one toast is shown per answer.
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void exitLogoutDestroyAndResume() {
		sdk.init(game, result -> { });
		// The listener already sees null settings, so onExit destroys the platform before it calls
		// the listener.
		sdk.onExit(game, () -> results.add("exit, platform " + DkPlatform.getSettings()));
		assertEquals(List.of("exit, platform null"), results);

		sdk.init(game, result -> { });
		// logout both marks the user logged out and clears the platform settings.
		sdk.logout(game);
		assertTrue(DkPlatform.isUserLoggedOut());
		assertNull(DkPlatform.getSettings());

		sdk.init(game, result -> { });
		sdk.onDestroy(game);
		assertNull(DkPlatform.getSettings());

		// onResume calls its listener at once, with no page in between.
		sdk.onResume(game, () -> results.add("resume"));
		assertEquals(List.of("exit, platform null", "resume"), results);
	}
}
