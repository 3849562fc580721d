package de.zenrivo.bsinfo.dxutils.loader;

public class NativeLoader {

    public static void load(final String p_libraryName) {
    }
}
