/*
 * Holds handles for releasing a worker address, driving progress, polling stream endpoints and the
 * wake-up calls. ucp_worker_progress returns an int count of events handled, which is zero when
 * the worker is idle. ucp_stream_worker_poll returns a long long count of ready endpoints, written
 * into a caller-supplied array.
 */
package org.mirerex;

import java.lang.foreign.FunctionDescriptor;
import java.lang.invoke.MethodHandle;

class constants$8 {

    static final MethodHandle ucp_worker_release_address$MH = RuntimeHelper.downcallHandle(
        "ucp_worker_release_address",
        FunctionDescriptor.ofVoid(
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * Completion callbacks of pending operations run from inside this call, so an operation on a
     * worker that is never progressed does not complete.
     */
    static final MethodHandle ucp_worker_progress$MH = RuntimeHelper.downcallHandle(
        "ucp_worker_progress",
        FunctionDescriptor.of(
            Constants$root.C_INT$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * Takes the worker, an array of ucp_stream_poll_ep entries, its capacity and flags.
     * MessagingTest passes capacity 4 and flags 0, and gets back one entry.
     */
    static final MethodHandle ucp_stream_worker_poll$MH = RuntimeHelper.downcallHandle(
        "ucp_stream_worker_poll",
        FunctionDescriptor.of(
            Constants$root.C_LONG_LONG$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_LONG_LONG$LAYOUT,
            Constants$root.C_INT$LAYOUT
        )
    );
    /**
     * The file descriptor is written into the int the second argument points to. ContextWorkerTest
     * calls this only on a worker whose context has UCP_FEATURE_WAKEUP.
     */
    static final MethodHandle ucp_worker_get_efd$MH = RuntimeHelper.downcallHandle(
        "ucp_worker_get_efd",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    static final MethodHandle ucp_worker_wait$MH = RuntimeHelper.downcallHandle(
        "ucp_worker_wait",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    static final MethodHandle ucp_worker_wait_mem$MH = RuntimeHelper.downcallHandle(
        "ucp_worker_wait_mem",
        FunctionDescriptor.ofVoid(
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
}
