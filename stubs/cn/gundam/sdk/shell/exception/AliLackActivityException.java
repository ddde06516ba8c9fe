package cn.gundam.sdk.shell.exception;

/** Stand-in for the channel's game SDK (sign-in and billing, not rebuilt): thrown for a call it can't take. */
public class AliLackActivityException extends Exception {
}
