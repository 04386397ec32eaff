/*
 * Saves one parsed violation record unless a record with the same unique code is already in
 * memory. Then it stamps the owning car with the current time and its recounted total, both in the
 * database and in VehicleRecords.records.
 */
package com.qualavel.carcar.logic;

import android.content.Context;

import com.qualavel.carcar.async.VehicleRecords;
import com.qualavel.carcar.data.Car;
import com.qualavel.carcar.data.CarDatabase;
import com.qualavel.carcar.data.ViolationRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class WzRecordSaver {
    
    public static void saveRecord(Context context, ViolationRecord wzR) {
//      保存起来
        boolean exists = false;
        for(ViolationRecord existR : (List<ViolationRecord>) VehicleRecords.wzRecords) {
            // Matches against the records of all cars. The scan keeps going after a match, which
            // does not change the result.
            if(existR.uniqueCode.equals(wzR.uniqueCode))
                exists = true;
        }
        CarDatabase dbHelper = new CarDatabase(context);
        // A duplicate skips only this step; the car's time and count below are still refreshed.
        if(!exists) {
            VehicleRecords.wzRecords.add(wzR);
            dbHelper.insertWzRecord(wzR);
        }
        
//      更新最近查询单
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date(System.currentTimeMillis());
        String time = sdf.format(now);
        // The count written is this car's number of records after any add. It goes both to the
        // database row and to the in-memory car.
        dbHelper.updateCarCountAndTime(wzR.carId, CarStatsUpdater.countViolations(wzR.carId), time);
        for(Car existCar : (List<Car>) VehicleRecords.records) {
            if(existCar.id == wzR.carId) {
                existCar.lastUpdate = now;
                existCar.wzCount = CarStatsUpdater.countViolations(wzR.carId);
                // Only the first car with this id is updated.
                break;
            }
        }
    }
}
