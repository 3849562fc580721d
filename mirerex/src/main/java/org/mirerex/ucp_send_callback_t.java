/*
 * Bridges a native callback taking a request address and a status byte: allocate makes a native
 * stub that calls a Java implementation, and ofAddress wraps a native function as Java.
 */
package org.mirerex;

import java.lang.foreign.Addressable;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;

public interface ucp_send_callback_t {

    void apply(MemoryAddress request, byte status);

    static MemorySegment allocate(ucp_send_callback_t fi, MemorySession session) {
        return RuntimeHelper.upcallStub(ucp_send_callback_t.class, fi, constants$0.ucp_send_callback_t$FUNC, session);
    }

    static ucp_send_callback_t ofAddress(MemoryAddress addr, MemorySession session) {
        MemorySegment symbol = MemorySegment.ofAddress(addr, 0L, session);
        return (MemoryAddress request, byte status) -> {
            try {
                // invokeExact needs the handle's exact static types, hence the Addressable casts;
                // any Throwable is rethrown as AssertionError.
                constants$1.ucp_send_callback_t$MH.invokeExact((Addressable) symbol, (Addressable) request, status);
            } catch (Throwable ex) {
               throw new AssertionError("should not reach here", ex);
            }
        };
    }
}
