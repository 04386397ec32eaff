/*
 * When a province is picked in the add-car form, rebuilds the city spinner from that province's
 * cities, and when editing a car of that same province, preselects the car's city.
 */
package com.qualavel.carcar;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.qualavel.carcar.async.VehicleRecords;
import com.qualavel.carcar.data.QueryResult;
import com.qualavel.carcar.data.VehicleRegistryCatalog;

final class ProvinceSelectListener implements AdapterView.OnItemSelectedListener {

  final AddCar1Activity activity;

  ProvinceSelectListener(AddCar1Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
    // The spinner position indexes the catalog's province list, so both must list provinces in the
    // same order; the province code is read from the status field.
    QueryResult province = (QueryResult) new VehicleRegistryCatalog().getProvinces().get(position);
    activity.cityNames = AddCar1Activity.getCityNames(province.status);
    activity.cityAdapter = new ArrayAdapter(activity,
        android.R.layout.simple_spinner_item, activity.cityNames);
    activity.citySpinner.setAdapter(activity.cityAdapter);
    activity.cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    // Only a car being edited whose province matches gets its city restored; otherwise the spinner
    // keeps its default selection.
    if (activity.editingCar != null && activity.editingCar.provinceCode.equals(province.status)) {
      activity.citySpinner.setSelection(VehicleRecords.findCityIndex(province.status, activity.editingCar.cityCode));
    }
  }

  @Override
  public final void onNothingSelected(AdapterView adapterView) {
  }

}
