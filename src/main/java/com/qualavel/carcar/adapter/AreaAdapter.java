/*
 * Grid adapter over a list of area maps that shows each entry's "area" value in an inflated item
 * layout. Row views are reused through an AreaViewHolder stored as the view's tag. Each item's
 * position is reported as its id, which the click listeners use to index the same list.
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

public class AreaAdapter extends BaseAdapter{
	private LayoutInflater inflater;
//	数据
	private List items;
	/**
	 * The list reference is shared with the caller, so entries the activity adds or clears are
	 * what this adapter reads.
	 */
	public AreaAdapter(Context context,List items){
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
		//获取项的id
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaViewHolder holder;
		// A new row inflates the layout and caches its name view in the tag; a recycled row takes
		// its holder from the tag, so only the text is set each time.
		if(convertView==null){
			holder=new AreaViewHolder(this);
			convertView=inflater.inflate(R.layout.item_area, null);
			holder.name=(TextView)convertView.findViewById(R.id.item_area_tv_name);
			//绑定
			convertView.setTag(holder);
		}else{
			holder=(AreaViewHolder)convertView.getTag();
		}
		//		显示地区名称
		holder.name.setText((String)((Map)this.items.get(position)).get("area"));
		return convertView;
	}

}
