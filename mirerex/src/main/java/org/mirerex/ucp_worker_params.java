/*
 * Maps a native parameter struct onto a MemorySegment through one struct layout. Static
 * VarHandles, built from the layout, back the get and set pairs for each scalar or pointer field.
 * The index overloads slice at index times sizeof() to address one struct within an array. The
 * nested cpu_mask array is exposed as a slice at a fixed offset. allocate and allocateArray create
 * segments for these accessors, and ofAddress views native memory in the same layout.
 */
package org.mirerex;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.VarHandle;

public class ucp_worker_params {

    public static MemoryLayout $LAYOUT() {
        return ucp_worker_params.$struct$LAYOUT;
    }
    /**
     * Each 32-bit padding entry fills the gap after a 4-byte int, so that the next 8-byte field
     * starts on an 8-byte boundary. Assuming 8-byte long long and pointer layouts and 4-byte ints,
     * the offsets are field_mask 0, thread_mode 8, cpu_mask 16, events 144, user_data 152,
     * event_fd 160, flags 168, name 176, am_alignment 184 and client_id 192, for a total of 200
     * bytes.
     */
    static final  GroupLayout $struct$LAYOUT = MemoryLayout.structLayout(
        Constants$root.C_LONG_LONG$LAYOUT.withName("field_mask"),
        Constants$root.C_INT$LAYOUT.withName("thread_mode"),
        MemoryLayout.paddingLayout(32),
        MemoryLayout.structLayout(
            MemoryLayout.sequenceLayout(16, Constants$root.C_LONG_LONG$LAYOUT).withName("ucs_bits")
        ).withName("cpu_mask"),
        Constants$root.C_INT$LAYOUT.withName("events"),
        MemoryLayout.paddingLayout(32),
        Constants$root.C_POINTER$LAYOUT.withName("user_data"),
        Constants$root.C_INT$LAYOUT.withName("event_fd"),
        MemoryLayout.paddingLayout(32),
        Constants$root.C_LONG_LONG$LAYOUT.withName("flags"),
        Constants$root.C_POINTER$LAYOUT.withName("name"),
        Constants$root.C_LONG_LONG$LAYOUT.withName("am_alignment"),
        Constants$root.C_LONG_LONG$LAYOUT.withName("client_id")
    ).withName("ucp_worker_params");

