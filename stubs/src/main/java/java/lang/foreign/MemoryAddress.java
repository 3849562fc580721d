/*
 * Stand-in for the JDK 19 preview API java.lang.foreign, which JDK 17 lacks: same signatures and
 * meaning for the members this project calls, compiled into java.base and handing the work to
 * JDK 17's jdk.incubator.foreign (see README.md, "stubs").
 */
package java.lang.foreign;

/**
 * A raw native address. Reads and writes through it are unbounded, as in JDK 19.
 */
public interface MemoryAddress extends Addressable {

    MemoryAddress NULL = new NativeAddress(0L);

    static MemoryAddress ofLong(long value) {
        return value == 0L ? NULL : new NativeAddress(value);
    }

    long toRawLongValue();

    MemoryAddress addOffset(long offset);

    byte get(ValueLayout.OfByte layout, long offset);

    void set(ValueLayout.OfByte layout, long offset, byte value);

    long get(ValueLayout.OfLong layout, long offset);

    void set(ValueLayout.OfLong layout, long offset, long value);

    MemoryAddress get(ValueLayout.OfAddress layout, long offset);

    String getUtf8String(long offset);
}

/**
 * Equal when the raw values are equal. Memory is reached through a segment over all of memory.
 */
record NativeAddress(long toRawLongValue) implements MemoryAddress {

    public MemoryAddress address() {
        return this;
    }

    public MemoryAddress addOffset(long offset) {
        return MemoryAddress.ofLong(toRawLongValue + offset);
    }

    private MemorySegment at(long offset) {
        return NativeSegment.EVERYTHING.asSlice(toRawLongValue + offset);
    }

    public byte get(ValueLayout.OfByte layout, long offset) {
        return at(offset).get(layout, 0L);
    }

    public void set(ValueLayout.OfByte layout, long offset, byte value) {
        at(offset).set(layout, 0L, value);
    }

    public long get(ValueLayout.OfLong layout, long offset) {
        return at(offset).get(layout, 0L);
    }

    public void set(ValueLayout.OfLong layout, long offset, long value) {
        at(offset).set(layout, 0L, value);
    }

    public MemoryAddress get(ValueLayout.OfAddress layout, long offset) {
        return at(offset).get(layout, 0L);
    }

    public String getUtf8String(long offset) {
        return at(offset).getUtf8String(0L);
    }
}
