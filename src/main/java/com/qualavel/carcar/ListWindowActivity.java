/*
 * Declares an activity with no layout or behaviour of its own.
 */
package com.qualavel.carcar;

import android.app.Activity;

public class ListWindowActivity extends Activity {
}
