/*
 * Caches the plate, refreshTime and wzNum views and the detail button of one car status row, so
 * recycled rows skip view lookups.
 */
package com.qualavel.carcar.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * ViewHolder
 */
final class CarStatusViewHolder {
    final CarStatusAdapter owner;
    public TextView plate;
    public TextView refreshTime;
    public TextView wzNum;
    public ImageButton detailButton;

    CarStatusViewHolder(CarStatusAdapter owner) {
        this.owner = owner;
    }
}
