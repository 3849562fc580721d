/*
 * Describes a seven-field native struct and reads or writes each field inside a MemorySegment;
 * with 8-byte long long and pointer layouts it is 48 bytes. Every field follows one pattern: a
 * VarHandle resolved once by name from $struct$LAYOUT, a plain getter and setter, and indexed
 * forms that slice to the index-th element of an array first. Callers obtain a segment from
 * allocate, allocateArray or ofAddress and pass it to every accessor. The class holds no state
 * besides the static layout and handles.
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

public class ucp_mem_map_params {

    /**
     * Offsets are field_mask 0, address 8, length 16, flags 24, prot 28, memory_type 32, padding
     * 36 to 39, and exported_memh_buffer 40, for 48 bytes in total. The padding sits in the middle
     * so the last pointer is 8-byte aligned; removing it would move that pointer to offset 36.
     */
    static final  GroupLayout $struct$LAYOUT = MemoryLayout.structLayout(
        Constants$root.C_LONG_LONG$LAYOUT.withName("field_mask"),
        Constants$root.C_POINTER$LAYOUT.withName("address"),
        Constants$root.C_LONG_LONG$LAYOUT.withName("length"),
        Constants$root.C_INT$LAYOUT.withName("flags"),
        Constants$root.C_INT$LAYOUT.withName("prot"),
        Constants$root.C_INT$LAYOUT.withName("memory_type"),
        MemoryLayout.paddingLayout(32),
        Constants$root.C_POINTER$LAYOUT.withName("exported_memh_buffer")
    ).withName("ucp_mem_map_params");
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
     * Slices at index * sizeof() before reading; for example, index 2 with 48-byte elements starts
     * at byte 96.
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
    /**
     * flags and prot are adjacent 32-bit ints at offsets 24 and 28, sharing one 8-byte word of the
     * struct.
     */
    static final VarHandle flags$VH = $struct$LAYOUT.varHandle(PathElement.groupElement("flags"));
    public static VarHandle flags$VH() {
        return flags$VH;
    }
    public static int flags$get(MemorySegment seg) {
        return (int)flags$VH.get(seg);
    }
    public static void flags$set( MemorySegment seg, int x) {
        flags$VH.set(seg, x);
    }
    public static int flags$get(MemorySegment seg, long index) {
        return (int)flags$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void flags$set(MemorySegment seg, long index, int x) {
        flags$VH.set(seg.asSlice(index*sizeof()), x);
    }
    static final VarHandle prot$VH = $struct$LAYOUT.varHandle(PathElement.groupElement("prot"));
    public static VarHandle prot$VH() {
        return prot$VH;
    }
    public static int prot$get(MemorySegment seg) {
        return (int)prot$VH.get(seg);
    }
    public static void prot$set( MemorySegment seg, int x) {
        prot$VH.set(seg, x);
    }
    public static int prot$get(MemorySegment seg, long index) {
        return (int)prot$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void prot$set(MemorySegment seg, long index, int x) {
        prot$VH.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * memory_type is the 32-bit int at offset 32; the 4 padding bytes after it have no accessor.
     */
    static final VarHandle memory_type$VH = $struct$LAYOUT.varHandle(PathElement.groupElement("memory_type"));
    public static VarHandle memory_type$VH() {
        return memory_type$VH;
    }
    public static int memory_type$get(MemorySegment seg) {
        return (int)memory_type$VH.get(seg);
    }
    public static void memory_type$set( MemorySegment seg, int x) {
        memory_type$VH.set(seg, x);
    }
    public static int memory_type$get(MemorySegment seg, long index) {
        return (int)memory_type$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void memory_type$set(MemorySegment seg, long index, int x) {
        memory_type$VH.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * The handle resolves exported_memh_buffer by name, so it tracks the layout's offset of 40
     * without hard-coding it.
     */
    static final VarHandle exported_memh_buffer$VH = $struct$LAYOUT.varHandle(PathElement.groupElement("exported_memh_buffer"));
    public static VarHandle exported_memh_buffer$VH() {
        return exported_memh_buffer$VH;
    }
    public static MemoryAddress exported_memh_buffer$get(MemorySegment seg) {
        return (MemoryAddress)exported_memh_buffer$VH.get(seg);
    }
    public static void exported_memh_buffer$set( MemorySegment seg, MemoryAddress x) {
        exported_memh_buffer$VH.set(seg, x);
    }
    /**
     * For an array, element 1's exported_memh_buffer is at byte 48 + 40 = 88.
     */
    public static MemoryAddress exported_memh_buffer$get(MemorySegment seg, long index) {
        return (MemoryAddress)exported_memh_buffer$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void exported_memh_buffer$set(MemorySegment seg, long index, MemoryAddress x) {
        exported_memh_buffer$VH.set(seg.asSlice(index*sizeof()), x);
    }
    public static long sizeof() { return $LAYOUT().byteSize(); }
    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }
    /**
     * Allocates len structs contiguously; for example, len 3 gives 144 bytes.
     */
    public static MemorySegment allocateArray(int len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT()));
    }
    /**
     * Views a native pointer as one struct by passing the layout, a count of 1 and the session to
     * RuntimeHelper.asArray.
     */
    public static MemorySegment ofAddress(MemoryAddress addr, MemorySession session) { return RuntimeHelper.asArray(addr, $LAYOUT(), 1, session); }
}
