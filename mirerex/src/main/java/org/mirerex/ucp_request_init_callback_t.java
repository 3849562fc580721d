/*
 * Connects Java code with a native callback that receives one request address. allocate turns a
 * Java lambda into a native function pointer bound to session, and ofAddress turns a native
 * function pointer into an object whose apply performs the downcall.
 */
package org.mirerex;

import java.lang.foreign.Addressable;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;

public interface ucp_request_init_callback_t {

    void apply(MemoryAddress request);
    static MemorySegment allocate(ucp_request_init_callback_t fi, MemorySession session) {
        return RuntimeHelper.upcallStub(ucp_request_init_callback_t.class, fi, constants$0.ucp_request_init_callback_t$FUNC, session);
    }
    static ucp_request_init_callback_t ofAddress(MemoryAddress addr, MemorySession session) {
        // A zero-length segment is enough here: it only marks the function's address for the
        // downcall and ties it to session.
        MemorySegment symbol = MemorySegment.ofAddress(addr, 0, session);
        return (java.lang.foreign.MemoryAddress _request) -> {
            try {
                constants$0.ucp_request_init_callback_t$MH.invokeExact((Addressable)symbol, (java.lang.foreign.Addressable)_request);
            } catch (Throwable ex$) {
                throw new AssertionError("should not reach here", ex$);
            }
        };
    }
}
