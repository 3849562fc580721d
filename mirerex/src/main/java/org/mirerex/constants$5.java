/*
 * Holds call handles for packing remote keys, fetching a worker address and reading, changing and
 * releasing configuration. Functions that return a status use C_CHAR, so the result comes back as
 * a signed byte that callers compare with the UCS_ constants. Objects the library creates come
 * back through pointer-to-pointer arguments.
 */
package org.mirerex;

import java.lang.foreign.FunctionDescriptor;
import java.lang.invoke.MethodHandle;

class constants$5 {

    static final MethodHandle ucp_rkey_pack$MH = RuntimeHelper.downcallHandle(
        "ucp_rkey_pack",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    static final MethodHandle ucp_rkey_buffer_release$MH = RuntimeHelper.downcallHandle(
        "ucp_rkey_buffer_release",
        FunctionDescriptor.ofVoid(
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * The second and third arguments are out-pointers for the address and its length. The tests
     * hand the address back with ucp_worker_release_address.
     */
    static final MethodHandle ucp_worker_get_address$MH = RuntimeHelper.downcallHandle(
        "ucp_worker_get_address",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * The new config handle is written through the third argument. ContextWorkerTest passes NULL
     * for the first two and frees the result with ucp_config_release.
     */
    static final MethodHandle ucp_config_read$MH = RuntimeHelper.downcallHandle(
        "ucp_config_read",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    static final MethodHandle ucp_config_release$MH = RuntimeHelper.downcallHandle(
        "ucp_config_release",
        FunctionDescriptor.ofVoid(
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * Takes a name and a value as C strings. A value it cannot parse yields UCS_ERR_INVALID_PARAM,
     * as ContextWorkerTest checks with RNDV_THRESH.
     */
    static final MethodHandle ucp_config_modify$MH = RuntimeHelper.downcallHandle(
        "ucp_config_modify",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
}
