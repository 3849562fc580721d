/*
 * Java-side functional type for the native error callback, which takes two pointers and a byte
 * status. allocate exposes a Java implementation as a native upcall stub, and ofAddress wraps a
 * native function pointer so Java can call it.
 */
package org.mirerex;

import java.lang.foreign.Addressable;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;

public interface ucp_err_handler_cb_t {

    void apply(MemoryAddress _arg, MemoryAddress _ep, byte _status);
    static MemorySegment allocate(ucp_err_handler_cb_t fi, MemorySession session) {
        return RuntimeHelper.upcallStub(ucp_err_handler_cb_t.class, fi, constants$1.ucp_err_handler_cb_t$FUNC, session);
    }
    static ucp_err_handler_cb_t ofAddress(MemoryAddress addr, MemorySession scope) {
        MemorySegment symbol = MemorySegment.ofAddress(addr, 0, scope);
        return (_arg, _ep, _status) -> {
            try {
                // invokeExact requires the exact declared parameter types, hence the casts to
                // Addressable; any Throwable from the call is rethrown as an AssertionError.
                constants$1.ucp_err_handler_cb_t$MH.invokeExact((Addressable)symbol, (Addressable)_arg, (Addressable)_ep, _status);
            } catch (Throwable ex$) {
               throw new AssertionError("should not reach here", ex$);
            }
        };
    }
}
