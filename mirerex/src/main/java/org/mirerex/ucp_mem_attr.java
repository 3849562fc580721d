/*
 * Gives typed access to a native struct holding field_mask, address, length and mem_type; with
 * 8-byte long long and pointer layouts it is 32 bytes. Each field's VarHandle is resolved once by
 * name from the shared static layout. Each accessor pair comes in two forms: one for a segment
 * holding a single struct, and one that slices to the index-th element of an array first. A caller
 * allocates or wraps a segment, then reads and writes fields through these static methods.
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

public class ucp_mem_attr {

    /**
     * Field offsets are 0, 8, 16 and 24. The final 32 bits of padding bring the size to 32, which
     * keeps consecutive array elements 8-byte aligned.
     */
    static final  GroupLayout $struct$LAYOUT = MemoryLayout.structLayout(
        Constants$root.C_LONG_LONG$LAYOUT.withName("field_mask"),
        Constants$root.C_POINTER$LAYOUT.withName("address"),
        Constants$root.C_LONG_LONG$LAYOUT.withName("length"),
        Constants$root.C_INT$LAYOUT.withName("mem_type"),
        MemoryLayout.paddingLayout(32)
    ).withName("ucp_mem_attr");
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
     * The slice starts at index * sizeof(); for example, index 1 reads the field_mask at byte 32.
     * Out-of-range indexes make asSlice throw IndexOutOfBoundsException.
     */
    public static long field_mask$get(MemorySegment seg, long index) {
        return (long)field_mask$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void field_mask$set(MemorySegment seg, long index, long x) {
        field_mask$VH.set(seg.asSlice(index*sizeof()), x);
    }
    static final VarHandle address$VH = $struct$LAYOUT.varHandle(PathElement.groupElement("address"));
    public static VarHandle address$VH() {
        return address$VH;
    }
    /**
     * Reads the 8-byte pointer slot at offset 8 and returns it as a MemoryAddress.
     */
    public static MemoryAddress address$get(MemorySegment seg) {
        return (MemoryAddress)address$VH.get(seg);
    }
    public static void address$set( MemorySegment seg, MemoryAddress x) {
        address$VH.set(seg, x);
    }
    public static MemoryAddress address$get(MemorySegment seg, long index) {
        return (MemoryAddress)address$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void address$set(MemorySegment seg, long index, MemoryAddress x) {
        address$VH.set(seg.asSlice(index*sizeof()), x);
    }
    static final VarHandle length$VH = $struct$LAYOUT.varHandle(PathElement.groupElement("length"));
    public static VarHandle length$VH() {
        return length$VH;
    }
    /**
     * length is read as a 64-bit long from offset 16.
     */
    public static long length$get(MemorySegment seg) {
        return (long)length$VH.get(seg);
    }
    public static void length$set( MemorySegment seg, long x) {
        length$VH.set(seg, x);
    }
    public static long length$get(MemorySegment seg, long index) {
        return (long)length$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void length$set(MemorySegment seg, long index, long x) {
        length$VH.set(seg.asSlice(index*sizeof()), x);
    }
    static final VarHandle mem_type$VH = $struct$LAYOUT.varHandle(PathElement.groupElement("mem_type"));
    public static VarHandle mem_type$VH() {
        return mem_type$VH;
    }
    /**
     * mem_type is a 32-bit int at offset 24, followed by padding that has no accessor.
     */
    public static int mem_type$get(MemorySegment seg) {
        return (int)mem_type$VH.get(seg);
    }
    public static void mem_type$set( MemorySegment seg, int x) {
        mem_type$VH.set(seg, x);
    }
    public static int mem_type$get(MemorySegment seg, long index) {
        return (int)mem_type$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void mem_type$set(MemorySegment seg, long index, int x) {
        mem_type$VH.set(seg.asSlice(index*sizeof()), x);
    }
    public static long sizeof() { return $LAYOUT().byteSize(); }
    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }
    /**
     * Allocates len consecutive structs; for example, len 5 yields 160 bytes.
     */
    public static MemorySegment allocateArray(int len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT()));
    }
    /**
     * Wraps a native address as one struct by handing the layout, a count of 1 and the session to
     * RuntimeHelper.asArray.
     */
    public static MemorySegment ofAddress(MemoryAddress addr, MemorySession session) { return RuntimeHelper.asArray(addr, $LAYOUT(), 1, session); }
}
