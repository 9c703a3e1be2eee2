/*
 * Hosts a script-enabled WebView page with a bottom banner that starts hidden, and gives page
 * scripts public methods through plugin objects that point back at this activity. onCreate calls
 * onSetWaffleFlags, builds the window and views, calls onAddPlugins and only then loads
 * flags.mainHtmlUrl, so subclasses set the URL and register plugins in those two hooks. Calls made
 * from page scripts run off the UI thread, so methods that touch views pass their work to
 * runOnUiThread. The status the page reports through pageStatus decides what the back key does.
 */
package com.kujirahand.jsWaffle;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.net.*;
import android.os.Bundle;
import android.view.*;
import android.webkit.WebView;
import android.widget.FrameLayout.LayoutParams;

import com.JalraNex.Client.*;
import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.*;
import com.kujirahand.jsWaffle.model.*;
import com.unity3d.ads.UnityAds;

import java.io.*;
import java.net.URL;
import java.util.*;

import static java.util.Calendar.*;

public class WaffleActivity extends Activity {
	/**
	 * Filled by onSetWaffleFlags before any window setting is read; fields the hook leaves alone
	 * keep the WaffleFlags defaults.
	 */
	protected WaffleFlags flags = new WaffleFlags();
	public WebView webView;
	public AdView adView;
	/**
	 * buyCoin reads this field on every call, so assigning a new client takes effect at the next
	 * purchase.
	 */
	public BillingClient billing = new BillingClient();
	/**
	 * Zero lets the back key leave the activity; any other value makes it reload the main page. It
	 * is volatile because the writer and the reader can be on different threads.
	 */
	volatile int pageStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before requestWindowFeature, because Android throws if that is called after
		// setContentView.
		onSetWaffleFlags(flags);
		if (flags.useFullScreen) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		if (flags.keepScreenNotSleep) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setVerticalScrollBarEnabled(flags.useVerticalScrollBar);
		// Hidden until OpenAdmob makes it visible.
		adView = new AdView(this);
		adView.setVisibility(View.GONE);
		setContentView(webView);
		// Added as a second child of the content frame, so the banner overlays the bottom of the
		// page instead of shrinking it.
		addContentView(adView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		// Interfaces added with addJavascriptInterface appear in the next page that loads, so
		// plugins must be added before this loadUrl for the first page to see them.
		onAddPlugins();
		webView.loadUrl(flags.mainHtmlUrl);
	}

	protected void onSetWaffleFlags(WaffleFlags flags) {}
	protected void onAddPlugins() {}

	/**
	 * The name becomes the global that page scripts use to reach the plugin.
	 */
	public void addPlugin(String name, WafflePlugin plugin) {
		plugin.waffle_activity = this;
		webView.addJavascriptInterface(plugin, name);
	}

	@Override
	public void onBackPressed() {
		// For example, a status of 2 with some other page shown reloads mainHtmlUrl and keeps the
		// activity open.
		if (pageStatus == 0) super.onBackPressed();
		else webView.loadUrl(flags.mainHtmlUrl);
	}

	public void SetPageStatus(int evt) { pageStatus = evt; }

	public boolean CheckNetwork() {
		// With no active network, getActiveNetworkInfo gives null, and this returns false.
		NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Returns 1 when the number read from version_url is above the installed versionCode, 0 when
	 * it is not, and -1 on any failure: an unreachable URL, a reply that is not a number, or a
	 * call on the main thread, where Android refuses network access.
	 */
	public int IsNewVersionAvailable() {
		try (Scanner in = new Scanner(new URL(getString(R.string.version_url)).openStream())) {
			// For example, a reply of 5 against versionCode 4 gives 1, and a reply of 4 gives 0.
			return in.nextInt() > getPackageManager().getPackageInfo(getPackageName(), 0).versionCode ? 1 : 0;
		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * Schedules one wake-up broadcast to PlayReceiver for the next 20:00:05: at 19:00 it fires the
	 * same day, at 21:00 the target has passed and a day is added. Milliseconds keep the current
	 * value because they are never set.
	 */
	public void onBroadcastTimerStart() {
		Calendar cal = Calendar.getInstance();
		cal.set(HOUR_OF_DAY, 20);
		cal.set(MINUTE, 0);
		cal.set(SECOND, 5);
		if (cal.before(Calendar.getInstance())) cal.add(DATE, 1);
		Intent intent = new Intent(this, PlayReceiver.class).putExtra("msg", "play_hskay");
		// FLAG_ONE_SHOT lets this intent be sent only once, so a later alarm needs another call.
		PendingIntent pi = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_ONE_SHOT);
		((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pi);
	}

	void view(String url) { startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))); }
	/**
	 * Gives null when no package with that suffix is installed, which installed relies on.
	 */
	Intent launcher(String name) { return getPackageManager().getLaunchIntentForPackage("com.JalraNex." + name); }
	boolean installed(String name) { return launcher(name) != null; }

