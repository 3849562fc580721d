/*
 * Describes a native 40-byte record that pairs an endpoint pointer with a user_data pointer and an
 * int of flags, and offers static accessors that read and write it inside a MemorySegment. Each
 * field has one VarHandle taken from the layout. Plain accessors act on the record at the
 * segment's start, and indexed ones step through an array of records. The reserved bytes have no
 * handle and are reached only through reserved$slice.
 */
package org.mirerex;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.VarHandle;

public class ucp_stream_poll_ep {

    /**
     * The offsets are ep 0, user_data 8, flags 16 and reserved 20 to 36, followed by 4 padding
     * bytes that bring the size to 40. Because 40 is a multiple of 8, ep stays 8-byte aligned in
     * every element of an array.
     */
    static final GroupLayout $struct$LAYOUT = MemoryLayout.structLayout(
        Constants$root.C_POINTER$LAYOUT.withName("ep"),
        Constants$root.C_POINTER$LAYOUT.withName("user_data"),
        Constants$root.C_INT$LAYOUT.withName("flags"),
        MemoryLayout.sequenceLayout(16, Constants$root.C_CHAR$LAYOUT).withName("reserved"),
        MemoryLayout.paddingLayout(32)
    ).withName("ucp_stream_poll_ep");

    public static MemoryLayout $LAYOUT() {
        return ucp_stream_poll_ep.$struct$LAYOUT;
    }
    static final VarHandle ep$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("ep"));

    public static VarHandle ep$VH() {
        return ucp_stream_poll_ep.ep$VH;
    }

    public static MemoryAddress ep$get(MemorySegment seg) {
        return (MemoryAddress) ucp_stream_poll_ep.ep$VH.get(seg);
    }

    public static void ep$set(MemorySegment seg, MemoryAddress x) {
        ucp_stream_poll_ep.ep$VH.set(seg, x);
    }

    /**
     * The index moves by 40 bytes, so index 3 reads ep at byte 120 of seg.
     */
    public static MemoryAddress ep$get(MemorySegment seg, long index) {
        return (MemoryAddress) ucp_stream_poll_ep.ep$VH.get(seg.asSlice(index * ucp_stream_poll_ep.sizeof()));
    }

    public static void ep$set(MemorySegment seg, long index, MemoryAddress x) {
        ucp_stream_poll_ep.ep$VH.set(seg.asSlice(index * ucp_stream_poll_ep.sizeof()), x);
    }

    static final VarHandle user_data$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("user_data"));

    public static VarHandle user_data$VH() {
        return ucp_stream_poll_ep.user_data$VH;
    }

    public static MemoryAddress user_data$get(MemorySegment seg) {
        return (MemoryAddress) ucp_stream_poll_ep.user_data$VH.get(seg);
    }

    public static void user_data$set(MemorySegment seg, MemoryAddress x) {
        ucp_stream_poll_ep.user_data$VH.set(seg, x);
    }

    public static MemoryAddress user_data$get(MemorySegment seg, long index) {
        return (MemoryAddress) ucp_stream_poll_ep.user_data$VH.get(seg.asSlice(index * ucp_stream_poll_ep.sizeof()));
    }

    public static void user_data$set(MemorySegment seg, long index, MemoryAddress x) {
        ucp_stream_poll_ep.user_data$VH.set(seg.asSlice(index * ucp_stream_poll_ep.sizeof()), x);
    }

    static final VarHandle flags$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("flags"));

    public static VarHandle flags$VH() {
        return ucp_stream_poll_ep.flags$VH;
    }

    /**
     * Int at offset 16, right after the two pointers.
     */
    public static int flags$get(MemorySegment seg) {
        return (int) ucp_stream_poll_ep.flags$VH.get(seg);
    }

    public static void flags$set(MemorySegment seg, int x) {
        ucp_stream_poll_ep.flags$VH.set(seg, x);
    }

    public static int flags$get(MemorySegment seg, long index) {
        return (int) ucp_stream_poll_ep.flags$VH.get(seg.asSlice(index * ucp_stream_poll_ep.sizeof()));
    }

    public static void flags$set(MemorySegment seg, long index, int x) {
        ucp_stream_poll_ep.flags$VH.set(seg.asSlice(index * ucp_stream_poll_ep.sizeof()), x);
    }

    /**
     * Returns the 16 bytes at offset 20 as a slice that shares the record's memory, so writes to
     * it land in the record. The literals must match the layout.
     */
    public static MemorySegment reserved$slice(MemorySegment seg) {
        return seg.asSlice(20, 16);
    }

    /**
     * This is 40 bytes with the layout above, and every indexed accessor here uses it as its
     * stride.
     */
    public static long sizeof() { return $LAYOUT().byteSize(); }
    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }
    public static MemorySegment allocateArray(int len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT()));
    }
    public static MemorySegment ofAddress(MemoryAddress addr, MemorySession session) { return RuntimeHelper.asArray(addr, $LAYOUT(), 1, session); }
}
