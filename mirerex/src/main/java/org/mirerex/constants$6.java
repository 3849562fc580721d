/*
 * Holds handles for printing a configuration, reading the library version and creating or
 * destroying a context. Version numbers come back through three int out-pointers and the version
 * string as a returned pointer; BindingTest checks that both agree. Context creation takes the API
 * major and minor as two ints ahead of the params, config and context out-pointer.
 */
package org.mirerex;

import java.lang.foreign.FunctionDescriptor;
import java.lang.invoke.MethodHandle;

class constants$6 {

    /**
     * The second pointer is a C stream, which the tests obtain from Ucx.printed. The trailing int
     * is a UCS_CONFIG_PRINT_ flag set.
     */
    static final MethodHandle ucp_config_print$MH = RuntimeHelper.downcallHandle(
        "ucp_config_print",
        FunctionDescriptor.ofVoid(
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_INT$LAYOUT
        )
    );
    static final MethodHandle ucp_get_version$MH = RuntimeHelper.downcallHandle(
        "ucp_get_version",
        FunctionDescriptor.ofVoid(
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    static final MethodHandle ucp_get_version_string$MH = RuntimeHelper.downcallHandle(
        "ucp_get_version_string",
        FunctionDescriptor.of(
            Constants$root.C_POINTER$LAYOUT
        )
    );
    static final MethodHandle ucp_init_version$MH = RuntimeHelper.downcallHandle(
        "ucp_init_version",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_INT$LAYOUT,
            Constants$root.C_INT$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    /**
     * BindingTest expects the MireRex.ucp_init wrapper to fail with UnsatisfiedLinkError naming
     * ucp_init, so the tests create contexts through ucp_init_version instead.
     */
    static final MethodHandle ucp_init$MH = RuntimeHelper.downcallHandle(
        "ucp_init",
        FunctionDescriptor.of(
            Constants$root.C_CHAR$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT
        )
    );
    static final MethodHandle ucp_cleanup$MH = RuntimeHelper.downcallHandle(
        "ucp_cleanup",
        FunctionDescriptor.ofVoid(
            Constants$root.C_POINTER$LAYOUT
        )
    );
}
