/*
 * Works as the same two-way bridge as ucp_send_callback_t, except that the callback also takes a
 * user_data address, which is passed through unchanged in either direction.
 */
package org.mirerex;

import java.lang.foreign.Addressable;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;

public interface ucp_send_nbx_callback_t {

    void apply(MemoryAddress request, byte status, MemoryAddress user_data);

    static MemorySegment allocate(ucp_send_nbx_callback_t fi, MemorySession session) {
        return RuntimeHelper.upcallStub(ucp_send_nbx_callback_t.class, fi, constants$1.ucp_send_nbx_callback_t$FUNC, session);
    }

    static ucp_send_nbx_callback_t ofAddress(MemoryAddress addr, MemorySession session) {
        // The zero-length segment only carries the callee's address for the downcall and is tied
        // to session.
        MemorySegment symbol = MemorySegment.ofAddress(addr, 0L, session);
        return (MemoryAddress request, byte status, MemoryAddress user_data) -> {
            try {
                constants$1.ucp_send_nbx_callback_t$MH.invokeExact((Addressable) symbol, (Addressable) request, status, (Addressable) user_data);
            } catch (Throwable ex) {
               throw new AssertionError("should not reach here", ex);
            }
        };
    }
}
