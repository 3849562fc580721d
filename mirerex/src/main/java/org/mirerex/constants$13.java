/*
 * Holds downcall handles for the tag send, stream receive, tag receive and put non-blocking
 * operations. Each returns a pointer that is NULL when done at once, an encoded error status, or a
 * request the caller must progress and free, as TagMessage.complete does. Lengths, tags and remote
 * addresses travel as 64-bit longs.
 */
package org.mirerex;

import java.lang.foreign.FunctionDescriptor;
import java.lang.invoke.MethodHandle;

class constants$13 {

    /**
     * The arguments are endpoint, buffer, length, tag and request parameters; TagMessage passes
     * TAG as the tag.
     */
    static final MethodHandle ucp_tag_send_nbx$MH = RuntimeHelper.downcallHandle(
        "ucp_tag_send_nbx",
        FunctionDescriptor.of(
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_LONG_LONG$LAYOUT,
            Constants$root.C_LONG_LONG$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * Same signature as the plain tag send.
     */
    static final MethodHandle ucp_tag_send_sync_nbx$MH = RuntimeHelper.downcallHandle(
        "ucp_tag_send_sync_nbx",
        FunctionDescriptor.of(
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_LONG_LONG$LAYOUT,
            Constants$root.C_LONG_LONG$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    static final MethodHandle ucp_stream_recv_nbx$MH = RuntimeHelper.downcallHandle(
        "ucp_stream_recv_nbx",
        FunctionDescriptor.of(
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_LONG_LONG$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * Takes worker, buffer, length, tag and tag mask; a mask of -1 makes every tag bit count, so
     * only the exact tag matches.
     */
    static final MethodHandle ucp_tag_recv_nbx$MH = RuntimeHelper.downcallHandle(
        "ucp_tag_recv_nbx",
        FunctionDescriptor.of(
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_LONG_LONG$LAYOUT,
            Constants$root.C_LONG_LONG$LAYOUT,
            Constants$root.C_LONG_LONG$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * Receives into a buffer a message that was probed earlier; the message handle is the fourth
     * argument.
     */
    static final MethodHandle ucp_tag_msg_recv_nbx$MH = RuntimeHelper.downcallHandle(
        "ucp_tag_msg_recv_nbx",
        FunctionDescriptor.of(
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_LONG_LONG$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * The 64-bit remote address and the remote key pointer follow the length, ahead of the request
     * parameters.
     */
    static final MethodHandle ucp_put_nbx$MH = RuntimeHelper.downcallHandle(
        "ucp_put_nbx",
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
}
