/*
 * Maps BaseSdk login status codes to HLSdk's listener codes: 1 stays 1, 2 stays 2, -1 becomes 3,
 * and any other value becomes 0, so 5 gives 0.
 */
package com.fennoto.plugin;

import com.zy.android.LoginCallback;
import com.zy.hl.BaseSdk;

class HLLoginCallback implements LoginCallback {
	final HLSdk hlSdk;

	HLLoginCallback(HLSdk hlSdk){
		this.hlSdk = hlSdk;
	}
	@Override
	public void onFinished(int statusCode, String desc) {
		// 将SDK的登录状态码转换为统一的结果码
		int code = 2;
		if (statusCode == 1) {
			code = 1;
		} else if (statusCode != 2) {
			code = statusCode == -1 ? 3 : 0;
		}
		// The ticket and platform uid come from BaseSdk's pay info; loginListener is set by
		// HLSdk.login before the login starts.
		hlSdk.loginListener.onFinished(code, desc, BaseSdk.getInstance().getPayInfo().getTicket(), BaseSdk.getInstance()
				.getPayInfo().getPlatUid(), null, null);
	}

}
