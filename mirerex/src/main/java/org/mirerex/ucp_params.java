/*
 * Describes the memory layout of a native C struct for the Java foreign-memory API and gives
 * static get and set accessors for each of its fields on a MemorySegment. Each field's VarHandle
 * is built once from the group layout. The plain accessors treat the segment as one struct
 * starting at offset zero, while the indexed ones first slice the segment at index times sizeof()
 * to reach one element of a packed array. allocate and allocateArray size segments from the
 * layout, and the two callback pointer fields can be read back as callable Java objects through
 * the callback interfaces.
 */
package org.mirerex;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.VarHandle;

public class ucp_params {

    /**
     * Field order and widths must match the native struct exactly, because every VarHandle offset
     * is computed from this layout. The 32-bit padding after the int field puts estimated_num_eps
     * on an 8-byte boundary; removing it would shift every later field by four bytes.
     */
    static final GroupLayout $struct$LAYOUT = MemoryLayout.structLayout(
        Constants$root.C_LONG_LONG$LAYOUT.withName("field_mask"),
        Constants$root.C_LONG_LONG$LAYOUT.withName("features"),
        Constants$root.C_LONG_LONG$LAYOUT.withName("request_size"),
        Constants$root.C_POINTER$LAYOUT.withName("request_init"),
        Constants$root.C_POINTER$LAYOUT.withName("request_cleanup"),
        Constants$root.C_LONG_LONG$LAYOUT.withName("tag_sender_mask"),
        Constants$root.C_INT$LAYOUT.withName("mt_workers_shared"),
        MemoryLayout.paddingLayout(32),
        Constants$root.C_LONG_LONG$LAYOUT.withName("estimated_num_eps"),
        Constants$root.C_LONG_LONG$LAYOUT.withName("estimated_num_ppn"),
        Constants$root.C_POINTER$LAYOUT.withName("name")
    ).withName("ucp_params");
    public static MemoryLayout $LAYOUT() {
        return $struct$LAYOUT;
    }
    /**
     * The handle is resolved by field name during class initialisation, so a name missing from the
     * layout makes loading the class fail. The handle takes the segment as its only coordinate and
     * adds the field's offset itself.
     */
    static final VarHandle field_mask$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("field_mask"));
    public static VarHandle field_mask$VH() {
        return field_mask$VH;
    }
    /**
     * The cast to long fixes the return type of the signature-polymorphic VarHandle call to the
     * field's 64-bit carrier.
     */
    public static long field_mask$get(MemorySegment seg) {
        return (long) field_mask$VH.get(seg);
    }
    public static void field_mask$set(MemorySegment seg,  long x) {
        field_mask$VH.set(seg, x);
    }
    /**
     * With 8-byte pointers the layout is 80 bytes (name ends at offset 72 + 8). Index 2 therefore
     * slices at offset 160 and reads field_mask at offset 0 of that slice. A negative index, or an
     * index that leaves no full struct in the segment, makes the access throw
     * IndexOutOfBoundsException.
     */
    public static long field_mask$get(MemorySegment seg,  long index) {
        return (long) field_mask$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void field_mask$set(MemorySegment seg,  long index,  long x) {
        field_mask$VH.set(seg.asSlice(index*sizeof()), x);
    }
    static final VarHandle features$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("features"));
    public static VarHandle features$VH() {
        return features$VH;
    }
    public static long features$get(MemorySegment seg) {
        return (long) features$VH.get(seg);
    }
    public static void features$set(MemorySegment seg,  long x) {
        features$VH.set(seg, x);
    }
    public static long features$get(MemorySegment seg,  long index) {
        return (long) features$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void features$set(MemorySegment seg,  long index,  long x) {
        features$VH.set(seg.asSlice(index*sizeof()), x);
    }
    static final VarHandle request_size$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("request_size"));
    public static VarHandle request_size$VH() {
        return request_size$VH;
    }
    public static long request_size$get(MemorySegment seg) {
        return (long) request_size$VH.get(seg);
    }
    public static void request_size$set(MemorySegment seg,  long x) {
        request_size$VH.set(seg, x);
    }
    public static long request_size$get(MemorySegment seg,  long index) {
        return (long) request_size$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void request_size$set(MemorySegment seg,  long index,  long x) {
        request_size$VH.set(seg.asSlice(index*sizeof()), x);
    }
    static final VarHandle request_init$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("request_init"));
    public static VarHandle request_init$VH() {
        return request_init$VH;
    }
    /**
     * Only the raw pointer value is returned; no memory at that address is read.
     */
    public static MemoryAddress request_init$get(MemorySegment seg) {
        return (MemoryAddress) request_init$VH.get(seg);
    }
    public static void request_init$set(MemorySegment seg,  MemoryAddress x) {
        request_init$VH.set(seg, x);
    }
    public static MemoryAddress request_init$get(MemorySegment seg,  long index) {
        return (MemoryAddress) request_init$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void request_init$set(MemorySegment seg,  long index,  MemoryAddress x) {
        request_init$VH.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * Wraps the function pointer stored in the field as a Java callback. The symbol segment inside
     * the wrapper is tied to scope, so calls through it need scope to still be open.
     */
    public static ucp_request_init_callback_t request_init(java.lang.foreign.MemorySegment segment, MemorySession scope) {
        return ucp_request_init_callback_t.ofAddress(request_init$get(segment), scope);
    }
    static final VarHandle request_cleanup$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("request_cleanup"));
    public static VarHandle request_cleanup$VH() {
        return request_cleanup$VH;
    }
    public static MemoryAddress request_cleanup$get(MemorySegment seg) {
        return (MemoryAddress) request_cleanup$VH.get(seg);
    }
    public static void request_cleanup$set(MemorySegment seg,  MemoryAddress x) {
        request_cleanup$VH.set(seg, x);
    }
    public static MemoryAddress request_cleanup$get(MemorySegment seg,  long index) {
        return (MemoryAddress) request_cleanup$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void request_cleanup$set(MemorySegment seg,  long index,  MemoryAddress x) {
        request_cleanup$VH.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * Same as request_init but for the cleanup pointer at the next 8-byte slot.
     */
    public static ucp_request_cleanup_callback_t request_cleanup(java.lang.foreign.MemorySegment segment, MemorySession scope) {
        return ucp_request_cleanup_callback_t.ofAddress(request_cleanup$get(segment), scope);
    }
    static final VarHandle tag_sender_mask$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("tag_sender_mask"));
    public static VarHandle tag_sender_mask$VH() {
        return tag_sender_mask$VH;
    }
    public static long tag_sender_mask$get(MemorySegment seg) {
        return (long) tag_sender_mask$VH.get(seg);
    }
    public static void tag_sender_mask$set(MemorySegment seg,  long x) {
        tag_sender_mask$VH.set(seg, x);
    }
    public static long tag_sender_mask$get(MemorySegment seg,  long index) {
        return (long) tag_sender_mask$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void tag_sender_mask$set(MemorySegment seg,  long index,  long x) {
        tag_sender_mask$VH.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * This is the only int field, so its accessors take and return int. It covers four bytes, and
     * the declared padding follows it.
     */
    static final VarHandle mt_workers_shared$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("mt_workers_shared"));
    public static VarHandle mt_workers_shared$VH() {
        return mt_workers_shared$VH;
    }
    public static int mt_workers_shared$get(MemorySegment seg) {
        return (int) mt_workers_shared$VH.get(seg);
    }
    public static void mt_workers_shared$set(MemorySegment seg,  int x) {
        mt_workers_shared$VH.set(seg, x);
    }
    public static int mt_workers_shared$get(MemorySegment seg,  long index) {
        return (int) mt_workers_shared$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void mt_workers_shared$set(MemorySegment seg,  long index,  int x) {
        mt_workers_shared$VH.set(seg.asSlice(index*sizeof()), x);
    }
    static final VarHandle estimated_num_eps$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("estimated_num_eps"));
    public static VarHandle estimated_num_eps$VH() {
        return estimated_num_eps$VH;
    }
    public static long estimated_num_eps$get(MemorySegment seg) {
        return (long) estimated_num_eps$VH.get(seg);
    }
    public static void estimated_num_eps$set(MemorySegment seg,  long x) {
        estimated_num_eps$VH.set(seg, x);
    }
    public static long estimated_num_eps$get(MemorySegment seg,  long index) {
        return (long) estimated_num_eps$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void estimated_num_eps$set(MemorySegment seg,  long index,  long x) {
        estimated_num_eps$VH.set(seg.asSlice(index*sizeof()), x);
    }
    static final VarHandle estimated_num_ppn$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("estimated_num_ppn"));
    public static VarHandle estimated_num_ppn$VH() {
        return estimated_num_ppn$VH;
    }
    public static long estimated_num_ppn$get(MemorySegment seg) {
        return (long) estimated_num_ppn$VH.get(seg);
    }
    public static void estimated_num_ppn$set(MemorySegment seg,  long x) {
        estimated_num_ppn$VH.set(seg, x);
    }
    public static long estimated_num_ppn$get(MemorySegment seg,  long index) {
        return (long) estimated_num_ppn$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void estimated_num_ppn$set(MemorySegment seg,  long index,  long x) {
        estimated_num_ppn$VH.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * name stores only an address. Reading the characters it points to needs a separate segment
     * over that address with a known length.
     */
    static final VarHandle name$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("name"));
    public static VarHandle name$VH() {
        return name$VH;
    }
    public static MemoryAddress name$get(MemorySegment seg) {
        return (MemoryAddress) name$VH.get(seg);
    }
    public static void name$set(MemorySegment seg,  MemoryAddress x) {
        name$VH.set(seg, x);
    }
    public static MemoryAddress name$get(MemorySegment seg,  long index) {
        return (MemoryAddress) name$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void name$set(MemorySegment seg,  long index,  MemoryAddress x) {
        name$VH.set(seg.asSlice(index*sizeof()), x);
    }
    /**
     * The size includes the padding, so it is the stride between consecutive structs that every
     * indexed accessor multiplies by.
     */
    public static long sizeof() { return $LAYOUT().byteSize(); }
    /**
     * The allocator receives the whole struct layout, so the segment gets both the struct's size
     * and its alignment.
     */
    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }
    /**
     * Elements lie back to back, so the segment is len times sizeof() bytes, and indexes 0 to
     * len-1 are valid for the indexed accessors. A negative len makes sequenceLayout throw
     * IllegalArgumentException.
     */
    public static MemorySegment allocateArray(int len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT()));
    }
    /**
     * Views memory at addr as a single struct bound to session, passing a count of 1 to
     * RuntimeHelper.asArray, so the plain accessors can read a struct that native code already
     * holds.
     */
    public static java.lang.foreign.MemorySegment ofAddress(MemoryAddress addr, MemorySession session) {
        return RuntimeHelper.asArray(addr, $LAYOUT(), 1, session);
    }
}
