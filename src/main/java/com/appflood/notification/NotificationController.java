/*
 * Singleton that decides when one ad notification appears and builds it. init must run first: it
 * resolves the icon and layout resources and sets ready only when both exist. updateNotification
 * is the periodic entry point: it applies the daily limit of 5, resets counters on a new day, and
 * calls showNotification once nothing is showing and period has passed. showNotification pops the
 * next JSON entry from NotificationQueue, skips recent or already-shown entries, fills a
 * RemoteViews, starts image loads and posts under one fixed id. updateShowStatus keeps the showing
 * flag, show_list and per-cid start times, and registers the close/dismiss receiver.
 */
package com.appflood.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;
import android.widget.RemoteViews;

import com.appflood.AFConfig;
import com.appflood.AFNotificationService;
import com.appflood.cache.Cache;
import com.appflood.core.Constants;
import com.appflood.core.Globals;
import com.appflood.core.NotificationQueue;
import com.appflood.request.BitmapCache;
import com.appflood.request.BitmapRequest;
import com.appflood.util.DeviceInfo;
import com.appflood.util.Storage;
import com.appflood.util.Utils;

import java.util.Date;

import org.json.JSONObject;

public final class NotificationController {
	private static NotificationController instance = null;
	private Cache cache;
	private BitmapCache bitmapCache;
	/**
	 * Selects the layout resource af_notification_zh_type plus this number; updateNotification
	 * does nothing unless it is above 0.
	 */
	private int layoutType = AFConfig.DEFAULT_NOTIFICATION_TYPE;
	private boolean isHoneycombOrLater;
	/**
	 * Time the last notification stopped showing; at 0 the gap is huge, so the first show is not
	 * delayed.
	 */
	private long lastShownTime = 0;
	/**
	 * Package-visible so NotificationImageCallback can tell whether to re-post after an image
	 * arrives.
	 */
	boolean showing = false;
	private boolean limitReached = false;
	public static String EXTRA_MARKET_FLAG = "com.appflood.market";
	public static String EXTRA_DOWNLOAD_URL = "com.appflood.noti.downloadurl";
	public static String EXTRA_BACK_URL = "com.appflood.noti.backurl";
	public static String EXTRA_CID = "com.appflood.noti.cid";
	/**
	 * Minimum gap in ms between a dismissal and the next show; default 30000.
	 */
	private static int period = 30 * 1000;
	/**
	 * Every post and cancel uses this one id, so a new notification replaces the previous one.
	 */
	static  int NOTIFICATION_ID =  -5517841;
	private boolean ready = false;
	private int layoutId = 0;
	/**
	 * Built once in init; each show replaces its contentView, and images that arrive later are
	 * written into it.
	 */
	Notification notification;
	NotificationManager notificationManager ;
	private BroadcastReceiver clickReceiver;

	/**
	 * Looks the name up in the app's own package; a missing resource gives 0, which callers treat
	 * as absent.
	 */
	private static int getResourceId(Context context, String name, String defType) {
	    return context.getResources().getIdentifier(name, defType, context.getPackageName());
	}
	
	private NotificationController() {
	}
	
	public static NotificationController getInstance () {
		if(instance==null){
			instance = new NotificationController();
		}
		return instance;
	}
	
	/**
	 * Arguments are in seconds and stored in milliseconds; zero or negative values keep the
	 * current setting. Example: periodSeconds = 60 gives a period of 60000 ms and a check interval
	 * of 20000 ms.
	 */
	public static void configure (Context context, int firstDelay, int periodSeconds) {
		 if (firstDelay > 0) {
			 AFNotificationService.firstDelay = 1000 * firstDelay;
		 }

		 if (periodSeconds > 0) {
			 period = 1000 * periodSeconds;
			 AFNotificationService.checkInterval = period / 3;
		 }
		 if(context==null){
			 context = Globals.appContext;
		 }

		 // The raw second values are stored, including zero or negative ones that were ignored
		 // above.
		 if(AFConfig.isInitialized()){
			 Storage.writePreference(context, "noti_first_delay", String.valueOf(firstDelay));
			 Storage.writePreference(context, "noti_period", String.valueOf(periodSeconds));
		 }

	}
	
	public final void setLayoutType(int layoutType) {
		this.layoutType = layoutType;
	}
	
