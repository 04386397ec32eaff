package com.qualavel.carcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestSupport {
  @Test
  public void launchShowsSplashThenOpensMainAndFinishes() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  @Test
  public void weatherShowsTheSavedCitysForecast() {
    MainActivity main = startMain();
    waitFor(() -> main.todayTempText.getText().toString().contains("℃"));
    assertEquals("2026年12月16日", main.dateText.getText().toString());
    assertEquals("12℃~2℃", main.todayTempText.getText().toString());
    assertEquals("阴", main.dayAfterWeatherText.getText().toString());
    assertEquals("适宜", main.lifeIndexText.getText().toString());
  }
}
