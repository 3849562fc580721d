/*
 * Stand-in for the JDK 19 preview API java.lang.foreign, which JDK 17 lacks: same signatures and
 * meaning for the members this project calls, compiled into java.base and handing the work to
 * JDK 17's jdk.incubator.foreign (see README.md, "stubs").
 */
package java.lang.foreign;

import jdk.incubator.foreign.CLinker;

/**
 * A bounded region of memory tied to a MemorySession.
 */
public interface MemorySegment extends Addressable {

    /**
     * A segment of bytesSize bytes at addr, usable while session is alive.
     */
    static MemorySegment ofAddress(MemoryAddress addr, long bytesSize, MemorySession session) {
        return new NativeSegment(NativeSegment.EVERYTHING.segment.asSlice(addr.toRawLongValue(), bytesSize), session);
    }

    /**
     * A heap segment over the array, for copying from.
     */
    static MemorySegment ofArray(byte[] array) {
        return new NativeSegment(jdk.incubator.foreign.MemorySegment.ofArray(array), MemorySession.global());
    }

    long byteSize();

    MemorySegment asSlice(long offset);

    MemorySegment asSlice(long offset, long newSize);

    void copyFrom(MemorySegment src);

    byte[] toArray(ValueLayout.OfByte elementLayout);

    byte get(ValueLayout.OfByte layout, long offset);

    void set(ValueLayout.OfByte layout, long offset, byte value);

    short get(ValueLayout.OfShort layout, long offset);

    void set(ValueLayout.OfShort layout, long offset, short value);

    int get(ValueLayout.OfInt layout, long offset);

    void set(ValueLayout.OfInt layout, long offset, int value);

    long get(ValueLayout.OfLong layout, long offset);

    void set(ValueLayout.OfLong layout, long offset, long value);

    MemoryAddress get(ValueLayout.OfAddress layout, long offset);

    void set(ValueLayout.OfAddress layout, long offset, Addressable value);

    /**
     * The bytes from offset up to the first zero byte, as UTF-8.
     */
    String getUtf8String(long offset);
}

/**
 * A JDK 17 segment and the session it belongs to. Segments made by ofAddress are slices of all of
 * memory, so unwrap() checks the session itself. Values go through each layout's var handle.
 */
final class NativeSegment implements MemorySegment {

    static final NativeSegment EVERYTHING = new NativeSegment(jdk.incubator.foreign.MemorySegment.globalNativeSegment(), MemorySession.global());

    final jdk.incubator.foreign.MemorySegment segment;

    final MemorySession session;

    NativeSegment(jdk.incubator.foreign.MemorySegment segment, MemorySession session) {
        this.segment = segment;
        this.session = session;
    }

    /**
     * The JDK 17 segment, refused once the session is closed, as JDK 19 refuses it.
     */
    jdk.incubator.foreign.MemorySegment unwrap() {
        if (!session.isAlive()) {
            throw new IllegalStateException("Already closed");
        }
        return segment;
    }

    public MemoryAddress address() {
        return MemoryAddress.ofLong(segment.address().toRawLongValue());
    }

    public long byteSize() {
        return segment.byteSize();
    }

    public MemorySegment asSlice(long offset) {
        return new NativeSegment(segment.asSlice(offset), session);
    }

    public MemorySegment asSlice(long offset, long newSize) {
        return new NativeSegment(segment.asSlice(offset, newSize), session);
    }

    public void copyFrom(MemorySegment src) {
        unwrap().copyFrom(((NativeSegment) src).unwrap());
    }

    public byte[] toArray(ValueLayout.OfByte elementLayout) {
        return unwrap().toByteArray();
    }

    public byte get(ValueLayout.OfByte layout, long offset) {
        return (byte) layout.handle.get(asSlice(offset));
    }

    public void set(ValueLayout.OfByte layout, long offset, byte value) {
        layout.handle.set(asSlice(offset), value);
    }

    public short get(ValueLayout.OfShort layout, long offset) {
        return (short) layout.handle.get(asSlice(offset));
    }

    public void set(ValueLayout.OfShort layout, long offset, short value) {
        layout.handle.set(asSlice(offset), value);
    }

    public int get(ValueLayout.OfInt layout, long offset) {
        return (int) layout.handle.get(asSlice(offset));
    }

    public void set(ValueLayout.OfInt layout, long offset, int value) {
        layout.handle.set(asSlice(offset), value);
    }

    public long get(ValueLayout.OfLong layout, long offset) {
        return (long) layout.handle.get(asSlice(offset));
    }

    public void set(ValueLayout.OfLong layout, long offset, long value) {
        layout.handle.set(asSlice(offset), value);
    }

    public MemoryAddress get(ValueLayout.OfAddress layout, long offset) {
        return (MemoryAddress) layout.handle.get(asSlice(offset));
    }

    public void set(ValueLayout.OfAddress layout, long offset, Addressable value) {
        layout.handle.set(asSlice(offset), value.address());
    }

    public String getUtf8String(long offset) {
        return CLinker.toJavaString(unwrap().asSlice(offset));
    }
}
