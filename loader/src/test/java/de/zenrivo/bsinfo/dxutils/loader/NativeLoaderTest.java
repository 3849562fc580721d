/*
 * Checks that NativeLoader makes the symbols of libucp and of its dependencies visible through
 * this class loader's symbol lookup, and that a name with no library raises UnsatisfiedLinkError.
 */
package de.zenrivo.bsinfo.dxutils.loader;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.foreign.SymbolLookup;
import org.junit.jupiter.api.Test;

class NativeLoaderTest {

    @Test
    void loadedLibraryIsFoundByTheLoaderLookup() {
        // Requires that nothing in this class loader has loaded libucp before this test runs.
        assertTrue(SymbolLookup.loaderLookup().lookup("ucp_get_version").isEmpty());
        NativeLoader.load("ucp");
        assertTrue(SymbolLookup.loaderLookup().lookup("ucp_get_version").isPresent());
        assertTrue(SymbolLookup.loaderLookup().lookup("ucs_status_string").isPresent(), "symbols of libucp's dependencies");
    }

    @Test
    void missingLibraryFails() {
        assertThrows(UnsatisfiedLinkError.class, () -> NativeLoader.load("no_such_library_here"));
    }
}
