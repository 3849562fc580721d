/*
 * Stand-in for the JDK 19 preview API java.lang.foreign, which JDK 17 lacks: same signatures and
 * meaning for the members this project calls, compiled into java.base and handing the work to
 * JDK 17's jdk.incubator.foreign (see README.md, "stubs").
 */
package java.lang.foreign;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import jdk.incubator.foreign.MemoryHandles;

/**
 * A layout backed by a JDK 17 layout; padding layouts are plain instances of it.
 */
class IncubatorLayout implements MemoryLayout {

    final jdk.incubator.foreign.MemoryLayout layout;

    IncubatorLayout(jdk.incubator.foreign.MemoryLayout layout) {
        this.layout = layout;
    }

    static jdk.incubator.foreign.MemoryLayout of(MemoryLayout layout) {
        return ((IncubatorLayout) layout).layout;
    }

    static jdk.incubator.foreign.MemoryLayout[] of(MemoryLayout... layouts) {
        return Arrays.stream(layouts).map(IncubatorLayout::of).toArray(jdk.incubator.foreign.MemoryLayout[]::new);
    }

    public long byteSize() {
        return layout.byteSize();
    }

    public long byteAlignment() {
        return layout.byteAlignment();
    }

    public MemoryLayout withName(String name) {
        return new IncubatorLayout(layout.withName(name));
    }

    /**
     * JDK 17 wants the carrier named and carries pointers as long; both are mapped to JDK 19's
     * form here, with MemoryAddress for pointers and a MemorySegment coordinate.
     */
    public VarHandle varHandle(PathElement... elements) {
        var path = Path.of(elements);
        Class<?> carrier = Incubator.carrier(layout.select(path));
        VarHandle handle;
        if (carrier == MemoryAddress.class) {
            handle = MemoryHandles.filterValue(layout.varHandle(long.class, path), Incubator.ADDRESS_TO_LONG, Incubator.LONG_TO_ADDRESS);
        } else {
            handle = layout.varHandle(carrier, path);
        }
        return MemoryHandles.filterCoordinates(handle, 0, Incubator.SEGMENT);
    }
}
