/*
 * Wraps a native callback that receives a connection request handle and a user argument. allocate
 * exposes a Java implementation as a native pointer, and ofAddress returns a Java callable for an
 * existing pointer. The descriptor and the downcall handle both come from constants$2.
 */
package org.mirerex;

import java.lang.foreign.Addressable;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;

/**
 * {@snippet :
 * void (*ucp_listener_conn_callback_t)(ucp_conn_request_h,void*);
 * }
 */
public interface ucp_listener_conn_callback_t {

    /**
     * Both arguments are raw addresses, and the callback returns nothing.
     */
    void apply(java.lang.foreign.MemoryAddress _conn_request, java.lang.foreign.MemoryAddress _arg);
    static MemorySegment allocate(ucp_listener_conn_callback_t fi, MemorySession session) {
        return RuntimeHelper.upcallStub(ucp_listener_conn_callback_t.class, fi, constants$2.ucp_listener_conn_callback_t$FUNC, session);
    }
    static ucp_listener_conn_callback_t ofAddress(MemoryAddress addr, MemorySession session) {
        // The lambda captures symbol, so a wrapper stays tied to the session it was created with.
        MemorySegment symbol = MemorySegment.ofAddress(addr, 0, session);
        return (java.lang.foreign.MemoryAddress _conn_request, java.lang.foreign.MemoryAddress _arg) -> {
            try {
                // The zero-length symbol is passed first as the call target, with each argument
                // cast to Addressable for invokeExact.
                constants$2.ucp_listener_conn_callback_t$MH.invokeExact((Addressable)symbol, (java.lang.foreign.Addressable)_conn_request, (java.lang.foreign.Addressable)_arg);
            } catch (Throwable ex$) {
                throw new AssertionError("should not reach here", ex$);
            }
        };
    }
}
