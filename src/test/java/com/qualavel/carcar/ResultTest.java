/*
 * Robolectric tests that tapping a car row in MainActivity opens ResultActivity for that car,
 * after the startup query has stored the car's violations.
 */
package com.qualavel.carcar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultTest extends AppTestSupport {
  /**
   * The row click starts ResultActivity by intent, which the test captures and builds the activity
   * from.
   */
  private static ResultActivity openRow(MainActivity main, int position) {
    ListView list = main.findViewById(R.id.carListView);
    list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    Intent intent = shadowOf(main).getNextStartedActivity();
    return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
  }

  @Test
  public void carRowOpensItsNumberedViolations() {
    storeCar("BJ", "BJ", "A12345");
    ResultActivity result = openRow(startMain(), 0);
    assertEquals("京A12345", text(result.getWindow().getDecorView(), R.id.tv_chepaihao_result));
    ListView list = result.findViewById(R.id.lv_result);
    assertEquals(2, list.getAdapter().getCount());
    View row = list.getAdapter().getView(0, null, list);
    assertEquals("1", text(row, R.id.violation_index_text_view));
    // Rows are numbered from 1 and join points and fine as 分 and 元, so 6 points and 200 show as
    // 6分/200元.
    assertEquals("2026-11-02 08:15:00", text(row, R.id.violation_time_text_view));
    assertEquals("长安街与西单路口", text(row, R.id.violation_place_text_view));
    assertEquals("闯红灯", text(row, R.id.violation_reason_text_view));
    assertEquals("6分/200元", text(row, R.id.violation_punish_text_view));
    assertEquals("2", text(list.getAdapter().getView(1, null, list), R.id.violation_index_text_view));
  }

  @Test
  public void carWithoutViolationsShowsToast() {
    storeCar("BJ", "BJ", "B99999");
    ResultActivity result = openRow(startMain(), 0);
    // With no records the list is empty and a toast explains why.
    assertEquals(0, ((ListView) result.findViewById(R.id.lv_result)).getAdapter().getCount());
    assertEquals("没有未处理的违章记录，你真是一个遵纪守法的好司机!", ShadowToast.getTextOfLatestToast());
  }
}
