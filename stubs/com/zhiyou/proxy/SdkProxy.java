// Stand-in for the game host's SDK proxy (com.zhiyou), which loads the plug-in; not part of the plug-in.
package com.zhiyou.proxy;

import com.zhiyou.common.SdkData;
import com.zhiyou.common.UserData;

/**
 * The host's one proxy instance, holding its settings and the signed-in player.
 */
public class SdkProxy {
	private static final SdkProxy instance = new SdkProxy();

	private final SdkData sdkData = new SdkData();
	private final UserData userData = new UserData();

	public static SdkProxy getInstance() {
		return instance;
	}

	public SdkData getSdkData() {
		return sdkData;
	}

	public UserData getUserData() {
		return userData;
	}
}
