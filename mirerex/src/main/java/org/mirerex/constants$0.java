/*
 * Holds descriptors and handles for the request init, request cleanup and send callback pointer
 * types, plus a named handle to ucs_status_string. The callback handles are unnamed, so they call
 * whatever function pointer is passed as their first argument.
 */
package org.mirerex;

import java.lang.foreign.FunctionDescriptor;
import java.lang.invoke.MethodHandle;

class constants$0 {

    static final FunctionDescriptor ucp_request_init_callback_t$FUNC = FunctionDescriptor.ofVoid(
        Constants$root.C_POINTER$LAYOUT
    );
    static final MethodHandle ucp_request_init_callback_t$MH = RuntimeHelper.downcallHandle(
        constants$0.ucp_request_init_callback_t$FUNC
    );
    static final FunctionDescriptor ucp_request_cleanup_callback_t$FUNC = FunctionDescriptor.ofVoid(
        Constants$root.C_POINTER$LAYOUT
    );
    static final MethodHandle ucp_request_cleanup_callback_t$MH = RuntimeHelper.downcallHandle(
        constants$0.ucp_request_cleanup_callback_t$FUNC
    );
    /**
     * Its handle sits in constants$1, so initializing that class also initializes this one.
     */
    static final FunctionDescriptor ucp_send_callback_t$FUNC = FunctionDescriptor.ofVoid(
        Constants$root.C_POINTER$LAYOUT,
        Constants$root.C_CHAR$LAYOUT
    );
    /**
     * Takes a status byte and returns a pointer to a C string, which TagMessage reads with
     * getUtf8String.
     */
    static final MethodHandle ucs_status_string$MH = RuntimeHelper.downcallHandle(
        "ucs_status_string",
        FunctionDescriptor.of(
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_CHAR$LAYOUT
        )
    );
}
