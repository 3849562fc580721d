/*
 * Loads native libraries by name through one static call that delegates to System.loadLibrary.
 */
package de.zenrivo.bsinfo.dxutils.loader;

public class NativeLoader {

    /**
     * Loads lib{p_libraryName}.so from java.library.path (on Linux, the system's library
     * directories). Its symbols are then found by a loader lookup from this class loader.
     */
    public static void load(final String p_libraryName) {
        // A library that cannot be found throws UnsatisfiedLinkError, which reaches the caller
        // uncaught.
        System.loadLibrary(p_libraryName);
    }
}
