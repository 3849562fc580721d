/*
 * Holds descriptors and pointer-call handles for the send, error-handler and send-nbx callbacks,
 * plus the listener-accept descriptor whose handle is in constants$2.
 */
package org.mirerex;

import java.lang.foreign.FunctionDescriptor;
import java.lang.invoke.MethodHandle;

class constants$1 {

    /**
     * Reuses the descriptor from constants$0, so first access here initializes that class too.
     */
    static final MethodHandle ucp_send_callback_t$MH = RuntimeHelper.downcallHandle(
        constants$0.ucp_send_callback_t$FUNC
    );
    static final FunctionDescriptor ucp_err_handler_cb_t$FUNC = FunctionDescriptor.ofVoid(
        Constants$root.C_POINTER$LAYOUT,
        Constants$root.C_POINTER$LAYOUT,
        Constants$root.C_CHAR$LAYOUT
    );
    static final MethodHandle ucp_err_handler_cb_t$MH = RuntimeHelper.downcallHandle(
        constants$1.ucp_err_handler_cb_t$FUNC
    );
    static final FunctionDescriptor ucp_listener_accept_callback_t$FUNC = FunctionDescriptor.ofVoid(
        Constants$root.C_POINTER$LAYOUT,
        Constants$root.C_POINTER$LAYOUT
    );
    /**
     * The status sits as a signed byte between the request pointer and the user-data pointer.
     */
    static final FunctionDescriptor ucp_send_nbx_callback_t$FUNC = FunctionDescriptor.ofVoid(
        Constants$root.C_POINTER$LAYOUT,
        Constants$root.C_CHAR$LAYOUT,
        Constants$root.C_POINTER$LAYOUT
    );
    static final MethodHandle ucp_send_nbx_callback_t$MH = RuntimeHelper.downcallHandle(
        constants$1.ucp_send_nbx_callback_t$FUNC
    );
}
