/*
 * Runs before an area fetch starts and shows a progress dialog. It stores the dialog in
 * activity.progressDialog so AreaParser can dismiss it when the fetch finishes.
 */
package com.qualavel.carcar;

import android.app.ProgressDialog;

import com.lib.rec301.common.PreExecuteListener;

final class ProgressStarter implements PreExecuteListener {
    final SelectAreaActivity activity;

    ProgressStarter(SelectAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        showProgressDialog();
    }

    private void showProgressDialog() {
        activity.progressDialog = ProgressDialog.show(activity,
                "处理中", "加载地区数据，请稍候..");
    }
}