	public final void init(Context context) {
		if(DeviceInfo.sdkVersion<Build.VERSION_CODES.HONEYCOMB){
			 isHoneycombOrLater = false;
		} else {
			 isHoneycombOrLater = true;
		}
		this.notificationManager = (NotificationManager)(context.getSystemService(Context.NOTIFICATION_SERVICE));
		long now = System.currentTimeMillis();
		int smallIcon = NotificationController.getResourceId(context,"appflood_noti_icon","drawable");
		// Returning here leaves ready false, so updateNotification never shows anything.
		if(smallIcon<=0) {
			ready = false;
			Utils.log("init failed! appflood_noti_icon.png not found!");
			return;
		}
		notification = new Notification(smallIcon,Constants.NOTIFICATION_TICKER,now);
		String layoutName = "af_notification_zh_type"+layoutType;
		 layoutId = NotificationController.getResourceId(context,layoutName,"layout");
		if(layoutId<=0) {
			ready = false;
			Utils.log("init failed! "+layoutName+".xml not found!");
		return;
		}

        // On Honeycomb and later the notification is also ongoing, so clear-all leaves it; the
        // close image, loaded only on these versions, dismisses it instead.
        if(isHoneycombOrLater) {
        	notification.flags = Notification.FLAG_AUTO_CANCEL|Notification.FLAG_ONGOING_EVENT;
        }else{
        	notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        ready = true;
	}
	
	 /**
	  * Each image loads asynchronously, so the notification is posted first and images fill in as
	  * the callback receives them.
	  */
	 private void loadBitmap(String url,int imageViewId){
		BitmapRequest bitmapRequest = new BitmapRequest(url,cache,bitmapCache,true);
		bitmapRequest.listener = new NotificationImageCallback(this,imageViewId);
		bitmapRequest.executeAsync();
	}
	
	private void showNotification(Context context, int showedCount) {
		// The caches are rebuilt here because releaseCache nulls them on each dismissal.
		if(cache==null){
			cache = new Cache("ppy_cross",context);
		}
		if(bitmapCache==null){
			bitmapCache = new BitmapCache();
		}
		NotificationQueue queue = NotificationQueue.getInstance();
		JSONObject notiJSON =  null;
		// Takes the queue head and calls prepare once the queue runs empty; with an empty queue
		// nothing is shown this round.
		if(queue.notifications!=null&&queue.notifications.size()>0) {
			notiJSON = (JSONObject) queue.notifications.remove(0);
			if(queue.notifications.size()<=0) {
				queue.prepare();
			}
		} else{
			queue.prepare();
		}

		if(notiJSON!=null) {
			int cid = Utils.getJsonInt(notiJSON,"cid",0);
			String show_list = Storage.readValue(context,"show_list");
			SparseArray<Integer> array;
			if(Utils.isEmpty(show_list)){
				array =  new SparseArray<Integer>();
			}else{
				array = Utils.parseSparseArray(show_list);
			}
			// An entry still in show_list that started under 300000 ms ago is skipped; shown at t
			// and checked at t+120000 it is skipped. The recursive updateNotification call may pop
			// the next entry.
			if(array.indexOfKey(cid)>=0){
                   String  time = Storage.readValue(context,String.valueOf(cid));
                   long timeValue = Utils.parseLong(time);
                   long currentTime =  System.currentTimeMillis();
                   if(currentTime-timeValue<5*60*1000){
							updateNotification(context);
							return;
                   }
			}

			//check showed list daily
			String day_show_list = Storage.readPreference(context,"day_showed_list");
			SparseArray<Integer> dayShowedArray;
			if(Utils.isEmpty(day_show_list))
				dayShowedArray = new SparseArray<Integer>();
			else
				dayShowedArray = Utils.parseSparseArray(day_show_list);

			// Entries already shown today are skipped the same way; updateNotification clears this
			// list when the day changes.
			if(dayShowedArray.indexOfKey(cid)>=0){
				updateNotification(context);
				return;
			}
			RemoteViews contentView = new RemoteViews(context.getPackageName(),layoutId);
			notification.contentView = contentView;
			Intent clickIntent = new Intent("com.appflood.af_click");
			// Both broadcast PendingIntents use request code 0 but differ by action, so they stay
			// distinct.
			PendingIntent clickPendingIntent = PendingIntent.getBroadcast(context, 0, clickIntent, 0);
			int close_img_id = -1;
			// The default layout gets icon, title, description, two backgrounds and a close image;
			// other layouts get only a small banner and a close image.
			if(layoutType == AFConfig.DEFAULT_NOTIFICATION_TYPE) {
	            close_img_id = NotificationController.getResourceId(context,"af_close1","id");
	            int icon_img_id = NotificationController.getResourceId(context,"af_icon","id");
	            int title_id = NotificationController.getResourceId(context,"af_title","id");
	            int desc_id = NotificationController.getResourceId(context,"af_desc","id");
	            int bg1_id = NotificationController.getResourceId(context,"af_bg1","id");
	            int bg2_id = NotificationController.getResourceId(context,"af_bg2","id");

			      //获得一些必要的 url
	            String iconUrl = Utils.getJsonString(notiJSON,"icon_url","");
	            // Only the icon URL comes from the entry; the decoration images come from the
	            // fixed image base.
	            String closeImgUrl = Constants.IMAGE_BASE_URL + "noti_close1.png";
	            String bg1ImgUrl = Constants.IMAGE_BASE_URL+"noti_bg1.jpg";
	            String bg2ImgUrl = Constants.IMAGE_BASE_URL+"noti_bg2.jpg";
	            String rightImgUrl = Constants.IMAGE_BASE_URL + "noti_right.png";
	            String title =  Utils.getJsonString(notiJSON,"name","");
	            String desc = Utils.getJsonString(notiJSON,"desc","");

	            loadBitmap(iconUrl, icon_img_id);

	            PackageManager pm = context.getPackageManager();
	            try {
	     	        ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
	     	    } catch (PackageManager.NameNotFoundException e1) {
	     	       Utils.logWarning(e1,"can't find packagename");
	     	    }
	            if(isHoneycombOrLater) {
	            	  loadBitmap(closeImgUrl,close_img_id);
	             }

	            loadBitmap(bg2ImgUrl, bg2_id);
	            loadBitmap(bg1ImgUrl, bg1_id);


	            notification.contentView.setTextViewText(title_id, title);
	            notification.contentView.setTextViewText(desc_id, desc);

			} else {
				int banner_small_id  = NotificationController.getResourceId(context,"af_banner","id");
				close_img_id =  NotificationController.getResourceId(context, "af_close2", "id");
				String closeImgUrl = Constants.IMAGE_BASE_URL + "noti_close2.png";
				 String bannerSmallUrl =  Utils.getJsonString(notiJSON,"banner_small_img","");
				 PackageManager pm = context.getPackageManager();
				 try {
					 ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
				 } catch (PackageManager.NameNotFoundException e2) {
					 Utils.logWarning(e2,"can't find the app");
				 }
				 loadBitmap(bannerSmallUrl, banner_small_id);
				 if(isHoneycombOrLater) {
					 loadBitmap(closeImgUrl, close_img_id);
				 }

			}
			//获得click_url
			 String click_url = Utils.getJsonString(notiJSON,"click_url","");
			 String back_url = Utils.getJsonString(notiJSON,"back_url","");
			 int currentCid = Utils.getJsonInt(notiJSON,"cid",0);
			 Intent contentIntent = new Intent(context,NotificationActivity.class);
			 contentIntent.putExtra(NotificationController.EXTRA_MARKET_FLAG, true);
			 contentIntent.putExtra(NotificationController.EXTRA_DOWNLOAD_URL, click_url);
			 contentIntent.putExtra(NotificationController.EXTRA_BACK_URL, back_url);
			 contentIntent.putExtra(NotificationController.EXTRA_CID, currentCid);
			 contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

			 // FLAG_UPDATE_CURRENT replaces the extras of an earlier pending intent, so a tap
			 // always carries this entry's URLs and cid.
			 PendingIntent contentPendingIntent = PendingIntent.getActivity(context,1,  contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			 notification.contentIntent = contentPendingIntent;
			  notification.contentView.setOnClickPendingIntent(close_img_id, clickPendingIntent);

			  //取消时删除广播
			  Intent cancelIntent = new Intent("com.appflood.af_cancel");
			  notification.deleteIntent = PendingIntent.getBroadcast(context, 0, cancelIntent, 0);

			  // The notification is posted before any image arrives; each completed load re-posts
			  // it.
			  notificationManager.notify(NOTIFICATION_ID, notification);
			  String cbUrl = Utils.getJsonString(notiJSON, "show_cb_url", "");
			// The show callback URL is requested with no listener, so its result is ignored.
			new BitmapRequest(cbUrl, cache, bitmapCache, false).executeAsync();
			// This registers the receiver bound to this cid and records the cid's start time in
			// show_list.
			this.updateShowStatus(context, true, currentCid);

			// The daily counter read by updateNotification; when it reaches 5, no more shows that
			// day.
			Storage.writePreference(context, "count", String.valueOf(showedCount+ 1));
			//        add show list daily
			if(Utils.isEmpty(day_show_list)){
				day_show_list = day_show_list +currentCid;
			}else{
				day_show_list = day_show_list +"#"+ currentCid;
			}
			Storage.writePreference(context, "day_showed_list", day_show_list);

		}
	}
	/**
	 * Each receiver holds one cid, which it passes back on close or dismiss.
	 */
	private void registerClickReceiver(Context context,int notiId){
		clickReceiver = new NotificationClickReceiver(this,notiId);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.appflood.af_click");
		filter.addAction("com.appflood.af_cancel");
		 context.registerReceiver(clickReceiver, filter);
	}
	
	/**
	 * The show status is cleared before the cancel, so lastShownTime starts the period gap.
	 */
	public final void cancelNotification(Context context, int cid) {
		this.updateShowStatus(context, false, cid);
		notificationManager.cancel(NOTIFICATION_ID);
	}
	
	public final void updateShowStatus(Context context,boolean changeTo,int cid) {
		
		// An unchanged state is a no-op, so a repeated dismiss or a second show does not touch the
		// stored records.
		if(showing!=changeTo) {
			showing = changeTo;
			if(!changeTo) {
				
				// Starts the period gap, then drops the caches and removes the cid and its start
				// time from storage.
				lastShownTime = System.currentTimeMillis();
				releaseCache();
				String parse = Storage.readValue(context, "show_list");
				SparseArray<Integer> array;
				if(!Utils.isEmpty(parse)){
					array =  Utils.parseSparseArray(parse);
					array.delete(cid);	
				}else{
					array = new SparseArray<Integer>(1);
				}
				Storage.removeValue(context, String.valueOf(cid));
				Storage.writeValue(context,"show_list",Utils.serializeSparseArray(array));
			} else {
				// The old receiver is unregistered before a new one is made, so only the current
				// cid's receiver is listening.
				if (clickReceiver == null) {
					this.registerClickReceiver(context, cid);
				} else {
					context.unregisterReceiver(clickReceiver);
					this.registerClickReceiver(context, cid);
				}
				
				String parse = Storage.readValue(context, "show_list");
				SparseArray<Integer> array;
				if(Utils.isEmpty(parse)){
					array = new SparseArray<Integer>(5);
				}else{
					array =  Utils.parseSparseArray(parse);
				}
				// Adds the cid as both key and value before writing show_list back.
				array.append(cid, cid);
				Storage.writeValue(context,"show_list",Utils.serializeSparseArray(array));
				//-----------记录该cid开始显示的时间
				Storage.writeValue(context,String.valueOf(cid), String.valueOf(System.currentTimeMillis()));
			}
		}

	}
	
	public final int getLayoutType (){
		return layoutType;
	}
	
	public final void updateNotification(Context context) {
		if(layoutType>0&&ready) {
			long sinceLastShown = System.currentTimeMillis() - lastShownTime;
			//每天最多显示5个
			String countStr = Storage.readPreference(context, "count");
			int intCount = Utils.parseInt(countStr, 0);
			String date = Storage.readPreference(context,"date");
			long sinceEpoch = Utils.parseLong(date);
			Date dateBefore = new Date(sinceEpoch);
			Date dateNow = new Date();
			// On the first run only the date is stored; the count keeps whatever was read.
			if(sinceEpoch==0){
				Storage.writePreference(context, "date", String.valueOf(dateNow.getTime()));
			}else{
				//判断时间是否超过一天
				if(dateBefore.getDate()!=dateNow.getDate()||dateBefore.getMonth()!=dateNow.getMonth()||dateBefore.getYear()!=dateNow.getYear()){
					//超出范围 update date and count to 0
					Storage.writePreference(context, "date", String.valueOf(dateNow.getTime()));
					Storage.writePreference(context, "count", String.valueOf(0));
					Storage.writePreference(context,"day_showed_list","");
					limitReached = false;
					NotificationQueue.getInstance().limitReached = false;
					intCount = 0;
				}
			}
			// limitReached is set once the count hits 5 and is cleared only by the day reset
			// above.
			if(intCount>=5&&!limitReached) {
				limitReached = true;
			}
				
			// With a 30000 ms period, a dismissal 20000 ms ago blocks the show; after 31000 ms it
			// shows if the count is below 5.
			if(!showing&&sinceLastShown>period&&intCount<5) {
				this.showNotification(context,intCount);
			}
		}
	
	}
	
	public final boolean isReady(){
		return ready;
	}
	
	public final Cache getCache() {
		return cache;
	}
	
	public final BitmapCache getBitmapCache(){
		return bitmapCache;
	}

	public final boolean isLimitReached(){
		return limitReached;
	}
	public final void markLimitReached(){
		limitReached = true;
	}
	/**
	 * Both caches become null; showNotification and NotificationActivity recreate them when
	 * needed.
	 */
	public final void releaseCache() {
		
		cache = null;
		if(bitmapCache!=null) {
			bitmapCache.clear();
			bitmapCache = null;
		}
}
 
}
