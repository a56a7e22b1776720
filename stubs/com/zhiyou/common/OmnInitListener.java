// Stand-in for the game host's SDK proxy (com.zhiyou), which loads the plug-in; not part of the plug-in.
package com.zhiyou.common;

public interface OmnInitListener {
	void onFinished(int result);
}
