/*
 * Holds the descriptor and handle for the active-message data-receive callback type, whose handle
 * takes the function address first, plus the handle that calls ucp_endpoint destruction by symbol
 * name.
 */
package org.mirerex;

import java.lang.foreign.FunctionDescriptor;
import java.lang.invoke.MethodHandle;

class constants$4 {

    /**
     * The long long argument carries the received length as a full 64-bit value.
     */
    static final FunctionDescriptor ucp_am_recv_data_nbx_callback_t$FUNC = FunctionDescriptor.ofVoid(
        Constants$root.C_POINTER$LAYOUT,
        Constants$root.C_CHAR$LAYOUT,
        Constants$root.C_LONG_LONG$LAYOUT,
        Constants$root.C_POINTER$LAYOUT
    );
    static final MethodHandle ucp_am_recv_data_nbx_callback_t$MH = RuntimeHelper.downcallHandle(
        constants$4.ucp_am_recv_data_nbx_callback_t$FUNC
    );
    static final MethodHandle ucp_ep_destroy$MH = RuntimeHelper.downcallHandle(
        "ucp_ep_destroy",
        FunctionDescriptor.ofVoid(
            Constants$root.C_POINTER$LAYOUT
        )
    );
}
