/*
 * First step of adding or editing a car: three spinners let the user pick a province, a city and a
 * vehicle type, each filled with display strings read from a new VehicleRegistryCatalog. When the
 * activity is started with a "carid" extra, the stored car is loaded and its type and province are
 * preselected. The Next button passes only the selected spinner positions, plus the car id when
 * editing, to AddCar2Activity. That screen looks the entries up again in the catalog by position,
 * so both screens depend on the catalog returning its lists in the same order.
 */
package com.qualavel.carcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.qualavel.carcar.async.VehicleRecords;
import com.qualavel.carcar.data.Car;
import com.qualavel.carcar.data.CarDatabase;
import com.qualavel.carcar.data.City;
import com.qualavel.carcar.data.KeyValue;
import com.qualavel.carcar.data.QueryResult;
import com.qualavel.carcar.data.VehicleRegistryCatalog;

import java.util.List;

public class AddCar1Activity extends Activity {
	private Spinner provinceSpinner;
	Spinner citySpinner;
	private Spinner carTypeSpinner;
	private ArrayAdapter provinceAdapter;
	ArrayAdapter cityAdapter;
	private ArrayAdapter carTypeAdapter;
	String[] cityNames; 
	
  /**
   * Null when adding a new car; set in onCreate only when the intent carries "carid", and then its
   * id is forwarded on Next.
   */
  Car editingCar = null;
  
	private static String[] getProvinceNames() {
	  VehicleRegistryCatalog catalog = new VehicleRegistryCatalog();
	  List<QueryResult> provinces = catalog.getProvinces();
      String[] retval = new String[provinces.size()];
      for (int i = 0; i < provinces.size(); ++i) {
        retval[i] = provinces.get(i).message;
      }
	  
      return retval;
	 }
	
	/**
	 * Static and public, so a city list can be built for any province status without an activity
	 * instance; the order follows catalog.getCities, and the array is empty when that list is
	 * empty.
	 */
	public static String[] getCityNames(String provinceStatus) {
    VehicleRegistryCatalog catalog = new VehicleRegistryCatalog();
    List<City> cities = catalog.getCities(provinceStatus);
    String[] retval = new String[cities.size()];
    for (int i = 0; i < cities.size(); ++i) {
      retval[i] = cities.get(i).name;
    }

    return retval;
	}
	
	private static String[] getCarTypeNames() {
    VehicleRegistryCatalog catalog = new VehicleRegistryCatalog();
    List<KeyValue> carTypes = catalog.getVehicleTypes();
    String[] retval = new String[carTypes.size()];
    for (int i = 0; i < carTypes.size(); ++i) {
      retval[i] = carTypes.get(i).value;
    }

    return retval;
	}

  public void onButtonBackClicked(View view) {
    finish();
  }
  
  /**
   * AddCar2Activity resolves cityIndex against the cities of the chosen province, so this position
   * only means something if the city spinner lists that province's cities in catalog order.
   */
  public void onButtonNextClicked(View view) {
    Intent addCar2 = new Intent(AddCar1Activity.this, AddCar2Activity.class);
    addCar2.putExtra("provinceIndex", provinceSpinner.getSelectedItemPosition());
    addCar2.putExtra("cityIndex", citySpinner.getSelectedItemPosition());
    addCar2.putExtra("carTypeIndex", carTypeSpinner.getSelectedItemPosition());
    if (editingCar != null) {
      addCar2.putExtra("carid", editingCar.id);
    }
    startActivity(addCar2);
  }
  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addcar1);
		
		provinceSpinner = (Spinner) findViewById(R.id.provinceSpinner);
		citySpinner = (Spinner) findViewById(R.id.citySpinner);
		carTypeSpinner = (Spinner) findViewById(R.id.carTypeSpinner);
		
		provinceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getProvinceNames());
		provinceSpinner.setAdapter(provinceAdapter);
    provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    
    // The city spinner starts out with the cities for province status "BJ", whichever province is
    // shown first.
    cityNames = getCityNames("BJ"); 
    cityAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cityNames);
		citySpinner.setAdapter(cityAdapter);
		cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		carTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getCarTypeNames());
		carTypeSpinner.setAdapter(carTypeAdapter);
		carTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    Intent intent = getIntent();
    if (intent.hasExtra("carid")) {
      CarDatabase carDb = new CarDatabase(this);
      // hasExtra guards this read, so the -1 default is never used here.
      editingCar = carDb.findCar(intent.getIntExtra("carid", -1));
      carTypeSpinner.setSelection(VehicleRecords.findCarTypeIndex(editingCar.carTypeId));
      provinceSpinner.setSelection(VehicleRecords.findProvinceIndex(editingCar.provinceCode));
    }
    
    // The listener is attached last, after the preselections above.
    provinceSpinner.setOnItemSelectedListener(new ProvinceSelectListener(this));
	}
}
