package com.cyvalio.fapiao;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