    public static VarHandle field_mask$VH() {
        return ucp_worker_params.field_mask$VH;
    }
    /**
     * The handle is created during class initialization from $struct$LAYOUT, so the layout field
     * must stay declared above every handle field.
     */
    static final VarHandle field_mask$VH = ucp_worker_params.$struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("field_mask"));

    public static long field_mask$get(MemorySegment seg) {
        return (long)ucp_worker_params.field_mask$VH.get(seg);
    }

    public static void field_mask$set(MemorySegment seg, long x) {
        ucp_worker_params.field_mask$VH.set(seg, x);
    }

    /**
     * index*sizeof() picks the struct. For example, with a 200-byte struct, index 2 begins at byte
     * 400, and field_mask is read at offset 0 of that slice. An offset beyond the segment makes
     * asSlice throw IndexOutOfBoundsException.
     */
    public static long field_mask$get(MemorySegment seg, long index) {
        return (long)ucp_worker_params.field_mask$VH.get(seg.asSlice(index*ucp_worker_params.sizeof()));
    }

    public static void field_mask$set(MemorySegment seg, long index, long x) {
        ucp_worker_params.field_mask$VH.set(seg.asSlice(index*ucp_worker_params.sizeof()), x);
    }

    public static VarHandle thread_mode$VH() {
        return ucp_worker_params.thread_mode$VH;
    }
    static final VarHandle thread_mode$VH = ucp_worker_params.$struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("thread_mode"));

    public static int thread_mode$get(MemorySegment seg) {
        return (int)ucp_worker_params.thread_mode$VH.get(seg);
    }

    public static void thread_mode$set(MemorySegment seg, int x) {
        ucp_worker_params.thread_mode$VH.set(seg, x);
    }

    public static int thread_mode$get(MemorySegment seg, long index) {
        return (int)ucp_worker_params.thread_mode$VH.get(seg.asSlice(index*ucp_worker_params.sizeof()));
    }

    public static void thread_mode$set(MemorySegment seg, long index, int x) {
        ucp_worker_params.thread_mode$VH.set(seg.asSlice(index*ucp_worker_params.sizeof()), x);
    }

    /**
     * cpu_mask is a nested struct that holds 16 long longs, so it is exposed as a 128-byte view
     * starting at byte 16, after field_mask, thread_mode and their padding. Writes through the
     * slice land in seg. The offset and length are literals and must be updated by hand if the
     * layout changes.
     */
    public static MemorySegment cpu_mask$slice(MemorySegment seg) {
        return seg.asSlice(16L, 128);
    }
    public static VarHandle events$VH() {
        return ucp_worker_params.events$VH;
    }
    static final VarHandle events$VH = ucp_worker_params.$struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("events"));

    public static int events$get(MemorySegment seg) {
        return (int)ucp_worker_params.events$VH.get(seg);
    }

    public static void events$set(MemorySegment seg, int x) {
        ucp_worker_params.events$VH.set(seg, x);
    }

    public static int events$get(MemorySegment seg, long index) {
        return (int)ucp_worker_params.events$VH.get(seg.asSlice(index*ucp_worker_params.sizeof()));
    }

    public static void events$set(MemorySegment seg, long index, int x) {
        ucp_worker_params.events$VH.set(seg.asSlice(index*ucp_worker_params.sizeof()), x);
    }

    public static VarHandle user_data$VH() {
        return ucp_worker_params.user_data$VH;
    }
    /**
     * user_data is a pointer field, so get and set move a MemoryAddress value. Nothing that it
     * points to is read or written.
     */
    static final VarHandle user_data$VH = ucp_worker_params.$struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("user_data"));

    public static MemoryAddress user_data$get(MemorySegment seg) {
        return (MemoryAddress)ucp_worker_params.user_data$VH.get(seg);
    }

    public static void user_data$set(MemorySegment seg, MemoryAddress x) {
        ucp_worker_params.user_data$VH.set(seg, x);
    }

    public static MemoryAddress user_data$get(MemorySegment seg, long index) {
        return (MemoryAddress)ucp_worker_params.user_data$VH.get(seg.asSlice(index*ucp_worker_params.sizeof()));
    }

    public static void user_data$set(MemorySegment seg, long index, MemoryAddress x) {
        ucp_worker_params.user_data$VH.set(seg.asSlice(index*ucp_worker_params.sizeof()), x);
    }

    public static VarHandle event_fd$VH() {
        return ucp_worker_params.event_fd$VH;
    }
    /**
     * event_fd is a 4-byte int followed by 4 bytes of padding, which keeps flags at offset 168.
     */
    static final VarHandle event_fd$VH = ucp_worker_params.$struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("event_fd"));

    public static int event_fd$get(MemorySegment seg) {
        return (int)ucp_worker_params.event_fd$VH.get(seg);
    }

    public static void event_fd$set(MemorySegment seg, int x) {
        ucp_worker_params.event_fd$VH.set(seg, x);
    }

    public static int event_fd$get(MemorySegment seg, long index) {
        return (int)ucp_worker_params.event_fd$VH.get(seg.asSlice(index*ucp_worker_params.sizeof()));
    }

    public static void event_fd$set(MemorySegment seg, long index, int x) {
        ucp_worker_params.event_fd$VH.set(seg.asSlice(index*ucp_worker_params.sizeof()), x);
    }

    public static VarHandle flags$VH() {
        return ucp_worker_params.flags$VH;
    }
    static final VarHandle flags$VH = ucp_worker_params.$struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("flags"));

    public static long flags$get(MemorySegment seg) {
        return (long)ucp_worker_params.flags$VH.get(seg);
    }

    public static void flags$set(MemorySegment seg, long x) {
        ucp_worker_params.flags$VH.set(seg, x);
    }

    public static long flags$get(MemorySegment seg, long index) {
        return (long)ucp_worker_params.flags$VH.get(seg.asSlice(index*ucp_worker_params.sizeof()));
    }

    public static void flags$set(MemorySegment seg, long index, long x) {
        ucp_worker_params.flags$VH.set(seg.asSlice(index*ucp_worker_params.sizeof()), x);
    }

    public static VarHandle name$VH() {
        return ucp_worker_params.name$VH;
    }
    /**
     * Unlike an inline array, name here is a pointer. Its accessors carry only the MemoryAddress,
     * and any characters must be read from memory elsewhere.
     */
    static final VarHandle name$VH = ucp_worker_params.$struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("name"));

    public static MemoryAddress name$get(MemorySegment seg) {
        return (MemoryAddress)ucp_worker_params.name$VH.get(seg);
    }

    public static void name$set(MemorySegment seg, MemoryAddress x) {
        ucp_worker_params.name$VH.set(seg, x);
    }

    public static MemoryAddress name$get(MemorySegment seg, long index) {
        return (MemoryAddress)ucp_worker_params.name$VH.get(seg.asSlice(index*ucp_worker_params.sizeof()));
    }

    public static void name$set(MemorySegment seg, long index, MemoryAddress x) {
        ucp_worker_params.name$VH.set(seg.asSlice(index*ucp_worker_params.sizeof()), x);
    }

    public static VarHandle am_alignment$VH() {
        return ucp_worker_params.am_alignment$VH;
    }
    static final VarHandle am_alignment$VH = ucp_worker_params.$struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("am_alignment"));

    public static long am_alignment$get(MemorySegment seg) {
        return (long)ucp_worker_params.am_alignment$VH.get(seg);
    }

    public static void am_alignment$set(MemorySegment seg, long x) {
        ucp_worker_params.am_alignment$VH.set(seg, x);
    }

    public static long am_alignment$get(MemorySegment seg, long index) {
        return (long)ucp_worker_params.am_alignment$VH.get(seg.asSlice(index*ucp_worker_params.sizeof()));
    }

    public static void am_alignment$set(MemorySegment seg, long index, long x) {
        ucp_worker_params.am_alignment$VH.set(seg.asSlice(index*ucp_worker_params.sizeof()), x);
    }

    public static VarHandle client_id$VH() {
        return ucp_worker_params.client_id$VH;
    }
    static final VarHandle client_id$VH = ucp_worker_params.$struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("client_id"));

    public static long client_id$get(MemorySegment seg) {
        return (long)ucp_worker_params.client_id$VH.get(seg);
    }

    public static void client_id$set(MemorySegment seg, long x) {
        ucp_worker_params.client_id$VH.set(seg, x);
    }

    public static long client_id$get(MemorySegment seg, long index) {
        return (long)ucp_worker_params.client_id$VH.get(seg.asSlice(index*ucp_worker_params.sizeof()));
    }

    public static void client_id$set(MemorySegment seg, long index, long x) {
        ucp_worker_params.client_id$VH.set(seg.asSlice(index*ucp_worker_params.sizeof()), x);
    }

    /**
     * This size is the stride for every index overload, so it must equal the real struct size for
     * array indexing to land on field boundaries.
     */
    public static long sizeof() { return ucp_worker_params.$LAYOUT().byteSize(); }
    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate(ucp_worker_params.$LAYOUT()); }
    /**
     * len structs are laid back to back. For example, len 3 allocates 600 bytes when the struct is
     * 200 bytes.
     */
    public static MemorySegment allocateArray(int len, SegmentAllocator allocator) {
        return allocator.allocate(java.lang.foreign.MemoryLayout.sequenceLayout(len, ucp_worker_params.$LAYOUT()));
    }
    /**
     * Passes the layout and a count of 1 to RuntimeHelper.asArray, which binds the view of addr to
     * session.
     */
    public static MemorySegment ofAddress(MemoryAddress addr, MemorySession session) { return RuntimeHelper.asArray(addr, ucp_worker_params.$LAYOUT(), 1, session); }
}
