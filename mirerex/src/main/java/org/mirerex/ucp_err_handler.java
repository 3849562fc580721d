/*
 * Describes the native ucp_err_handler struct, a callback pointer cb followed by an argument
 * pointer arg, as a 16-byte layout with static accessors over a MemorySegment. Each field has a
 * VarHandle plus plain and indexed get/set methods. cb(...) turns the stored function pointer into
 * a callable Java object through ucp_err_handler_cb_t. The same shape is embedded in ucp_ep_params
 * at offset 24, so the segment returned by its err_handler$slice can be passed here.
 */
package org.mirerex;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.VarHandle;

public class ucp_err_handler {

    /**
     * Two pointers with no padding, so cb sits at offset 0 and arg at 8 on a 64-bit platform.
     */
    static final GroupLayout $struct$LAYOUT = MemoryLayout.structLayout(
        Constants$root.C_POINTER$LAYOUT.withName("cb"),
        Constants$root.C_POINTER$LAYOUT.withName("arg")
    ).withName("ucp_err_handler");
    public static MemoryLayout $LAYOUT() {
        return ucp_err_handler.$struct$LAYOUT;
    }
    static final VarHandle cb$VH = ucp_err_handler.$struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("cb"));
    public static VarHandle cb$VH() {
        return ucp_err_handler.cb$VH;
    }
    public static MemoryAddress cb$get(MemorySegment seg) {
        return (MemoryAddress)ucp_err_handler.cb$VH.get(seg);
    }
    public static void cb$set( MemorySegment seg, MemoryAddress x) {
        ucp_err_handler.cb$VH.set(seg, x);
    }
    /**
     * Steps by sizeof(); for example, index 3 reads cb at byte 48 of an array of handlers.
     */
    public static MemoryAddress cb$get(MemorySegment seg, long index) {
        return (MemoryAddress)ucp_err_handler.cb$VH.get(seg.asSlice(index*ucp_err_handler.sizeof()));
    }
    public static void cb$set(MemorySegment seg, long index, MemoryAddress x) {
        ucp_err_handler.cb$VH.set(seg.asSlice(index*ucp_err_handler.sizeof()), x);
    }
    /**
     * Reads the raw cb address and wraps it so that calling apply invokes the native function; the
     * session bounds how long the wrapper's segment stays valid.
     */
    public static ucp_err_handler_cb_t cb (MemorySegment segment, MemorySession session) {
        return ucp_err_handler_cb_t.ofAddress(cb$get(segment), session);
    }
    static final VarHandle arg$VH = ucp_err_handler.$struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("arg"));
    public static VarHandle arg$VH() {
        return ucp_err_handler.arg$VH;
    }
    public static MemoryAddress arg$get(MemorySegment seg) {
        return (MemoryAddress)ucp_err_handler.arg$VH.get(seg);
    }
    public static void arg$set( MemorySegment seg, MemoryAddress x) {
        ucp_err_handler.arg$VH.set(seg, x);
    }
    public static MemoryAddress arg$get(MemorySegment seg, long index) {
        return (MemoryAddress)ucp_err_handler.arg$VH.get(seg.asSlice(index*ucp_err_handler.sizeof()));
    }
    public static void arg$set(MemorySegment seg, long index, MemoryAddress x) {
        ucp_err_handler.arg$VH.set(seg.asSlice(index*ucp_err_handler.sizeof()), x);
    }
    public static long sizeof() { return $LAYOUT().byteSize(); }
    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }
    public static MemorySegment allocateArray(int len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT()));
    }
    public static MemorySegment ofAddress(MemoryAddress addr, MemorySession session) { return RuntimeHelper.asArray(addr, $LAYOUT(), 1, session); }
}
