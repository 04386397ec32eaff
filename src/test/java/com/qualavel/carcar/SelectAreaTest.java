/*
 * Robolectric tests of SelectAreaActivity's three-level area picker: 34 provinces, then districts,
 * then cities, each level fetched in the background. Each pick clicks a grid cell and waits until
 * the grid's first code shows that the next level has loaded. The last pick returns the city code
 * with the district and city names under result code 100, then finishes.
 */
package com.qualavel.carcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectAreaTest extends AppTestSupport {
  /** Clicks the grid cell with this name, then waits for the next level, unless it ends the choice. */
  private static void pick(SelectAreaActivity activity, String name, String firstChildCode) {
    GridView grid = activity.findViewById(R.id.grid_selectarea);
    for (int i = 0; i < activity.areas.size(); i++) {
      if (name.equals(activity.areas.get(i).get("area"))) {
        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, grid.getAdapter().getItemId(i));
        if (firstChildCode != null) {
          // A null child code means the pick ends the choice or its fetch fails, so there is no
          // next level to wait for.
          waitFor(() -> !activity.areas.isEmpty() && firstChildCode.equals(activity.areas.get(0).get("code")));
        }
        return;
      }
    }
    throw new AssertionError(name);
  }

  private static String title(SelectAreaActivity activity) {
    return ((TextView) activity.findViewById(R.id.tv_area_selectarea)).getText().toString();
  }

  @Test
  public void provinceThenDistrictThenCityReturnsTheCityCode() {
    SelectAreaActivity activity = Robolectric.buildActivity(SelectAreaActivity.class).setup().get();
    assertEquals(34, activity.areas.size());
    pick(activity, "北京", "1010101");
    assertEquals("北京", title(activity));
    // The Beijing district level holds one entry, also named 北京, and it has three cities.
    pick(activity, "北京", "101010101");
    assertEquals("北京-北京", title(activity));
    assertEquals(3, activity.areas.size());

    // Delete drops the last title segment and shows the 34-province grid again, so the path has to
    // be picked from the top.
    activity.onButtonDeleteClicked(null);
    assertEquals("北京", title(activity));
    assertEquals(34, activity.areas.size());
    pick(activity, "北京", "1010101");
    pick(activity, "北京", "101010101");
    pick(activity, "海淀", null);

    assertEquals("北京-北京-海淀", title(activity));
    ShadowActivity shadow = shadowOf(activity);
    assertEquals(100, shadow.getResultCode());
    Intent result = shadow.getResultIntent();
    // The returned code is the chosen city's own code, not its district's.
    assertEquals("101010200", result.getStringExtra("selectedCityCode"));
    assertEquals("北京", result.getStringExtra("selectedDistrict"));
    assertEquals("海淀", result.getStringExtra("selectedCity"));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void aFailedFetchKeepsTheGridAndSaysSo() {
    SelectAreaActivity activity = Robolectric.buildActivity(SelectAreaActivity.class).setup().get();
    // The 上海 fetch fails: the progress dialog closes, the province grid stays and a toast says so.
    pick(activity, "上海", null);
    waitFor(() -> !activity.progressDialog.isShowing());
    assertEquals(34, activity.areas.size());
    assertEquals("加载地区数据失败，请重试", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void otherProvincesKeepTheStationCode() {
    SelectAreaActivity activity = Robolectric.buildActivity(SelectAreaActivity.class).setup().get();
    pick(activity, "广东", "1012801");
    pick(activity, "广州", "101280101");
    pick(activity, "番禺", null);
    // For a 广东 city the picked station code is returned as given.
    assertEquals("101280102", shadowOf(activity).getResultIntent().getStringExtra("selectedCityCode"));
  }
}
