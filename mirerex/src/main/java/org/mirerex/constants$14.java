/*
 * Holds downcall handles for get and atomic operations, and for checking, cancelling, freeing and
 * allocating requests.
 */
package org.mirerex;

import java.lang.foreign.FunctionDescriptor;
import java.lang.invoke.MethodHandle;

class constants$14 {

    /**
     * Mirrors put: buffer, length, remote address, remote key, then parameters.
     */
    static final MethodHandle ucp_get_nbx$MH = RuntimeHelper.downcallHandle(
        "ucp_get_nbx",
        FunctionDescriptor.of(
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_LONG_LONG$LAYOUT,
            Constants$root.C_LONG_LONG$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * The atomic opcode is a C int; the value pointer, count, remote address, key and parameters
     * follow it.
     */
    static final MethodHandle ucp_atomic_op_nbx$MH = RuntimeHelper.downcallHandle(
        "ucp_atomic_op_nbx",
        FunctionDescriptor.of(
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_INT$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_LONG_LONG$LAYOUT,
            Constants$root.C_LONG_LONG$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * Returns UCS_INPROGRESS while the request runs and its final status afterwards; TagMessage
     * polls it between progress calls.
     */
    static final MethodHandle ucp_request_check_status$MH = RuntimeHelper.downcallHandle(
        "ucp_request_check_status",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * Takes the worker first, then the request.
     */
    static final MethodHandle ucp_request_cancel$MH = RuntimeHelper.downcallHandle(
        "ucp_request_cancel",
        FunctionDescriptor.ofVoid(
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * TagMessage calls this only after the status has left UCS_INPROGRESS, and never for NULL or
     * for encoded errors.
     */
    static final MethodHandle ucp_request_free$MH = RuntimeHelper.downcallHandle(
        "ucp_request_free",
        FunctionDescriptor.ofVoid(
            Constants$root.C_POINTER$LAYOUT
        )
    );
    static final MethodHandle ucp_request_alloc$MH = RuntimeHelper.downcallHandle(
        "ucp_request_alloc",
        FunctionDescriptor.of(
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
}
