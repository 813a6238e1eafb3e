/*
 * App-wide settings: a test flag, two ad unit IDs and a shared completed-levels counter.
 */
package ru.minoza.games.clumpsofclumps.utils;

public class Const {
    public static final boolean TEST_MODE = false;

    public static final String ADMOB_ID = "YOUR_ADMOB_AD_UNIT_ID";
    public static final String INTERSTITIAL_ADMOB_ID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

    /**
     * Public, static and not final, so any class can read or change it.
     */
    public static int levelsComplete;
}
