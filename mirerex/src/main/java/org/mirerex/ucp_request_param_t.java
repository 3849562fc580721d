/*
 * Describes a native C record of request parameters as a foreign-memory layout and gives static
 * getters and setters that read and write its fields directly inside a MemorySegment; no Java
 * object holds the data. Each field has one VarHandle built from the layout by field name. The
 * plain accessors act on the record at the segment's start, while the indexed ones slice the
 * segment to treat it as an array of records. The cb and recv_info unions get nested classes with
 * their own layouts, reached through cb$slice and recv_info$slice, and cb can also turn a stored
 * function pointer into a callable Java interface bound to a MemorySession.
 */
package org.mirerex;

import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.VarHandle;

public class ucp_request_param_t {

    /**
     * Field order and sizes here fix every offset the VarHandles use. With 4-byte ints and 8-byte
     * pointers, as the hard-coded slice offsets below assume, the offsets are: op_attr_mask 0,
     * flags 4, request 8, cb 16, datatype 24, user_data 32, reply_buffer 40 and memory_type 48.
     * Four padding bytes follow so that recv_info lands on an 8-byte boundary at 56, and memh sits
     * at 64, for 72 bytes in all. Reordering or resizing a field shifts everything after it.
     */
    static final GroupLayout $struct$LAYOUT = MemoryLayout.structLayout(
        Constants$root.C_INT$LAYOUT.withName("op_attr_mask"),
        Constants$root.C_INT$LAYOUT.withName("flags"),
        Constants$root.C_POINTER$LAYOUT.withName("request"),
        MemoryLayout.unionLayout(
            Constants$root.C_POINTER$LAYOUT.withName("send"),
            Constants$root.C_POINTER$LAYOUT.withName("recv"),
            Constants$root.C_POINTER$LAYOUT.withName("recv_stream"),
            Constants$root.C_POINTER$LAYOUT.withName("recv_am")
        ).withName("cb"),
        Constants$root.C_LONG_LONG$LAYOUT.withName("datatype"),
        Constants$root.C_POINTER$LAYOUT.withName("user_data"),
        Constants$root.C_POINTER$LAYOUT.withName("reply_buffer"),
        Constants$root.C_INT$LAYOUT.withName("memory_type"),
        MemoryLayout.paddingLayout(32),
        MemoryLayout.unionLayout(
            Constants$root.C_POINTER$LAYOUT.withName("length"),
            Constants$root.C_POINTER$LAYOUT.withName("tag_info")
        ).withName("recv_info"),
        Constants$root.C_POINTER$LAYOUT.withName("memh")
    );

