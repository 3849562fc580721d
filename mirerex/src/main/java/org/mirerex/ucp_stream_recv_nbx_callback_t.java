/*
 * Bridges a native callback that takes a request address, a status byte, a length and a user-data
 * address. allocate turns a Java implementation into an upcall stub, and ofAddress turns a native
 * function address into a Java implementation.
 */
package org.mirerex;

import java.lang.foreign.Addressable;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;

public interface ucp_stream_recv_nbx_callback_t {

    public abstract void apply(MemoryAddress request, byte status, long length, MemoryAddress user_data);
    static MemorySegment allocate(org.mirerex.ucp_stream_recv_nbx_callback_t fi, MemorySession session) {
        return RuntimeHelper.upcallStub(ucp_stream_recv_nbx_callback_t.class, fi, constants$2.ucp_stream_recv_nbx_callback_t$FUNC, session);
    }
    static org.mirerex.ucp_stream_recv_nbx_callback_t ofAddress(MemoryAddress addr, MemorySession session) {
        MemorySegment symbol = MemorySegment.ofAddress(addr, 0L, session);
        // The returned lambda calls the native function at addr once for each apply.
        return (_request, _status, _length, _user_data) -> {
            try {
                // The Addressable casts set the exact call-site type that invokeExact requires.
                // Any failure is rethrown as an AssertionError.
                constants$3.ucp_stream_recv_nbx_callback_t$MH.invokeExact((Addressable)symbol, (Addressable)_request, _status, _length, (Addressable)_user_data);
            } catch (Throwable ex) {
                throw new AssertionError("should not reach here", ex);
            }
        };
    }
}
