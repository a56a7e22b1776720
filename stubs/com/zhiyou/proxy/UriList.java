// Stand-in for the game host's SDK proxy (com.zhiyou), which loads the plug-in; not part of the plug-in.
package com.zhiyou.proxy;

/**
 * The host's payment server: its address is the setting "zhiyou.server", by default this machine.
 */
public class UriList {
	public static String getURL(String path) {
		return System.getProperty("zhiyou.server", "http://localhost:8080") + path;
	}
}
