/*
 * Holds the plate text and the edit and delete buttons of one car management row, kept in the row
 * view's tag for reuse.
 */
package com.qualavel.carcar.adapter;

import android.widget.Button;
import android.widget.TextView;

final class CarManageViewHolder {
	final CarManageAdapter owner;
	public TextView plate;
	public Button editButton;
	public Button deleteButton;
	CarManageViewHolder(CarManageAdapter carManageAdapter) {
		owner=carManageAdapter;
	}
}
