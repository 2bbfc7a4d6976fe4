package com.zenlato.moshu;

import android.app.Activity;

/**
 * Base of the graduation list and calculator screens.
 */
public class APPActivity extends Activity {
}
