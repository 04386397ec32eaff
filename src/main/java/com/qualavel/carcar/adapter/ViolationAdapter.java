/*
 * List adapter for violation rows: each row map supplies the "time", "place", "reason" and
 * "punish" strings, and a first column shows a one-based index. Row views are recycled with a
 * ViolationViewHolder kept in the view tag, and each item's id is its position.
 */
package com.qualavel.carcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualavel.carcar.R;

import java.util.List;
import java.util.Map;

public class ViolationAdapter extends BaseAdapter {
private LayoutInflater inflater;
	
	private List items;
	
	public ViolationAdapter(Context context,List items) {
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
		ViolationViewHolder holder;
		if(convertView==null) {
			holder=new ViolationViewHolder(this);
			convertView=inflater.inflate(R.layout.item_violation, null);
			holder.index=(TextView)convertView.findViewById(R.id.violation_index_text_view);
			holder.time=(TextView)convertView.findViewById(R.id.violation_time_text_view);
			holder.place=(TextView)convertView.findViewById(R.id.violation_place_text_view);
			holder.reason=(TextView)convertView.findViewById(R.id.violation_reason_text_view);
			holder.punish=(TextView)convertView.findViewById(R.id.violation_punish_text_view);
			convertView.setTag(holder);
		}else {
			holder=(ViolationViewHolder)convertView.getTag();
		}
		// Positions start at zero, so the first row shows "1" and the tenth "10".
		holder.index.setText(String.valueOf(position+1));
		// Each value is cast to String, so a map value of another type throws while binding.
		holder.time.setText((String)((Map)items.get(position)).get("time"));
		holder.place.setText((String)((Map)items.get(position)).get("place"));
		holder.reason.setText((String)((Map)this.items.get(position)).get("reason"));
		holder.punish.setText((String)((Map)this.items.get(position)).get("punish"));
		return convertView;
	}

}
