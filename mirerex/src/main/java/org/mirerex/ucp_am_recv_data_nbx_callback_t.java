/*
 * Bridges the active-message data-receive callback between Java and native code. allocate wraps a
 * Java implementation in an upcall stub that stays valid while the given session is open.
 * ofAddress wraps a native function pointer, such as one read back from ucp_request_param_t, in a
 * lambda that calls it through constants$4's handle, passing the pointer as the first argument.
 */
package org.mirerex;

import java.lang.foreign.Addressable;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;

/**
 * {@snippet :
 * void (*ucp_am_recv_data_nbx_callback_t)(void*,ucs_status_t,size_t,void*);
 * }
 */
public interface ucp_am_recv_data_nbx_callback_t {

    /**
     * Completes ucp_am_recv_data_nbx: length is the number of bytes received into the buffer.
     */
    public abstract void apply(MemoryAddress request, byte status, long length, MemoryAddress user_data);
    static MemorySegment allocate(org.mirerex.ucp_am_recv_data_nbx_callback_t fi, MemorySession session) {
        return RuntimeHelper.upcallStub(ucp_am_recv_data_nbx_callback_t.class, fi, constants$4.ucp_am_recv_data_nbx_callback_t$FUNC, session);
    }
    static org.mirerex.ucp_am_recv_data_nbx_callback_t ofAddress(MemoryAddress addr, MemorySession session) {
        // A zero length is enough because only the address goes to the call. The session limits
        // how long the returned lambda can use it.
        MemorySegment symbol = MemorySegment.ofAddress(addr, 0L, session);
        return (_request, _status, _length, _user_data) -> {
            try {
                // Every argument is cast to match the descriptor exactly, as invokeExact requires.
                // Anything it throws is rethrown unchecked.
                constants$4.ucp_am_recv_data_nbx_callback_t$MH.invokeExact((Addressable)symbol, (Addressable)_request, _status, _length, (Addressable)_user_data);
            } catch (Throwable ex) {
                throw new AssertionError("should not reach here", ex);
            }
        };
    }
}
