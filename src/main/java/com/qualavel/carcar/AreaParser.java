/*
 * Runs when an area fetch finishes. It closes the progress dialog that ProgressStarter opened and
 * parses the text as one JSON object of key/name pairs. It then rebuilds activity.areas from that
 * object and rebinds the grid with a new adapter and a StationClickListener, so the next tap goes
 * one level deeper.
 */
package com.qualavel.carcar;

import android.widget.AdapterView;
import android.widget.Toast;

import com.lib.rec301.common.PostExecuteListener;
import com.qualavel.carcar.adapter.AreaAdapter;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

final class AreaParser implements PostExecuteListener {
    final SelectAreaActivity activity;
    private final String code;

    AreaParser(SelectAreaActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    /**
     * Replaces the area list with the entries of the fetched JSON object. A failed fetch arrives
     * as empty text; the list is then kept and a toast says so.
     */
    @Override
    public void onPostExecute(Object result) {
        String areaResult = (String) result;
        // Dismissed before parsing so the dialog also closes when parsing fails.
        activity.progressDialog.dismiss();
        JSONTokener jsonTokener = new JSONTokener(areaResult);
        try {
            JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
            activity.areas.clear();
            Iterator itKeys = jsonObject.keys();
            while (itKeys.hasNext()) {
                String key = (String) itKeys.next();
                // Each entry's full code is the parent code followed by the key: parent "12345"
                // with key "67" gives "1234567". StationClickListener chooses what to do from the
                // length of this combined code.
                activity.areas.add(SelectAreaActivity.createArea(code + key, jsonObject.get(key).toString()));
            }
            // A fresh adapter is created and set each time rather than notifying the old one, and
            // the click listener is replaced along with it.
            activity.areaAdapter = new AreaAdapter(activity, activity.areas);
            activity.gridView.setAdapter(activity.areaAdapter);
            AdapterView.OnItemClickListener listener = new StationClickListener(this);
            activity.gridView
                    .setOnItemClickListener(listener);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "加载地区数据失败，请重试", Toast.LENGTH_LONG).show();
        }
    }

}
