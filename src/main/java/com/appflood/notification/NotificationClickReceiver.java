package com.appflood.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Holds the cid shown when it was registered. A close-button click cancels the notification and
 * clears the show status; a dismiss clears the show status.
 */
final class NotificationClickReceiver extends BroadcastReceiver {
	private NotificationController controller;
	private int notificationId;
	NotificationClickReceiver(NotificationController controller,int notiId) {
		this.controller = controller;
		notificationId = notiId;
	}
	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.appflood.af_click")) {
			this.controller.cancelNotification(context, notificationId);
		}else if(intent.getAction().equals("com.appflood.af_cancel")){
			this.controller.updateShowStatus(context, false, notificationId);
		}
	
	}
}
