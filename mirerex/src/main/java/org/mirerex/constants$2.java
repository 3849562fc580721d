/*
 * Holds descriptors and pointer-call handles for the listener accept, listener connection and
 * stream receive callbacks.
 */
package org.mirerex;

import java.lang.foreign.FunctionDescriptor;
import java.lang.invoke.MethodHandle;

class constants$2 {

    /**
     * Its descriptor lives in constants$1, so that class initializes first.
     */
    static final MethodHandle ucp_listener_accept_callback_t$MH = RuntimeHelper.downcallHandle(
        constants$1.ucp_listener_accept_callback_t$FUNC
    );
    /**
     * Two pointers: the connection request and the user argument; TagMessage's upcall with this
     * shape records the request.
     */
    static final FunctionDescriptor ucp_listener_conn_callback_t$FUNC = FunctionDescriptor.ofVoid(
        Constants$root.C_POINTER$LAYOUT,
        Constants$root.C_POINTER$LAYOUT
    );
    static final MethodHandle ucp_listener_conn_callback_t$MH = RuntimeHelper.downcallHandle(
        constants$2.ucp_listener_conn_callback_t$FUNC
    );
    static final FunctionDescriptor ucp_stream_recv_callback_t$FUNC = FunctionDescriptor.ofVoid(
        Constants$root.C_POINTER$LAYOUT,
        Constants$root.C_CHAR$LAYOUT,
        Constants$root.C_LONG_LONG$LAYOUT
    );
    static final MethodHandle ucp_stream_recv_callback_t$MH = RuntimeHelper.downcallHandle(
        constants$2.ucp_stream_recv_callback_t$FUNC
    );
    /**
     * Like the stream receive callback, with a trailing pointer after the 64-bit length.
     */
    static final FunctionDescriptor ucp_stream_recv_nbx_callback_t$FUNC = FunctionDescriptor.ofVoid(
        Constants$root.C_POINTER$LAYOUT,
        Constants$root.C_CHAR$LAYOUT,
        Constants$root.C_LONG_LONG$LAYOUT,
        Constants$root.C_POINTER$LAYOUT
    );
}
