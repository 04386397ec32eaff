/*
 * Shows VehicleRecords.resultList through CarManageAdapter, the same static list object that
 * MainActivity's adapter is built over; Back just closes the screen.
 */
package com.qualavel.carcar;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.qualavel.carcar.adapter.CarManageAdapter;
import com.qualavel.carcar.async.VehicleRecords;

public class EditCarListActivity extends Activity {
	private ListView carListView;
	private CarManageAdapter carAdapter;
	
	public void onButtonBackClicked(View view) {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editcarlist);
		
		carListView = (ListView) findViewById(R.id.editCarListView);
		carAdapter = new CarManageAdapter(this, VehicleRecords.resultList);
		carListView.setAdapter(carAdapter);
	}
}
