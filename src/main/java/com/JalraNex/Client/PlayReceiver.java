/*
 * Handles a broadcast whose msg extra equals play_hskay by posting a notification that opens the
 * Client activity, then schedules the same broadcast for the next day at 20:00:05. Each delivery
 * re-arms the alarm, forming a daily reminder chain, while any other msg value is ignored.
 */
package com.JalraNex.Client;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.Date;

public class PlayReceiver extends BroadcastReceiver {
	final static String TAG="JalraNex";
	  @Override
	  public void onReceive(Context context, Intent intent) {

		    // An intent with no extras or no msg extra makes this line throw a
		    // NullPointerException.
		    if (intent.getExtras().get("msg").equals("play_hskay")) {

		    	 System.out.println("\u6536\u5230\u4e00\u822c\u5e7f\u64ad"+context);
		    	 Intent notificationIntent = new Intent(context, Client.class);
		    	 PendingIntent contentIntent = 
		    	PendingIntent.getActivity(context, 0, notificationIntent, 
		    	PendingIntent.FLAG_UPDATE_CURRENT);
		    	 Notification notification = new Notification(R.drawable.icon, "成語大挑戰", System.currentTimeMillis()); 
		    	 notification.defaults |= Notification.DEFAULT_LIGHTS;  
		    	 notification.setLatestEventInfo(context, "成語大挑戰，快來動動腦 :)", "找朋友一起討論，增知識也聯絡感情喔", contentIntent); 
		    	  NotificationManager nm=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		    	 // The fixed id 0 replaces any earlier reminder notification instead of adding
		    	 // another.
		    	 nm.notify(0, notification);		    	
		    	 
		    	  Date date=new Date();
		            int NowYear=date.getYear();
		        	int NowMonth=date.getMonth();
		        	int NowDate=date.getDate();
		        	int NowHour=date.getHours();
		        	int NowMinute=date.getMinutes();
		        	int NowSecond=date.getSeconds();
		        	// Date.getYear counts from 1900, so 1900 is added to get the full year that
		        	// Calendar.set expects.
		        	NowYear+=1900;
			    	
				// Date.getMonth and Calendar months are both zero-based, and an overflowing day is
				// rolled over, for example NowDate+1 = 32 in January becomes 1 February.
				Calendar cal = Calendar.getInstance();
				
				// schedule the next reminder for tomorrow at 20:00:05
				cal.set(NowYear, NowMonth, NowDate+1, 20, 00, 5); 
				
				Intent intent2=new Intent(context, PlayReceiver.class);
				intent2.putExtra("msg","play_hskay");
				// The new intent carries the same msg, so the next firing takes the branch above
				// again.
				PendingIntent pi=PendingIntent.getBroadcast(context,1,intent2,PendingIntent.FLAG_ONE_SHOT);
				AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
				// RTC_WAKEUP uses wall-clock time and wakes the device for delivery.
				am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pi);
				
		    }
		    
	  }
	}
