/*
 * Handles a tap on the shown notification. When the intent carries the market flag, it closes
 * itself and fires a request at the back URL through the controller's caches, creating fresh ones
 * if they were released. It then opens the download URL with ACTION_VIEW and clears the
 * controller's show status for the cid. Without the flag, nothing runs beyond the base onCreate.
 */
package com.appflood.notification;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.appflood.cache.Cache;
import com.appflood.request.BitmapCache;
import com.appflood.request.BitmapRequest;
import com.appflood.util.UrlHelper;
import com.appflood.util.Utils;

public class NotificationActivity extends Activity {
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		Bundle bundle = getIntent().getExtras();
		boolean isMark  = bundle.getBoolean(NotificationController.EXTRA_MARKET_FLAG,false);
		if(isMark) {
			// The activity shows no UI and only relays the click, so finishing first still lets
			// the rest of onCreate run, including startActivity.
			finish();
			String backUrl = getIntent().getStringExtra(NotificationController.EXTRA_BACK_URL);
			String downloadUrl = getIntent().getStringExtra(NotificationController.EXTRA_DOWNLOAD_URL);
			int ccid = getIntent().getIntExtra(NotificationController.EXTRA_CID,0);
			if(backUrl!=null&&downloadUrl!=null) {
				try{
					Cache mcache= NotificationController.getInstance().getCache();
					BitmapCache bitmapCache = NotificationController.getInstance().getBitmapCache();

					if(mcache==null){
						Utils.log("notification activity cache == null init it" );
						// releaseCache nulls the controller's caches on every dismissal, so local
						// ones stand in here.
						mcache = new Cache("ppy_cross",this);
					}
					if(bitmapCache==null){
						bitmapCache = new BitmapCache();
					}
					 new BitmapRequest(backUrl,mcache,bitmapCache).execute();
					// A click URL without a scheme is resolved through UrlHelper first, so
					// Uri.parse yields something ACTION_VIEW can open.
					if(!downloadUrl.contains("://")){
						downloadUrl = UrlHelper.buildUrl(downloadUrl, null).toString();
					}
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
					startActivity(intent);
				}catch(Throwable e){
					Utils.logError(e, "error in handleClick");
				}
			}
			// This runs even when a URL extra is missing or the try failed, so the cid (0 when
			// absent) always leaves show_list.
			NotificationController.getInstance().updateShowStatus(this,false,ccid);
		}
	}
}
