/*
 * Holds handles for arming and signalling a worker and for server-side listeners and their
 * connection requests. Arming can report a status other than UCS_OK while events are pending, so
 * ContextWorkerTest keeps progressing and retrying until it succeeds, and only then blocks in a
 * wait.
 */
package org.mirerex;

import java.lang.foreign.FunctionDescriptor;
import java.lang.invoke.MethodHandle;

class constants$9 {

    static final MethodHandle ucp_worker_arm$MH = RuntimeHelper.downcallHandle(
        "ucp_worker_arm",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * Wakes a worker blocked in ucp_worker_wait. ContextWorkerTest signals before it waits, and
     * the wait then returns at once.
     */
    static final MethodHandle ucp_worker_signal$MH = RuntimeHelper.downcallHandle(
        "ucp_worker_signal",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * The listener is written through the third argument. In the tests, incoming requests show up
     * in ucx.connRequests.
     */
    static final MethodHandle ucp_listener_create$MH = RuntimeHelper.downcallHandle(
        "ucp_listener_create",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    static final MethodHandle ucp_listener_destroy$MH = RuntimeHelper.downcallHandle(
        "ucp_listener_destroy",
        FunctionDescriptor.ofVoid(
            Constants$root.C_POINTER$LAYOUT
        )
    );
    static final MethodHandle ucp_listener_query$MH = RuntimeHelper.downcallHandle(
        "ucp_listener_query",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * Fills an attribute struct that starts with a field mask. ConnectionTest reads the client
     * socket address from it.
     */
    static final MethodHandle ucp_conn_request_query$MH = RuntimeHelper.downcallHandle(
        "ucp_conn_request_query",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
}
