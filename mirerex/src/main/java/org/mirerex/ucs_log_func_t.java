/*
 * Bridges a native logging function that takes file, function, config, message and argument-list
 * addresses plus a line number and a level, and returns an int. allocate turns a Java
 * implementation into an upcall stub, and ofAddress wraps a native function address so that apply
 * calls it.
 */
package org.mirerex;

import java.lang.foreign.Addressable;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;

public interface ucs_log_func_t {

    public abstract int apply(MemoryAddress file, int line, MemoryAddress function, int level, MemoryAddress comp_conf, MemoryAddress message, MemoryAddress ap);
    static MemorySegment allocate(org.mirerex.ucs_log_func_t fi, MemorySession session) {
        return RuntimeHelper.upcallStub(ucs_log_func_t.class, fi, constants$15.ucs_log_func_t$FUNC, session);
    }
    static org.mirerex.ucs_log_func_t ofAddress(MemoryAddress addr, MemorySession session) {
        MemorySegment symbol = MemorySegment.ofAddress(addr, 0L, session);
        return (_file, _line, _function, _level, _comp_conf, _message, _ap) -> {
            try {
                // The (int) cast and the Addressable casts give invokeExact its exact call-site
                // type, including the return type. Any Throwable is rethrown as an AssertionError.
                return (int)constants$15.ucs_log_func_t$MH.invokeExact((Addressable)symbol, (Addressable)_file, _line, (Addressable)_function, _level, (Addressable)_comp_conf, (Addressable)_message, (Addressable)_ap);
            } catch (Throwable ex) {
                throw new AssertionError("should not reach here", ex);
            }
        };
    }
}
