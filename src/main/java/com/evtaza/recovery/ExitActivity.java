/*
 * Declares two public string constants named as interstitial unit ids, with no behaviour.
 */
package com.evtaza.recovery;

public class ExitActivity {
	public static final String interstitialUnitIdA = "interstitial-scan";
	public static final String interstitialUnitIdB = "interstitial-next";
}
