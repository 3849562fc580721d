/*
 * Maps a four-field native struct (field_mask, address, length, advice) onto MemorySegment
 * accessors; with 8-byte long long and pointer layouts it is 32 bytes. Each field's VarHandle is
 * built once, by name, from $struct$LAYOUT. Each field has a plain get and set for a segment
 * holding one struct, and an indexed get and set that first slice to the index-th struct of an
 * array. No state is kept beyond the static layout and handles.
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

public class ucp_mem_advise_params {

    /**
     * The trailing 32-bit padding rounds the size up from 28 to 32 bytes, so every array element
     * produced by the index arithmetic starts on an 8-byte boundary.
     */
    static final  GroupLayout $struct$LAYOUT = MemoryLayout.structLayout(
        Constants$root.C_LONG_LONG$LAYOUT.withName("field_mask"),
        Constants$root.C_POINTER$LAYOUT.withName("address"),
        Constants$root.C_LONG_LONG$LAYOUT.withName("length"),
        Constants$root.C_INT$LAYOUT.withName("advice"),
        MemoryLayout.paddingLayout(32)
    ).withName("ucp_mem_advise_params");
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
     * Element i begins at i * sizeof(); for example, index 3 is 96 bytes in. asSlice throws
     * IndexOutOfBoundsException if that offset lies outside seg.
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
     * Returns the pointer stored at offset 8 as a MemoryAddress, exactly as stored in the segment.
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
    static final VarHandle advice$VH = $struct$LAYOUT.varHandle(PathElement.groupElement("advice"));
    public static VarHandle advice$VH() {
        return advice$VH;
    }
    /**
     * advice is a 32-bit int at offset 24; bytes 28 to 31 after it are padding and have no
     * accessor.
     */
    public static int advice$get(MemorySegment seg) {
        return (int)advice$VH.get(seg);
    }
    public static void advice$set( MemorySegment seg, int x) {
        advice$VH.set(seg, x);
    }
    public static int advice$get(MemorySegment seg, long index) {
        return (int)advice$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void advice$set(MemorySegment seg, long index, int x) {
        advice$VH.set(seg.asSlice(index*sizeof()), x);
    }
    public static long sizeof() { return $LAYOUT().byteSize(); }
    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }
    /**
     * Allocates len structs back to back as one sequence layout; for example, len 4 gives 128
     * bytes, and each element is reached through the indexed accessors.
     */
    public static MemorySegment allocateArray(int len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT()));
    }
    /**
     * Views a native pointer as this struct by passing the layout, an element count of 1 and the
     * session to RuntimeHelper.asArray.
     */
    public static MemorySegment ofAddress(MemoryAddress addr, MemorySession session) { return RuntimeHelper.asArray(addr, $LAYOUT(), 1, session); }
}
