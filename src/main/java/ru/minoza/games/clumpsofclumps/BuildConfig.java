package ru.minoza.games.clumpsofclumps;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
