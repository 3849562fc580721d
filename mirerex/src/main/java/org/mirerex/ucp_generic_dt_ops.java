/*
 * Maps a native struct of six function pointers that drive a generic pack and unpack protocol onto
 * Java's foreign memory API. Each pointer field has four parts: a FunctionDescriptor fixing its C
 * signature, a nested functional interface, a downcall MethodHandle and a VarHandle for the field.
 * A Java implementation becomes a native pointer through the interface's allocate, and its address
 * is written with the matching $set. Going the other way, $get reads a pointer and ofAddress wraps
 * it so Java can call it. Every field handle and every indexed accessor derives from the single
 * group layout.
 */
package org.mirerex;

import java.lang.foreign.Addressable;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;
import java.lang.foreign.SegmentAllocator;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.VarHandle;

/**
 * {@snippet :
 * void* (*ucp_generic_dt_ops::start_pack)(void*,const void*,size_t);
 * void* (*ucp_generic_dt_ops::start_unpack)(void*,void*,size_t);
 * size_t (*ucp_generic_dt_ops::packed_size)(void*);
 * size_t (*ucp_generic_dt_ops::pack)(void*,size_t,void*,size_t);
 * ucs_status_t (*ucp_generic_dt_ops::unpack)(void*,size_t,const void*,size_t);
 * void (*ucp_generic_dt_ops::finish)(void*);
 * }
 */
public class ucp_generic_dt_ops {

    /**
     * Every VarHandle, sizeof() and the allocation helpers go through this layout, so it is the
     * one place where the struct's shape is defined.
     */
    public static MemoryLayout $LAYOUT() {
        return $struct$LAYOUT;
    }
    /**
     * Offsets come from the position of each field, so this order must match the C declaration
     * order. Swapping two entries would make every accessor after them read the wrong pointer. The
     * layout is declared before the VarHandles because static initializers run in text order, and
     * varHandle would otherwise be called on null.
     */
    static final GroupLayout $struct$LAYOUT = MemoryLayout.structLayout(
        Constants$root.C_POINTER$LAYOUT.withName("start_pack"),
        Constants$root.C_POINTER$LAYOUT.withName("start_unpack"),
        Constants$root.C_POINTER$LAYOUT.withName("packed_size"),
        Constants$root.C_POINTER$LAYOUT.withName("pack"),
        Constants$root.C_POINTER$LAYOUT.withName("unpack"),
        Constants$root.C_POINTER$LAYOUT.withName("finish")
    ).withName("ucp_generic_dt_ops");
    /**
     * One descriptor serves both directions: upcalls use it in allocate and downcalls use it in
     * start_pack$MH. That way Java callbacks and native calls agree on the signature: a pointer
     * result, two pointer arguments and a long long count.
     */
    static final FunctionDescriptor start_pack$FUNC = FunctionDescriptor.of(Constants$root.C_POINTER$LAYOUT,Constants$root.C_POINTER$LAYOUT,Constants$root.C_POINTER$LAYOUT,Constants$root.C_LONG_LONG$LAYOUT);
    public interface start_pack {

        /**
         * The return type is Addressable, so an implementation may return a segment or an address.
         * The wrapper built by ofAddress always yields a MemoryAddress.
         */
        java.lang.foreign.Addressable apply(java.lang.foreign.MemoryAddress _context, java.lang.foreign.MemoryAddress _buffer, long _count);
        /**
         * Hands fi, this interface's class and start_pack$FUNC to RuntimeHelper.upcallStub under
         * the given session. The address of the returned segment is the value to store with
         * start_pack$set.
         */
        static MemorySegment allocate(start_pack fi, MemorySession session) {
            return RuntimeHelper.upcallStub(start_pack.class, fi, ucp_generic_dt_ops.start_pack$FUNC, session);
        }
        static start_pack ofAddress(MemoryAddress addr, MemorySession session) {
            // The zero-length segment is never read. Only its address is used, as the call target
            // passed first to start_pack$MH.
            MemorySegment symbol = MemorySegment.ofAddress(addr, 0, session);
            return (java.lang.foreign.MemoryAddress _context, java.lang.foreign.MemoryAddress _buffer, long _count) -> {
                try {
                    // invokeExact needs the exact static types, hence the Addressable casts on the
                    // arguments and the MemoryAddress cast on the result. Casting to any other
                    // type fails at call time with WrongMethodTypeException.
                    return (java.lang.foreign.MemoryAddress)ucp_generic_dt_ops.start_pack$MH.invokeExact((Addressable)symbol, (java.lang.foreign.Addressable)_context, (java.lang.foreign.Addressable)_buffer, _count);
                } catch (Throwable ex$) {
                    // Any Throwable from the call, including a type mismatch, is rethrown
                    // unchecked, so apply does not have to declare checked exceptions.
                    throw new AssertionError("should not reach here", ex$);
                }
            };
        }
    }

