/*
 * Settings that subclasses fill in before onCreate builds the window.
 */
package com.kujirahand.jsWaffle.model;

public class WaffleFlags {
	public String mainHtmlUrl;
	public boolean keepScreenNotSleep;
	public boolean useFullScreen;
	public boolean useVerticalScrollBar = true;
}
