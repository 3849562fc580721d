/*
 * Holds downcall handles for remote-key release, active-message handler setup, active-message
 * send, data receive and release, and stream send. The non-blocking calls return a pointer in the
 * same three-way form as the other nbx calls: a request, NULL, or an encoded error.
 */
package org.mirerex;

import java.lang.foreign.FunctionDescriptor;
import java.lang.invoke.MethodHandle;

class constants$12 {

    static final MethodHandle ucp_rkey_destroy$MH = RuntimeHelper.downcallHandle(
        "ucp_rkey_destroy",
        FunctionDescriptor.ofVoid(
            Constants$root.C_POINTER$LAYOUT
        )
    );
    static final MethodHandle ucp_worker_set_am_recv_handler$MH = RuntimeHelper.downcallHandle(
        "ucp_worker_set_am_recv_handler",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * The second argument is the active-message id as a C int; the header and the payload each
     * come as a pointer followed by a 64-bit length.
     */
    static final MethodHandle ucp_am_send_nbx$MH = RuntimeHelper.downcallHandle(
        "ucp_am_send_nbx",
        FunctionDescriptor.of(
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_INT$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_LONG_LONG$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_LONG_LONG$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * Takes the worker, the data descriptor, the destination buffer and its 64-bit length, and the
     * request parameters.
     */
    static final MethodHandle ucp_am_recv_data_nbx$MH = RuntimeHelper.downcallHandle(
        "ucp_am_recv_data_nbx",
        FunctionDescriptor.of(
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_LONG_LONG$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    static final MethodHandle ucp_am_data_release$MH = RuntimeHelper.downcallHandle(
        "ucp_am_data_release",
        FunctionDescriptor.ofVoid(
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * The count is a 64-bit length, and the return is a pointer, as with the tag send.
     */
    static final MethodHandle ucp_stream_send_nbx$MH = RuntimeHelper.downcallHandle(
        "ucp_stream_send_nbx",
        FunctionDescriptor.of(
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_LONG_LONG$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
}
