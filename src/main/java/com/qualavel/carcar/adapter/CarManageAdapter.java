/*
 * List adapter for the car management screen that shows each row map's "chepaihao" value with edit
 * and delete buttons. Each bind attaches new EditCarClickListener and DeleteCarClickListener
 * instances that hold the row position and look the row up again in items when tapped. The items
 * field is package-visible so those listeners can read it.
 */
package com.qualavel.carcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.qualavel.carcar.R;

import java.util.List;
import java.util.Map;

public class CarManageAdapter extends BaseAdapter{
	List items;
	private LayoutInflater inflater;
	public CarManageAdapter(Context context,List items){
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
		//绑定数据
		Map row =(Map) items.get(position);
		// "carid" must be present and parse as an int, or parseInt throws while the row is bound.
		int carId=Integer.parseInt(row.get("carid").toString());
		CarManageViewHolder holder;
		if(convertView==null){
			holder=new CarManageViewHolder(this);
			convertView=inflater.inflate(R.layout.item_car_manage, null);
			holder.plate=(TextView)convertView.findViewById(R.id.car_manage_tv_plate);
			holder.editButton=(Button)convertView.findViewById(R.id.car_manage_tv_car_edit);
			holder.editButton.setTag(carId);
			holder.deleteButton=(Button)convertView.findViewById(R.id.car_manage_tv_car_delete);
			holder.deleteButton.setTag(carId);
			convertView.setTag(holder);
		}else{
			holder=(CarManageViewHolder)convertView.getTag();
		}
		holder.plate.setText((String)row.get("chepaihao"));
		// Listeners are replaced on every bind, so a recycled row acts on the position it now
		// shows.
		holder.editButton.setOnClickListener(new EditCarClickListener(this,position));
		holder.deleteButton.setOnClickListener(new DeleteCarClickListener(this,position));
		return convertView;
	}
	
}
