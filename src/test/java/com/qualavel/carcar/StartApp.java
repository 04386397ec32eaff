/*
 * Drives the launch as a user would: the splash is built from a launcher intent, the main looper
 * is advanced so the splash starts its successor, and the intent it started builds the main
 * screen. Once loading has ended, the decor view is drawn to a PNG and the shown values and car
 * rows are printed.
 */
package com.qualavel.carcar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here, from its launcher (README: the start command):
 * the splash, then the main screen with its weather and car list, saved to target/screens/main.png.
 * Not part of the test command; run by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestSupport {
  @Test
  public void start() throws Exception {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    // Runs main-looper work posted up to 3 s ahead; if the splash has not started the next screen
    // by then, next is null.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    Intent next = shadowOf(splash).getNextStartedActivity();
    MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    // Loading counts as done only when the progress dialog exists and is closed, the life index
    // text is filled and today's icon has a drawable, so both the text reply and the icon image
    // must have arrived.
    waitFor(() -> main.progressDialog != null && !main.progressDialog.isShowing()
        && !main.lifeIndexText.getText().toString().isEmpty() && main.todayIconView.getDrawable() != null);
    // Runs tasks still queued on the main looper so the drawing below shows their result.
    shadowOf(Looper.getMainLooper()).idle();

    View screen = main.getWindow().getDecorView();
    // Uses the laid-out size of the decor view; a width or height of 0 would make createBitmap
    // throw.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    File file = new File("target/screens/main.png");
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }

    System.out.println("== " + main.getString(R.string.app_name) + ": main screen, saved to " + file);
    System.out.println(text(screen, R.id.tv_city) + text(screen, R.id.tv_district) + " " + main.dateText.getText());
    System.out.println("today:    " + main.todayTempText.getText() + " " + main.todayWeatherText.getText());
    System.out.println("tomorrow: " + main.tomorrowTempText.getText() + " " + main.tomorrowWeatherText.getText());
    System.out.println("after:    " + main.dayAfterTempText.getText() + " " + main.dayAfterWeatherText.getText());
    System.out.println("index_xc: " + main.lifeIndexText.getText());
    ListView list = main.findViewById(R.id.carListView);
    // The adapter's count includes footer views: 3 cars plus 1 footer give 4, so 3 rows are
    // printed. Header views are not subtracted, so none are assumed.
    int cars = list.getAdapter().getCount() - list.getFooterViewsCount();
    System.out.println("cars: " + cars);
    for (int i = 0; i < cars; i++) {
      View row = list.getAdapter().getView(i, null, list);
      System.out.println("  " + text(row, R.id.char_status_tv_plate) + "  " + text(row, R.id.char_status_tv_refresh_time)
          + "  violations: " + text(row, R.id.char_status_tv_wz_num));
    }
  }
}
