// Stand-in for the app-recommendation library's screen (com.lib.rec301, not served by any
// registry). The recommendation service is not rebuilt: this is an empty screen to open.
package com.lib.rec301;

import android.app.Activity;

public class RecActivity extends Activity {
}
