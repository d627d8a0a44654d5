package com.applovin.sdk;

/** Stand-in for an AppLovin ad (see README). */
public interface AppLovinAd {
}
