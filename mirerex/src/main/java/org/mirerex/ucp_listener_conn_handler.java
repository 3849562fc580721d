/*
 * Maps a native struct that pairs a connection callback pointer with an opaque argument pointer.
 * The two fields have matching VarHandle accessors. cb() also wraps the stored pointer through
 * ucp_listener_conn_callback_t.ofAddress, so Java can call the handler directly.
 */
package org.mirerex;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.VarHandle;

/**
 * {@snippet :
 * ucp_listener_conn_callback_t ucp_listener_conn_handler::cb;
 * void* ucp_listener_conn_handler::arg;
 * }
 */
public class ucp_listener_conn_handler {

    public static MemoryLayout $LAYOUT() {
        return $struct$LAYOUT;
    }
    /**
     * Two pointer fields in C order. cb must stay first, because offsets follow position.
     */
    static final GroupLayout $struct$LAYOUT = MemoryLayout.structLayout(
        Constants$root.C_POINTER$LAYOUT.withName("cb"),
        Constants$root.C_POINTER$LAYOUT.withName("arg")
    ).withName("ucp_listener_conn_handler");
    /**
     * Declared after $struct$LAYOUT, because static initializers run in text order.
     */
    static final VarHandle cb$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("cb"));
    public static VarHandle cb$VH() {
        return cb$VH;
    }
    public static MemoryAddress cb$get(MemorySegment seg) {
        return (MemoryAddress)cb$VH.get(seg);
    }
    public static void cb$set( MemorySegment seg, MemoryAddress x) {
        cb$VH.set(seg, x);
    }
    public static MemoryAddress cb$get(MemorySegment seg, long index) {
        return (MemoryAddress)cb$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void cb$set(MemorySegment seg, long index, MemoryAddress x) {
        cb$VH.set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * Reads the cb pointer and wraps it as a callable bound to session. Store a pointer with
     * cb$set before calling apply on the result.
     */
    public static ucp_listener_conn_callback_t cb(MemorySegment segment, MemorySession session) {
        return ucp_listener_conn_callback_t.ofAddress(cb$get(segment), session);
    }
    /**
     * arg is kept as a raw address and is never interpreted here.
     */
    static final VarHandle arg$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("arg"));
    public static VarHandle arg$VH() {
        return arg$VH;
    }
    public static MemoryAddress arg$get(MemorySegment seg) {
        return (MemoryAddress)arg$VH.get(seg);
    }
    public static void arg$set( MemorySegment seg, MemoryAddress x) {
        arg$VH.set(seg, x);
    }
    /**
     * Slices at index*sizeof(). With 8-byte pointers, index 3 starts at 48.
     */
    public static MemoryAddress arg$get(MemorySegment seg, long index) {
        return (MemoryAddress)arg$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void arg$set(MemorySegment seg, long index, MemoryAddress x) {
        arg$VH.set(seg.asSlice(index*sizeof()), x);
    }


    /**
     * Two pointers give 16 bytes when pointers are 8 bytes.
     */
    public static long sizeof() { return $LAYOUT().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }

    public static MemorySegment allocateArray(int len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT()));
    }
    /**
     * Passes a count of 1 to RuntimeHelper.asArray, so the result covers one struct at addr.
     */
    public static MemorySegment ofAddress(MemoryAddress addr, MemorySession session) { return RuntimeHelper.asArray(addr, $LAYOUT(), 1, session); }
}
