/*
 * Maps the native ucp_ep_params struct onto a foreign-memory layout and offers static accessors
 * that read and write its fields inside a caller-supplied MemorySegment. Scalar and pointer fields
 * each get a VarHandle built once from the layout. The three nested structs are reached instead as
 * 16-byte slices at fixed byte offsets. Every field accessor has two forms: a plain one for a
 * single struct at the start of the segment, and an indexed one that steps through an array of
 * structs in multiples of sizeof(). A segment comes from allocate, allocateArray or ofAddress
 * before any accessor is used on it.
 */
package org.mirerex;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.VarHandle;

public class ucp_ep_params {

    /**
     * Field order and the two 32-bit paddings must match the C struct exactly, because the
     * hardcoded slice offsets below depend on them. With 8-byte long long and pointers, field_mask
     * sits at 0, address at 8 and err_mode at 16. Padding then fills bytes 20 to 24, so
     * err_handler starts pointer-aligned at 24, and the whole struct ends at byte 104.
     */
    static final GroupLayout $struct$LAYOUT = MemoryLayout.structLayout(
        Constants$root.C_LONG_LONG$LAYOUT.withName("field_mask"),
        Constants$root.C_POINTER$LAYOUT.withName("address"),
        Constants$root.C_INT$LAYOUT.withName("err_mode"),
        MemoryLayout.paddingLayout(32),
        MemoryLayout.structLayout(
            Constants$root.C_POINTER$LAYOUT.withName("cb"),
            Constants$root.C_POINTER$LAYOUT.withName("arg")
        ).withName("err_handler"),
        Constants$root.C_POINTER$LAYOUT.withName("user_data"),
        Constants$root.C_INT$LAYOUT.withName("flags"),
        MemoryLayout.paddingLayout(32),
        MemoryLayout.structLayout(
            Constants$root.C_POINTER$LAYOUT.withName("addr"),
            Constants$root.C_INT$LAYOUT.withName("addrlen"),
            MemoryLayout.paddingLayout(32)
        ).withName("sockaddr"),
        Constants$root.C_POINTER$LAYOUT.withName("conn_request"),
        Constants$root.C_POINTER$LAYOUT.withName("name"),
        MemoryLayout.structLayout(
            Constants$root.C_POINTER$LAYOUT.withName("addr"),
            Constants$root.C_INT$LAYOUT.withName("addrlen"),
            MemoryLayout.paddingLayout(32)
        ).withName("local_sockaddr")
    ).withName("ucp_ep_params");
    public static MemoryLayout $LAYOUT() {
        return ucp_ep_params.$struct$LAYOUT;
    }
    /**
     * Resolved once from the layout path, the handle reads and writes at the field's offset
     * relative to the segment's base, so a segment that does not begin at a struct misplaces every
     * access.
     */
    static final VarHandle field_mask$VH = ucp_ep_params.$struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("field_mask"));
    public static VarHandle field_mask$VH() {
        return ucp_ep_params.field_mask$VH;
    }
    public static long field_mask$get(MemorySegment seg) {
        return (long)ucp_ep_params.field_mask$VH.get(seg);
    }
    public static void field_mask$set( MemorySegment seg, long x) {
        ucp_ep_params.field_mask$VH.set(seg, x);
    }
    /**
     * The indexed form slices the segment at index*sizeof() and then uses the same handle; for
     * example, index 2 reads field_mask at byte 208 of an array of structs, and asSlice rejects
     * offsets past the segment's end.
     */
    public static long field_mask$get(MemorySegment seg, long index) {
        return (long)ucp_ep_params.field_mask$VH.get(seg.asSlice(index*ucp_ep_params.sizeof()));
    }
    public static void field_mask$set(MemorySegment seg, long index, long x) {
        ucp_ep_params.field_mask$VH.set(seg.asSlice(index*ucp_ep_params.sizeof()), x);
    }
    static final VarHandle address$VH = ucp_ep_params.$struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("address"));
    public static VarHandle address$VH() {
        return ucp_ep_params.address$VH;
    }
    public static MemoryAddress address$get(MemorySegment seg) {
        return (MemoryAddress)ucp_ep_params.address$VH.get(seg);
    }
    public static void address$set( MemorySegment seg, MemoryAddress x) {
        ucp_ep_params.address$VH.set(seg, x);
    }
    public static MemoryAddress address$get(MemorySegment seg, long index) {
        return (MemoryAddress)ucp_ep_params.address$VH.get(seg.asSlice(index*ucp_ep_params.sizeof()));
    }
    public static void address$set(MemorySegment seg, long index, MemoryAddress x) {
        ucp_ep_params.address$VH.set(seg.asSlice(index*ucp_ep_params.sizeof()), x);
    }
    static final VarHandle err_mode$VH = ucp_ep_params.$struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("err_mode"));
    public static VarHandle err_mode$VH() {
        return ucp_ep_params.err_mode$VH;
    }
    public static int err_mode$get(MemorySegment seg) {
        return (int)ucp_ep_params.err_mode$VH.get(seg);
    }
    public static void err_mode$set( MemorySegment seg, int x) {
        ucp_ep_params.err_mode$VH.set(seg, x);
    }
    public static int err_mode$get(MemorySegment seg, long index) {
        return (int)ucp_ep_params.err_mode$VH.get(seg.asSlice(index*ucp_ep_params.sizeof()));
    }
    public static void err_mode$set(MemorySegment seg, long index, int x) {
        ucp_ep_params.err_mode$VH.set(seg.asSlice(index*ucp_ep_params.sizeof()), x);
    }
    /**
     * Returns the nested cb/arg pair as a view into the same memory, so writes through it change
     * this struct. Offset 24 is field_mask 8 + address 8 + err_mode 4 + padding 4, and the length
     * 16 covers two pointers, matching the ucp_err_handler layout.
     */
    public static MemorySegment err_handler$slice(MemorySegment seg) {
        return seg.asSlice(24, 16);
    }
    static final VarHandle user_data$VH = ucp_ep_params.$struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("user_data"));
    public static VarHandle user_data$VH() {
        return ucp_ep_params.user_data$VH;
    }
    public static MemoryAddress user_data$get(MemorySegment seg) {
        return (MemoryAddress)ucp_ep_params.user_data$VH.get(seg);
    }
    public static void user_data$set( MemorySegment seg, MemoryAddress x) {
        ucp_ep_params.user_data$VH.set(seg, x);
    }
    public static MemoryAddress user_data$get(MemorySegment seg, long index) {
        return (MemoryAddress)ucp_ep_params.user_data$VH.get(seg.asSlice(index*ucp_ep_params.sizeof()));
    }
    public static void user_data$set(MemorySegment seg, long index, MemoryAddress x) {
        ucp_ep_params.user_data$VH.set(seg.asSlice(index*ucp_ep_params.sizeof()), x);
    }
    static final VarHandle flags$VH = ucp_ep_params.$struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("flags"));
    public static VarHandle flags$VH() {
        return ucp_ep_params.flags$VH;
    }
    public static int flags$get(MemorySegment seg) {
        return (int)ucp_ep_params.flags$VH.get(seg);
    }
    public static void flags$set( MemorySegment seg, int x) {
        ucp_ep_params.flags$VH.set(seg, x);
    }
    public static int flags$get(MemorySegment seg, long index) {
        return (int)ucp_ep_params.flags$VH.get(seg.asSlice(index*ucp_ep_params.sizeof()));
    }
    public static void flags$set(MemorySegment seg, long index, int x) {
        ucp_ep_params.flags$VH.set(seg.asSlice(index*ucp_ep_params.sizeof()), x);
    }
    /**
     * Offset 56 follows err_handler (24 to 40), user_data (40 to 48), and flags plus its padding
     * (48 to 56); the 16 bytes cover addr, addrlen and trailing padding.
     */
    public static MemorySegment sockaddr$slice(MemorySegment seg) {
        return seg.asSlice(56, 16);
    }
    static final VarHandle conn_request$VH = ucp_ep_params.$struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("conn_request"));
    public static VarHandle conn_request$VH() {
        return ucp_ep_params.conn_request$VH;
    }
    public static MemoryAddress conn_request$get(MemorySegment seg) {
        return (MemoryAddress)ucp_ep_params.conn_request$VH.get(seg);
    }
    public static void conn_request$set( MemorySegment seg, MemoryAddress x) {
        ucp_ep_params.conn_request$VH.set(seg, x);
    }
    public static MemoryAddress conn_request$get(MemorySegment seg, long index) {
        return (MemoryAddress)ucp_ep_params.conn_request$VH.get(seg.asSlice(index*ucp_ep_params.sizeof()));
    }
    public static void conn_request$set(MemorySegment seg, long index, MemoryAddress x) {
        ucp_ep_params.conn_request$VH.set(seg.asSlice(index*ucp_ep_params.sizeof()), x);
    }
    static final VarHandle name$VH = ucp_ep_params.$struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("name"));
    public static VarHandle name$VH() {
        return ucp_ep_params.name$VH;
    }
    public static MemoryAddress name$get(MemorySegment seg) {
        return (MemoryAddress)ucp_ep_params.name$VH.get(seg);
    }
    public static void name$set( MemorySegment seg, MemoryAddress x) {
        ucp_ep_params.name$VH.set(seg, x);
    }
    public static MemoryAddress name$get(MemorySegment seg, long index) {
        return (MemoryAddress)ucp_ep_params.name$VH.get(seg.asSlice(index*ucp_ep_params.sizeof()));
    }
    public static void name$set(MemorySegment seg, long index, MemoryAddress x) {
        ucp_ep_params.name$VH.set(seg.asSlice(index*ucp_ep_params.sizeof()), x);
    }
    /**
     * Offset 88 follows conn_request at 72 and name at 80, and this last 16-byte group ends the
     * struct at byte 104.
     */
    public static MemorySegment local_sockaddr$slice(MemorySegment seg) {
        return seg.asSlice(88, 16);
    }
    /**
     * Derived from the layout, so it is 104 bytes where pointers are 8 bytes; the indexed
     * accessors use it as the array stride.
     */
    public static long sizeof() { return $LAYOUT().byteSize(); }
    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }
    /**
     * Allocates len structs back to back as one sequence, which is the shape the indexed accessors
     * expect.
     */
    public static MemorySegment allocateArray(int len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT()));
    }
    /**
     * Wraps an existing native address as a segment of one struct tied to the given session, via
     * RuntimeHelper.asArray with a count of 1, so the accessors also work on memory not allocated
     * here.
     */
    public static MemorySegment ofAddress(MemoryAddress addr, MemorySession session) { return RuntimeHelper.asArray(addr, $LAYOUT(), 1, session); }
}
