/*
 * Describes a native struct as a Java memory layout and reads or writes it inside a MemorySegment;
 * with 8-byte long long and pointer layouts it is 56 bytes. Only field_mask gets a typed VarHandle
 * accessor. The nested sockaddr, accept_handler and conn_handler structs are returned as 16-byte
 * sub-segments, and callers must read or write their inner fields themselves. Segments come from
 * allocate, allocateArray or ofAddress, and every accessor takes that segment as its first
 * argument.
 */
package org.mirerex;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemoryLayout.PathElement;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.VarHandle;

public class ucp_listener_params {

    /**
     * The explicit 32-bit padding after addrlen rounds sockaddr up to 16 bytes, so accept_handler
     * starts at offset 24 and conn_handler at offset 40.
     */
    static final  GroupLayout $struct$LAYOUT = MemoryLayout.structLayout(
        Constants$root.C_LONG_LONG$LAYOUT.withName("field_mask"),
        MemoryLayout.structLayout(
            Constants$root.C_POINTER$LAYOUT.withName("addr"),
            Constants$root.C_INT$LAYOUT.withName("addrlen"),
            MemoryLayout.paddingLayout(32)
        ).withName("sockaddr"),
        MemoryLayout.structLayout(
            Constants$root.C_POINTER$LAYOUT.withName("cb"),
            Constants$root.C_POINTER$LAYOUT.withName("arg")
        ).withName("accept_handler"),
        MemoryLayout.structLayout(
            Constants$root.C_POINTER$LAYOUT.withName("cb"),
            Constants$root.C_POINTER$LAYOUT.withName("arg")
        ).withName("conn_handler")
    ).withName("ucp_listener_params");
    public static MemoryLayout $LAYOUT() {
        return $struct$LAYOUT;
    }
    static final VarHandle field_mask$VH = $struct$LAYOUT.varHandle(PathElement.groupElement("field_mask"));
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
     * Reads field_mask of the index-th struct in an array by slicing at index * sizeof(); for
     * example, index 2 gives offset 112.
     */
    public static long field_mask$get(MemorySegment seg, long index) {
        return (long)field_mask$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void field_mask$set(MemorySegment seg, long index, long x) {
        field_mask$VH.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * These offsets and lengths are fixed literals, not values read from $struct$LAYOUT, so they
     * must be edited by hand if the layout changes; sockaddr spans bytes 8 to 23.
     */
    public static MemorySegment sockaddr$slice(MemorySegment seg) {
        return seg.asSlice(8, 16);
    }
    public static MemorySegment accept_handler$slice(MemorySegment seg) {
        return seg.asSlice(24, 16);
    }
    public static MemorySegment conn_handler$slice(MemorySegment seg) {
        return seg.asSlice(40, 16);
    }
    public static long sizeof() { return $LAYOUT().byteSize(); }
    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }
    public static MemorySegment allocateArray(int len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT()));
    }
    public static MemorySegment ofAddress(MemoryAddress addr, MemorySession session) { return RuntimeHelper.asArray(addr, $LAYOUT(), 1, session); }
}
