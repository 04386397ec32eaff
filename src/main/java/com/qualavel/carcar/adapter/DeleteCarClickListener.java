/*
 * Deletes the car of one car management row. It reads the car id from the row map, removes that
 * car's wz records and then the car from the database. It then removes the matching entries from
 * the two VehicleRecords caches and redraws the list.
 */
package com.qualavel.carcar.adapter;

import android.view.View;

import com.qualavel.carcar.async.VehicleRecords;
import com.qualavel.carcar.data.Car;
import com.qualavel.carcar.data.CarDatabase;

import java.util.Map;

final class DeleteCarClickListener implements View.OnClickListener {
	final CarManageAdapter adapter;
	private final int position;
	
	public DeleteCarClickListener(CarManageAdapter carManageAdapter,
			int position) {
		adapter=carManageAdapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		
		Map row =(Map) adapter.items.get(position);
		// Read from the row at click time, so the id belongs to whatever row now sits at this
		// position.
		int carId=Integer.parseInt(row.get("carid").toString());
		//和数据库交互
		CarDatabase carDatabase=new CarDatabase(v.getContext());
		//1.删除该车辆的违章记录
		carDatabase.deleteWzRecordsByCar(carId);
		//2.删除车辆
		carDatabase.deleteCar(carId);
		//3.与缓存交互
		int size=VehicleRecords.records.size();
		for (int i = 0; i < size; i++) {
			Car car=(Car) VehicleRecords.records.get(i);
			// Removal by index followed by break stops the loop once the list has shrunk, so only
			// the first match is removed.
			if(car.id==carId){
				VehicleRecords.records.remove(i);
				break;
			}
		}
		
		for (int i = 0; i < size; i++) {
			Map map=(Map) VehicleRecords.resultList.get(i);
			int mapId=Integer.parseInt(map.get("carid").toString());
			if(mapId==carId){
				VehicleRecords.resultList.remove(i);
				break;
			}
		}
		adapter.notifyDataSetChanged();
	}

}
