// Stand-in for the game host's SDK proxy (com.zhiyou), which loads the plug-in; not part of the plug-in.
package com.zhiyou.common;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's settings for the channel, kept under string keys: "appId", "appKey", "gameId",
 * "gameKey", "landScape" and "debug" ("true" or "false"), and the server URLs that the adapter
 * sets ("loginUrl", "payRequestUrl", "payCallbackUrl").
 */
public class SdkData {
	private final Map<String, String> values = new HashMap<String, String>();

	public void setString(String key, String value) {
		values.put(key, value);
	}

	public String getString(String key) {
		return values.get(key);
	}

	public String getGameId() {
		return getString("gameId");
	}

	public String getGameKey() {
		return getString("gameKey");
	}

	public boolean isLandScape() {
		return Boolean.parseBoolean(getString("landScape"));
	}

	public boolean getDebug() {
		return Boolean.parseBoolean(getString("debug"));
	}

	public void setLoginUrl(String url) {
		setString("loginUrl", url);
	}

	public void setPayRequestUrl(String url) {
		setString("payRequestUrl", url);
	}

	public void setPayCallbackUrl(String url) {
		setString("payCallbackUrl", url);
	}
}
