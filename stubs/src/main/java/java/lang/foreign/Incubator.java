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
 * Conversions between the JDK 19 types and the JDK 17 ones that do the work.
 */
final class Incubator {

    /**
     * (MemorySegment) -> JDK 17 MemorySegment
     */
    static final MethodHandle SEGMENT;

    /**
     * (MemoryAddress) -> long, and back
     */
    static final MethodHandle ADDRESS_TO_LONG;

    static final MethodHandle LONG_TO_ADDRESS;

    /**
     * (Addressable) -> JDK 17 MemoryAddress, and JDK 17 MemoryAddress -> MemoryAddress
     */
    static final MethodHandle TO_INCUBATOR;

    static final MethodHandle FROM_INCUBATOR;

    static {
        var lookup = MethodHandles.lookup();
        try {
            SEGMENT = lookup.findStatic(Incubator.class, "segment", MethodType.methodType(jdk.incubator.foreign.MemorySegment.class, MemorySegment.class));
            ADDRESS_TO_LONG = lookup.findVirtual(MemoryAddress.class, "toRawLongValue", MethodType.methodType(long.class));
            LONG_TO_ADDRESS = lookup.findStatic(MemoryAddress.class, "ofLong", MethodType.methodType(MemoryAddress.class, long.class));
            TO_INCUBATOR = lookup.findStatic(Incubator.class, "toIncubator", MethodType.methodType(jdk.incubator.foreign.MemoryAddress.class, Addressable.class));
            FROM_INCUBATOR = lookup.findStatic(Incubator.class, "fromIncubator", MethodType.methodType(MemoryAddress.class, jdk.incubator.foreign.MemoryAddress.class));
        } catch (ReflectiveOperationException ex) {
            throw new ExceptionInInitializerError(ex);
        }
    }

    private Incubator() {
    }

    private static jdk.incubator.foreign.MemorySegment segment(MemorySegment segment) {
        return ((NativeSegment) segment).unwrap();
    }

    /**
     * A segment whose session is closed is refused, as JDK 19 refuses it in a call.
     */
    private static jdk.incubator.foreign.MemoryAddress toIncubator(Addressable addressable) {
        if (addressable instanceof NativeSegment segment) {
            return segment.unwrap().address();
        }
        return jdk.incubator.foreign.MemoryAddress.ofLong(addressable.address().toRawLongValue());
    }

    static MemoryAddress fromIncubator(jdk.incubator.foreign.MemoryAddress address) {
        return MemoryAddress.ofLong(address.toRawLongValue());
    }

    /**
     * The JDK 19 carrier of a JDK 17 C layout, read from its classification.
     */
    static Class<?> carrier(jdk.incubator.foreign.MemoryLayout layout) {
        var kind = (CLinker.TypeKind) layout.attribute(CLinker.TypeKind.ATTR_NAME).orElseThrow(() -> new IllegalArgumentException("Not a value layout: " + layout));
        return switch (kind) {
            case CHAR -> byte.class;
            case SHORT -> short.class;
            case INT -> int.class;
            case LONG, LONG_LONG -> long.class;
            case FLOAT -> float.class;
            case DOUBLE -> double.class;
            case POINTER -> MemoryAddress.class;
        };
    }
}
