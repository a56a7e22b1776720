// Stand-in for the HL platform SDK (com.zy), a sign-in and billing service that is not rebuilt here.
package com.zy.android;

/**
 * Receives the payment's result.
 */
public interface SIDispatcherCallback {
	void onFinished(int statusCode, String desc);
}
