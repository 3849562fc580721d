/*
 * Bridges a native callback that takes a request address, a status byte and an info address.
 * allocate wraps a Java implementation as an upcall stub. ofAddress wraps a native function
 * address so it can be called through apply.
 */
package org.mirerex;

import java.lang.foreign.Addressable;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;

public interface ucp_tag_recv_callback_t {

    public abstract void apply(MemoryAddress request, byte status, MemoryAddress info);
    static MemorySegment allocate(org.mirerex.ucp_tag_recv_callback_t fi, MemorySession session) {
        return RuntimeHelper.upcallStub(ucp_tag_recv_callback_t.class, fi, constants$3.ucp_tag_recv_callback_t$FUNC, session);
    }
    static org.mirerex.ucp_tag_recv_callback_t ofAddress(MemoryAddress addr, MemorySession session) {
        MemorySegment symbol = MemorySegment.ofAddress(addr, 0L, session);
        return (_request, _status, _info) -> {
            try {
                // invokeExact matches the call-site type exactly, so the pointer arguments are
                // cast to Addressable. Any Throwable is wrapped in an AssertionError.
                constants$3.ucp_tag_recv_callback_t$MH.invokeExact((Addressable)symbol, (Addressable)_request, _status, (Addressable)_info);
            } catch (Throwable ex) {
                throw new AssertionError("should not reach here", ex);
            }
        };
    }
}
