/*
 * Stand-in for the JDK 19 preview API java.lang.foreign, which JDK 17 lacks: same signatures and
 * meaning for the members this project calls, compiled into java.base and handing the work to
 * JDK 17's jdk.incubator.foreign (see README.md, "stubs").
 */
package java.lang.foreign;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Hands out memory segments; every other form comes down to allocate(bytesSize, bytesAlignment).
 */
@FunctionalInterface
public interface SegmentAllocator {

    MemorySegment allocate(long bytesSize, long bytesAlignment);

    default MemorySegment allocate(long bytesSize) {
        return allocate(bytesSize, 1L);
    }

    default MemorySegment allocate(MemoryLayout layout) {
        return allocate(layout.byteSize(), layout.byteAlignment());
    }

    default MemorySegment allocateArray(MemoryLayout elementLayout, long count) {
        return allocate(MemoryLayout.sequenceLayout(count, elementLayout));
    }

    /**
     * A segment holding a copy of elements.
     */
    default MemorySegment allocateArray(ValueLayout.OfByte elementLayout, byte... elements) {
        MemorySegment segment = allocateArray(elementLayout, elements.length);
        segment.copyFrom(MemorySegment.ofArray(elements));
        return segment;
    }

    /**
     * str as UTF-8 followed by a zero byte.
     */
    default MemorySegment allocateUtf8String(String str) {
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        return allocateArray(ValueLayout.JAVA_BYTE, Arrays.copyOf(bytes, bytes.length + 1));
    }
}
