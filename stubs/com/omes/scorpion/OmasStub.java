package com.omes.scorpion;

/**
 * Stand-in for the packer's runtime that holds the hidden method bodies, looked up by index.
 * It is plain: every call returns its type's default (null, false, 0) and does nothing else.
 */
public final class OmasStub {
    private OmasStub() {}

    public static void omasVoid(int index, Object[] args) {}

    public static Object omasObject(int index, Object[] args) { return null; }

    public static boolean omasBoolean(int index, Object[] args) { return false; }

    public static int omasInt(int index, Object[] args) { return 0; }

    public static long omasLong(int index, Object[] args) { return 0L; }

    public static double omasDouble(int index, Object[] args) { return 0d; }
}
