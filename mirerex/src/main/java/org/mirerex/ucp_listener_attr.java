/*
 * Describes a native struct holding a 64-bit field_mask followed by an embedded sockaddr storage
 * block. Only field_mask has VarHandle accessors. The address block is reached as a raw 128-byte
 * slice through sockaddr$slice, and callers must decode it themselves.
 */
package org.mirerex;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.VarHandle;

/**
 * {@snippet :
 * uint64_t ucp_listener_attr::field_mask;
 * struct sockaddr_storage ucp_listener_attr::sockaddr;
 * }
 */
public class ucp_listener_attr {

    public static MemoryLayout $LAYOUT() {
        return $struct$LAYOUT;
    }
    /**
     * The inner struct totals 2 + 118 + 8 = 128 bytes. The 118-byte padding ends at offset 120, a
     * multiple of 8, so the trailing long long needs no gap. With the 8-byte field_mask, sizeof()
     * is 136.
     */
    static final GroupLayout $struct$LAYOUT = MemoryLayout.structLayout(
        Constants$root.C_LONG_LONG$LAYOUT.withName("field_mask"),
        MemoryLayout.structLayout(
            Constants$root.C_SHORT$LAYOUT.withName("ss_family"),
            MemoryLayout.sequenceLayout(118, Constants$root.C_CHAR$LAYOUT).withName("__ss_padding"),
            Constants$root.C_LONG_LONG$LAYOUT.withName("__ss_align")
        ).withName("sockaddr")
    ).withName("ucp_listener_attr");
    /**
     * Reads and writes the leading 64-bit field_mask at offset 0.
     */
    static final VarHandle field_mask$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("field_mask"));
    public static VarHandle field_mask$VH() {
        return field_mask$VH;
    }
    public static long field_mask$get(MemorySegment seg) {
        return (long)field_mask$VH.get(seg);
    }
    public static void field_mask$set( MemorySegment seg, long x) {
        field_mask$VH.set(seg, x);
    }
    /**
     * Indexed forms step through an array of these structs in sizeof() strides.
     */
    public static long field_mask$get(MemorySegment seg, long index) {
        return (long)field_mask$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void field_mask$set(MemorySegment seg, long index, long x) {
        field_mask$VH.set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * The offset 8 and length 128 are fixed here rather than taken from the layout. They stay
     * correct only while field_mask is 8 bytes and the inner struct is 128.
     */
    public static MemorySegment sockaddr$slice(MemorySegment seg) {
        return seg.asSlice(8, 128);
    }
    public static long sizeof() { return $LAYOUT().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }

    public static MemorySegment allocateArray(int len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT()));
    }
    public static MemorySegment ofAddress(MemoryAddress addr, MemorySession session) { return RuntimeHelper.asArray(addr, $LAYOUT(), 1, session); }
}
