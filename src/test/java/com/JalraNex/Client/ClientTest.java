/*
 * Robolectric tests that build a Client activity and drive it mostly through the plugin registered
 * as "Test", the way page scripts would. JUnit makes a new test instance for each method, so every
 * test gets a fresh activity from the field initializers. Results are read from Robolectric
 * shadows: the last loaded URL, the queue of started intents, the next scheduled alarm, the
 * notification count and the captured log lines. Purchases and ads run against the stub classes.
 */
package com.JalraNex.Client;

import static android.view.WindowManager.LayoutParams.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;
import android.os.*;
import android.view.*;
import com.android.billingclient.api.BillingClient;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ClientTest {
	static final String MAIN = "file:///android_asset/www/index.html";
	Client client = Robolectric.setupActivity(Client.class);
	/**
	 * This is the object that was registered under "Test" through addJavascriptInterface.
	 */
	TestPlugin test = (TestPlugin) shadowOf(client.webView).getJavascriptInterface("Test");

	String page() {
		return shadowOf(client.webView).getLastLoadedUrl();
	}

	Intent started() {
		// Each call removes one intent from the queue, so the checks must follow the order of the
		// calls.
		return shadowOf(client).getNextStartedActivity();
	}

	Intent shared() {
		// share wraps every intent in a chooser, and the wrapped intent sits under EXTRA_INTENT.
		return started().getParcelableExtra(Intent.EXTRA_INTENT);
	}

	ShadowAlarmManager.ScheduledAlarm alarm() {
		return shadowOf(client.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
	}

	boolean notified() {
		// Runs posted main-thread work first, so notifications sent that way are counted.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(client.getSystemService(NotificationManager.class)).size() == 1;
	}

	@Test
	public void startShowsPageWithFlagsAndPlugin() {
		assertEquals(MAIN, page());
		int flags = FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON;
		// The mask keeps other window flags out of the comparison.
		assertEquals(flags, client.getWindow().getAttributes().flags & flags);
		assertEquals("My God", test.getMessage());
	}

	@Test
	public void reminderNotifiesAndSetsTomorrowsAlarm() {
		new PlayReceiver().onReceive(client, new Intent().putExtra("msg", "other"));
		assertFalse(notified());
		new PlayReceiver().onReceive(client, new Intent().putExtra("msg", "play_hskay"));
		assertTrue(notified());
		long tomorrow = System.currentTimeMillis() + 86400000;
		// %<tT reuses the same argument, so the date and the time to the second are compared and
		// milliseconds are ignored.
		assertEquals(String.format("%tF 20:00:05", tomorrow), String.format("%tF %<tT", alarm().triggerAtTime));
	}

	@Test
	public void bootPrintsMarker() {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		client.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("ggg\n", printed.toString());
	}

	@Test
	public void backReloadsMainPageUnlessOnFirstScreen() {
		// A nonzero status should make back reload the page; loading about:blank first shows that
		// the reload really happens.
		test.SetPageStatus(2);
		client.webView.loadUrl("about:blank");
		client.onBackPressed();
		assertEquals(MAIN, page());
		test.SetPageStatus(0);
		client.onBackPressed();
		assertTrue(client.isFinishing());
	}

	@Test
	public void checkNetwork() {
		assertTrue(test.CheckNetwork());
		// A null network info stands for no connection, the case CheckNetwork tests for.
		shadowOf(client.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertFalse(test.CheckNetwork());
	}

	@Test
	public void makersAppsAndRateOpenStorePages() {
		test.OpenProjectSudoku();
		assertEquals("market://details?id=com.JalraNex.ProjectSudoku", started().getDataString());
		// No app with that package exists in Robolectric, so open fell back to the store URL.
		assertFalse(test.CheckProjectSudoku());
		test.OpenMoreGame();
		assertEquals("market://search?q=pub:JalraNex", started().getDataString());
		test.GetRate();
		assertEquals("market://details?id=com.JalraNex.Client", started().getDataString());
	}

	@Test
	public void shareTextAndPicture() {
		test.ShareText();
		assertEquals(client.getString(R.string.share_text), shared().getStringExtra(Intent.EXTRA_TEXT));
		test.SharePic();
		assertTrue(new File(((Uri) shared().getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
	}

	@Test
	public void versionCheckComparesServedVersionCode() throws IOException {
		// Nothing is listening yet, so the fetch fails and the result is -1.
		assertEquals(-1, test.IsNewVersionAvailable());
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
		server.createContext("/", exchange -> {
			// A length of 0 sends the body chunked, so any length can follow; here it is the
			// single digit 2.
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write('2');
			exchange.close();
		});
		server.start();
		// Passes only while the app's versionCode is below 2.
		assertEquals(1, test.IsNewVersionAvailable());
		server.stop(0);
	}

	@Test
	public void timerStartsDailyReminder() throws Exception {
		test.onBroadcastTimerStart();
		long wait = alarm().triggerAtTime - System.currentTimeMillis();
		// The wait is more than zero and at most one day, whatever the time of the run.
		assertTrue(wait > 0 && wait <= 86400000);
		assertEquals("20:00:05", String.format("%tT", alarm().triggerAtTime));
		// Sending the alarm's PendingIntent delivers the broadcast as AlarmManager would.
		alarm().operation.send();
		assertTrue(notified());
	}

	@Test
	public void adsShowAndHide() {
		test.OpenAdmob();
		assertEquals(View.VISIBLE, client.adView.getVisibility());
		test.CloseAdmob();
		assertEquals(View.GONE, client.adView.getVisibility());
		test.displayInterstitial();
		test.ShowUnityAds();
		// Both ad stubs log under the tag "Ads".
		assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
	}

	@Test
	public void coinsAddedOnlyWhenPaid() {
		// The default stub answers false, so the page must not change.
		test.Buy945();
		assertEquals(MAIN, page());
		// Accepts only coin945, checking the product id buyCoin builds.
		client.billing = new BillingClient() {
			public boolean purchase(Activity activity, String productId) {
				return productId.equals("coin945");
			}
		};
		test.Buy945();
		assertEquals("javascript:AddCoin(945)", page());
	}
}
