/*
 * Keeps the app's cars and their traffic-violation records in a local SQLite database named
 * carcar, with one table for each kind of row. The insert methods get their connection through
 * getDb, and the other methods ask the helper directly. Every method closes the database before it
 * returns normally, so the next call opens it again. Car times are stored as text in the pattern
 * yyyy-MM-dd HH:mm:ss: they are formatted on insert and update and parsed back into Car.lastUpdate
 * on read. Violation rows point at a car only through the carid column, and nothing in the schema
 * links or cascades the two tables, so each table must be deleted from on its own.
 */
package com.qualavel.carcar.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public final class CarDatabase extends SQLiteOpenHelper {
    /**
     * Table and column names used by onCreate and by every query. The schema is built once, at
     * version 1, so an existing database keeps the names it was created with.
     */
    private final String carTable = "car";
    private final String idColumn = "_id";
    private final String provinceCodeColumn = "provincecode";
    private final String cityCodeColumn = "citycode";
    private final String carTypeIdColumn = "cartypeid";
    private final String carNoColumn = "carno";
    private final String engineNoColumn = "enginno";
    private final String regCodeColumn = "regcode";
    private final String regNoColumn = "regno";
    private final String lastUpdateColumn = "lastUpdate";
    private final String wzCountColumn = "wzCount";
    
    private final String wzHistoryTable = "wzhistory";
    private final String wzIdColumn = "_id";
    private final String carIdColumn = "carid";
    private final String dateColumn = "date";
    private final String areaColumn = "area";
    private final String actColumn = "act";
    private final String chuliColumn = "chuli";
    private final String jiaokuanColumn = "jiaokuan";
    /**
     * Holds the record's unique code. Duplicates are filtered on it in memory by WzRecordSaver,
     * not by the table, which has no unique constraint.
     */
    private final String uniqueColumn = "_unique";
    private final String codeColumn = "code";
    private final String fenColumn = "fen";
    private final String moneyColumn = "money";
    private final String frequencyColumn = "frequency";
    private final String isParkingColumn = "isparking";
    
    /**
     * Cached connection for getDb. Each insert closes it, so afterwards it refers to a closed
     * instance, which is why getDb checks isOpen and not only null.
     */
    private SQLiteDatabase db;

    /**
     * Opens the writable database on first call and after each close, and otherwise returns the
     * same instance.
     */
    private SQLiteDatabase getDb() {
        if(db == null || !db.isOpen())
            db = getWritableDatabase();
        return db;
    }

    /**
     * Opens the database file carcar at schema version 1 and passes a null cursor factory, so the
     * default cursors are used.
     */
    public CarDatabase(Context context) {
        super(context, "carcar", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids grow and are not reused after a delete, so a carid left in wzhistory
        // cannot match a car added later. The lastUpdate default CURRENT_TIMESTAMP gives UTC text
        // in the same pattern the readers parse, but insertCar always supplies its own value.
        db.execSQL("create table "+carTable+
                   " ("+idColumn+" integer primary key autoincrement, "+provinceCodeColumn+" text, "+cityCodeColumn+"  text, "+carTypeIdColumn+"  text,"+carNoColumn+" text,"+engineNoColumn+" text,"+regCodeColumn+" text,"+regNoColumn+" text,"+wzCountColumn+" integer,"+lastUpdateColumn+" DATETIME DEFAULT CURRENT_TIMESTAMP)");
        // Every violation field is text, including fen and money; only carid is an integer, and it
        // holds a car's _id.
        db.execSQL("create table "+wzHistoryTable+
                   " ("+wzIdColumn+" integer primary key autoincrement, "+carIdColumn+" integer, "+dateColumn+" text, "+areaColumn+" text, "+actColumn+" text, "+chuliColumn+" text, "+jiaokuanColumn+" text, "+uniqueColumn+" text, "+codeColumn+" text, "+fenColumn+" text, "+moneyColumn+" text, "+frequencyColumn+" text, "+isParkingColumn+" text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /**
     * Returns the new row id from SQLiteDatabase.insert, or -1 if the insert failed. The id is not
     * written back into car.
     */
    public long insertCar(Car car) {
        SQLiteDatabase db = getDb();
        ContentValues values = new ContentValues();
        values.put(carNoColumn, car.carNo);
        values.put(carTypeIdColumn, car.carTypeId);
        values.put(cityCodeColumn, car.cityCode);
        values.put(engineNoColumn, car.engineNo);
        values.put(provinceCodeColumn, car.provinceCode);
        values.put(regCodeColumn, car.regCode);
        values.put(regNoColumn, car.regNo);
        
        values.put(wzCountColumn, car.wzCount);
        // The formatter uses the default locale and time zone, so the stored time is local time,
        // unlike the UTC value that CURRENT_TIMESTAMP would give.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(car.lastUpdate);

        values.put(lastUpdateColumn, time);

        long id = db.insert(carTable, null, values);
        // Closing here leaves the db field pointing at a closed connection, and the next getDb
        // call opens a new one.
        db.close();
        return id;
    }
    
    /**
     * Returns the new row id, or -1 on failure. record.id is left as it was.
     */
    public long insertWzRecord(ViolationRecord record) {
        SQLiteDatabase db = getDb();
        ContentValues values = new ContentValues();
        values.put(carIdColumn, record.carId);
        values.put(dateColumn, record.date);
        values.put(areaColumn, record.area);
        values.put(actColumn, record.act);
        values.put(chuliColumn, record.chuli);
        values.put(jiaokuanColumn, record.jiaokuan);
        values.put(uniqueColumn, record.uniqueCode);
        values.put(codeColumn, record.code);
        values.put(fenColumn, record.fen);
        values.put(moneyColumn, record.money);
        values.put(frequencyColumn, record.frequency);
        values.put(isParkingColumn, record.isParking);

        long id = db.insert(wzHistoryTable, null, values);
        db.close();
        return id;
    }

    /**
     * Looks up one car by _id. When no row matches, it still returns a new Car whose fields keep
     * their defaults, not null.
     */
    public Car findCar(int id) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query(carTable, null, idColumn + "=?", new String[] { Integer.toString(id) }, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Car c = new Car();

        // _id is the primary key, so this loop runs at most once.
        if (cursor.moveToFirst()) {
            do {
                c.id = cursor.getInt(cursor.getColumnIndex(idColumn));
                c.provinceCode = cursor.getString(cursor.getColumnIndex(provinceCodeColumn));
                c.cityCode = cursor.getString(cursor.getColumnIndex(cityCodeColumn));
                c.carTypeId = cursor.getString(cursor.getColumnIndex(carTypeIdColumn));
                c.carNo = cursor.getString(cursor.getColumnIndex(carNoColumn));
                c.engineNo = cursor.getString(cursor.getColumnIndex(engineNoColumn));
                c.regCode = cursor.getString(cursor.getColumnIndex(regCodeColumn));
                c.regNo = cursor.getString(cursor.getColumnIndex(regNoColumn));
                c.wzCount = cursor.getInt(cursor.getColumnIndex(wzCountColumn));
                
                String lastUpdateStr = cursor.getString(cursor.getColumnIndex(lastUpdateColumn));
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    // If the text does not match the pattern, lastUpdate stays unset and the car
                    // is still returned with its other fields filled.
                    c.lastUpdate = sdf.parse(lastUpdateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return c;
    }

    /**
     * Returns every car as a raw List of Car, in ascending _id order, which with AUTOINCREMENT is
     * the order they were inserted.
     */
    public List listCars() {
        List list = new ArrayList();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(carTable, null, null, null, null, null, idColumn + " asc");

        if (cursor.moveToFirst()) {
            do {
                Car c = new Car();
                c.id = cursor.getInt(cursor.getColumnIndex(idColumn));
                c.provinceCode = cursor.getString(cursor.getColumnIndex(provinceCodeColumn));
                c.cityCode = cursor.getString(cursor.getColumnIndex(cityCodeColumn));
                c.carTypeId = cursor.getString(cursor.getColumnIndex(carTypeIdColumn));
                c.carNo = cursor.getString(cursor.getColumnIndex(carNoColumn));
                c.engineNo = cursor.getString(cursor.getColumnIndex(engineNoColumn));
                c.regCode = cursor.getString(cursor.getColumnIndex(regCodeColumn));
                c.regNo = cursor.getString(cursor.getColumnIndex(regNoColumn));
     
                c.wzCount = cursor.getInt(cursor.getColumnIndex(wzCountColumn));
                String lastUpdateStr = cursor.getString(cursor.getColumnIndex(lastUpdateColumn));
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    c.lastUpdate = sdf.parse(lastUpdateStr);
                    // A car is added only after its time parses, so a row whose lastUpdate text
                    // does not match the pattern is left out of the list, unlike in findCar.
                    list.add(c);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Returns every violation row as a raw List of ViolationRecord, ordered by the date column
     * compared as text, descending.
     */
    public List listAllWzRecords() {
        List list = new ArrayList();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(wzHistoryTable, null, null, null, null, null, dateColumn + " desc");

        if (cursor.moveToFirst()) {
            do {
                ViolationRecord r = new ViolationRecord();
                r.id = cursor.getInt(cursor.getColumnIndex(wzIdColumn));
                r.carId = cursor.getInt(cursor.getColumnIndex(carIdColumn));
                r.date = cursor.getString(cursor.getColumnIndex(dateColumn));
                r.area = cursor.getString(cursor.getColumnIndex(areaColumn));
                r.act = cursor.getString(cursor.getColumnIndex(actColumn));
                r.chuli = cursor.getString(cursor.getColumnIndex(chuliColumn));
                r.jiaokuan = cursor.getString(cursor.getColumnIndex(jiaokuanColumn));
                r.uniqueCode = cursor.getString(cursor.getColumnIndex(uniqueColumn));
                r.code = cursor.getString(cursor.getColumnIndex(codeColumn));
                r.fen = cursor.getString(cursor.getColumnIndex(fenColumn));
                r.money = cursor.getString(cursor.getColumnIndex(moneyColumn));
                r.frequency = cursor.getString(cursor.getColumnIndex(frequencyColumn));
                r.isParking = cursor.getString(cursor.getColumnIndex(isParkingColumn));
                
                list.add(r);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Maps rows the same way as listAllWzRecords, limited to rows whose carid equals carId, which
     * is passed as a string bind argument.
     */
    public List listWzRecordsByCar(String carId) {
        List list = new ArrayList();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(wzHistoryTable, null, carIdColumn+"=?", new String[] { carId }, null, null, dateColumn + " desc");

        if (cursor.moveToFirst()) {
            do {
                ViolationRecord r = new ViolationRecord();
                r.id = cursor.getInt(cursor.getColumnIndex(wzIdColumn));
                r.carId = cursor.getInt(cursor.getColumnIndex(carIdColumn));
                r.date = cursor.getString(cursor.getColumnIndex(dateColumn));
                r.area = cursor.getString(cursor.getColumnIndex(areaColumn));
                r.act = cursor.getString(cursor.getColumnIndex(actColumn));
                r.chuli = cursor.getString(cursor.getColumnIndex(chuliColumn));
                r.jiaokuan = cursor.getString(cursor.getColumnIndex(jiaokuanColumn));
                r.uniqueCode = cursor.getString(cursor.getColumnIndex(uniqueColumn));
                r.code = cursor.getString(cursor.getColumnIndex(codeColumn));
                r.fen = cursor.getString(cursor.getColumnIndex(fenColumn));
                r.money = cursor.getString(cursor.getColumnIndex(moneyColumn));
                r.frequency = cursor.getString(cursor.getColumnIndex(frequencyColumn));
                r.isParking = cursor.getString(cursor.getColumnIndex(isParkingColumn));
                

                list.add(r);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

 
    /**
     * Rewrites every stored column of the car row whose _id is car.id. Returns the number of rows
     * changed: 1 when that row exists, 0 otherwise.
     */
    public int updateCar(Car car) {
        SQLiteDatabase db = getWritableDatabase();
        String[] whereArgs = new String[] { Integer.toString(car.id) };
        ContentValues values = new ContentValues();
        values.put(carNoColumn, car.carNo);
        values.put(carTypeIdColumn, car.carTypeId);
        values.put(cityCodeColumn, car.cityCode);
        values.put(engineNoColumn, car.engineNo);
        values.put(provinceCodeColumn, car.provinceCode);
        values.put(regCodeColumn, car.regCode);
        values.put(regNoColumn, car.regNo);
        
        // Writing _id back with its own value leaves the key unchanged; the where clause is what
        // selects the row.
        values.put(idColumn, car.id);
        values.put(wzCountColumn, car.wzCount);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(car.lastUpdate);
        values.put(lastUpdateColumn, time);
        int ret = db.update(carTable, values, idColumn + "=?", whereArgs);
        db.close();
        return ret;
    }
    
    /**
     * Sets only the count and time of one car. time should be text in the yyyy-MM-dd HH:mm:ss
     * pattern, because findCar and listCars parse that column with it.
     */
    public void updateCarCountAndTime(int carId, int totalRecords, String time) {
        SQLiteDatabase db = getReadableDatabase();
        // The column names here are written by hand, not taken from the fields. wzcount matches
        // wzCount because SQLite column names are case-insensitive. If carId is not a stored id,
        // no row changes, and nothing reports it.
        db.execSQL("update "+carTable+" set wzcount=?, lastUpdate=? where _id=?", new Object[] { totalRecords, time, carId });
        db.close();
    }

    /**
     * 删除该车对应的所有违章记录
     */
    public int deleteWzRecordsByCar(int carId) {
        SQLiteDatabase db = getWritableDatabase();
        // Returns the number of rows deleted, 0 when the car had none.
        int ret = db.delete(wzHistoryTable, carIdColumn+"=?", new String[] { Integer.toString(carId) });
        db.close();
        return ret;
    }

    /**
     * 删除一个车
     */
    public int deleteCar(int id) {
        SQLiteDatabase db = getWritableDatabase();
        // Removes only the car row. Its rows in wzhistory stay until deleteWzRecordsByCar is
        // called with the same id.
        int ret = db.delete(carTable, idColumn+"=?", new String[] { Integer.toString(id) });
        db.close();
        return ret;
    }

}
