/*
 * Holds the value layouts from which every function descriptor in the package is built, so
 * changing one here changes the native signature of every function that uses it.
 */
package org.mirerex;

import java.lang.foreign.ValueLayout;

/**
 * The C scalar layouts on LP64 Linux: char 1 byte, short 2, int 4, long long 8, and 8-byte
 * pointers. C long is the same 8 bytes, so MireRex maps it to C_LONG_LONG$LAYOUT.
 */
final class Constants$root {

    private Constants$root() {
    }
    /**
     * Java bytes are signed, so a C status char reads as a signed byte, and TagMessage.check
     * compares it in that form.
     */
    static final ValueLayout.OfByte C_CHAR$LAYOUT = ValueLayout.JAVA_BYTE;
    static final ValueLayout.OfShort C_SHORT$LAYOUT = ValueLayout.JAVA_SHORT;
    static final ValueLayout.OfInt C_INT$LAYOUT = ValueLayout.JAVA_INT;
    static final ValueLayout.OfLong C_LONG_LONG$LAYOUT = ValueLayout.JAVA_LONG;
    static final ValueLayout.OfFloat C_FLOAT$LAYOUT = ValueLayout.JAVA_FLOAT;
    static final ValueLayout.OfDouble C_DOUBLE$LAYOUT = ValueLayout.JAVA_DOUBLE;
    static final ValueLayout.OfAddress C_POINTER$LAYOUT = ValueLayout.ADDRESS;
}
