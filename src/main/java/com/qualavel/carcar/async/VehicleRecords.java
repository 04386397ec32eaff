/*
 * Keeps app-wide static vehicle state and converts it for display. The index lookups each build a
 * fresh VehicleRegistryCatalog, scan its list in order and return the first matching position or
 * -1. refreshResults rebuilds resultList from records.
 */
package com.qualavel.carcar.async;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.qualavel.carcar.data.Car;
import com.qualavel.carcar.data.City;
import com.qualavel.carcar.data.KeyValue;
import com.qualavel.carcar.data.QueryResult;
import com.qualavel.carcar.data.VehicleRegistryCatalog;

public final class VehicleRecords {
	private static Map cache = new HashMap();

	public static Map dataMap = new HashMap();
	public static List records = new ArrayList();
	public static List wzRecords = new ArrayList();
	public static List resultList = new ArrayList();
	
	/**
	 * The first match wins, and a type absent from the catalog yields -1.
	 */
	public static int findCarTypeIndex(String key) {
		VehicleRegistryCatalog catalog = new VehicleRegistryCatalog();
		List coll = catalog.getVehicleTypes();
		for (int i = 0; i < coll.size(); i++) {
			KeyValue item = (KeyValue) coll.get(i);
			if (item.key.equals(key)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns the position of the city with this code within the province's list, or -1 when absent.
	 */
	public static int findCityIndex(String provinceCode, String cityCode) {
		VehicleRegistryCatalog catalog = new VehicleRegistryCatalog();
		List coll = catalog.getCities(provinceCode);
		for (int i = 0; i < coll.size(); i++) {
			City item = (City) coll.get(i);
			if (item.code.equals(cityCode)) {
				return i;
			}
		}
		return -1;
	}
	
	public static void refreshResults() {
		// Cleared first so that repeated calls replace the list rather than append to it, so call
		// this after records changes.
		resultList.clear();
		VehicleRegistryCatalog catalog = new VehicleRegistryCatalog();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		for (int i = 0; i < records.size(); i++) {
			Car item = (Car)records.get(i);
			City city = catalog.findCity(item.provinceCode, item.cityCode);
			Map map = new HashMap();
			map.put("carid", item.id);
			// Plate text is the city abbreviation followed by carNo, so abbreviation "X" and carNo
			// "A123" give "XA123".
			map.put("chepaihao", city.abbreviation + item.carNo);
			// lastUpdate is formatted as year-month-day and 24-hour time after a fixed label.
			map.put("refreshtime", "更新:" + sdf.format(item.lastUpdate));
			map.put("wznum", item.wzCount);
		    resultList.add(map);
		}
	}
	
	public static int findProvinceIndex(String provinceCode) {
		VehicleRegistryCatalog catalog = new VehicleRegistryCatalog();
		List provinces = catalog.getProvinces();
		for (int i = 0; i < provinces.size(); i++) {
			QueryResult item = (QueryResult) provinces.get(i);
			// Provinces are matched on their status field, not on a code field.
			if (item.status.equals(provinceCode)) {
				return i;
			}
		}
		return -1;
	}
}
