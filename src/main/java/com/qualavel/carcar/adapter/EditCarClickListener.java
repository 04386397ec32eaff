/*
 * Opens AddCar1Activity for the car in one car management row, passing its id as the int extra
 * "carid". The id is read from the adapter's row map at click time using the stored position.
 */
package com.qualavel.carcar.adapter;

import android.content.Intent;
import android.view.View;

import com.qualavel.carcar.AddCar1Activity;

import java.util.Map;

final class EditCarClickListener implements View.OnClickListener {
	final CarManageAdapter adapter;
	private final int position;
	
	public EditCarClickListener(CarManageAdapter carManageAdapter, int position) {
		adapter=carManageAdapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		Map row =(Map) adapter.items.get(position);
		int carId=Integer.parseInt(row.get("carid").toString()); 
		Intent intent=new Intent(v.getContext(),AddCar1Activity.class);
		intent.putExtra("carid", carId);
		v.getContext().startActivity(intent);
	}

}
