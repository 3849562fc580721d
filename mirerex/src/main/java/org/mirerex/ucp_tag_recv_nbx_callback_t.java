/*
 * Bridges a native callback that takes a request address, a status byte, a tag-info address and a
 * user-data address. allocate exposes a Java implementation to native code as an upcall stub, and
 * ofAddress exposes a native function address as a Java implementation.
 */
package org.mirerex;

import java.lang.foreign.Addressable;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;

public interface ucp_tag_recv_nbx_callback_t {

    public abstract void apply(MemoryAddress request, byte status, MemoryAddress tag_info, MemoryAddress user_data);
    static MemorySegment allocate(org.mirerex.ucp_tag_recv_nbx_callback_t fi, MemorySession session) {
        return RuntimeHelper.upcallStub(ucp_tag_recv_nbx_callback_t.class, fi, constants$3.ucp_tag_recv_nbx_callback_t$FUNC, session);
    }
    static org.mirerex.ucp_tag_recv_nbx_callback_t ofAddress(MemoryAddress addr, MemorySession session) {
        MemorySegment symbol = MemorySegment.ofAddress(addr, 0L, session);
        return (_request, _status, _tag_info, _user_data) -> {
            try {
                // Every pointer argument is cast to Addressable so that invokeExact sees the exact
                // call-site type. Any Throwable becomes an AssertionError.
                constants$3.ucp_tag_recv_nbx_callback_t$MH.invokeExact((Addressable)symbol, (Addressable)_request, _status, (Addressable)_tag_info, (Addressable)_user_data);
            } catch (Throwable ex) {
                throw new AssertionError("should not reach here", ex);
            }
        };
    }
}
