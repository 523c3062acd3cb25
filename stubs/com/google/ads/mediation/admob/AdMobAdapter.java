/*
 * Stand-in for play-services-ads' AdMobAdapter (an ad service is not rebuilt here): only the key under which the
 * app files its network extras.
 */
package com.google.ads.mediation.admob;

/**
 * Empty here, unlike the library's adapter.
 */
public final class AdMobAdapter {
}
