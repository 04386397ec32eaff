/*
 * Lets the user pick a place level by level in a grid, starting from a fixed list of provinces,
 * while the title shows the path chosen so far. AreaClickListener handles taps, and fetchAreas
 * runs a background lookup whose start, fetch and parse steps all share this activity's fields.
 * Once a city is set, refreshTitle returns the city code, district and city with result code 100
 * and closes the screen.
 */
package com.qualavel.carcar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lib.rec301.util.TaskRunner;
import com.qualavel.carcar.adapter.AreaAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAreaActivity extends Activity {
	String cityCode = "";
	AreaAdapter areaAdapter;
	String city = "";
	String provinceCode = "";
	// GridView 地区GridView
	GridView gridView;
	private TextView titleView;
	ProgressDialog progressDialog;
	String province = "";
	String stationCode = "";
	// List 存储显示的Map
	List<Map<String, Object>> areas = new ArrayList();
	String district = "";

	/**
	 * Builds one grid entry as a map with the keys code and area, the shape the area adapter is
	 * given.
	 */
	static HashMap createArea(String code, String name) {
		HashMap map = new HashMap();
		map.put("code", code);
		map.put("area", name);
		return map;
	}

	/**
	 * Clears the list first so the grid is reset to the 34 fixed top-level entries, codes 10101 to
	 * 10134 in order, instead of adding to the level shown before.
	 */
	private void loadProvinces() {
		areas.clear();
		areas.add(createArea("10101", "北京"));
		areas.add(createArea("10102", "上海"));
		areas.add(createArea("10103", "天津"));
		areas.add(createArea("10104", "重庆"));
		areas.add(createArea("10105", "黑龙江"));
		areas.add(createArea("10106", "吉林"));
		areas.add(createArea("10107", "辽宁"));
		areas.add(createArea("10108", "内蒙古"));
		areas.add(createArea("10109", "河北"));
		areas.add(createArea("10110", "山西"));
		areas.add(createArea("10111", "陕西"));
		areas.add(createArea("10112", "山东"));
		areas.add(createArea("10113", "新疆"));
		areas.add(createArea("10114", "西藏"));
		areas.add(createArea("10115", "青海"));
		areas.add(createArea("10116", "甘肃"));
		areas.add(createArea("10117", "宁夏"));
		areas.add(createArea("10118", "河南"));
		areas.add(createArea("10119", "江苏"));
		areas.add(createArea("10120", "湖北"));
		areas.add(createArea("10121", "浙江"));
		areas.add(createArea("10122", "安徽"));
		areas.add(createArea("10123", "福建"));
		areas.add(createArea("10124", "江西"));
		areas.add(createArea("10125", "湖南"));
		areas.add(createArea("10126", "贵州"));
		areas.add(createArea("10127", "四川"));
		areas.add(createArea("10128", "广东"));
		areas.add(createArea("10129", "云南"));
		areas.add(createArea("10130", "广西"));
		areas.add(createArea("10131", "海南"));
		areas.add(createArea("10132", "香港"));
		areas.add(createArea("10133", "澳门"));
		areas.add(createArea("10134", "台湾"));
		areaAdapter = new AreaAdapter(this, areas);
		gridView.setAdapter(areaAdapter);
	}

	// Runs the area lookup in the background with its start, work and result steps
	final void fetchAreas(String url, String parentCode) {
		TaskRunner.run(new ProgressStarter(this), new AreaFetcher(this, url), new AreaParser(this, parentCode), new Void[0]);
	}

	/**
	 * Titles the screen by the deepest non-empty name. Province "江苏" alone shows just that name. A
	 * non-empty city means the choice is complete, so this also sends the result and finishes.
	 */
	final void refreshTitle() {
		if (!TextUtils.isEmpty(city)) {
			titleView.setText(province + "-" + district + "-" + city);
			Intent intent = new Intent();
			intent.putExtra("selectedCityCode", cityCode);
			intent.putExtra("selectedDistrict", district);
			intent.putExtra("selectedCity", city);
			setResult(100, intent);
			finish();
		} else if (!TextUtils.isEmpty(district)) {
			titleView.setText(province + "-" + district);
		} else if (!TextUtils.isEmpty(province)) {
			titleView.setText(province);
		} else {
			titleView.setText("");
		}
	}

	public void onButtonBackClicked(View view) {
		finish();
	}

	/**
	 * Steps back one level by clearing the deepest non-empty name and refreshing the title;
	 * clearing a district or province also reloads the province grid, clearing a city leaves the
	 * grid as it is, and with nothing set it does nothing.
	 */
	public void onButtonDeleteClicked(View view) {
		if (!TextUtils.isEmpty(city)) {
			city = "";
			cityCode = "";
			refreshTitle();
		} else if (!TextUtils.isEmpty(district)) {
			district = "";
			stationCode = "";
			refreshTitle();
			loadProvinces();
		} else if (!TextUtils.isEmpty(province)) {
			province = "";
			stationCode = "";
			refreshTitle();
			loadProvinces();
		}
	}

	/**
	 * Reports result code 100 with an intent carrying no selection extras, and does not finish the
	 * screen.
	 */
	public void onButtonOkClicked(View view) {
		setResult(100, new Intent());
	}

	@Override 
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_selectarea);
		titleView = (TextView) findViewById(R.id.tv_area_selectarea);
		gridView = (GridView) findViewById(R.id.grid_selectarea);
		// gridView must already be found here, because loadProvinces sets the adapter on it.
		loadProvinces();
		gridView.setOnItemClickListener(new AreaClickListener(this));
	}
}