    /**
     * The handle is built without a fixed address, so each call supplies its target as the first
     * argument. ofAddress supplies symbol there.
     */
    static final MethodHandle start_pack$MH = RuntimeHelper.downcallHandle(
        ucp_generic_dt_ops.start_pack$FUNC
    );
    public static VarHandle start_pack$VH() {
        return start_pack$VH;
    }
    /**
     * Reads and writes the start_pack pointer at its layout offset within a segment that starts at
     * the struct.
     */
    static final VarHandle start_pack$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("start_pack"));
    public static MemoryAddress start_pack$get(MemorySegment seg) {
        return (MemoryAddress)ucp_generic_dt_ops.start_pack$VH.get(seg);
    }
    public static void start_pack$set( MemorySegment seg, MemoryAddress x) {
        ucp_generic_dt_ops.start_pack$VH.set(seg, x);
    }
    /**
     * Treats seg as an array of these structs. The slice starts at index*sizeof(): with 8-byte
     * pointers, index 2 starts at 96. An index past the segment makes asSlice throw
     * IndexOutOfBoundsException.
     */
    public static MemoryAddress start_pack$get(MemorySegment seg, long index) {
        return (MemoryAddress)ucp_generic_dt_ops.start_pack$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void start_pack$set(MemorySegment seg, long index, MemoryAddress x) {
        ucp_generic_dt_ops.start_pack$VH.set(seg.asSlice(index*sizeof()), x);
    }

    /**
     * Reads the stored pointer and wraps it as a callable start_pack whose target segment belongs
     * to session.
     */
    public static start_pack start_pack(MemorySegment segment, MemorySession session) {
        return start_pack.ofAddress(start_pack$get(segment), session);
    }
    /**
     * Same descriptor as start_pack. In C the buffer argument differs only by const, and both
     * forms map to the pointer layout.
     */
    static final FunctionDescriptor start_unpack$FUNC = FunctionDescriptor.of(Constants$root.C_POINTER$LAYOUT,Constants$root.C_POINTER$LAYOUT,Constants$root.C_POINTER$LAYOUT,Constants$root.C_LONG_LONG$LAYOUT);
    public interface start_unpack {

        java.lang.foreign.Addressable apply(java.lang.foreign.MemoryAddress _context, java.lang.foreign.MemoryAddress _buffer, long _count);
        static MemorySegment allocate(start_unpack fi, MemorySession session) {
            return RuntimeHelper.upcallStub(start_unpack.class, fi, ucp_generic_dt_ops.start_unpack$FUNC, session);
        }
        static start_unpack ofAddress(MemoryAddress addr, MemorySession session) {
            MemorySegment symbol = MemorySegment.ofAddress(addr, 0, session);
            return (java.lang.foreign.MemoryAddress _context, java.lang.foreign.MemoryAddress _buffer, long _count) -> {
                try {
                    return (java.lang.foreign.MemoryAddress)ucp_generic_dt_ops.start_unpack$MH.invokeExact((Addressable)symbol, (java.lang.foreign.Addressable)_context, (java.lang.foreign.Addressable)_buffer, _count);
                } catch (Throwable ex$) {
                    throw new AssertionError("should not reach here", ex$);
                }
            };
        }
    }

    static final MethodHandle start_unpack$MH = RuntimeHelper.downcallHandle(
        ucp_generic_dt_ops.start_unpack$FUNC
    );
    public static VarHandle start_unpack$VH() {
        return start_unpack$VH;
    }
    static final VarHandle start_unpack$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("start_unpack"));
    public static MemoryAddress start_unpack$get(MemorySegment seg) {
        return (MemoryAddress)ucp_generic_dt_ops.start_unpack$VH.get(seg);
    }
    public static void start_unpack$set( MemorySegment seg, MemoryAddress x) {
        ucp_generic_dt_ops.start_unpack$VH.set(seg, x);
    }
    public static MemoryAddress start_unpack$get(MemorySegment seg, long index) {
        return (MemoryAddress)ucp_generic_dt_ops.start_unpack$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void start_unpack$set(MemorySegment seg, long index, MemoryAddress x) {
        ucp_generic_dt_ops.start_unpack$VH.set(seg.asSlice(index*sizeof()), x);
    }

    public static start_unpack start_unpack(MemorySegment segment, MemorySession session) {
        return start_unpack.ofAddress(start_unpack$get(segment), session);
    }
    /**
     * Takes one state pointer and returns a long long, carried in Java as long.
     */
    static final FunctionDescriptor packed_size$FUNC = FunctionDescriptor.of(Constants$root.C_LONG_LONG$LAYOUT,Constants$root.C_POINTER$LAYOUT);
    public interface packed_size {

        /**
         * The size_t result arrives as a signed long, so a value above Long.MAX_VALUE shows up as
         * negative.
         */
        long apply(java.lang.foreign.MemoryAddress _state);
        static MemorySegment allocate(packed_size fi, MemorySession session) {
            return RuntimeHelper.upcallStub(packed_size.class, fi, ucp_generic_dt_ops.packed_size$FUNC, session);
        }
        static packed_size ofAddress(MemoryAddress addr, MemorySession session) {
            MemorySegment symbol = MemorySegment.ofAddress(addr, 0, session);
            return (java.lang.foreign.MemoryAddress _state) -> {
                try {
                    return (long)ucp_generic_dt_ops.packed_size$MH.invokeExact((Addressable)symbol, (java.lang.foreign.Addressable)_state);
                } catch (Throwable ex$) {
                    throw new AssertionError("should not reach here", ex$);
                }
            };
        }
    }

    static final MethodHandle packed_size$MH = RuntimeHelper.downcallHandle(
        ucp_generic_dt_ops.packed_size$FUNC
    );
    public static VarHandle packed_size$VH() {
        return packed_size$VH;
    }
    static final VarHandle packed_size$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("packed_size"));
    public static MemoryAddress packed_size$get(MemorySegment seg) {
        return (MemoryAddress)ucp_generic_dt_ops.packed_size$VH.get(seg);
    }
    public static void packed_size$set( MemorySegment seg, MemoryAddress x) {
        ucp_generic_dt_ops.packed_size$VH.set(seg, x);
    }
    public static MemoryAddress packed_size$get(MemorySegment seg, long index) {
        return (MemoryAddress)ucp_generic_dt_ops.packed_size$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void packed_size$set(MemorySegment seg, long index, MemoryAddress x) {
        ucp_generic_dt_ops.packed_size$VH.set(seg.asSlice(index*sizeof()), x);
    }

    public static packed_size packed_size(MemorySegment segment, MemorySession session) {
        return packed_size.ofAddress(packed_size$get(segment), session);
    }
    /**
     * Arguments follow the C order: state pointer, offset, destination pointer, maximum length.
     * The result is returned as a long.
     */
    static final FunctionDescriptor pack$FUNC = FunctionDescriptor.of(Constants$root.C_LONG_LONG$LAYOUT,Constants$root.C_POINTER$LAYOUT,Constants$root.C_LONG_LONG$LAYOUT,Constants$root.C_POINTER$LAYOUT,Constants$root.C_LONG_LONG$LAYOUT);
    public interface pack {

        /**
         * _offset and _max_length are unsigned in C but are passed as signed Java longs.
         */
        long apply(java.lang.foreign.MemoryAddress _state, long _offset, java.lang.foreign.MemoryAddress _dest, long _max_length);
        static MemorySegment allocate(pack fi, MemorySession session) {
            return RuntimeHelper.upcallStub(pack.class, fi, ucp_generic_dt_ops.pack$FUNC, session);
        }
        static pack ofAddress(MemoryAddress addr, MemorySession session) {
            MemorySegment symbol = MemorySegment.ofAddress(addr, 0, session);
            return (java.lang.foreign.MemoryAddress _state, long _offset, java.lang.foreign.MemoryAddress _dest, long _max_length) -> {
                try {
                    return (long)ucp_generic_dt_ops.pack$MH.invokeExact((Addressable)symbol, (java.lang.foreign.Addressable)_state, _offset, (java.lang.foreign.Addressable)_dest, _max_length);
                } catch (Throwable ex$) {
                    throw new AssertionError("should not reach here", ex$);
                }
            };
        }
    }

    static final MethodHandle pack$MH = RuntimeHelper.downcallHandle(
        ucp_generic_dt_ops.pack$FUNC
    );
    public static VarHandle pack$VH() {
        return pack$VH;
    }
    static final VarHandle pack$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("pack"));
    public static MemoryAddress pack$get(MemorySegment seg) {
        return (MemoryAddress)ucp_generic_dt_ops.pack$VH.get(seg);
    }
    public static void pack$set( MemorySegment seg, MemoryAddress x) {
        ucp_generic_dt_ops.pack$VH.set(seg, x);
    }
    public static MemoryAddress pack$get(MemorySegment seg, long index) {
        return (MemoryAddress)ucp_generic_dt_ops.pack$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void pack$set(MemorySegment seg, long index, MemoryAddress x) {
        ucp_generic_dt_ops.pack$VH.set(seg.asSlice(index*sizeof()), x);
    }

    public static pack pack(MemorySegment segment, MemorySession session) {
        return pack.ofAddress(pack$get(segment), session);
    }
    /**
     * The status result uses C_CHAR, so it crosses as a single signed byte rather than an int.
     */
    static final FunctionDescriptor unpack$FUNC = FunctionDescriptor.of(Constants$root.C_CHAR$LAYOUT,Constants$root.C_POINTER$LAYOUT,Constants$root.C_LONG_LONG$LAYOUT,Constants$root.C_POINTER$LAYOUT,Constants$root.C_LONG_LONG$LAYOUT);
    public interface unpack {

        byte apply(java.lang.foreign.MemoryAddress _state, long _offset, java.lang.foreign.MemoryAddress _src, long _count);
        static MemorySegment allocate(unpack fi, MemorySession session) {
            return RuntimeHelper.upcallStub(unpack.class, fi, ucp_generic_dt_ops.unpack$FUNC, session);
        }
        static unpack ofAddress(MemoryAddress addr, MemorySession session) {
            MemorySegment symbol = MemorySegment.ofAddress(addr, 0, session);
            return (java.lang.foreign.MemoryAddress _state, long _offset, java.lang.foreign.MemoryAddress _src, long _count) -> {
                try {
                    // The byte cast must match the C_CHAR return in unpack$FUNC, or invokeExact
                    // rejects the call.
                    return (byte)ucp_generic_dt_ops.unpack$MH.invokeExact((Addressable)symbol, (java.lang.foreign.Addressable)_state, _offset, (java.lang.foreign.Addressable)_src, _count);
                } catch (Throwable ex$) {
                    throw new AssertionError("should not reach here", ex$);
                }
            };
        }
    }

    static final MethodHandle unpack$MH = RuntimeHelper.downcallHandle(
        ucp_generic_dt_ops.unpack$FUNC
    );
    public static VarHandle unpack$VH() {
        return unpack$VH;
    }
    static final VarHandle unpack$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("unpack"));
    public static MemoryAddress unpack$get(MemorySegment seg) {
        return (MemoryAddress)ucp_generic_dt_ops.unpack$VH.get(seg);
    }
    public static void unpack$set( MemorySegment seg, MemoryAddress x) {
        ucp_generic_dt_ops.unpack$VH.set(seg, x);
    }
    public static MemoryAddress unpack$get(MemorySegment seg, long index) {
        return (MemoryAddress)ucp_generic_dt_ops.unpack$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void unpack$set(MemorySegment seg, long index, MemoryAddress x) {
        ucp_generic_dt_ops.unpack$VH.set(seg.asSlice(index*sizeof()), x);
    }

    public static unpack unpack(MemorySegment segment, MemorySession session) {
        return unpack.ofAddress(unpack$get(segment), session);
    }
    /**
     * ofVoid gives the handle a void return, which is why the call below uses no result cast.
     */
    static final FunctionDescriptor finish$FUNC = FunctionDescriptor.ofVoid(Constants$root.C_POINTER$LAYOUT);
    public interface finish {

        void apply(java.lang.foreign.MemoryAddress _state);
        static MemorySegment allocate(finish fi, MemorySession session) {
            return RuntimeHelper.upcallStub(finish.class, fi, ucp_generic_dt_ops.finish$FUNC, session);
        }
        static finish ofAddress(MemoryAddress addr, MemorySession session) {
            MemorySegment symbol = MemorySegment.ofAddress(addr, 0, session);
            return (java.lang.foreign.MemoryAddress _state) -> {
                try {
                    // invokeExact is used as a statement with no cast, matching the void return
                    // type of finish$MH.
                    ucp_generic_dt_ops.finish$MH.invokeExact((Addressable)symbol, (java.lang.foreign.Addressable)_state);
                } catch (Throwable ex$) {
                    throw new AssertionError("should not reach here", ex$);
                }
            };
        }
    }

    static final MethodHandle finish$MH = RuntimeHelper.downcallHandle(
        ucp_generic_dt_ops.finish$FUNC
    );
    public static VarHandle finish$VH() {
        return finish$VH;
    }
    static final VarHandle finish$VH = $struct$LAYOUT.varHandle(MemoryLayout.PathElement.groupElement("finish"));
    public static MemoryAddress finish$get(MemorySegment seg) {
        return (MemoryAddress)ucp_generic_dt_ops.finish$VH.get(seg);
    }
    public static void finish$set( MemorySegment seg, MemoryAddress x) {
        ucp_generic_dt_ops.finish$VH.set(seg, x);
    }
    public static MemoryAddress finish$get(MemorySegment seg, long index) {
        return (MemoryAddress)ucp_generic_dt_ops.finish$VH.get(seg.asSlice(index*sizeof()));
    }
    public static void finish$set(MemorySegment seg, long index, MemoryAddress x) {
        ucp_generic_dt_ops.finish$VH.set(seg.asSlice(index*sizeof()), x);
    }

    public static finish finish(MemorySegment segment, MemorySession session) {
        return finish.ofAddress(finish$get(segment), session);
    }


    /**
     * The stride for every indexed accessor and for allocateArray. Six pointer fields, so 48 bytes
     * when pointers are 8 bytes.
     */
    public static long sizeof() { return $LAYOUT().byteSize(); }

    public static MemorySegment allocate(SegmentAllocator allocator) { return allocator.allocate($LAYOUT()); }

    /**
     * Lays out len structs back to back, at the same sizeof() stride that the indexed $get and
     * $set overloads assume.
     */
    public static MemorySegment allocateArray(int len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT()));
    }
    /**
     * Passes a count of 1 to RuntimeHelper.asArray, so the result covers one struct at addr within
     * session.
     */
    public static MemorySegment ofAddress(MemoryAddress addr, MemorySession session) { return RuntimeHelper.asArray(addr, $LAYOUT(), 1, session); }
}
