/*
 * Reads and writes the fields of a native struct held in a MemorySegment, using one struct layout.
 * Each scalar field has a static VarHandle built from that layout, with get and set wrappers. The
 * index overloads treat the segment as an array of structs by slicing at index times sizeof(). The
 * inline 32-char name field has no handle and is reached through a fixed-offset slice instead.
 * allocate, allocateArray and ofAddress produce segments in this layout for the accessors to use.
 */
package org.mirerex;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.VarHandle;

public class ucp_worker_attr {

    public static MemoryLayout $LAYOUT() {
        return ucp_worker_attr.$struct$LAYOUT;
    }
    /**
     * Fields follow each other without padding. Assuming 8-byte long long and pointer layouts and
     * a 4-byte int, the offsets are field_mask 0, thread_mode 8, address_flags 12, address 16,
     * address_length 24, max_am_header 32, name 40 and max_debug_string 72, giving 80 bytes in
     * all. The VarHandle fields below depend on this being initialized first in textual order.
     */
    static final  GroupLayout $struct$LAYOUT = MemoryLayout.structLayout(
        Constants$root.C_LONG_LONG$LAYOUT.withName("field_mask"),
        Constants$root.C_INT$LAYOUT.withName("thread_mode"),
        Constants$root.C_INT$LAYOUT.withName("address_flags"),
        Constants$root.C_POINTER$LAYOUT.withName("address"),
        Constants$root.C_LONG_LONG$LAYOUT.withName("address_length"),
        Constants$root.C_LONG_LONG$LAYOUT.withName("max_am_header"),
        MemoryLayout.sequenceLayout(32, Constants$root.C_CHAR$LAYOUT).withName("name"),
        Constants$root.C_LONG_LONG$LAYOUT.withName("max_debug_string")
    ).withName("ucp_worker_attr");

