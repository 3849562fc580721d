/*
 * Stand-in for the JDK 19 preview API java.lang.foreign, which JDK 17 lacks: same signatures and
 * meaning for the members this project calls, compiled into java.base and handing the work to
 * JDK 17's jdk.incubator.foreign (see README.md, "stubs").
 */
package java.lang.foreign;

import java.lang.invoke.VarHandle;
import java.util.Arrays;

/**
 * The shape of a piece of memory: value, padding, struct, union or sequence.
 */
public interface MemoryLayout {

    long byteSize();

    long byteAlignment();

    MemoryLayout withName(String name);

    /**
     * A var handle for the value at the end of elements. Its coordinate is a MemorySegment that
     * starts at this layout; its value type is the value layout's carrier.
     */
    VarHandle varHandle(PathElement... elements);

    /**
     * size is counted in bits, as in JDK 19.
     */
    static MemoryLayout paddingLayout(long size) {
        return new IncubatorLayout(jdk.incubator.foreign.MemoryLayout.paddingLayout(size));
    }

    static SequenceLayout sequenceLayout(long elementCount, MemoryLayout elementLayout) {
        return new SequenceLayout(jdk.incubator.foreign.MemoryLayout.sequenceLayout(elementCount, IncubatorLayout.of(elementLayout)));
    }

    static GroupLayout structLayout(MemoryLayout... elements) {
        return new GroupLayout(jdk.incubator.foreign.MemoryLayout.structLayout(IncubatorLayout.of(elements)));
    }

    static GroupLayout unionLayout(MemoryLayout... elements) {
        return new GroupLayout(jdk.incubator.foreign.MemoryLayout.unionLayout(IncubatorLayout.of(elements)));
    }

    /**
     * One step of a path into a layout.
     */
    interface PathElement {

        static PathElement groupElement(String name) {
            return new Path(jdk.incubator.foreign.MemoryLayout.PathElement.groupElement(name));
        }
    }
}

record Path(jdk.incubator.foreign.MemoryLayout.PathElement element) implements MemoryLayout.PathElement {

    static jdk.incubator.foreign.MemoryLayout.PathElement[] of(MemoryLayout.PathElement... elements) {
        return Arrays.stream(elements).map(e -> ((Path) e).element()).toArray(jdk.incubator.foreign.MemoryLayout.PathElement[]::new);
    }
}
