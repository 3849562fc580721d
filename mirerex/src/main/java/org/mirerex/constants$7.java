/*
 * Holds handles for querying and printing a context and for creating, destroying, querying and
 * printing a worker. Query functions fill a caller-allocated attribute struct whose leading 64-bit
 * field mask selects the fields to write, and they return a status byte. Print functions write to
 * a C stream and return nothing.
 */
package org.mirerex;

import java.lang.foreign.FunctionDescriptor;
import java.lang.invoke.MethodHandle;

class constants$7 {

    static final MethodHandle ucp_context_query$MH = RuntimeHelper.downcallHandle(
        "ucp_context_query",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    static final MethodHandle ucp_context_print_info$MH = RuntimeHelper.downcallHandle(
        "ucp_context_print_info",
        FunctionDescriptor.ofVoid(
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * Needs a context; the new worker is written through the third argument. ContextWorkerTest
     * destroys the worker before it calls ucp_cleanup on the owning context.
     */
    static final MethodHandle ucp_worker_create$MH = RuntimeHelper.downcallHandle(
        "ucp_worker_create",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    static final MethodHandle ucp_worker_destroy$MH = RuntimeHelper.downcallHandle(
        "ucp_worker_destroy",
        FunctionDescriptor.ofVoid(
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * When the mask asks for the address, the library hands out an address that
     * workerReportsAndHandsOutItsAddress releases with ucp_worker_release_address.
     */
    static final MethodHandle ucp_worker_query$MH = RuntimeHelper.downcallHandle(
        "ucp_worker_query",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    static final MethodHandle ucp_worker_print_info$MH = RuntimeHelper.downcallHandle(
        "ucp_worker_print_info",
        FunctionDescriptor.ofVoid(
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
}
