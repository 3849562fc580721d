/*
 * Stand-in for the JDK 19 preview API java.lang.foreign, which JDK 17 lacks: same signatures and
 * meaning for the members this project calls, compiled into java.base and handing the work to
 * JDK 17's jdk.incubator.foreign (see README.md, "stubs").
 */
package java.lang.foreign;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import jdk.incubator.foreign.CLinker;

/**
 * Calls native functions from Java (downcalls) and lets native code call Java (upcalls).
 */
public interface Linker {

    static Linker nativeLinker() {
        return IncubatorLinker.INSTANCE;
    }

    /**
     * A handle of type downcallType(function) that calls symbol.
     */
    default MethodHandle downcallHandle(Addressable symbol, FunctionDescriptor function) {
        // symbol is bound without any check, whereas JDK 19 throws IllegalArgumentException here
        // when symbol is MemoryAddress.NULL.
        return downcallHandle(function).bindTo(symbol);
    }

    /**
     * Like downcallHandle(symbol, function), with the function to call as a leading Addressable.
     */
    MethodHandle downcallHandle(FunctionDescriptor function);

    /**
     * A native function pointer that calls target, whose type is upcallType(function). It is freed
     * when session closes.
     */
    MemorySegment upcallStub(MethodHandle target, FunctionDescriptor function, MemorySession session);

    /**
     * The C library's symbols.
     */
    SymbolLookup defaultLookup();

    /**
     * Pointers are passed as Addressable and returned as MemoryAddress.
     */
    static MethodType downcallType(FunctionDescriptor function) {
        return IncubatorLinker.type(function, Addressable.class, MemoryAddress.class);
    }

    /**
     * Pointers are received as MemoryAddress and returned as Addressable.
     */
    static MethodType upcallType(FunctionDescriptor function) {
        return IncubatorLinker.type(function, MemoryAddress.class, Addressable.class);
    }
}

/**
 * The linker over JDK 17's CLinker, which carries pointers as its own MemoryAddress.
 */
final class IncubatorLinker implements Linker {

    static final IncubatorLinker INSTANCE = new IncubatorLinker();

    private static final CLinker LINKER = CLinker.getInstance();

    static MethodType type(FunctionDescriptor function, Class<?> pointerArgument, Class<?> pointerResult) {
        // Each argument and return layout must be a C value layout. A struct or union layout makes
        // Incubator.carrier throw IllegalArgumentException, whereas JDK 19 links such functions
        // and passes those values as MemorySegment.
        var arguments = function.descriptor.argumentLayouts().stream().map(Incubator::carrier).map(c -> c == MemoryAddress.class ? pointerArgument : c).toArray(Class<?>[]::new);
        Class<?> result = function.descriptor.returnLayout().map(Incubator::carrier).orElse(void.class);
        return MethodType.methodType(result == MemoryAddress.class ? pointerResult : result, arguments);
    }

    private static MethodType incubatorType(MethodType type) {
        for (int i = 0; i < type.parameterCount(); i++) {
            if (!type.parameterType(i).isPrimitive()) {
                type = type.changeParameterType(i, jdk.incubator.foreign.MemoryAddress.class);
            }
        }
        return type.returnType().isPrimitive() ? type : type.changeReturnType(jdk.incubator.foreign.MemoryAddress.class);
    }

    public MethodHandle downcallHandle(FunctionDescriptor function) {
        MethodType type = Linker.downcallType(function);
        MethodHandle handle = LINKER.downcallHandle(incubatorType(type), function.descriptor);
        // The leading function address is converted with no NULL check, whereas JDK 19 throws
        // IllegalArgumentException when a call passes MemoryAddress.NULL there.
        handle = MethodHandles.filterArguments(handle, 0, Incubator.TO_INCUBATOR.asType(MethodType.methodType(jdk.incubator.foreign.Addressable.class, Addressable.class)));
        for (int i = 0; i < type.parameterCount(); i++) {
            if (type.parameterType(i) == Addressable.class) {
                handle = MethodHandles.filterArguments(handle, i + 1, Incubator.TO_INCUBATOR);
            }
        }
        return type.returnType() == MemoryAddress.class ? MethodHandles.filterReturnValue(handle, Incubator.FROM_INCUBATOR) : handle;
    }

    public MemorySegment upcallStub(MethodHandle target, FunctionDescriptor function, MemorySession session) {
        MethodType type = Linker.upcallType(function);
        MethodHandle handle = target;
        for (int i = 0; i < type.parameterCount(); i++) {
            if (type.parameterType(i) == MemoryAddress.class) {
                handle = MethodHandles.filterArguments(handle, i, Incubator.FROM_INCUBATOR);
            }
        }
        if (type.returnType() == Addressable.class) {
            handle = MethodHandles.filterReturnValue(handle, Incubator.TO_INCUBATOR);
        }
        var stub = LINKER.upcallStub(handle, function.descriptor, ((NativeSession) session).scope);
        return MemorySegment.ofAddress(Incubator.fromIncubator(stub), 0L, session);
    }

    public SymbolLookup defaultLookup() {
        return name -> CLinker.systemLookup().lookup(name).map(address -> MemorySegment.ofAddress(Incubator.fromIncubator(address), 0L, MemorySession.global()));
    }
}
