package me.www.mepai.util;

/**
 * The server's 1/0 flags.
 */
public class BOOL {
    public static final Integer TRUE = 1;
    public static final Integer FALSE = 0;
}
