/*
 * Holds the layouts and call handles for receive-completion callback types. Each $FUNC descriptor
 * serves both the upcall stub that turns Java code into a native pointer and the matching $MH
 * handle, which takes the native function address as an extra first argument.
 */
package org.mirerex;

import java.lang.foreign.FunctionDescriptor;
import java.lang.invoke.MethodHandle;

class constants$3 {

    /**
     * Reuses the descriptor held in constants$2, so first use of this field also initializes that
     * class.
     */
    static final MethodHandle ucp_stream_recv_nbx_callback_t$MH = RuntimeHelper.downcallHandle(
        constants$2.ucp_stream_recv_nbx_callback_t$FUNC
    );
    /**
     * Takes the request, a status byte and a pointer to the tag receive info; the nbx form below
     * adds a user-data pointer after these.
     */
    static final FunctionDescriptor ucp_tag_recv_callback_t$FUNC = FunctionDescriptor.ofVoid(
        Constants$root.C_POINTER$LAYOUT,
        Constants$root.C_CHAR$LAYOUT,
        Constants$root.C_POINTER$LAYOUT
    );
    static final MethodHandle ucp_tag_recv_callback_t$MH = RuntimeHelper.downcallHandle(
        constants$3.ucp_tag_recv_callback_t$FUNC
    );
    static final FunctionDescriptor ucp_tag_recv_nbx_callback_t$FUNC = FunctionDescriptor.ofVoid(
        Constants$root.C_POINTER$LAYOUT,
        Constants$root.C_CHAR$LAYOUT,
        Constants$root.C_POINTER$LAYOUT,
        Constants$root.C_POINTER$LAYOUT
    );
    static final MethodHandle ucp_tag_recv_nbx_callback_t$MH = RuntimeHelper.downcallHandle(
        constants$3.ucp_tag_recv_nbx_callback_t$FUNC
    );
}
