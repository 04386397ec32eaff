/*
 * Robolectric tests for NotificationController: each test resets its singleton, empties the shared
 * NotificationQueue, fills it with JSON ads, calls updateNotification and checks the posted
 * notification, the stored show list and the daily limits. Posting is read back through the shadow
 * NotificationManager, and the notification's RemoteViews are inflated to read the shown texts.
 * The click path replays the saved PendingIntent into NotificationActivity, while the close and
 * cancel paths go through broadcasts that only take effect once the main looper is idled.
 */
package com.appflood.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appflood.core.NotificationQueue;
import com.appflood.util.Storage;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationControllerTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private NotificationController controller;

  @Before
  public void freshController() throws Exception {
    // The controller is a singleton held in a private static field; nulling it by reflection makes
    // getInstance build a new one, so state such as showing does not leak between tests.
    Field instance = NotificationController.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
    // The queue is also a singleton and survives between tests, so leftover ads are dropped here
    // before the new controller is set up.
    NotificationQueue.getInstance().notifications.clear();
    controller = NotificationController.getInstance();
    controller.init(context);
  }

  /**
   * Builds an ad with every key the controller reads, each text and URL derived from cid, so ad 7
   * shows the title "Ad 7" and its click URL ends in /click/7.
   */
  private static void queue(int cid) throws Exception {
    NotificationQueue.getInstance().notifications.add(new JSONObject()
        .put("cid", cid).put("name", "Ad " + cid).put("desc", "about " + cid)
        .put("icon_url", "http://images.appflood.stub/icon.png")
        .put("click_url", "http://www.appflood.stub/click/" + cid)
        .put("back_url", "http://www.appflood.stub/back/" + cid)
        .put("show_cb_url", "http://www.appflood.stub/shown/" + cid));
  }

  private List<Notification> posted() {
    return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
  }

  /**
   * Inflates the notification's RemoteViews into a throwaway parent and looks the TextView up by
   * resource name, since the id belongs to the app package.
   */
  private String shownText(Notification notification, String idName) {
    View view = notification.contentView.apply(context, new FrameLayout(context));
    return ((TextView) view.findViewById(context.getResources().getIdentifier(idName, "id", context.getPackageName()))).getText().toString();
  }

  @Test
  public void queuedAdIsPostedAndItsClickOpensTheUrl() throws Exception {
    queue(7);
    controller.updateNotification(context);
    assertEquals(1, posted().size());
    Notification notification = posted().get(0);
    assertEquals("Ad 7", shownText(notification, "af_title"));
    assertEquals("about 7", shownText(notification, "af_desc"));
    assertTrue(controller.showing);
    assertEquals("7", Storage.readValue(context, "show_list"));

    // The content intent is replayed into NotificationActivity, which must open the ad's click URL
    // with ACTION_VIEW, finish, and clear both the showing flag and show_list.
    Intent click = shadowOf(notification.contentIntent).getSavedIntent();
    NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, click).create().get();
    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, opened.getAction());
    assertEquals("http://www.appflood.stub/click/7", opened.getDataString());
    assertTrue(activity.isFinishing());
    assertFalse(controller.showing);
    assertEquals("", Storage.readValue(context, "show_list"));
  }

  @Test
  public void closeButtonCancelsAndDismissalClearsTheShowStatus() throws Exception {
    queue(7);
    controller.updateNotification(context);
    // The close broadcast is handled on the main looper, so the looper must be idled before
    // checking that the notification is gone and show_list is empty.
    context.sendBroadcast(new Intent("com.appflood.af_click"));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, posted().size());
    assertFalse(controller.showing);
    assertEquals("", Storage.readValue(context, "show_list"));
    // Marks ad 8 as showing directly, so the cancel broadcast alone has to reset showing.
    controller.updateShowStatus(context, true, 8);
    context.sendBroadcast(new Intent("com.appflood.af_cancel"));
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(controller.showing);
  }

  @Test
  public void eachAdOnceADayAndNoneWithinThePeriodOfAClose() throws Exception {
    // Ad 7 is already in today's shown list, so the controller skips it, posts ad 8 and appends
    // it, giving 7#8.
    Storage.writePreference(context, "day_showed_list", "7");
    queue(7);
    queue(8);
    controller.updateNotification(context);
    assertEquals(1, posted().size());
    assertEquals("Ad 8", shownText(posted().get(0), "af_title"));
    assertEquals("7#8", Storage.readPreference(context, "day_showed_list"));

    // Recording ad 8 as no longer showing after a close starts a quiet period, so ad 9 is neither
    // posted nor taken from the queue.
    controller.updateShowStatus(context, false, 8);
    queue(9);
    controller.updateNotification(context);
    assertFalse(controller.showing);
    assertEquals(1, NotificationQueue.getInstance().notifications.size());
  }

  @Test
  public void noMoreThanFiveADay() throws Exception {
    // A date of now with count 5 means the daily limit of five is used up, so nothing is posted
    // and ad 7 stays queued for the next call.
    Storage.writePreference(context, "date", String.valueOf(System.currentTimeMillis()));
    Storage.writePreference(context, "count", "5");
    queue(7);
    controller.updateNotification(context);
    assertEquals(0, posted().size());
    assertTrue(controller.isLimitReached());

    // Lowering the count to 4 lets the still-queued ad 7 through, and the count climbs to 5.
    Storage.writePreference(context, "count", "4");
    controller.updateNotification(context);
    assertEquals(1, posted().size());
    assertEquals("5", Storage.readPreference(context, "count"));
  }
}
