/*
 * Home screen: a weather panel for the saved city and a list of cars with their status. onCreate
 * loads cars and their records from CarDatabase into the static VehicleRecords fields, which the
 * list adapters share, then starts a background query when the network is up. onResume redraws the
 * list and reads the saved city from the "SP_WZ" preferences. It then starts a weather download
 * whose JSON ends up in updateWeather. Choosing a city goes through SelectAreaActivity, and its
 * result is written to those same preferences before onResume reads them.
 */
package com.qualavel.carcar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lib.rec301.RecActivity;
import com.lib.rec301.core.ImageLoader;
import com.lib.rec301.core.RecCache;
import com.lib.rec301.core.RecConfig;
import com.qualavel.carcar.adapter.CarStatusAdapter;
import com.qualavel.carcar.async.AppMetaData;
import com.qualavel.carcar.async.AsyncTaskRunner;
import com.qualavel.carcar.async.NetworkUtil;
import com.qualavel.carcar.async.VehicleRecords;
import com.qualavel.carcar.data.CarDatabase;

import org.json.JSONObject;

public class MainActivity extends Activity {
  ImageButton recordButton;
  private TextView districtText;
  private TextView cityText;
  TextView dateText;
  TextView todayTempText;
  TextView tomorrowTempText;
  TextView dayAfterTempText;
  TextView todayWeatherText;
  TextView tomorrowWeatherText;
  TextView dayAfterWeatherText;
  ImageView todayIconView;
  ImageView tomorrowIconView;
  ImageView dayAfterIconView;
  TextView lifeIndexText;
  ProgressDialog progressDialog;
  
  private ListView carListView;
  CarStatusAdapter carAdapter;

  /**
   * Set when the record screen is opened and reset only in onCreate, so once it is set, every
   * later onResume shows the rec icon.
   */
  private boolean returnedFromRecord;


  private String selectedCityCode;
  private String selectedDistrict;
  private String selectedCity;

  // fills the weather views from the downloaded JSON; fields that could not be read stay "-"
  static void updateWeather(MainActivity activity, String json) {
    String date = "-";
    String todayTemp = "-";
    String tomorrowTemp = "-";
    String dayAfterTemp = "-";
    String todayWeather = "-";
    String tomorrowWeather = "-";
    String dayAfterWeather = "-";
    String todayIconUrl = "";
    String tomorrowIconUrl = "";
    String dayAfterIconUrl = "";
    String lifeIndex = "-";
    try {
      // Parsing stops at the first missing key, and the fields read before it keep their values.
      // For example, if "img1" is absent, the date, temperatures and weather texts show, but all
      // three icon URLs stay empty and lifeIndex stays "-".
      JSONObject weatherInfo = new JSONObject(json).getJSONObject("weatherinfo");
      date = weatherInfo.getString("date_y");
      todayTemp = weatherInfo.getString("temp1");
      tomorrowTemp = weatherInfo.getString("temp2");
      dayAfterTemp = weatherInfo.getString("temp3");
      todayWeather = weatherInfo.getString("weather1");
      tomorrowWeather = weatherInfo.getString("weather2");
      dayAfterWeather = weatherInfo.getString("weather3");
      // The three days' icons come from the keys img1, img3 and img5.
      todayIconUrl = "http://m.weather.com.cn/img/b" + weatherInfo.getString("img1") + ".gif";
      tomorrowIconUrl = "http://m.weather.com.cn/img/b" + weatherInfo.getString("img3") + ".gif";
      dayAfterIconUrl = "http://m.weather.com.cn/img/b" + weatherInfo.getString("img5") + ".gif";
      lifeIndex = weatherInfo.getString("index_xc");
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // The finally block runs on success and failure alike, so the views are always overwritten,
      // with "-" wherever parsing did not reach.
      activity.dateText.setText(date);
      activity.todayTempText.setText(todayTemp);
      activity.tomorrowTempText.setText(tomorrowTemp);
      activity.dayAfterTempText.setText(dayAfterTemp);
      activity.todayWeatherText.setText(todayWeather);
      activity.tomorrowWeatherText.setText(tomorrowWeather);
      activity.dayAfterWeatherText.setText(dayAfterWeather);
      activity.lifeIndexText.setText(lifeIndex);
      new ImageLoader().loadImage(activity.todayIconView, todayIconUrl);
      new ImageLoader().loadImage(activity.tomorrowIconView, tomorrowIconUrl);
      new ImageLoader().loadImage(activity.dayAfterIconView, dayAfterIconUrl);
    }
  }
	
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // This tests resultCode, not requestCode: only a result code of 100 is saved, and any other
    // result leaves the preferences unchanged.
    if (100 == resultCode) {
      selectedCityCode = data.getStringExtra("selectedCityCode");
      selectedDistrict = data.getStringExtra("selectedDistrict");
      selectedCity = data.getStringExtra("selectedCity");
      
      // Android delivers this result before onResume, so the onResume that follows already reads
      // the new city from these preferences.
      SharedPreferences sp = getSharedPreferences("SP_WZ", MODE_PRIVATE);
      SharedPreferences.Editor editor = sp.edit();
      editor.putString("selectedCityCode", selectedCityCode);
      editor.putString("selectedDistrict", selectedDistrict);
      editor.putString("selectedCity", selectedCity);
      editor.commit();
    }
    
