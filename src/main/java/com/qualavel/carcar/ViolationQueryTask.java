/*
 * Background step that queries violations for every stored car in turn, one blocking HTTP request
 * per car. Each response, with the car id and activity, goes to WzResponseParser. The task's own
 * result is always an empty string.
 */
package com.qualavel.carcar;

import com.qualavel.carcar.async.BackgroundTask;
import com.qualavel.carcar.async.HttpFetcher;
import com.qualavel.carcar.async.VehicleRecords;
import com.qualavel.carcar.data.Car;
import com.qualavel.carcar.data.City;
import com.qualavel.carcar.data.VehicleRegistryCatalog;
import com.qualavel.carcar.data.WzResponseParser;

import java.util.Iterator;

final class ViolationQueryTask implements BackgroundTask {

  final MainActivity activity;

  ViolationQueryTask(MainActivity activity) {
    this.activity = activity;
  }

  private String queryViolations() {
    VehicleRegistryCatalog catalog = new VehicleRegistryCatalog();
    Iterator iterator = VehicleRecords.records.iterator();

    while (iterator.hasNext()) {
      Car car = (Car) iterator.next();

      City city = catalog.findCity(car.provinceCode, car.cityCode);
      // The query carries the city code, the plate as city abbreviation plus number, car type id,
      // engine number, regCode and regNo.
      String queryUrl = "http://wzdo.sijibang.com/query/json_jsonp?callback=window.wzresCallback&city=" + car.cityCode
              + "&hphm=" + city.abbreviation + car.carNo
              + "&hpzl=" + car.carTypeId + "&engineno=" + car.engineNo
              + "&classno=" + car.regCode + "&registno=" + car.regNo;

      String queryResponse = HttpFetcher.fetchText(queryUrl);
      try {
        new WzResponseParser(car.id, queryResponse, activity);
      } catch (Exception exception) {
        // a failed query leaves the stored records unchanged
      }
    }
    return "";
  }

  @Override
  public final Object call() {
    return queryViolations();
  }

}
