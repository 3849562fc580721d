/*
 * Holds downcall handles for generic datatypes and for worker fence and flush, plus the descriptor
 * and pointer-call handle for the log callback type.
 */
package org.mirerex;

import java.lang.foreign.FunctionDescriptor;
import java.lang.invoke.MethodHandle;

class constants$15 {

    static final MethodHandle ucp_dt_create_generic$MH = RuntimeHelper.downcallHandle(
        "ucp_dt_create_generic",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * The datatype is passed by value as a 64-bit long, not as a pointer.
     */
    static final MethodHandle ucp_dt_destroy$MH = RuntimeHelper.downcallHandle(
        "ucp_dt_destroy",
        FunctionDescriptor.ofVoid(
            Constants$root.C_LONG_LONG$LAYOUT
        )
    );
    static final MethodHandle ucp_worker_fence$MH = RuntimeHelper.downcallHandle(
        "ucp_worker_fence",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * Returns a pointer in the three-way nbx form, handled the same way as the close result in
     * TagMessage.complete.
     */
    static final MethodHandle ucp_worker_flush_nbx$MH = RuntimeHelper.downcallHandle(
        "ucp_worker_flush_nbx",
        FunctionDescriptor.of(
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * Returns a C int and takes seven arguments mixing pointers and ints; a Java upcall must match
     * them in this order.
     */
    static final FunctionDescriptor ucs_log_func_t$FUNC = FunctionDescriptor.of(
        Constants$root.C_INT$LAYOUT,
        Constants$root.C_POINTER$LAYOUT,
        Constants$root.C_INT$LAYOUT,
        Constants$root.C_POINTER$LAYOUT,
        Constants$root.C_INT$LAYOUT,
        Constants$root.C_POINTER$LAYOUT,
        Constants$root.C_POINTER$LAYOUT,
        Constants$root.C_POINTER$LAYOUT
    );
    static final MethodHandle ucs_log_func_t$MH = RuntimeHelper.downcallHandle(
        constants$15.ucs_log_func_t$FUNC
    );
}
