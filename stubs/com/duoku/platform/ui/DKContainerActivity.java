// Stand-in for the Duoku platform SDK (com.duoku.platform), a sign-in and billing service that is not rebuilt here.
package com.duoku.platform.ui;

import android.app.Activity;

/**
 * The platform's login page, left blank. The player's answer reaches the game through DkPlatform.answerPage.
 */
public class DKContainerActivity extends Activity {
}
