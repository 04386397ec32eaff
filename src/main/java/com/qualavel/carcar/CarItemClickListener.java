/*
 * Turns a tap on the main car list into the next screen: the add-car screen for the header row, or
 * the result screen for one stored car.
 */
package com.qualavel.carcar;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualavel.carcar.async.VehicleRecords;
import com.qualavel.carcar.data.Car;
import com.qualavel.carcar.data.City;
import com.qualavel.carcar.data.VehicleRegistryCatalog;

final class CarItemClickListener implements AdapterView.OnItemClickListener {

  final MainActivity activity;

  CarItemClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView adapterView, View view, int index, long row) {
    // row id -1 is the "add car" header
    if (row == -1L) {
      Intent intent = new Intent(activity, AddCar1Activity.class);
      activity.startActivity(intent);
    } else {
      // The row id, cast to int, is the index into the shared records list, so the adapter's row
      // ids must follow that list's order.
      Car car = (Car) VehicleRecords.records.get((int) row);
      Intent intent = new Intent(activity, ResultActivity.class);
      City city = new VehicleRegistryCatalog().findCity(car.provinceCode, car.cityCode);
      // ResultActivity reads these three extras by the same keys and titles its screen with
      // abbreviation followed by plate number.
      intent.putExtra("carId", car.id);
      intent.putExtra("abbr", city.abbreviation);
      intent.putExtra("carNo", car.carNo);
      activity.startActivity(intent);
    }
  }

}