    public static VarHandle field_mask$VH() {
        return ucp_worker_attr.field_mask$VH;
    }
    /**
     * The path names only a group element, so the handle takes the segment as its sole coordinate
     * and reads at the field's offset from the segment start.
     */
    static final VarHandle field_mask$VH = ucp_worker_attr.$struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("field_mask"));

    public static long field_mask$get(MemorySegment seg) {
        return (long)ucp_worker_attr.field_mask$VH.get(seg);
    }

    public static void field_mask$set(MemorySegment seg, long x) {
        ucp_worker_attr.field_mask$VH.set(seg, x);
    }

    /**
     * Slicing at index*sizeof() moves the base to the index-th struct. For example, with an
     * 80-byte struct, index 2 starts at byte 160 and field_mask is read there. asSlice throws
     * IndexOutOfBoundsException if that offset lies past the segment.
     */
    public static long field_mask$get(MemorySegment seg, long index) {
        return (long)ucp_worker_attr.field_mask$VH.get(seg.asSlice(index*ucp_worker_attr.sizeof()));
    }

    public static void field_mask$set(MemorySegment seg, long index, long x) {
        ucp_worker_attr.field_mask$VH.set(seg.asSlice(index*ucp_worker_attr.sizeof()), x);
    }

    public static VarHandle thread_mode$VH() {
        return ucp_worker_attr.thread_mode$VH;
    }
    static final VarHandle thread_mode$VH = ucp_worker_attr.$struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("thread_mode"));

    public static int thread_mode$get(MemorySegment seg) {
        return (int)ucp_worker_attr.thread_mode$VH.get(seg);
    }

    public static void thread_mode$set(MemorySegment seg, int x) {
        ucp_worker_attr.thread_mode$VH.set(seg, x);
    }

    public static int thread_mode$get(MemorySegment seg, long index) {
        return (int)ucp_worker_attr.thread_mode$VH.get(seg.asSlice(index*ucp_worker_attr.sizeof()));
    }

    public static void thread_mode$set(MemorySegment seg, long index, int x) {
        ucp_worker_attr.thread_mode$VH.set(seg.asSlice(index*ucp_worker_attr.sizeof()), x);
    }

    public static VarHandle address_flags$VH() {
        return ucp_worker_attr.address_flags$VH;
    }
    static final VarHandle address_flags$VH = ucp_worker_attr.$struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("address_flags"));

    public static int address_flags$get(MemorySegment seg) {
        return (int)ucp_worker_attr.address_flags$VH.get(seg);
    }

    public static void address_flags$set(MemorySegment seg, int x) {
        ucp_worker_attr.address_flags$VH.set(seg, x);
    }

    public static int address_flags$get(MemorySegment seg, long index) {
        return (int)ucp_worker_attr.address_flags$VH.get(seg.asSlice(index*ucp_worker_attr.sizeof()));
    }

    public static void address_flags$set(MemorySegment seg, long index, int x) {
        ucp_worker_attr.address_flags$VH.set(seg.asSlice(index*ucp_worker_attr.sizeof()), x);
    }

    public static VarHandle address$VH() {
        return ucp_worker_attr.address$VH;
    }
    /**
     * The pointer layout makes this handle read and write a MemoryAddress, which is the pointer
     * value itself and not the bytes it points to.
     */
    static final VarHandle address$VH = ucp_worker_attr.$struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("address"));

    public static MemoryAddress address$get(MemorySegment seg) {
        return (MemoryAddress)ucp_worker_attr.address$VH.get(seg);
    }

    public static void address$set(MemorySegment seg, MemoryAddress x) {
        ucp_worker_attr.address$VH.set(seg, x);
    }

    public static MemoryAddress address$get(MemorySegment seg, long index) {
        return (MemoryAddress)ucp_worker_attr.address$VH.get(seg.asSlice(index*ucp_worker_attr.sizeof()));
    }

    public static void address$set(MemorySegment seg, long index, MemoryAddress x) {
        ucp_worker_attr.address$VH.set(seg.asSlice(index*ucp_worker_attr.sizeof()), x);
    }

    public static VarHandle address_length$VH() {
        return ucp_worker_attr.address_length$VH;
    }
    static final VarHandle address_length$VH = ucp_worker_attr.$struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("address_length"));

    public static long address_length$get(MemorySegment seg) {
        return (long)ucp_worker_attr.address_length$VH.get(seg);
    }

    public static void address_length$set(MemorySegment seg, long x) {
        ucp_worker_attr.address_length$VH.set(seg, x);
    }

    public static long address_length$get(MemorySegment seg, long index) {
        return (long)ucp_worker_attr.address_length$VH.get(seg.asSlice(index*ucp_worker_attr.sizeof()));
    }

    public static void address_length$set(MemorySegment seg, long index, long x) {
        ucp_worker_attr.address_length$VH.set(seg.asSlice(index*ucp_worker_attr.sizeof()), x);
    }

    public static VarHandle max_am_header$VH() {
        return ucp_worker_attr.max_am_header$VH;
    }
    static final VarHandle max_am_header$VH = ucp_worker_attr.$struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("max_am_header"));

    public static long max_am_header$get(MemorySegment seg) {
        return (long)ucp_worker_attr.max_am_header$VH.get(seg);
    }

    public static void max_am_header$set(MemorySegment seg, long x) {
        ucp_worker_attr.max_am_header$VH.set(seg, x);
    }

    public static long max_am_header$get(MemorySegment seg, long index) {
        return (long)ucp_worker_attr.max_am_header$VH.get(seg.asSlice(index*ucp_worker_attr.sizeof()));
    }

    public static void max_am_header$set(MemorySegment seg, long index, long x) {
        ucp_worker_attr.max_am_header$VH.set(seg.asSlice(index*ucp_worker_attr.sizeof()), x);
    }

    /**
     * The name array is inline, so this returns a 32-byte view into seg instead of a value. Writes
     * to the slice change seg directly. The hard-coded offset 40 is the sum of the earlier field
     * sizes and must change if any earlier field does.
     */
    public static MemorySegment name$slice(MemorySegment seg) {
        return seg.asSlice(40L, 32);
    }
    public static VarHandle max_debug_string$VH() {
        return ucp_worker_attr.max_debug_string$VH;
    }
    static final VarHandle max_debug_string$VH = ucp_worker_attr.$struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("max_debug_string"));

    public static long max_debug_string$get(MemorySegment seg) {
        return (long)ucp_worker_attr.max_debug_string$VH.get(seg);
    }

    public static void max_debug_string$set(MemorySegment seg, long x) {
        ucp_worker_attr.max_debug_string$VH.set(seg, x);
    }

    public static long max_debug_string$get(MemorySegment seg, long index) {
        return (long)ucp_worker_attr.max_debug_string$VH.get(seg.asSlice(index*ucp_worker_attr.sizeof()));
    }

    public static void max_debug_string$set(MemorySegment seg, long index, long x) {
        ucp_worker_attr.max_debug_string$VH.set(seg.asSlice(index*ucp_worker_attr.sizeof()), x);
    }

    /**
     * sizeof() is also the stride that every index overload uses, so all of them change together
     * when the layout changes.
     */
    public static long sizeof() { return ucp_worker_attr.$LAYOUT().byteSize(); }
    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate(ucp_worker_attr.$LAYOUT()); }
    /**
     * The sequence layout makes len structs laid out back to back. For example, len 3 gives 240
     * bytes with an 80-byte struct, addressable through the index overloads.
     */
    public static MemorySegment allocateArray(int len, SegmentAllocator allocator) {
        return allocator.allocate(java.lang.foreign.MemoryLayout.sequenceLayout(len, ucp_worker_attr.$LAYOUT()));
    }
    /**
     * The count of 1 is passed to RuntimeHelper.asArray together with the layout, which ties the
     * resulting view of addr to session.
     */
    public static MemorySegment ofAddress(MemoryAddress addr, MemorySession session) { return RuntimeHelper.asArray(addr, ucp_worker_attr.$LAYOUT(), 1, session); }
}
