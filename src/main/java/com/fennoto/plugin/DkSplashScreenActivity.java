/*
 * Full-screen splash shown after Dk platform init. It matches the shared landscape setting, loads
 * its layout by resource name, and after 2000 ms closes itself and reports init success (code 1)
 * to the static listener that DkSdk.init sets before starting it.
 */
package com.fennoto.plugin;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.zhiyou.common.OmnInitListener;
import com.zhiyou.proxy.SdkProxy;

public class DkSplashScreenActivity extends Activity {

	private Resources res;

	private String packageName;

	public static OmnInitListener listener;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		if(SdkProxy.getInstance().getSdkData().isLandScape()){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}else{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		res = getResources();
		packageName = getPackageName();
		// The layout is looked up by name at runtime, so the app must ship a layout named
		// dk_baidu_splashscreen.
		setContentView(res.getIdentifier("dk_baidu_splashscreen", "layout",
				packageName));

		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				finish();
				listener.onFinished(1);
			}
		}, 2000);
	}

}
