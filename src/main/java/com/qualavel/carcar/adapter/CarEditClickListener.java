/*
 * Click handler for the detail button of a car status row. It opens EditCarListActivity through
 * the context of the list's parent view and passes no data about the tapped row.
 */
package com.qualavel.carcar.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.qualavel.carcar.EditCarListActivity;

//实现OnClickListener接口,重写onClick()方法
final class CarEditClickListener implements View.OnClickListener{
	final CarStatusAdapter adapter;
	private final ViewGroup parent;
	
	public CarEditClickListener(CarStatusAdapter carStatusAdapter,
			ViewGroup parent) {
		this.adapter=carStatusAdapter;
		this.parent=parent;
	}

	@Override
	public  void onClick(View v) {
			//创建Intent对象,调用Context的startActivity方法
			Intent intent=new Intent(parent.getContext(),EditCarListActivity.class);
			parent.getContext().startActivity(intent);
	}
}
