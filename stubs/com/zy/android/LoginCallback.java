// Stand-in for the HL platform SDK (com.zy), a sign-in and billing service that is not rebuilt here.
package com.zy.android;

/**
 * Receives the sign-in's result.
 */
public interface LoginCallback {
	void onFinished(int statusCode, String desc);
}
