package com.kujirahand.jsWaffle.model;

public class WaffleFlags {
	public String mainHtmlUrl = "file:///android_asset/www/index.html";
	public boolean keepScreenNotSleep;
	public boolean useFullScreen;
	public boolean useVerticalScrollBar = true;
}
