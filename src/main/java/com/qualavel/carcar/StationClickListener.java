/*
 * Handles taps on sub-areas shown after an area fetch, choosing by the length of the combined area
 * code. Five characters reload the list as a province and seven load that area's stations. Nine
 * characters, or longer codes starting with "10131", set the final city code without another
 * fetch. Each branch updates the activity's name and code fields and refreshes the title.
 */
package com.qualavel.carcar;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class StationClickListener implements AdapterView.OnItemClickListener {
    final AreaParser parent;

    StationClickListener(AreaParser parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position,
                            long id) {
        //					获取地区代码
        Map<String, Object> area = parent.activity.areas.get((int) id);
        // The area is looked up in activity.areas by id, which equals the position.
        String code = area.get("code").toString();
        String name = area.get("area").toString();
        if (code.length() == 5) {
            String areaUrl = "http://www.weather.com.cn/data/city3jdata/provshi/"
                    + code + ".html";
            parent.activity.province = name;
            parent.activity.provinceCode = code;
            parent.activity.fetchAreas(areaUrl, code);
            parent.activity.refreshTitle();
        } else if (code.length() == 7) {
            String areaUrl = "http://www.weather.com.cn/data/city3jdata/station/"
                    + code + ".html";
            parent.activity.district = name;
            parent.activity.stationCode = code;
            parent.activity.fetchAreas(areaUrl, code);
            parent.activity.refreshTitle();
        } else if (code.length() == 9) {
            parent.activity.city = name;
            // This test needs activity.province set by an earlier tap.
            if (parent.activity.province.startsWith("北京")
                    || parent.activity.province.startsWith("上海")
                    || parent.activity.province.startsWith("天津")
                    || parent.activity.province.startsWith("重庆")) {

                // For the four municipalities matched above, the code is rebuilt from its first
                // five characters, its last two and "00": "123456789" becomes "12345" + "89" +
                // "00" = "123458900".
                parent.activity.cityCode = code.substring(0, 5) + code.substring(7, 9) + "00";
            } else {
                parent.activity.cityCode = code;
            }
            parent.activity.refreshTitle();
        } else if (code.startsWith("10131") && code.length() > 9) {
            parent.activity.city = name;
            // Takes the characters at indexes 7 through 15, so the code needs at least 16
            // characters; a 16-character code yields its last nine.
            parent.activity.cityCode = code.substring(7, 16);
            parent.activity.refreshTitle();
        }
    }
}
