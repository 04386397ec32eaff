/*
 * Robolectric tests of the two-step car form, the edit list and deletion. AddCar1Activity picks
 * province, city and car type by spinner, and its next button starts AddCar2Activity with those
 * choices, whose visible fields and hints follow the chosen rules. Its finish button stores the
 * car in CarDatabase and returns to MainActivity. Editing reopens the same two steps preselected
 * from a stored car, and deleting from EditCarListActivity clears the car, its records and the
 * VehicleRecords lists.
 */
package com.qualavel.carcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.qualavel.carcar.async.VehicleRecords;
import com.qualavel.carcar.data.Car;
import com.qualavel.carcar.data.CarDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CarFormTest extends AppTestSupport {
  /**
   * Selects by the adapter's displayed item, then idles the main looper so the selection's
   * listener callbacks have run before the next spinner is read.
   */
  private static void select(Spinner spinner, String name) {
    for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
      if (name.equals(spinner.getAdapter().getItem(i))) {
        spinner.setSelection(i);
        shadowOf(Looper.getMainLooper()).idle();
        return;
      }
    }
    throw new AssertionError(name);
  }

  private static AddCar2Activity step2(AddCar1Activity step1) {
    // The next step is launched with an intent, which is captured from the shadow and started by
    // hand.
    clickText(step1, "下一步");
    Intent next = shadowOf(step1).getNextStartedActivity();
    return Robolectric.buildActivity(AddCar2Activity.class, next).setup().get();
  }

  private static void type(AddCar2Activity step2, int id, String text) {
    ((EditText) step2.findViewById(id)).setText(text);
  }

  @Test
  public void addingACarThroughBothStepsSavesItAndRefusesTheSamePlateAgain() {
    AddCar1Activity step1 = Robolectric.buildActivity(AddCar1Activity.class).setup().get();
    select((Spinner) step1.findViewById(R.id.provinceSpinner), "广东");
    select((Spinner) step1.findViewById(R.id.citySpinner), "深圳");
    select((Spinner) step1.findViewById(R.id.carTypeSpinner), "大型汽车");
    AddCar2Activity step2 = step2(step1);
    // For 广东 and 深圳 the engine row is hidden and the frame field asks for its last 4 digits.
    assertEquals(View.GONE, step2.findViewById(R.id.engineRow).getVisibility());
    assertEquals("识别代码后4位", ((EditText) step2.findViewById(R.id.editFrameNumber)).getHint().toString());
    // A lowercase plate is typed on purpose: the stored carNo is expected in upper case, B54321.
    type(step2, R.id.editPlateNumber, "b54321");
    type(step2, R.id.editFrameNumber, "4321");
    clickText(step2, "完成");

    Car car = (Car) new CarDatabase(step2).listCars().get(0);
    assertEquals("GD", car.provinceCode);
    assertEquals("GD_SZ", car.cityCode);
    // The car type chosen as 大型汽车 is stored as type id 01.
    assertEquals("01", car.carTypeId);
    assertEquals("B54321", car.carNo);
    assertEquals("4321", car.regCode);
    Intent back = shadowOf(step2).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
    // MainActivity is reached with CLEAR_TOP, and step 2 finishes itself.
    assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    assertTrue(step2.isFinishing());
    MainActivity main = startMain();
    ListView list = main.findViewById(R.id.carListView);
    // The row puts the province abbreviation before the plate, so GD with B54321 reads 粤B54321.
    assertEquals("粤B54321", text(list.getAdapter().getView(0, null, list), R.id.char_status_tv_plate));

    // Step 1 is still alive, so a second step 2 can start with the same choices; the same plate
    // must be refused with a toast and no second row.
    AddCar2Activity again = step2(step1);
    type(again, R.id.editPlateNumber, "B54321");
    clickText(again, "完成");
    assertEquals("同样车牌的车辆已经存在!", ShadowToast.getTextOfLatestToast());
    assertEquals(1, new CarDatabase(again).listCars().size());
  }

  @Test
  public void eachRuleHidesOrHintsItsField() {
    // Starts step 2 directly with list indexes instead of spinners; this first set yields rules
    // that hide the engine row and ask for 6 frame digits and 7 registration digits.
    Intent guangdong = new Intent(context(), AddCar2Activity.class)
        .putExtra("provinceIndex", 2).putExtra("cityIndex", 0).putExtra("carTypeIndex", 0);
    AddCar2Activity province = Robolectric.buildActivity(AddCar2Activity.class, guangdong).setup().get();
    assertEquals(View.GONE, province.findViewById(R.id.engineRow).getVisibility());
    assertEquals("识别代码后6位", ((EditText) province.findViewById(R.id.editFrameNumber)).getHint().toString());
    assertEquals("登记证书号后7位", ((EditText) province.findViewById(R.id.editExtraInfo)).getHint().toString());

    Intent beijing = new Intent(context(), AddCar2Activity.class)
        .putExtra("provinceIndex", 0).putExtra("cityIndex", 0).putExtra("carTypeIndex", 0);
    // This second set asks for the whole engine number and hides both the frame row and the
    // registration row.
    AddCar2Activity city = Robolectric.buildActivity(AddCar2Activity.class, beijing).setup().get();
    assertEquals(View.VISIBLE, city.findViewById(R.id.engineRow).getVisibility());
    assertEquals("完整的发动机号", ((EditText) city.findViewById(R.id.editEngineNumber)).getHint().toString());
    assertEquals(View.GONE, city.findViewById(R.id.frameRow).getVisibility());
    assertEquals(View.GONE, city.findViewById(R.id.extraRow).getVisibility());
  }

  private static EditCarListActivity openEditList(MainActivity main) {
    ListView list = main.findViewById(R.id.carListView);
    // The detail button inside the car row opens the edit list for that car.
    list.getAdapter().getView(0, null, list).findViewById(R.id.char_status_btn_car_detail).performClick();
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(EditCarListActivity.class.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(EditCarListActivity.class, intent).setup().get();
  }

  private static View editRow(EditCarListActivity edit) {
    ListView list = edit.findViewById(R.id.editCarListView);
    return list.getAdapter().getView(0, null, list);
  }

  @Test
  public void editingPreselectsTheCarAndSavingUpdatesIt() {
    Car stored = storeCar("GD", "GD_SZ", "B54321");
    EditCarListActivity edit = openEditList(startMain());
    assertEquals("粤B54321", text(editRow(edit), R.id.car_manage_tv_plate));
    clickText(editRow(edit), "编辑");
    Intent intent = shadowOf(edit).getNextStartedActivity();
    AddCar1Activity step1 = Robolectric.buildActivity(AddCar1Activity.class, intent).setup().get();
    // An extra idle lets posted spinner selections settle before they are read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("广东", ((Spinner) step1.findViewById(R.id.provinceSpinner)).getSelectedItem());
    assertEquals("深圳", ((Spinner) step1.findViewById(R.id.citySpinner)).getSelectedItem());
    assertEquals("小型汽车", ((Spinner) step1.findViewById(R.id.carTypeSpinner)).getSelectedItem());

    AddCar2Activity step2 = step2(step1);
    assertEquals("B54321", ((EditText) step2.findViewById(R.id.editPlateNumber)).getText().toString());
    // Step 2 is prefilled from the stored car, whose frame number storeCar fixed at 123456.
    assertEquals("123456", ((EditText) step2.findViewById(R.id.editFrameNumber)).getText().toString());
    type(step2, R.id.editFrameNumber, "654321");
    // Saving an edit updates the same row: still one car with the same id and plate, but the new
    // frame number.
    clickText(step2, "完成");
    CarDatabase db = new CarDatabase(step2);
    assertEquals(1, db.listCars().size());
    assertEquals("654321", db.findCar(stored.id).regCode);
    assertEquals("B54321", db.findCar(stored.id).carNo);
  }

  @Test
  public void deleteRemovesTheCarAndItsRecordsEverywhere() {
    Car stored = storeCar("BJ", "BJ", "A12345");
    MainActivity main = startMain();
    CarDatabase db = new CarDatabase(main);
    // The startup query stored two records for the BJ car A12345, so the deletion has records to
    // remove.
    assertEquals(2, db.listWzRecordsByCar(Integer.toString(stored.id)).size());
    EditCarListActivity edit = openEditList(main);
    clickText(editRow(edit), "删除");
    assertEquals(0, db.listCars().size());
    assertEquals(0, db.listWzRecordsByCar(Integer.toString(stored.id)).size());
    // Deletion must also empty the in-memory VehicleRecords lists, not only the database.
    assertEquals(0, VehicleRecords.records.size());
    assertEquals(0, VehicleRecords.resultList.size());
    assertEquals(0, ((ListView) edit.findViewById(R.id.editCarListView)).getAdapter().getCount());
    // The edit list is empty, while the main list keeps one entry, the add-car footer.
    assertEquals(1, ((ListView) main.findViewById(R.id.carListView)).getAdapter().getCount());
  }
}
