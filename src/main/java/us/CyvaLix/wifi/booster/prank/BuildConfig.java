package us.CyvaLix.wifi.booster.prank;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
