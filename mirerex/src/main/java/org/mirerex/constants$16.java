/*
 * Holds handles for the log buffer size function and the log handler stack functions; three are
 * linked as variadic because they are declared without a prototype.
 */
package org.mirerex;

import java.lang.foreign.FunctionDescriptor;
import java.lang.invoke.MethodHandle;

class constants$16 {

    /**
     * Invoked with an Object array; each call relinks the function with layouts chosen from the
     * array's elements.
     */
    static final MethodHandle ucs_log_get_buffer_size$MH = RuntimeHelper.downcallHandleVariadic(
        "ucs_log_get_buffer_size",
        FunctionDescriptor.of(
            Constants$root.C_LONG_LONG$LAYOUT
        )
    );
    static final MethodHandle ucs_log_push_handler$MH = RuntimeHelper.downcallHandle(
        "ucs_log_push_handler",
        FunctionDescriptor.ofVoid(
            Constants$root.C_POINTER$LAYOUT
        )
    );
    static final MethodHandle ucs_log_pop_handler$MH = RuntimeHelper.downcallHandleVariadic(
        "ucs_log_pop_handler",
        FunctionDescriptor.ofVoid()
    );
    static final MethodHandle ucs_log_num_handlers$MH = RuntimeHelper.downcallHandleVariadic(
        "ucs_log_num_handlers",
        FunctionDescriptor.of(
            Constants$root.C_INT$LAYOUT
        )
    );
}
