/*
 * List adapter for the car status screen: each row shows the "chepaihao", "refreshtime" and
 * "wznum" values of a row map. Its detail button opens the car list editor through
 * CarEditClickListener. Rows are recycled through a CarStatusViewHolder kept in the view tag, and
 * each item's id is its position.
 */
package com.qualavel.carcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.qualavel.carcar.R;

import java.util.List;
import java.util.Map;

public class CarStatusAdapter extends BaseAdapter {	
	private LayoutInflater inflater;
//	数据
	private List items;
	
	public CarStatusAdapter(Context context,List items) {
		inflater=LayoutInflater.from(context);
		this.items=items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CarStatusViewHolder holder;
		if(convertView==null){
			holder=new CarStatusViewHolder(this);
			convertView=inflater.inflate(R.layout.item_car_status, null);
			holder.plate=(TextView)convertView.findViewById(R.id.char_status_tv_plate);
			holder.refreshTime=(TextView)convertView.findViewById(R.id.char_status_tv_refresh_time);
			holder.wzNum=(TextView)convertView.findViewById(R.id.char_status_tv_wz_num);
			holder.detailButton=(ImageButton)convertView.findViewById(R.id.char_status_btn_car_detail);
			//绑定
			convertView.setTag(holder);
		}else{
			holder=(CarStatusViewHolder)convertView.getTag();
		}
		// These two values are cast to String, so they must be stored as strings or the cast
		// throws.
		holder.plate.setText((String)((Map)this.items.get(position)).get("chepaihao"));
		holder.refreshTime.setText((String)((Map)this.items.get(position)).get("refreshtime"));
		// Converted with toString, so "wznum" may hold a number, but it must not be null.
		holder.wzNum.setText(((Map)this.items.get(position)).get("wznum").toString());
		// The listener gets the parent ViewGroup only for its context and is rebuilt on each bind.
		holder.detailButton.setOnClickListener(new CarEditClickListener(this,parent));
		return convertView;
	}
	
	
}
