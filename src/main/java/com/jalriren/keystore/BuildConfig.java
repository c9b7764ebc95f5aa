package com.jalriren.keystore;

public final class BuildConfig {
  public final static boolean DEBUG = true; 
}
