/*
 * Parses one violation-query response for a given car, copies its header fields into public fields
 * and saves each listed violation. The constructor does all the work. It unwraps the callback,
 * reads the root object, refreshes the in-memory car stats through CarStatsUpdater, and then hands
 * each entry of lists to WzRecordSaver, which keeps only new ones in memory and in the database.
 */
package com.qualavel.carcar.data;

import android.content.Context;

import com.qualavel.carcar.logic.CarStatsUpdater;
import com.qualavel.carcar.logic.WzRecordSaver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class WzResponseParser {

    public String status;
    public String message;
    public String province;
    public String city;
    public String plateNo;
    public int recordCount;
    
    public WzResponseParser(int carId, String data, Context context) {
        // Strip the JSONP wrapper "window.wzresCallback(...)"
        String str = data.replace("window.wzresCallback(", "");
        // Drops the final character, the callback's closing parenthesis, so
        // window.wzresCallback({...}) becomes {...}.
        str = str.substring(0, str.length() - 1);
        
        JSONTokener jsonParser = new JSONTokener(str);
        try {
            // A missing key throws JSONException, which stops parsing there. Fields not yet read
            // stay null or 0, and records saved before the bad entry stay saved.
            JSONObject root = (JSONObject) jsonParser.nextValue();
            status = root.getString("status");
            message = root.getString("message");
            province = root.getString("province");
            city = root.getString("city");
            plateNo = root.getString("hphm");
            
            JSONArray violations = root.getJSONArray("lists");
            // Counts every entry in the response, including duplicates, not only those that end up
            // newly saved.
            recordCount = violations.length();
            // Runs before this response's records are added, so each car's count here covers only
            // the records already in VehicleRecords.wzRecords. saveRecord then updates the queried
            // car again after each entry.
            CarStatsUpdater.refreshCars();
            for (int i = 0; i < violations.length(); i++) {
                JSONObject wzObj = violations.getJSONObject(i);

                ViolationRecord wzR = new ViolationRecord();
                // Each record is tagged with the caller's carId; the plate in the response is not
                // used to match it.
                wzR.carId = carId;
                wzR.date = wzObj.getString("date");
                wzR.area = wzObj.getString("area");
                wzR.act = wzObj.getString("act");
                wzR.chuli = wzObj.getString("chuli");
                wzR.jiaokuan = wzObj.getString("jiaokuan");
                wzR.uniqueCode = wzObj.getString("unique");
                wzR.code = wzObj.getString("code");
                wzR.fen = wzObj.getString("fen");
                wzR.money = wzObj.getString("money");
                wzR.frequency = wzObj.getString("frequency");
                wzR.isParking = wzObj.getString("isparking");
                
                WzRecordSaver.saveRecord(context, wzR);
            }
            

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
