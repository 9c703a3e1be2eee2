/*
 * Configures the host activity to load the bundled index.html full-screen, keep the screen awake
 * and hide vertical scrolling, then registers one plugin named Test.
 */
package com.JalraNex.Client;

import com.kujirahand.jsWaffle.WaffleActivity;
import com.kujirahand.jsWaffle.model.WaffleFlags;

public class Client extends WaffleActivity {
	
    public Client(){
    	super();
    	
    }

	@Override
	protected void onSetWaffleFlags(WaffleFlags flags) {
		// Runs before the assignments below, so these values override any set by the base.
		super.onSetWaffleFlags(flags);
		// set application specific value
		flags.mainHtmlUrl              = "file:///android_asset/www/index.html";
		flags.keepScreenNotSleep        = true;
		flags.useFullScreen            = true;
		flags.useVerticalScrollBar     = false;
	}
	
	@Override
	protected void onAddPlugins() {
		super.onAddPlugins();
		addPlugin("Test", new TestPlugin());
	}
}
