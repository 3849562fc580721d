/*
 * Holds downcall handles for endpoint creation, closing, flushing and printing, for listener
 * rejection and for memory mapping. Each is resolved by name when this class initializes and is
 * null if the symbol is absent.
 */
package org.mirerex;

import java.lang.foreign.FunctionDescriptor;
import java.lang.invoke.MethodHandle;

class constants$10 {

    /**
     * Returns a status byte; the new endpoint is written through the third pointer, which is how
     * TagMessage reads it from its out slot.
     */
    static final MethodHandle ucp_ep_create$MH = RuntimeHelper.downcallHandle(
        "ucp_ep_create",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * Returns a pointer that is NULL when done, an encoded error status, or a request to progress;
     * TagMessage.complete handles all three cases.
     */
    static final MethodHandle ucp_ep_close_nbx$MH = RuntimeHelper.downcallHandle(
        "ucp_ep_close_nbx",
        FunctionDescriptor.of(
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    static final MethodHandle ucp_listener_reject$MH = RuntimeHelper.downcallHandle(
        "ucp_listener_reject",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    static final MethodHandle ucp_ep_print_info$MH = RuntimeHelper.downcallHandle(
        "ucp_ep_print_info",
        FunctionDescriptor.ofVoid(
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    static final MethodHandle ucp_ep_flush_nbx$MH = RuntimeHelper.downcallHandle(
        "ucp_ep_flush_nbx",
        FunctionDescriptor.of(
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * Same shape as endpoint creation: a status return, with the resulting handle written through
     * the last pointer.
     */
    static final MethodHandle ucp_mem_map$MH = RuntimeHelper.downcallHandle(
        "ucp_mem_map",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
}