	/**
	 * Starts the app if it is installed, otherwise opens its store page.
	 */
	void open(String name) {
		Intent intent = launcher(name);
		if (intent != null) startActivity(intent);
		else view("market://details?id=com.JalraNex." + name);
	}

	public boolean CheckProjectSaying() { return installed("ProjectSaying"); }
	public boolean CheckProjectPuzzleCube() { return installed("ProjectPuzzleCube"); }
	public boolean CheckProjectSudoku() { return installed("ProjectSudoku"); }
	public boolean CheckStarBlackjack() { return installed("StarBlackjack"); }
	public boolean CheckProjectTwoPicture() { return installed("ProjectTwoPicture"); }
	public boolean CheckProjectMovies() { return installed("ProjectMovies"); }
	public boolean CheckProjectFlow() { return installed("ProjectFlow"); }
	public boolean CheckProjectTwoPicture2() { return installed("ProjectTwoPicture2"); }
	public boolean CheckProjectSearching() { return installed("ProjectSearching"); }

	public void OpenProjectSaying() { open("ProjectSaying"); }
	public void OpenProjectPuzzleCube() { open("ProjectPuzzleCube"); }
	public void OpenProjectSudoku() { open("ProjectSudoku"); }
	public void OpenStarBlackjack() { open("StarBlackjack"); }
	public void OpenProjectTwoPicture() { open("ProjectTwoPicture"); }
	public void OpenProjectMovies() { open("ProjectMovies"); }
	public void OpenProjectFlow() { open("ProjectFlow"); }
	public void OpenProjectTwoPicture2() { open("ProjectTwoPicture2"); }
	public void OpenProjectSearching() { open("ProjectSearching"); }
	public void OpenJalraNex() { view("market://search?q=pub:JalraNex"); }
	public void OpenMoreGame() { OpenJalraNex(); }
	public void Rate() { view("market://details?id=" + getPackageName()); }

	/**
	 * A null title lets the system chooser use its default heading.
	 */
	void share(Intent intent) { startActivity(Intent.createChooser(intent, null)); }

	public void ShareText() {
		share(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text)));
	}

	public void ShareTextToFB() {
		// Uri.encode escapes the store URL so its "?" and "=" stay inside the u parameter.
		view("https://www.facebook.com/sharer.php?u=" + Uri.encode("https://play.google.com/store/apps/details?id=" + getPackageName()));
	}

	/**
	 * Drawing must happen on the UI thread. The capture is the webView's parent, so it includes
	 * the banner. Before layout, a zero width makes createBitmap throw.
	 */
	public void SharePic() {
		runOnUiThread(() -> {
			View page = (View) webView.getParent();
			Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
			page.draw(new Canvas(bitmap));
			// Each share overwrites the same share.png.
			File file = new File(getExternalCacheDir(), "share.png");
			try (FileOutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} catch (IOException e) {
				// The Runnable cannot throw checked exceptions, so the IOException is wrapped.
				throw new UncheckedIOException(e);
			}
			share(new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)));
		});
	}

	/**
	 * View visibility may only change on the UI thread.
	 */
	public void OpenAdmob() { runOnUiThread(() -> adView.setVisibility(View.VISIBLE)); }
	public void CloseAdmob() { runOnUiThread(() -> adView.setVisibility(View.GONE)); }
	public void displayInterstitial() { runOnUiThread(() -> new InterstitialAd(this).show()); }
	public void ShowUnityAds() { runOnUiThread(() -> UnityAds.show(this)); }

	/**
	 * The product id is "coin" plus the amount, for example 945 gives "coin945". Only a true
	 * answer reaches the page, as javascript:AddCoin(945) loaded on the UI thread; the purchase
	 * call itself runs on the caller's thread.
	 */
	void buyCoin(int n) {
		if (billing.purchase(this, "coin" + n)) runOnUiThread(() -> webView.loadUrl("javascript:AddCoin(" + n + ")"));
	}

	public void BuyCoin300() { buyCoin(300); }
	public void BuyCoin945() { buyCoin(945); }
	public void BuyCoin1725() { buyCoin(1725); }
	public void BuyCoin3750() { buyCoin(3750); }
	public void BuyCoin12150() { buyCoin(12150); }
	public void BuyCoin40500() { buyCoin(40500); }
}
