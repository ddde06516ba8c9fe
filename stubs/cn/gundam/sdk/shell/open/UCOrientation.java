package cn.gundam.sdk.shell.open;

/** Stand-in for the channel's game SDK (sign-in and billing, not rebuilt): the game's orientation. */
public enum UCOrientation {
    LANDSCAPE, PORTRAIT
}
