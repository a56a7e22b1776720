/*
 * Passes BaseSdk pay status codes 0 through 6 to HLSdk.payListener unchanged and turns any other
 * value, such as -1 or 7, into 5. HLSdk.pay sets payListener before the payment starts.
 */
package com.fennoto.plugin;

import com.zy.android.SIDispatcherCallback;

class HLPayCallback implements SIDispatcherCallback {
	final HLSdk hlSdk;

	HLPayCallback(HLSdk hlSdk){
		this.hlSdk = hlSdk;
	}
	@Override
	public void onFinished(int statusCode, String desc) {
		// 已知状态码原样传递，其余按5处理
		int code = 5;
		if (statusCode == 2) {
			code = 2;
		} else if (statusCode == 5) {
			code = 5;
		} else if (statusCode == 4) {
			code = 4;
		} else if (statusCode == 0) {
			code = 0;
		} else if (statusCode == 6) {
			code = 6;
		} else if (statusCode == 3) {
			code = 3;
		} else if (statusCode == 1) {
			code = 1;
		}
		hlSdk.payListener.onFinished(code, desc);
	}

}
