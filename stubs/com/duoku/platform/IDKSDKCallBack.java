// Stand-in for the Duoku platform SDK (com.duoku.platform), a sign-in and billing service that is not rebuilt here.
package com.duoku.platform;

/**
 * Receives a platform page's answer as JSON, its code under "state_code".
 */
public interface IDKSDKCallBack {
	void onResponse(String response);
}
