package kr.lornelio.game_csolitaire;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
