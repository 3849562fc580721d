/*
 * Resolves native functions for the holder classes and builds upcall stubs for callbacks. Its
 * static block loads libucp first, so any holder field that calls into this class forces the
 * library load. Named downcall handles come from the loader lookup and are null when absent, for
 * requireNonNull to report at use. Unnamed handles call a function pointer that is passed in.
 * Functions without a prototype go through VarargsInvoker, which relinks on each call from the
 * argument types.
 */
package org.mirerex;

import de.zenrivo.bsinfo.dxutils.loader.NativeLoader;
import java.lang.foreign.Addressable;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Arrays;

/**
 * Glue between the holders and the foreign API. Loading this class loads UCX; symbols are then
 * found among the libraries this class loader has loaded.
 */
final class RuntimeHelper {

    private RuntimeHelper() {
    }
    private static final Linker LINKER = Linker.nativeLinker();
    private static final MethodHandles.Lookup MH_LOOKUP = MethodHandles.lookup();
    private static final SymbolLookup SYMBOL_LOOKUP;

    static {
        // If the load fails, the error leaves class initialization, and any later use of this
        // class, or of a holder that needs it, fails as well.
        NativeLoader.load("ucp");
        SYMBOL_LOOKUP = SymbolLookup.loaderLookup();
    }

    /**
     * A null handle stands for a symbol that was not found, reported here under its name.
     */
    static <T> T requireNonNull(T obj, String symbolName) {
        if (obj == null) {
            throw new UnsatisfiedLinkError("unresolved symbol: " + symbolName);
        }
        return obj;
    }

    /**
     * Views numElements consecutive layouts at addr, for the life of session.
     */
    static MemorySegment asArray(MemoryAddress addr, MemoryLayout layout, int numElements, MemorySession session) {
        // The size is numElements times the element size, computed as a long: 4 elements of an
        // 8-byte layout give 32 bytes, with no int overflow.
        return MemorySegment.ofAddress(addr, numElements * layout.byteSize(), session);
    }

    /**
     * A handle to the named function, or null when no loaded library has it.
     */
    static MethodHandle downcallHandle(String name, FunctionDescriptor fdesc) {
        // Returning null rather than throwing lets a holder class initialize even when one of its
        // symbols is absent.
        return SYMBOL_LOOKUP.lookup(name).map(addr -> LINKER.downcallHandle(addr, fdesc)).orElse(null);
    }

    /**
     * A handle that takes the function pointer to call as its leading argument.
     */
    static MethodHandle downcallHandle(FunctionDescriptor fdesc) {
        return LINKER.downcallHandle(fdesc);
    }

    /**
     * A handle of type (Object[])R to a function declared without a prototype; each call passes
     * the array's elements as the function's arguments. Null when no loaded library has it.
     */
    static MethodHandle downcallHandleVariadic(String name, FunctionDescriptor fdesc) {
        return SYMBOL_LOOKUP.lookup(name).map(addr -> VarargsInvoker.make(addr, fdesc)).orElse(null);
    }

    /**
     * A native function pointer that calls fi's apply method on z, freed when session closes.
     */
    static <T> MemorySegment upcallStub(Class<T> fi, T z, FunctionDescriptor fdesc, MemorySession session) {
        try {
            // The interface must declare apply with exactly the Java type the descriptor maps to;
            // otherwise the lookup fails and surfaces as AssertionError.
            MethodHandle handle = MH_LOOKUP.findVirtual(fi, "apply", Linker.upcallType(fdesc)).bindTo(z);
            return LINKER.upcallStub(handle, fdesc, session);
        } catch (ReflectiveOperationException ex) {
            throw new AssertionError("should not reach here", ex);
        }
    }

    private static final class VarargsInvoker {

        /**
         * Points at the private invoke method; make binds it to one instance per function.
         */
        private static final MethodHandle INVOKE;

        static {
            try {
                INVOKE = MethodHandles.lookup().findVirtual(VarargsInvoker.class, "invoke", MethodType.methodType(Object.class, Object[].class));
            } catch (ReflectiveOperationException ex) {
                throw new ExceptionInInitializerError(ex);
            }
        }

        private final Addressable symbol;
        private final FunctionDescriptor function;

        private VarargsInvoker(Addressable symbol, FunctionDescriptor function) {
            this.symbol = symbol;
            this.function = function;
        }

        static MethodHandle make(Addressable symbol, FunctionDescriptor function) {
            // The result type comes from the descriptor, and asType converts invoke's Object
            // result to it; a void descriptor yields a void handle.
            MethodType type = MethodType.methodType(Linker.downcallType(function).returnType(), Object[].class);
            return INVOKE.bindTo(new VarargsInvoker(symbol, function)).asType(type);
        }

        private Object invoke(Object[] args) throws Throwable {
            // A new downcall handle is linked on every call, with variadic layouts taken from the
            // run-time classes of the arguments: arguments 5 and 7L become int and long long.
            MemoryLayout[] layouts = Arrays.stream(args).map(VarargsInvoker::layout).toArray(MemoryLayout[]::new);
            return LINKER.downcallHandle(symbol, function.asVariadic(layouts)).invokeWithArguments(args);
        }

        /**
         * C passes a variadic int, long long, double or pointer as itself.
         */
        private static MemoryLayout layout(Object arg) {
            if (arg instanceof Addressable) {
                return Constants$root.C_POINTER$LAYOUT;
            } else if (arg instanceof Integer) {
                return Constants$root.C_INT$LAYOUT;
            } else if (arg instanceof Long) {
                return Constants$root.C_LONG_LONG$LAYOUT;
            } else if (arg instanceof Double) {
                return Constants$root.C_DOUBLE$LAYOUT;
            }
            throw new IllegalArgumentException("Unsupported variadic argument: " + arg);
        }
    }
}
