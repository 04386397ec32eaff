/*
 * Handles a tap on a top-level area in the grid. With no network it only shows a toast. Otherwise
 * it reads the tapped area's code and name, starts loading that area's sub-areas, and shows the
 * name as the chosen province in the title.
 */
package com.qualavel.carcar;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.qualavel.carcar.async.NetworkUtil;

import java.util.Map;

final class AreaClickListener implements AdapterView.OnItemClickListener {
    final SelectAreaActivity activity;

    AreaClickListener(SelectAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            Toast.makeText(activity, "当前网络不可用，请检查", Toast.LENGTH_LONG).show();
        } else {
            // The id equals the position, because AreaAdapter returns the position as the id, so
            // it indexes activity.areas directly.
            Map<String, Object> area = activity.areas.get((int) id);
            String code = area.get("code").toString();
            String name = area.get("area").toString();
            // The code also goes to fetchAreas, so AreaParser can prefix it to every returned key.
            String areaUrl = "http://www.weather.com.cn/data/city3jdata/provshi/" + code + ".html";
            activity.fetchAreas(areaUrl, code);
            activity.province = name;
            activity.refreshTitle();
        }
    }
}
