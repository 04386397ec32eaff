/*
 * Shows one car's stored violation records. It reads the car id, city abbreviation and plate
 * number from the launching intent, titles the screen with abbreviation plus plate, and loads that
 * car's rows from the local database into a list. A short toast appears when there are none.
 * Nothing is fetched here, so the list is only as current as the database.
 */
package com.qualavel.carcar;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.qualavel.carcar.adapter.ViolationAdapter;
import com.qualavel.carcar.data.CarDatabase;
import com.qualavel.carcar.data.ViolationRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResultActivity extends Activity {
	private String abbr = "";
	private ViolationAdapter adapter;
	private int carId = -1;
	private String carNo = "";
	private ListView listView;
	private TextView plateView;

	/**
	 * Converts each database record for carId into a map keyed time, place, reason and punish, the
	 * keys handed to the violation adapter; punish joins fen and money, each followed by a fixed
	 * unit suffix.
	 */
	private List loadViolations() {
		List records = new CarDatabase(this).listWzRecordsByCar(Integer.toString(carId));
		List result = new ArrayList();
		for (int i = 0; i < records.size(); i++) {
			ViolationRecord record = (ViolationRecord) records.get(i);
			Map row = new HashMap();
			row.put("time", record.date);
			row.put("place", record.area);
			row.put("reason", record.act);
			row.put("punish", record.fen + "\u5206/" + record.money + "\u5143");
			result.add(row);
		}
		return result;
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_result);
		// A missing carId extra gives -1, which the database query then receives as the string
		// "-1".
		carId = getIntent().getIntExtra("carId", -1);
		abbr = getIntent().getStringExtra("abbr");
		carNo = getIntent().getStringExtra("carNo");
		plateView = (TextView) findViewById(R.id.tv_chepaihao_result);
		plateView.setText(abbr + carNo);
		listView = (ListView) findViewById(R.id.lv_result);
		List violations = loadViolations();
		adapter = new ViolationAdapter(this, violations);
		listView.setAdapter(adapter);
		if (violations.size() == 0) {
			Toast.makeText(this, "没有未处理的违章记录，你真是一个遵纪守法的好司机!", Toast.LENGTH_SHORT).show();
		}
	}

	public void onButtonBackClicked(View view) {
		finish();
	}
}