    super.onActivityResult(requestCode, resultCode, data);
  }

  public void onButtonRecClicked(View view) {
    returnedFromRecord = true;
    startActivity(new Intent(this, RecActivity.class));
  }
  
  public void onButtonWeatherClicked(View view) {
    startActivityForResult(new Intent(this, SelectAreaActivity.class), 100);
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);


    // get parts of the view...
    recordButton = (ImageButton) findViewById(R.id.button_rec);
    districtText = (TextView) findViewById(R.id.tv_city);
    cityText = (TextView) findViewById(R.id.tv_district);
    dateText = (TextView) findViewById(R.id.tv_today);
    todayTempText = (TextView) findViewById(R.id.tv_today_temp);
    tomorrowTempText = (TextView) findViewById(R.id.tv_tomorrow_temp);
    dayAfterTempText = (TextView) findViewById(R.id.tv_dayafter_temp);
        
    todayWeatherText = (TextView) findViewById(R.id.tv_today_weather);
    tomorrowWeatherText = (TextView) findViewById(R.id.tv_tomorrow_weather);
    dayAfterWeatherText = (TextView) findViewById(R.id.tv_dayafter_weather);
    
    todayIconView = (ImageView) findViewById(R.id.iv_today_weather);
    tomorrowIconView = (ImageView) findViewById(R.id.iv_tomorrow_weather);
    dayAfterIconView = (ImageView) findViewById(R.id.iv_dayafter_weather);
    
    lifeIndexText = (TextView) findViewById(R.id.tv_jianyi);
  
    returnedFromRecord = false;
    
    // Any exception from this setup or from starting the loader is swallowed, so onCreate carries
    // on.
    try {
      String sn = this.getString(R.string.sn);
      String packageName = this.getPackageName();
      RecConfig.sn = sn;
      RecConfig.packageName = packageName;

      // The loader runs only when the cache is empty and the network is up.
      if (RecCache.entries.size() == 0 && NetworkUtil.isNetworkAvailable(this)) {
        AsyncTaskRunner.execute(new MainListener(this), new MainLoader(this), new RecordRefreshCallback(this), new Void[0]);
      }
    } catch (Exception e) {
    }

    // The rec button is hidden only when the "CHANNEL" meta-data value equals "google".
    if (AppMetaData.getMetaData(this, "CHANNEL").equals("google")) {
  		recordButton.setVisibility(View.GONE);
    } else {
  		recordButton.setVisibility(View.VISIBLE);
    }
	
    // records is replaced before refreshResults runs, and the adapter below is built over
    // VehicleRecords.resultList only after both steps.
    VehicleRecords.records = new CarDatabase(this).listCars();
    VehicleRecords.refreshResults();
    VehicleRecords.wzRecords = new CarDatabase(this).listAllWzRecords();

    carListView = (ListView) findViewById(R.id.carListView);
    LinearLayout carListViewFooter = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.car_list_menu, null);
    carListView.addFooterView(carListViewFooter);
  
    //创建ListView适配器对象
    carAdapter = new CarStatusAdapter(this, VehicleRecords.resultList);
    //通过setAdapter函数为ListView绑定数据
    carListView.setAdapter(carAdapter);
  	  
    carListView.setOnItemClickListener(new CarItemClickListener(this));

    // Without a network, the list shows only what is stored locally, and a toast warns that the
    // results may be out of date.
    if (NetworkUtil.isNetworkAvailable(this)) {
      AsyncTaskRunner.execute(
          new ProgressStartCallback(MainActivity.this), 
          new ViolationQueryTask(MainActivity.this),
          new ListRefreshCallback(MainActivity.this),
          new Void[0]);
    } else {
      Toast.makeText(this, "网络不可用，查看的结果可能不是最新!", Toast.LENGTH_SHORT).show();
    }
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Back is consumed by returning true and opens a confirmation dialog; whether to exit is
      // left to the dialog's listeners.
      if (keyCode == KeyEvent.KEYCODE_BACK) { //监控/拦截/屏蔽返回键
          AlertDialog.Builder builder = new AlertDialog.Builder(this);
          builder.setIcon(R.drawable.ic_launcher);
          builder.setTitle("退出程序？");
          builder.setPositiveButton("确认", new ExitClickListener(this));
          builder.setNegativeButton("取消", new NoopClickListener(this));
          builder.show();
          return true;
      }
      return super.onKeyDown(keyCode, event);
  } 
  
  @Override
  protected void onResume() {
    super.onResume();

    if (returnedFromRecord) {
      recordButton.setImageResource(R.drawable.rec_icon);
    }
	  
    // Redraws the list from the current contents of VehicleRecords.resultList each time the screen
    // comes back.
    carAdapter.notifyDataSetChanged();
    
    // read location preference. 
    SharedPreferences sp = getSharedPreferences("SP_WZ", MODE_PRIVATE);
    // These defaults apply until a city has been chosen once.
    selectedCityCode = sp.getString("selectedCityCode", "101010100");
    selectedDistrict = sp.getString("selectedDistrict", "北京");
    selectedCity = sp.getString("selectedCity", "北京");
    districtText.setText(selectedDistrict);
    cityText.setText("·" + selectedCity);
    
    // Weather is fetched again on every resume, for the city code read just above.
    String url = "http://m.weather.com.cn/data/" + selectedCityCode + ".html";
    AsyncTaskRunner.execute(
        new EmptyStartCallback(MainActivity.this),
        new HttpTask(MainActivity.this, url), 
        new QueryResultCallback(MainActivity.this),
        new Void[0]);
  }
}
