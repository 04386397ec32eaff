/*
 * Base class for the app's Robolectric tests: it starts StubServer once per test class, stores
 * cars directly in CarDatabase and drives the UI by the text the user sees. Background work
 * finishes on other threads, so waitFor alternates idling the main looper with short sleeps until
 * a condition holds or 15 seconds pass. startMain builds on waitFor to return MainActivity only
 * after its violation query has ended.
 */
package com.qualavel.carcar;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.qualavel.carcar.data.Car;
import com.qualavel.carcar.data.CarDatabase;

import java.io.IOException;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;

import stubserver.StubServer;

/** Helpers shared by the app's tests: the stand-in server, waiting for background work, clicks. */
public abstract class AppTestSupport {
  @BeforeClass
  public static void startServer() throws IOException {
    StubServer.start();
  }

  static Context context() {
    return RuntimeEnvironment.getApplication();
  }

  /** Runs the main looper until the condition holds, while background threads finish their work. */
  static void waitFor(BooleanSupplier condition) {
    // The deadline is checked only after the condition fails, so a condition that is already true
    // returns at once.
    long end = System.currentTimeMillis() + 15000;
    while (true) {
      // Idling first delivers whatever background threads have posted since the last pass; the 10
      // ms sleep gives those threads time to run.
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      if (System.currentTimeMillis() > end) {
        fail("timed out");
      }
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }
  }

  /** Starts MainActivity and waits for its violation query to end. */
  static MainActivity startMain() {
    MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
    // progressDialog stays null until the query starts, so both checks are needed: the dialog must
    // exist and must have been dismissed.
    waitFor(() -> main.progressDialog != null && !main.progressDialog.isShowing());
    return main;
  }

  static Car storeCar(String province, String city, String carNo) {
    Car car = new Car();
    car.provinceCode = province;
    car.cityCode = city;
    // Type id 02 is the one the form shows as 小型汽车, as the edit test's preselection expects.
    car.carTypeId = "02";
    car.carNo = carNo;
    car.engineNo = "E1234";
    car.regCode = "123456";
    car.regNo = "";
    car.lastUpdate = new Date();
    // The row id from insertCar becomes the car's id, so tests can look its records up by it.
    car.id = (int) new CarDatabase(context()).insertCar(car);
    return car;
  }

  /** Clicks the view under root that shows this text, as a user would. */
  static void clickText(View root, String text) {
    View view = findText(root, text);
    if (view == null) {
      fail("no view shows " + text);
    }
    view.performClick();
  }

  static void clickText(Activity activity, String text) {
    clickText(activity.getWindow().getDecorView(), text);
  }

  private static View findText(View view, String text) {
    // contentEquals compares against the CharSequence directly, so styled text still matches; the
    // first match in depth-first order wins.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findText(group.getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }
}
