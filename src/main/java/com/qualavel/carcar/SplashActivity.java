/*
 * Shows the splash layout and posts SplashJumper to the main looper with a 2000 ms delay; the
 * launch test idles three seconds before expecting MainActivity to start.
 */
package com.qualavel.carcar;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * The launcher: shows the splash, then SplashJumper opens MainActivity after a short delay.
 */
public class SplashActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    new Handler(Looper.getMainLooper()).postDelayed(new SplashJumper(this), 2000);
  }
}
