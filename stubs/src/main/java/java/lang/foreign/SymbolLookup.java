/*
 * Stand-in for the JDK 19 preview API java.lang.foreign, which JDK 17 lacks: same signatures and
 * meaning for the members this project calls, compiled into java.base and handing the work to
 * JDK 17's jdk.incubator.foreign (see README.md, "stubs").
 */
package java.lang.foreign;

import java.util.Optional;
import jdk.internal.access.SharedSecrets;
import jdk.internal.reflect.CallerSensitive;
import jdk.internal.reflect.Reflection;

/**
 * Finds the address of a native symbol by name.
 */
@FunctionalInterface
public interface SymbolLookup {

    Optional<MemorySegment> lookup(String name);

    /**
     * Finds symbols in the libraries that the caller's class loader has loaded (System.load,
     * System.loadLibrary), and in the libraries those depend on.
     */
    @CallerSensitive
    static SymbolLookup loaderLookup() {
        ClassLoader loader = Reflection.getCallerClass().getClassLoader();
        return name -> {
            long address = SharedSecrets.getJavaLangAccess().findNative(loader, name);
            return address == 0L ? Optional.empty() : Optional.of(MemorySegment.ofAddress(MemoryAddress.ofLong(address), 0L, MemorySession.global()));
        };
    }
}
