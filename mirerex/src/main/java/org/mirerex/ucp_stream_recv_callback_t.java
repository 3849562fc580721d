/*
 * Bridges a native callback that takes a request address, a status byte and a length. allocate
 * wraps a Java implementation as a native upcall stub, and ofAddress wraps a native function
 * address as a Java implementation.
 */
package org.mirerex;

import java.lang.foreign.Addressable;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;

public interface ucp_stream_recv_callback_t {

    public abstract void apply(MemoryAddress request, byte status, long length);
    static MemorySegment allocate(org.mirerex.ucp_stream_recv_callback_t fi, MemorySession session) {
        return RuntimeHelper.upcallStub(ucp_stream_recv_callback_t.class, fi, constants$2.ucp_stream_recv_callback_t$FUNC, session);
    }
    static org.mirerex.ucp_stream_recv_callback_t ofAddress(MemoryAddress addr, MemorySession session) {
        MemorySegment symbol = MemorySegment.ofAddress(addr, 0L, session);
        // Each call of the returned lambda forwards its arguments to the native function at addr
        // through the handle in constants$2.
        return (_request, _status, _length) -> {
            try {
                // The Addressable casts fix the call-site type, which invokeExact must match
                // exactly. Any Throwable becomes an AssertionError because apply declares no
                // checked exceptions.
                constants$2.ucp_stream_recv_callback_t$MH.invokeExact((Addressable)symbol, (Addressable)_request, _status, _length);
            } catch (Throwable ex) {
                throw new AssertionError("should not reach here", ex);
            }
        };
    }
}
