package com.drarotra.medicaldictionary;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