    /**
     * This one shared instance is the source for the sizes used by sizeof, allocate and
     * allocateArray.
     */
    public static MemoryLayout $LAYOUT() {
        return ucp_request_param_t.$struct$LAYOUT;
    }
    /**
     * The handle is built once at class load from the layout path, so it already carries the
     * field's offset and type. Its only coordinate is the segment, and the record is taken to
     * begin at that segment's offset 0.
     */
    static final VarHandle op_attr_mask$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("op_attr_mask"));

    public static VarHandle op_attr_mask$VH() {
        return ucp_request_param_t.op_attr_mask$VH;
    }

    /**
     * The segment must extend at least to the end of this field, or the access throws. The int
     * cast matches the handle's carrier type, as the exact-type VarHandle call needs.
     */
    public static int op_attr_mask$get(MemorySegment seg) {
        return (int) ucp_request_param_t.op_attr_mask$VH.get(seg);
    }

    public static void op_attr_mask$set(MemorySegment seg, int x) {
        ucp_request_param_t.op_attr_mask$VH.set(seg, x);
    }

    /**
     * Treats seg as an array of records: asSlice moves the start forward by index times the full
     * record size, and the same handle then reads at its fixed offset. With a 72-byte record,
     * index 2 slices at byte 144, so this field is read at 144 + 0. An index past the segment's
     * end makes asSlice throw.
     */
    public static int op_attr_mask$get(MemorySegment seg, long index) {
        return (int) ucp_request_param_t.op_attr_mask$VH.get(seg.asSlice(index * ucp_request_param_t.sizeof()));
    }

    public static void op_attr_mask$set(MemorySegment seg, long index, int x) {
        ucp_request_param_t.op_attr_mask$VH.set(seg.asSlice(index * ucp_request_param_t.sizeof()), x);
    }

    /**
     * Follows the same pattern as op_attr_mask, for the int at offset 4.
     */
    static final VarHandle flags$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("flags"));

    public static VarHandle flags$VH() {
        return ucp_request_param_t.flags$VH;
    }

    public static int flags$get(MemorySegment seg) {
        return (int) ucp_request_param_t.flags$VH.get(seg);
    }

    public static void flags$set(MemorySegment seg, int x) {
        ucp_request_param_t.flags$VH.set(seg, x);
    }

    public static int flags$get(MemorySegment seg, long index) {
        return (int) ucp_request_param_t.flags$VH.get(seg.asSlice(index * ucp_request_param_t.sizeof()));
    }

    public static void flags$set(MemorySegment seg, long index, int x) {
        ucp_request_param_t.flags$VH.set(seg.asSlice(index * ucp_request_param_t.sizeof()), x);
    }

    /**
     * Pointer-sized field at offset 8, read and written as a MemoryAddress, so only the address
     * itself is stored here.
     */
    static final VarHandle request$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("request"));

    public static VarHandle request$VH() {
        return ucp_request_param_t.request$VH;
    }

    public static MemoryAddress request$get(MemorySegment seg) {
        return (MemoryAddress) ucp_request_param_t.request$VH.get(seg);
    }

    public static void request$set(MemorySegment seg, MemoryAddress x) {
        ucp_request_param_t.request$VH.set(seg, x);
    }

    public static MemoryAddress request$get(MemorySegment seg, long index) {
        return (MemoryAddress) ucp_request_param_t.request$VH.get(seg.asSlice(index * ucp_request_param_t.sizeof()));
    }

    public static void request$set(MemorySegment seg, long index, MemoryAddress x) {
        ucp_request_param_t.request$VH.set(seg.asSlice(index * ucp_request_param_t.sizeof()), x);
    }

    /**
     * Accessors for the cb union at offset 16. All four members are pointers overlapping at the
     * union's offset 0, so setting one replaces whatever another held. These methods expect a
     * segment that starts at the union itself, such as the one cb$slice returns, not at the
     * enclosing record.
     */
    public static class cb {

        static final GroupLayout cb$union$LAYOUT = MemoryLayout.unionLayout(
            Constants$root.C_POINTER$LAYOUT.withName("send"),
            Constants$root.C_POINTER$LAYOUT.withName("recv"),
            Constants$root.C_POINTER$LAYOUT.withName("recv_stream"),
            Constants$root.C_POINTER$LAYOUT.withName("recv_am")
        );

        public static MemoryLayout $LAYOUT() {
            return ucp_request_param_t.cb.cb$union$LAYOUT;
        }
        /**
         * Every member handle in this union resolves to offset 0 of the segment it is given.
         */
        static final VarHandle send$VH = cb$union$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("send"));

        public static VarHandle send$VH() {
            return ucp_request_param_t.cb.send$VH;
        }

        public static MemoryAddress send$get(MemorySegment seg) {
            return (MemoryAddress) ucp_request_param_t.cb.send$VH.get(seg);
        }

        public static void send$set(MemorySegment seg, MemoryAddress x) {
            ucp_request_param_t.cb.send$VH.set(seg, x);
        }

        /**
         * The stride here is the union's own size, 8 bytes, not the outer record's. Index 1
         * therefore reads at byte 8 of seg, which walks an array of bare unions and not the cb
         * field of successive request records.
         */
        public static MemoryAddress send$get(MemorySegment seg, long index) {
            return (MemoryAddress) ucp_request_param_t.cb.send$VH.get(seg.asSlice(index * sizeof()));
        }

        public static void send$set(MemorySegment seg, long index, MemoryAddress x) {
            ucp_request_param_t.cb.send$VH.set(seg.asSlice(index * sizeof()), x);
        }

        /**
         * Reads the stored pointer and wraps it with ucp_send_nbx_callback_t.ofAddress, giving a
         * Java object whose apply calls the native function at that address, tied to session.
         */
        public static ucp_send_nbx_callback_t send(MemorySegment seg, MemorySession session) {
            return ucp_send_nbx_callback_t.ofAddress(ucp_request_param_t.cb.send$get(seg), session);
        }

        static final VarHandle recv$VH = cb$union$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("recv"));

        public static VarHandle recv$VH() {
            return ucp_request_param_t.cb.recv$VH;
        }

        public static MemoryAddress recv$get(MemorySegment seg) {
            return (MemoryAddress) ucp_request_param_t.cb.recv$VH.get(seg);
        }

        public static void recv$set(MemorySegment seg, MemoryAddress x) {
            ucp_request_param_t.cb.recv$VH.set(seg, x);
        }

        public static MemoryAddress recv$get(MemorySegment seg, long index) {
            return (MemoryAddress) ucp_request_param_t.cb.recv$VH.get(seg.asSlice(index * sizeof()));
        }

        public static void recv$set(MemorySegment seg, long index, MemoryAddress x) {
            ucp_request_param_t.cb.recv$VH.set(seg.asSlice(index * sizeof()), x);
        }

        /**
         * Reads the same slot as send, wrapped as ucp_tag_recv_nbx_callback_t; because the members
         * overlap, this reinterprets whatever was last stored in the union.
         */
        public static ucp_tag_recv_nbx_callback_t recv(MemorySegment seg, MemorySession session) {
            return ucp_tag_recv_nbx_callback_t.ofAddress(ucp_request_param_t.cb.recv$get(seg), session);
        }

        static final VarHandle recv_stream$VH = cb$union$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("recv_stream"));

        public static VarHandle recv_stream$VH() {
            return ucp_request_param_t.cb.recv_stream$VH;
        }

        public static MemoryAddress recv_stream$get(MemorySegment seg) {
            return (MemoryAddress) ucp_request_param_t.cb.recv_stream$VH.get(seg);
        }

        public static void recv_stream$set(MemorySegment seg, MemoryAddress x) {
            ucp_request_param_t.cb.recv_stream$VH.set(seg, x);
        }

        public static MemoryAddress recv_stream$get(MemorySegment seg, long index) {
            return (MemoryAddress) ucp_request_param_t.cb.recv_stream$VH.get(seg.asSlice(index * sizeof()));
        }

        public static void recv_stream$set(MemorySegment seg, long index, MemoryAddress x) {
            ucp_request_param_t.cb.recv_stream$VH.set(seg.asSlice(index * sizeof()), x);
        }

        /**
         * Wraps the same overlapping pointer as ucp_stream_recv_nbx_callback_t.
         */
        public static ucp_stream_recv_nbx_callback_t recv_stream(MemorySegment seg, MemorySession session) {
            return ucp_stream_recv_nbx_callback_t.ofAddress(ucp_request_param_t.cb.recv_stream$get(seg), session);
        }

        static final VarHandle recv_am$VH = cb$union$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("recv_am"));

        public static VarHandle recv_am$VH() {
            return ucp_request_param_t.cb.recv_am$VH;
        }

        public static MemoryAddress recv_am$get(MemorySegment seg) {
            return (MemoryAddress) ucp_request_param_t.cb.recv_am$VH.get(seg);
        }

        public static void recv_am$set(MemorySegment seg, MemoryAddress x) {
            ucp_request_param_t.cb.recv_am$VH.set(seg, x);
        }

        public static MemoryAddress recv_am$get(MemorySegment seg, long index) {
            return (MemoryAddress) ucp_request_param_t.cb.recv_am$VH.get(seg.asSlice(index * sizeof()));
        }

        public static void recv_am$set(MemorySegment seg, long index, MemoryAddress x) {
            ucp_request_param_t.cb.recv_am$VH.set(seg.asSlice(index * sizeof()), x);
        }

        /**
         * Wraps the same overlapping pointer as ucp_am_recv_data_nbx_callback_t.
         */
        public static ucp_am_recv_data_nbx_callback_t recv_am(MemorySegment seg, MemorySession session) {
            return ucp_am_recv_data_nbx_callback_t.ofAddress(ucp_request_param_t.cb.recv_am$get(seg), session);
        }

        /**
         * The union is one pointer wide, 8 bytes, and this size is the stride the indexed
         * accessors above use.
         */
        public static long sizeof() { return $LAYOUT().byteSize(); }
        public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }
        public static MemorySegment allocateArray(int len, SegmentAllocator allocator) {
            return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT()));
        }
        public static MemorySegment ofAddress(MemoryAddress addr, MemorySession session) { return RuntimeHelper.asArray(addr, $LAYOUT(), 1, session); }
    }

    /**
     * Returns the 8-byte view at offset 16 where the cb union lives, for use with the cb
     * accessors. The numbers are fixed literals rather than values read from the layout, so they
     * must be kept in step with $struct$LAYOUT: a field added before cb would leave this slice on
     * the wrong bytes.
     */
    public static MemorySegment cb$slice(MemorySegment seg) {
        return seg.asSlice(16, 8);
    }

    /**
     * A 64-bit value at offset 24; any Java long is stored and read back bit for bit.
     */
    static final VarHandle datatype$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("datatype"));

    public static VarHandle datatype$VH() {
        return ucp_request_param_t.datatype$VH;
    }

    public static long datatype$get(MemorySegment seg) {
        return (long) ucp_request_param_t.datatype$VH.get(seg);
    }

    public static void datatype$set(MemorySegment seg, long x) {
        ucp_request_param_t.datatype$VH.set(seg, x);
    }

    public static long datatype$get(MemorySegment seg, long index) {
        return (long) ucp_request_param_t.datatype$VH.get(seg.asSlice(index * ucp_request_param_t.sizeof()));
    }

    public static void datatype$set(MemorySegment seg, long index, long x) {
        ucp_request_param_t.datatype$VH.set(seg.asSlice(index * ucp_request_param_t.sizeof()), x);
    }

    /**
     * Pointer at offset 32, stored and returned as a raw MemoryAddress.
     */
    static final VarHandle user_data$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("user_data"));

    public static VarHandle user_data$VH() {
        return ucp_request_param_t.user_data$VH;
    }

    public static MemoryAddress user_data$get(MemorySegment seg) {
        return (MemoryAddress) ucp_request_param_t.user_data$VH.get(seg);
    }

    public static void user_data$set(MemorySegment seg, MemoryAddress x) {
        ucp_request_param_t.user_data$VH.set(seg, x);
    }

    public static MemoryAddress user_data$get(MemorySegment seg, long index) {
        return (MemoryAddress) ucp_request_param_t.user_data$VH.get(seg.asSlice(index * ucp_request_param_t.sizeof()));
    }

    public static void user_data$set(MemorySegment seg, long index, MemoryAddress x) {
        ucp_request_param_t.user_data$VH.set(seg.asSlice(index * ucp_request_param_t.sizeof()), x);
    }

    /**
     * Pointer at offset 40; as with user_data, only the address is kept.
     */
    static final VarHandle reply_buffer$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("reply_buffer"));

    public static VarHandle reply_buffer$VH() {
        return ucp_request_param_t.reply_buffer$VH;
    }

    public static MemoryAddress reply_buffer$get(MemorySegment seg) {
        return (MemoryAddress) ucp_request_param_t.reply_buffer$VH.get(seg);
    }

    public static void reply_buffer$set(MemorySegment seg, MemoryAddress x) {
        ucp_request_param_t.reply_buffer$VH.set(seg, x);
    }

    public static MemoryAddress reply_buffer$get(MemorySegment seg, long index) {
        return (MemoryAddress) ucp_request_param_t.reply_buffer$VH.get(seg.asSlice(index * ucp_request_param_t.sizeof()));
    }

    public static void reply_buffer$set(MemorySegment seg, long index, MemoryAddress x) {
        ucp_request_param_t.reply_buffer$VH.set(seg.asSlice(index * ucp_request_param_t.sizeof()), x);
    }

    /**
     * Int at offset 48. The four padding bytes after it belong to no field, so nothing here reads
     * or writes them.
     */
    static final VarHandle memory_type$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("memory_type"));

    public static VarHandle memory_type$VH() {
        return ucp_request_param_t.memory_type$VH;
    }

    public static int memory_type$get(MemorySegment seg) {
        return (int) ucp_request_param_t.memory_type$VH.get(seg);
    }

    public static void memory_type$set(MemorySegment seg, int x) {
        ucp_request_param_t.memory_type$VH.set(seg, x);
    }

    public static int memory_type$get(MemorySegment seg, long index) {
        return (int) ucp_request_param_t.memory_type$VH.get(seg.asSlice(index * ucp_request_param_t.sizeof()));
    }

    public static void memory_type$set(MemorySegment seg, long index, int x) {
        ucp_request_param_t.memory_type$VH.set(seg.asSlice(index * ucp_request_param_t.sizeof()), x);
    }

    /**
     * Accessors for the recv_info union at offset 56. Its two pointer members share the same 8
     * bytes, so length and tag_info are two readings of one address. As with cb, these methods
     * expect a segment that starts at the union, such as the one recv_info$slice returns.
     */
    public static class recv_info {

        static final GroupLayout recv_info$union$LAYOUT = MemoryLayout.unionLayout(
            Constants$root.C_POINTER$LAYOUT.withName("length"),
            Constants$root.C_POINTER$LAYOUT.withName("tag_info")
        );

        public static MemoryLayout $LAYOUT() {
            return ucp_request_param_t.recv_info.recv_info$union$LAYOUT;
        }
        /**
         * Although it is named length, this member is a pointer, so get returns a MemoryAddress
         * and not a count.
         */
        static final VarHandle length$VH = recv_info$union$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("length"));

        public static VarHandle length$VH() {
            return ucp_request_param_t.recv_info.length$VH;
        }

        public static MemoryAddress length$get(MemorySegment seg) {
            return (MemoryAddress) ucp_request_param_t.recv_info.length$VH.get(seg);
        }

        public static void length$set(MemorySegment seg, MemoryAddress x) {
            ucp_request_param_t.recv_info.length$VH.set(seg, x);
        }

        /**
         * The index steps by the 8-byte union size, so index 3 reads at byte 24 of seg.
         */
        public static MemoryAddress length$get(MemorySegment seg, long index) {
            return (MemoryAddress) ucp_request_param_t.recv_info.length$VH.get(seg.asSlice(index * sizeof()));
        }

        public static void length$set(MemorySegment seg, long index, MemoryAddress x) {
            ucp_request_param_t.recv_info.length$VH.set(seg.asSlice(index * sizeof()), x);
        }

        static final VarHandle tag_info$VH = recv_info$union$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("tag_info"));

        public static VarHandle tag_info$VH() {
            return ucp_request_param_t.recv_info.tag_info$VH;
        }

        public static MemoryAddress tag_info$get(MemorySegment seg) {
            return (MemoryAddress) ucp_request_param_t.recv_info.tag_info$VH.get(seg);
        }

        public static void tag_info$set(MemorySegment seg, MemoryAddress x) {
            ucp_request_param_t.recv_info.tag_info$VH.set(seg, x);
        }

        public static MemoryAddress tag_info$get(MemorySegment seg, long index) {
            return (MemoryAddress) ucp_request_param_t.recv_info.tag_info$VH.get(seg.asSlice(index * sizeof()));
        }

        public static void tag_info$set(MemorySegment seg, long index, MemoryAddress x) {
            ucp_request_param_t.recv_info.tag_info$VH.set(seg.asSlice(index * sizeof()), x);
        }

        public static long sizeof() { return $LAYOUT().byteSize(); }
        public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }
        public static MemorySegment allocateArray(int len, SegmentAllocator allocator) {
            return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT()));
        }
        public static MemorySegment ofAddress(MemoryAddress addr, MemorySession session) { return RuntimeHelper.asArray(addr, $LAYOUT(), 1, session); }
    }

    /**
     * Returns the 8-byte view at offset 56, which is memory_type's 48 plus its 4 bytes plus 4
     * bytes of padding. As with cb$slice, these literals must follow the layout by hand.
     */
    public static MemorySegment recv_info$slice(MemorySegment seg) {
        return seg.asSlice(56, 8);
    }

    /**
     * The last field, a pointer at offset 64, which ends the record at byte 72.
     */
    static final VarHandle memh$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("memh"));

    public static VarHandle memh$VH() {
        return ucp_request_param_t.memh$VH;
    }

    public static MemoryAddress memh$get(MemorySegment seg) {
        return (MemoryAddress) ucp_request_param_t.memh$VH.get(seg);
    }

    public static void memh$set(MemorySegment seg, MemoryAddress x) {
        ucp_request_param_t.memh$VH.set(seg, x);
    }

    public static MemoryAddress memh$get(MemorySegment seg, long index) {
        return (MemoryAddress) ucp_request_param_t.memh$VH.get(seg.asSlice(index * ucp_request_param_t.sizeof()));
    }

    public static void memh$set(MemorySegment seg, long index, MemoryAddress x) {
        ucp_request_param_t.memh$VH.set(seg.asSlice(index * ucp_request_param_t.sizeof()), x);
    }

    /**
     * This is 72 bytes with the sizes above, and every indexed accessor in the outer class uses it
     * as its stride.
     */
    public static long sizeof() { return $LAYOUT().byteSize(); }
    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }
    /**
     * Allocates len records back to back as one sequence of 72 * len bytes, so that element i sits
     * at i * sizeof() as the indexed accessors expect.
     */
    public static MemorySegment allocateArray(int len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT()));
    }
    /**
     * Passes addr, this record's layout, a count of 1 and session to RuntimeHelper.asArray, so a
     * native pointer received from elsewhere can be used with the accessors above.
     */
    public static MemorySegment ofAddress(MemoryAddress addr, MemorySession session) { return RuntimeHelper.asArray(addr, $LAYOUT(), 1, session); }
}
