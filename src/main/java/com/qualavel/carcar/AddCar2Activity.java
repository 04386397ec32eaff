/*
 * Second step of adding or editing a car: it receives province, city and vehicle-type positions
 * from AddCar1Activity and resolves them against VehicleRegistryCatalog. The form is then shaped
 * by the chosen city's rules: the engine, frame and extra rows that the city marks as optional are
 * hidden, and the other rows show their rule as a hint. When a "carid" extra is present, the
 * stored car's values prefill the fields, and Finish updates that record instead of inserting a
 * new one. After saving, the screen returns to MainActivity.
 */
package com.qualavel.carcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qualavel.carcar.data.Car;
import com.qualavel.carcar.data.CarDatabase;
import com.qualavel.carcar.data.City;
import com.qualavel.carcar.data.KeyValue;
import com.qualavel.carcar.data.QueryResult;
import com.qualavel.carcar.data.VehicleRegistryCatalog;

import java.util.Date;
import java.util.List;

public class AddCar2Activity extends Activity {
	private LinearLayout plateRow;
	private LinearLayout engineRow;
	private LinearLayout frameRow;
	private LinearLayout extraRow;
	private EditText plateNumberEdit;
	private EditText engineNumberEdit;
	private EditText frameNumberEdit;
	private EditText extraInfoEdit;
	private TextView noticeText;
	private Intent launchIntent;
	
	/**
	 * These are positions into the catalog lists, and -1 means the extra was missing. get(-1) then
	 * throws, so AddCar1Activity must always send all three.
	 */
	private int provinceIndex = -1;
	private int cityIndex = -1;
	private int carTypeIndex = -1;
  /**
   * Stays -1 for a new car. Any other value switches Finish from insert to update and exempts this
   * id from the duplicate check.
   */
  private int carId = -1;
	
	public void onButtonBackClicked(View view) {
	  finish();
	}
	
	public void onButtonFinishClicked(View view) {
    VehicleRegistryCatalog catalog = new VehicleRegistryCatalog();
    QueryResult province = (QueryResult) catalog.getProvinces().get(provinceIndex);
    City city = (City) catalog.getCities(province.status).get(cityIndex);
    KeyValue carType = (KeyValue) catalog.getVehicleTypes().get(carTypeIndex);
	  // carTypeIndex, provinceIndex, cityIndex, plate number, frame number, engine number, extra info...
	  Car car = new Car();
    if (carId != -1) {
      car.id = carId;
    }
	  // Upper-casing makes "ab123" and "AB123" the same plate, both for storage and for the
	  // equality check below.
	  car.carNo = plateNumberEdit.getText().toString().toUpperCase();
	  car.carTypeId = carType.key;
	  car.cityCode = city.code;
	  car.engineNo = engineNumberEdit.getText().toString();
	  // lastUpdate and wzCount are reset on every save, edits included.
	  car.lastUpdate = new Date(System.currentTimeMillis());
	  car.provinceCode = province.status;
	  // Fields in hidden rows are still read, so they save whatever text they hold: empty for a
	  // new car, or the prefilled stored value when editing.
	  car.regCode = frameNumberEdit.getText().toString();
	  car.regNo = extraInfoEdit.getText().toString();
	  car.wzCount = 0;
	  
	  CarDatabase carDb = new CarDatabase(this);
	  // Any other stored car with the same plate stops the save with a toast. Comparing ids lets
	  // an edited car keep its own plate.
	  for (Car existingCar : (List<Car>) carDb.listCars()) {
	    if (existingCar.id != car.id && existingCar.carNo.equals(car.carNo)) {
	      Toast.makeText(this, "同样车牌的车辆已经存在!", Toast.LENGTH_SHORT).show();
	      return;
	    }
	  }
	  if (carId != -1) {
	    carDb.updateCar(car);
	  } else {
	    carDb.insertCar(car);
	  }
	  
	  // go back to MainActivity by clearing up this. 
	  Intent intent = new Intent(this, MainActivity.class);
    // Clears the add screens above MainActivity from the back stack, and finish() closes this one.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addcar2);
		
		launchIntent = getIntent();
		plateRow = (LinearLayout) findViewById(R.id.plateRow);
		engineRow = (LinearLayout) findViewById(R.id.engineRow);
		frameRow = (LinearLayout) findViewById(R.id.frameRow);
		extraRow = (LinearLayout) findViewById(R.id.extraRow);
		plateNumberEdit = (EditText) findViewById(R.id.editPlateNumber);
		engineNumberEdit = (EditText) findViewById(R.id.editEngineNumber);
		frameNumberEdit = (EditText) findViewById(R.id.editFrameNumber);
		extraInfoEdit = (EditText) findViewById(R.id.editExtraInfo);
		noticeText = (TextView) findViewById(R.id.textNotice);
		
		Intent intent = getIntent();
    provinceIndex = intent.getIntExtra("provinceIndex", -1);
    cityIndex = intent.getIntExtra("cityIndex", -1);
    carTypeIndex = intent.getIntExtra("carTypeIndex", -1);
    
    VehicleRegistryCatalog catalog = new VehicleRegistryCatalog();
    QueryResult province = (QueryResult) catalog.getProvinces().get(provinceIndex);
    City city = (City) catalog.getCities(province.status).get(cityIndex);
    
    // A rule string equal to this marker means the field is optional and its row is hidden;
    // otherwise the rule text becomes the field's hint.
    if ("非必填项目".equals(VehicleRegistryCatalog.engineNoRule(city))) {
      engineRow.setVisibility(View.GONE);
    } else {
      engineNumberEdit.setHint(VehicleRegistryCatalog.engineNoRule(city));
    }

    if ("非必填项目".equals(VehicleRegistryCatalog.vinRule(city))) {
      frameRow.setVisibility(View.GONE);
    } else {
      frameNumberEdit.setHint(VehicleRegistryCatalog.vinRule(city));
    }

    if ("非必填项目".equals(VehicleRegistryCatalog.registrationNoRule(city))) {
      extraRow.setVisibility(View.GONE);
    } else {
      extraInfoEdit.setHint(VehicleRegistryCatalog.registrationNoRule(city));
    }
    
    noticeText.setText(city.notice);

    if (intent.hasExtra("carid")) {
      carId = intent.getIntExtra("carid", -1);
      CarDatabase carDb = new CarDatabase(this);
      Car car = carDb.findCar(carId);
      plateNumberEdit.setText(car.carNo);
      engineNumberEdit.setText(car.engineNo);
      frameNumberEdit.setText(car.regCode);
      extraInfoEdit.setText(car.regNo);
    }
	}
}
