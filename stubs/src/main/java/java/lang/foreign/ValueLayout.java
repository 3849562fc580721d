/*
 * Stand-in for the JDK 19 preview API java.lang.foreign, which JDK 17 lacks: same signatures and
 * meaning for the members this project calls, compiled into java.base and handing the work to
 * JDK 17's jdk.incubator.foreign (see README.md, "stubs").
 */
package java.lang.foreign;

import java.lang.invoke.VarHandle;
import jdk.incubator.foreign.CLinker;

/**
 * A value of one carrier type, in native byte order and natural alignment. The JAVA_* constants
 * are backed by JDK 17's C layouts, which carry the classification that the linker needs.
 */
public abstract class ValueLayout extends IncubatorLayout {

    /**
     * Reads and writes one value at the start of a MemorySegment.
     */
    final VarHandle handle;

    ValueLayout(jdk.incubator.foreign.MemoryLayout layout) {
        super(layout);
        this.handle = varHandle();
    }

    @Override
    public abstract ValueLayout withName(String name);

    public static final class OfByte extends ValueLayout {

        OfByte(jdk.incubator.foreign.MemoryLayout layout) {
            super(layout);
        }

        @Override
        public OfByte withName(String name) {
            return new OfByte(layout.withName(name));
        }
    }

    public static final class OfShort extends ValueLayout {

        OfShort(jdk.incubator.foreign.MemoryLayout layout) {
            super(layout);
        }

        @Override
        public OfShort withName(String name) {
            return new OfShort(layout.withName(name));
        }
    }

    public static final class OfInt extends ValueLayout {

        OfInt(jdk.incubator.foreign.MemoryLayout layout) {
            super(layout);
        }

        @Override
        public OfInt withName(String name) {
            return new OfInt(layout.withName(name));
        }
    }

    public static final class OfLong extends ValueLayout {

        OfLong(jdk.incubator.foreign.MemoryLayout layout) {
            super(layout);
        }

        @Override
        public OfLong withName(String name) {
            return new OfLong(layout.withName(name));
        }
    }

    public static final class OfFloat extends ValueLayout {

        OfFloat(jdk.incubator.foreign.MemoryLayout layout) {
            super(layout);
        }

        @Override
        public OfFloat withName(String name) {
            return new OfFloat(layout.withName(name));
        }
    }

    public static final class OfDouble extends ValueLayout {

        OfDouble(jdk.incubator.foreign.MemoryLayout layout) {
            super(layout);
        }

        @Override
        public OfDouble withName(String name) {
            return new OfDouble(layout.withName(name));
        }
    }

    public static final class OfAddress extends ValueLayout {

        OfAddress(jdk.incubator.foreign.MemoryLayout layout) {
            super(layout);
        }

        @Override
        public OfAddress withName(String name) {
            return new OfAddress(layout.withName(name));
        }
    }

    public static final OfByte JAVA_BYTE = new OfByte(CLinker.C_CHAR);

    public static final OfShort JAVA_SHORT = new OfShort(CLinker.C_SHORT);

    public static final OfInt JAVA_INT = new OfInt(CLinker.C_INT);

    public static final OfLong JAVA_LONG = new OfLong(CLinker.C_LONG_LONG);

    public static final OfFloat JAVA_FLOAT = new OfFloat(CLinker.C_FLOAT);

    public static final OfDouble JAVA_DOUBLE = new OfDouble(CLinker.C_DOUBLE);

    public static final OfAddress ADDRESS = new OfAddress(CLinker.C_POINTER);
}
