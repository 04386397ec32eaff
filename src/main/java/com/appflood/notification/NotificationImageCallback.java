/*
 * Receives the result of one image load for the notification. On success, it writes the bitmap
 * into the controller's shared contentView at its view id, and re-posts under the fixed id if the
 * notification is still showing, so the image appears in place. A failure is only logged.
 */
package com.appflood.notification;

import android.graphics.Bitmap;

import com.appflood.request.BitmapRequest;
import com.appflood.request.RequestListener;
import com.appflood.util.Utils;

final class NotificationImageCallback implements RequestListener {
	private int imageViewId;
	private NotificationController controller;
	 NotificationImageCallback(NotificationController controller, int imageViewId) {
		this.imageViewId = imageViewId;
		this.controller = controller;
	}

	@Override
	public final void onFailure(int statusCode) {
		 Utils.log("notificaion bitmap request failed statusCode = "+statusCode);
	}

	@Override
	public final void onComplete(BitmapRequest request) {
		Bitmap bmp = request.getBitmap();
		// An id of 0 means getResourceId found no view, so the bitmap is dropped.
		if(bmp != null && this.imageViewId > 0) {
			controller.notification.contentView.setImageViewBitmap(this.imageViewId, bmp);
			if(controller.showing) {
				controller.notificationManager.notify(NotificationController.NOTIFICATION_ID, controller.notification);
			}
		}
	}
	

}
