/*
 * Checks storage rules of CarDatabase, WzRecordSaver, WzResponseParser and VehicleRegistryCatalog
 * under Robolectric's application context. Reads go through fresh CarDatabase instances, so
 * results must come from storage rather than from one instance's state, and the size assertions
 * rely on each test starting with no stored cars.
 */
package com.qualavel.carcar.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.qualavel.carcar.async.VehicleRecords;
import com.qualavel.carcar.logic.WzRecordSaver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordRulesTest {
  private final Context context = RuntimeEnvironment.getApplication();

  private Car car(String carNo) throws Exception {
    Car car = new Car();
    car.provinceCode = "GD";
    car.cityCode = "GD";
    car.carTypeId = "01";
    car.carNo = carNo;
    car.engineNo = "E1";
    car.regCode = "V1";
    car.regNo = "R1";
    car.wzCount = 4;
    // Seconds are set so the read-back must keep whole-second precision; Date equality compares
    // milliseconds.
    car.lastUpdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-12-01 10:20:30");
    // Keeps the row id returned by the insert, cut from long to int, so later lookups can use it.
    car.id = (int) new CarDatabase(context).insertCar(car);
    return car;
  }

  private static ViolationRecord record(int carId, String unique) {
    ViolationRecord record = new ViolationRecord();
    record.carId = carId;
    record.uniqueCode = unique;
    record.date = "2026-12-01";
    return record;
  }

  @Test
  public void carReadsBackWithEveryFieldAndARowWithABadTimeIsLeftOut() throws Exception {
    Car stored = car("B12345");
    Car read = (Car) new CarDatabase(context).listCars().get(0);
    assertEquals(stored.id, read.id);
    assertEquals("GD", read.provinceCode);
    assertEquals("GD", read.cityCode);
    assertEquals("01", read.carTypeId);
    assertEquals("B12345", read.carNo);
    assertEquals("E1", read.engineNo);
    assertEquals("V1", read.regCode);
    assertEquals("R1", read.regNo);
    assertEquals(4, read.wzCount);
    assertEquals(stored.lastUpdate, read.lastUpdate);

    // Writes a time that is not in yyyy-MM-dd HH:mm:ss form; the test then requires listCars to
    // leave that row out while findCar still returns it.
    new CarDatabase(context).updateCarCountAndTime(stored.id, 1, "yesterday");
    assertEquals(0, new CarDatabase(context).listCars().size());
    assertEquals("B12345", new CarDatabase(context).findCar(stored.id).carNo);
  }

  @Test
  public void aRecordWhoseUniqueCodeIsHeldIsKeptOutAndCountsArePerCar() throws Exception {
    Car first = car("B1");
    Car second = car("B2");
    // VehicleRecords lists are static and outlive a test, so both are reset before saving; the
    // last assertion shows saveRecord also updates this in-memory car list.
    VehicleRecords.records = new CarDatabase(context).listCars();
    VehicleRecords.wzRecords = new ArrayList();
    WzRecordSaver.saveRecord(context, record(first.id, "U1"));
    WzRecordSaver.saveRecord(context, record(first.id, "U1"));
    WzRecordSaver.saveRecord(context, record(second.id, "U2"));
    WzRecordSaver.saveRecord(context, record(second.id, "U3"));
    CarDatabase db = new CarDatabase(context);
    assertEquals(1, db.listWzRecordsByCar(Integer.toString(first.id)).size());
    // Counts are rebuilt from stored records, not added to the helper's starting 4: the first car
    // gets 1 (duplicate left out) and the second 2, where adding would give 5 and 6.
    assertEquals(1, db.findCar(first.id).wzCount);
    assertEquals(2, db.findCar(second.id).wzCount);
    // get(0) is the first car, which assumes listCars returns cars in insertion order.
    assertEquals(1, ((Car) VehicleRecords.records.get(0)).wzCount);
  }

  @Test
  public void oneHelperKeepsInsertingAfterAnInsertClosedItsConnection() throws Exception {
    Car stored = car("B1");
    CarDatabase db = new CarDatabase(context);
    db.insertCar(stored);
    db.insertWzRecord(record(stored.id, "U1"));
    // One row from car() and one from inserting the same car again, so a repeated car is not
    // rejected.
    assertEquals(2, db.listCars().size());
    assertEquals(1, db.listWzRecordsByCar(Integer.toString(stored.id)).size());
  }

  @Test
  public void aReplyThatIsNotJsonSavesNothing() throws Exception {
    Car stored = car("B1");
    VehicleRecords.records = new CarDatabase(context).listCars();
    VehicleRecords.wzRecords = new ArrayList();
    // A callback wrapper around cut-off JSON; parsing must fail without storing anything, leaving
    // recordCount 0 and status null.
    WzResponseParser parser = new WzResponseParser(stored.id, "window.wzresCallback({\"status\":)", context);
    assertEquals(0, parser.recordCount);
    assertNull(parser.status);
    assertEquals(0, new CarDatabase(context).listAllWzRecords().size());
  }

  @Test
  public void unknownCodesFindNothing() {
    VehicleRegistryCatalog catalog = new VehicleRegistryCatalog();
    assertEquals("深圳", catalog.findCity("GD", "GD_SZ").name);
    // A city code is found only under its own province code; unknown codes give null, and
    // getCities gives null rather than an empty list.
    assertNull(catalog.findCity("BJ", "GD_SZ"));
    assertNull(catalog.findCity("XX", "BJ"));
    assertNull(catalog.getCities("XX"));
  }
}
