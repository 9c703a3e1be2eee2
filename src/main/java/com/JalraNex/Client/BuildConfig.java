package com.JalraNex.Client;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
