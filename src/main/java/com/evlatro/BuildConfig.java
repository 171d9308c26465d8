package com.evlatro;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
