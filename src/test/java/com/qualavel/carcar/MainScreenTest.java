/*
 * Robolectric tests of the launch, MainActivity and its background work, all served by StubServer.
 * Each test stores cars directly, starts MainActivity, and waits for the violation query, the
 * weather load or the record icon check to settle before it reads views or the database. Together
 * they pin the list rows and their counts, the weather panel and its dash fallback, the city
 * choice saved in SP_WZ, the back-key dialog, the record button and offline behaviour.
 */
package com.qualavel.carcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.lib.rec301.RecActivity;
import com.lib.rec301.core.RecCache;
import com.qualavel.carcar.async.AsyncTaskRunner;
import com.qualavel.carcar.data.Car;
import com.qualavel.carcar.data.CarDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestSupport {
  @Test
  public void launchShowsSplashThenOpensMainAndFinishes() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    assertNull(shadowOf(splash).getNextStartedActivity());
    // Nothing starts before the delay; idling three seconds runs the two-second post, which must
    // open MainActivity and finish the splash.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  @Test
  public void storedCarShowsPlateTimeAndCountAndFooterOpensAddCar() {
    storeCar("BJ", "BJ", "B99999");
    MainActivity main = startMain();
    ListView list = main.findViewById(R.id.carListView);
    View row = list.getAdapter().getView(0, null, list);
    assertEquals("京B99999", text(row, R.id.char_status_tv_plate));
    // The refresh time shows 更新: with a full date and time, and the count is 0 because the query
    // finds no violations for B99999.
    assertTrue(text(row, R.id.char_status_tv_refresh_time).matches("更新:\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    assertEquals("0", text(row, R.id.char_status_tv_wz_num));

    // The add-car entry is the footer at the last adapter position, after one row per car.
    int footer = list.getAdapter().getCount() - 1;
    list.performItemClick(list.getAdapter().getView(footer, null, list), footer, list.getAdapter().getItemId(footer));
    assertEquals(AddCar1Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void queryStoresEachCarsServedRecordsAndCountsThemPerCar() {
    Car beijing = storeCar("BJ", "BJ", "A12345");
    Car shenzhen = storeCar("GD", "GD_SZ", "B54321");
    MainActivity main = startMain();
    CarDatabase db = new CarDatabase(main);
    // Each car gets only its own records, two for the BJ car and one for GD_SZ, and both the row
    // counts and Car.wzCount follow them.
    assertEquals(2, db.listWzRecordsByCar(Integer.toString(beijing.id)).size());
    assertEquals(1, db.listWzRecordsByCar(Integer.toString(shenzhen.id)).size());
    ListView list = main.findViewById(R.id.carListView);
    assertEquals("2", text(list.getAdapter().getView(0, null, list), R.id.char_status_tv_wz_num));
    assertEquals("1", text(list.getAdapter().getView(1, null, list), R.id.char_status_tv_wz_num));
    // listCars returns the cars in insertion order here, matching list positions 0 and 1.
    assertEquals(2, ((Car) db.listCars().get(0)).wzCount);
    assertEquals(1, ((Car) db.listCars().get(1)).wzCount);
  }

  @Test
  public void aBurstOfSevenBackgroundTasksAllRun() {
    // All seven tasks block on the latch until every one has been submitted, so the runner must
    // accept a burst of seven at once and still deliver every result to the callback.
    CountDownLatch release = new CountDownLatch(1);
    List<Object> results = new ArrayList<>();
    for (int i = 0; i < 7; i++) {
      AsyncTaskRunner.execute(null, () -> {
        try {
          release.await();
        } catch (InterruptedException e) {
          throw new RuntimeException(e);
        }
        return "done";
      }, results::add);
    }
    release.countDown();
    waitFor(() -> results.size() == 7);
  }

  @Test
  public void offlineShowsToastAndQueriesNothing() {
    Car car = storeCar("BJ", "BJ", "A12345");
    ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null active network puts the app offline: it shows a toast, opens no progress dialog and
    // stores no records.
    shadowOf(manager).setActiveNetworkInfo(null);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals("网络不可用，查看的结果可能不是最新!", ShadowToast.getTextOfLatestToast());
    assertNull(main.progressDialog);
    assertEquals(0, new CarDatabase(main).listWzRecordsByCar(Integer.toString(car.id)).size());
  }

  @Test
  public void weatherShowsTheSavedCitysForecastWithIcons() {
    MainActivity main = startMain();
    // The icons load after the texts, so the test waits for both drawables before reading
    // anything.
    waitFor(() -> main.todayIconView.getDrawable() != null && main.dayAfterIconView.getDrawable() != null);
    assertEquals("2026年12月16日", main.dateText.getText().toString());
    assertEquals("12℃~2℃", main.todayTempText.getText().toString());
    assertEquals("8℃~-2℃", main.dayAfterTempText.getText().toString());
    assertEquals("多云", main.tomorrowWeatherText.getText().toString());
    assertEquals("适宜", main.lifeIndexText.getText().toString());
    assertEquals("北京", text(main.getWindow().getDecorView(), R.id.tv_city));
  }

  @Test
  public void weatherFieldsFromTheFirstMissingKeyOnShowDash() {
    MainActivity main = startMain();
    waitFor(() -> main.lifeIndexText.getText().toString().equals("适宜"));
    // Only some keys are given, and from the first missing key every later field shows a dash,
    // including the life index even though index_xc is present.
    MainActivity.updateWeather(main, "{\"weatherinfo\":{\"date_y\":\"d\",\"temp1\":\"t1\",\"weather1\":\"w1\",\"index_xc\":\"x\"}}");
    assertEquals("d", main.dateText.getText().toString());
    assertEquals("t1", main.todayTempText.getText().toString());
    assertEquals("-", main.tomorrowTempText.getText().toString());
    assertEquals("-", main.todayWeatherText.getText().toString());
    assertEquals("-", main.lifeIndexText.getText().toString());
    // Text that is not JSON sets every field to a dash, starting with the date.
    MainActivity.updateWeather(main, "not json");
    assertEquals("-", main.dateText.getText().toString());
  }

  @Test
  public void chosenCityIsSavedAndItsWeatherShown() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity main = controller.get();
    waitFor(() -> main.todayTempText.getText().toString().equals("12℃~2℃"));
    ((View) main.todayTempText.getParent().getParent().getParent()).performClick();
    Intent request = shadowOf(main).getNextStartedActivity();
    assertEquals(SelectAreaActivity.class.getName(), request.getComponent().getClassName());
    Intent chosen = new Intent().putExtra("selectedCityCode", "101280601")
        .putExtra("selectedDistrict", "深圳").putExtra("selectedCity", "深圳");
    // Pausing before the result is delivered and resuming after it follows the lifecycle order a
    // returning activity sees.
    controller.pause();
    shadowOf(main).receiveResult(request, 100, chosen);
    controller.resume();
    // Result code 100 with a city code makes MainActivity save the code in SP_WZ and reload the
    // weather for it.
    waitFor(() -> main.todayTempText.getText().toString().equals("25℃~18℃"));
    assertEquals("101280601", main.getSharedPreferences("SP_WZ", Context.MODE_PRIVATE).getString("selectedCityCode", null));
  }

  @Test
  public void backAsksBeforeExitingAndCancelStays() {
    MainActivity main = startMain();
    // Back is consumed and only opens a confirm dialog; its negative button closes the dialog and
    // leaves the activity running.
    assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("退出程序？", shadowOf(dialog).getTitle().toString());
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
    assertFalse(main.isFinishing());
  }

  @Test
  public void recordButtonOpensRecommendationsAndShowsNewIcon() {
    RecCache.entries.add("entry"); // a filled cache: no sync runs to race with the icon checks
    try {
      ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
      MainActivity main = controller.get();
      assertEquals(View.VISIBLE, main.recordButton.getVisibility());
      main.recordButton.performClick();
      assertEquals(RecActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
      // After a resume the button shows rec_icon.
      controller.pause().resume();
      assertEquals(R.drawable.rec_icon, shadowOf(main.recordButton.getDrawable()).getCreatedFromResId());
      // RecordRefreshCallback picks the icon from RecCache whatever the result string: a filled
      // cache gives ic_title_rec_new, an empty one ic_title_rec.
      new RecordRefreshCallback(main).onResult("");
      assertEquals(R.drawable.ic_title_rec_new, shadowOf(main.recordButton.getDrawable()).getCreatedFromResId());
      RecCache.entries.clear();
      new RecordRefreshCallback(main).onResult("");
      assertEquals(R.drawable.ic_title_rec, shadowOf(main.recordButton.getDrawable()).getCreatedFromResId());
    } finally {
      // RecCache.entries is static, so it is cleared even when an assertion fails, keeping the
      // entry from reaching other tests.
      RecCache.entries.clear();
    }
  }

  @Test
  public void googleChannelHidesRecordButton() {
    Bundle metaData = new Bundle();
    metaData.putString("CHANNEL", "google");
    // The CHANNEL meta-data is written into the package info before launch, so setup sees it,
    // creates the record button and hides it.
    shadowOf(context().getPackageManager()).getInternalMutablePackageInfo(context().getPackageName()).applicationInfo.metaData = metaData;
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertNotNull(main.recordButton);
    assertEquals(View.GONE, main.recordButton.getVisibility());
  }
}
