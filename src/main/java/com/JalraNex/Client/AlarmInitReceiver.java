/*
 * Receives a broadcast and only prints a fixed marker to standard output; it schedules nothing.
 */
package com.JalraNex.Client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmInitReceiver extends BroadcastReceiver {
	  final static String TAG="JalraNex";
@Override
  public void onReceive(Context context, Intent intent) {
System.out.println("ggg");
}
}
