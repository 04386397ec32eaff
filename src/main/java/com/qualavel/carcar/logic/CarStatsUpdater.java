package com.qualavel.carcar.logic;

import com.qualavel.carcar.async.VehicleRecords;
import com.qualavel.carcar.data.Car;
import com.qualavel.carcar.data.ViolationRecord;

import java.util.Date;
import java.util.List;

public final class CarStatsUpdater {

    /**
     * Counts entries in VehicleRecords.wzRecords whose carId equals the given id. Returns 0 when
     * none match or the list is empty.
     */
    static int countViolations(int carId) {
        int count = 0;
        for(ViolationRecord r : (List<ViolationRecord>) VehicleRecords.wzRecords) {
            if(carId == r.carId)
                count++;
        }
        return count;
    }
    
    /**
     * Every car gets the same timestamp.
     */
    public static void refreshCars() {
        Date now = new Date(System.currentTimeMillis());
        for(Car car : (List<Car>) VehicleRecords.records) {
            car.lastUpdate = now;
            car.wzCount = countViolations(car.id);
        }
    }
}
