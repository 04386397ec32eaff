/*
 * Caches the five text views of one violation row (index, time, place, reason, punish) so recycled
 * rows skip findViewById.
 */
package com.qualavel.carcar.adapter;

import android.widget.TextView;

final class ViolationViewHolder {
	final ViolationAdapter owner;
	public TextView index;
	public TextView time;
	public TextView place;
	public TextView reason;
	public TextView punish;
	
	ViolationViewHolder(ViolationAdapter owner) {
		this.owner=owner;
	}
}
