/*
 * Caches the name view of one area row so a recycled row needs no findViewById.
 */
package com.qualavel.carcar.adapter;

import android.widget.TextView;

final class AreaViewHolder {
	final  AreaAdapter owner;
	public TextView name;
	AreaViewHolder(AreaAdapter owner) {
		this.owner=owner;
	}
	
}
