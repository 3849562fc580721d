/*
 * Holds downcall handles for unmapping, querying, printing and advising mapped memory, and for
 * unpacking remote keys and looking up their pointers.
 */
package org.mirerex;

import java.lang.foreign.FunctionDescriptor;
import java.lang.invoke.MethodHandle;

class constants$11 {

    /**
     * Status-returning calls here give the C status as a signed byte, to be compared against
     * UCS_OK.
     */
    static final MethodHandle ucp_mem_unmap$MH = RuntimeHelper.downcallHandle(
        "ucp_mem_unmap",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * The attributes are written into the struct behind the second pointer.
     */
    static final MethodHandle ucp_mem_query$MH = RuntimeHelper.downcallHandle(
        "ucp_mem_query",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    static final MethodHandle ucp_mem_print_info$MH = RuntimeHelper.downcallHandle(
        "ucp_mem_print_info",
        FunctionDescriptor.ofVoid(
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    static final MethodHandle ucp_mem_advise$MH = RuntimeHelper.downcallHandle(
        "ucp_mem_advise",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * Three pointers in and a status out; the unpacked key is written through the last pointer.
     */
    static final MethodHandle ucp_ep_rkey_unpack$MH = RuntimeHelper.downcallHandle(
        "ucp_ep_rkey_unpack",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * The middle argument is a 64-bit remote address passed as a long; the resulting pointer is
     * written through the last argument.
     */
    static final MethodHandle ucp_rkey_ptr$MH = RuntimeHelper.downcallHandle(
        "ucp_rkey_ptr",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_LONG_LONG$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
}
