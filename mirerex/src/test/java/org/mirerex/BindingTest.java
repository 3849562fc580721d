/*
 * Each test opens its own memory session, so its native allocations and upcall stubs are freed
 * when the test ends. The log test formats each message with the C library's vsnprintf. The
 * callback test stores Java lambdas as native pointers and calls them back through the binding's
 * getters, which checks argument and return conversions in both directions.
 */
package org.mirerex;

import static java.lang.foreign.ValueLayout.ADDRESS;
import static java.lang.foreign.ValueLayout.JAVA_INT;
import static java.lang.foreign.ValueLayout.JAVA_LONG;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.foreign.Addressable;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;
import java.lang.invoke.MethodHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.jupiter.api.Test;

/**
 * Version, status text, the rule that a function libucp does not export fails by name, logging,
 * and callback pointers read back from structs.
 */
class BindingTest {

    /**
     * Looked up in the default C library because the log callback supplies a format string and a
     * va_list, which only a C formatter can expand. The arguments are destination, capacity,
     * format and va_list; a negative int result means failure.
     */
    private static final MethodHandle VSNPRINTF = Linker.nativeLinker().downcallHandle(Linker.nativeLinker().defaultLookup().lookup("vsnprintf").orElseThrow(),
            FunctionDescriptor.of(JAVA_INT, ADDRESS, JAVA_LONG, ADDRESS, ADDRESS));

    @Test
    void versionNumbersMatchVersionString() {
        try (MemorySession session = MemorySession.openConfined()) {
            MemorySegment major = session.allocate(JAVA_INT);
            MemorySegment minor = session.allocate(JAVA_INT);
            MemorySegment release = session.allocate(JAVA_INT);
            // Fills the three ints through their pointers; joined with dots, for example parts 1,
            // 2 and 3 read "1.2.3", they must equal the version string exactly.
            MireRex.ucp_get_version(major, minor, release);
            String joined = major.get(JAVA_INT, 0) + "." + minor.get(JAVA_INT, 0) + "." + release.get(JAVA_INT, 0);
            assertEquals(joined, MireRex.ucp_get_version_string().getUtf8String(0));
            assertEquals(1, major.get(JAVA_INT, 0));
            // Shift binds tighter than OR, so this packs major and minor into their own bit
            // fields. It checks the binding's constants against each other, not against the loaded
            // library.
            assertEquals(MireRex.UCP_API_MAJOR() << MireRex.UCP_VERSION_MAJOR_SHIFT() | MireRex.UCP_API_MINOR() << MireRex.UCP_VERSION_MINOR_SHIFT(), MireRex.UCP_API_VERSION());
        }
    }

    @Test
    void statusStringNamesTheStatus() {
        // The status constants are ints in the binding, while ucs_status_string takes the one-byte
        // status, hence the casts.
        assertEquals("Success", MireRex.ucs_status_string((byte) MireRex.UCS_OK()).getUtf8String(0));
        assertEquals("No pending message", MireRex.ucs_status_string((byte) MireRex.UCS_ERR_NO_MESSAGE()).getUtf8String(0));
    }

    @Test
    void inlineUcpInitIsReportedAsUnresolvedByName() {
        try (MemorySession session = MemorySession.openConfined()) {
            MemorySegment contextP = session.allocate(ADDRESS);
            // The arguments are valid, so the only way the call can fail is the missing symbol.
            // The message must name ucp_init so that a caller can see which function is absent.
            UnsatisfiedLinkError error = assertThrows(UnsatisfiedLinkError.class,
                    () -> MireRex.ucp_init(ucp_params.allocate(session), MemoryAddress.NULL, contextP));
            assertTrue(error.getMessage().contains("ucp_init"), error.getMessage());
        }
    }

    @Test
    void pushedLogHandlerReceivesUcxWarnings() {
        // The session is shared rather than confined because the handler allocates from it and may
        // be called on a thread other than the test's.
        try (MemorySession session = MemorySession.openShared()) {
            List<String> messages = new CopyOnWriteArrayList<>();
            int before = MireRex.ucs_log_num_handlers();
            long size = MireRex.ucs_log_get_buffer_size();
            assertTrue(size > 0);
            MireRex.ucs_log_push_handler(ucs_log_func_t.allocate((file, line, function, level, component, format, ap) -> {
                MemorySegment text = session.allocate(size);
                try {
                    // The va_list is used once here. If vsnprintf fails, a marker is recorded and
                    // the buffer, still zeroed from allocation, reads back as an empty string.
                    if ((int) VSNPRINTF.invokeExact((Addressable) text, size, (Addressable) format, (Addressable) ap) < 0) {
                        messages.add("vsnprintf failed");
                    }
                } catch (Throwable ex) {
                    throw new AssertionError(ex);
                }
                messages.add(level + " " + text.getUtf8String(0));
                return MireRex.UCS_LOG_FUNC_RC_CONTINUE();
            }, session));
            // Counting the handlers before the push and after the pop proves the push took effect
            // and leaves the handler stack as it was found.
            assertEquals(before + 1, MireRex.ucs_log_num_handlers());
            // Creating and closing a fixture makes the library log, and the handler has to be in
            // place first to catch the warning.
            new Ucx(MireRex.UCP_FEATURE_TAG()).close();
            MireRex.ucs_log_pop_handler();
            assertEquals(before, MireRex.ucs_log_num_handlers());
            // Each entry starts with the numeric level, so the expected prefix joins
            // UCS_LOG_LEVEL_WARN's value with the warning text. If nothing matches, the whole list
            // is shown.
            assertTrue(messages.stream().anyMatch(m -> m.startsWith(MireRex.UCS_LOG_LEVEL_WARN() + " UCP API version is incompatible: required >= 1.14")), messages::toString);
        }
    }

    @Test
    void callbackPointersReadFromStructsCallTheJavaCode() {
        try (MemorySession session = MemorySession.openConfined()) {
            List<String> calls = new ArrayList<>();
            // Each callback is stored in a struct field as a raw address and read back through a
            // getter that wraps it with ofAddress, so every call goes Java, then native, then
            // Java.
            MemorySegment param = ucp_request_param_t.allocate(session);
            MemorySegment cb = ucp_request_param_t.cb$slice(param);
            ucp_request_param_t.cb.send$set(cb, ucp_send_nbx_callback_t.allocate((request, status, user) -> calls.add(request.toRawLongValue() + " " + status + " " + user.toRawLongValue()), session).address());
            ucp_request_param_t.cb.send(cb, session).apply(MemoryAddress.ofLong(0x1234), (byte) MireRex.UCS_ERR_CANCELED(), MemoryAddress.ofLong(77));
            ucp_request_param_t.cb.recv_stream$set(cb, ucp_stream_recv_nbx_callback_t.allocate((request, status, length, user) -> calls.add("stream " + length), session).address());
            // 1L << 40 is beyond int range, so this checks that the size_t length crosses as a
            // full 64-bit value.
            ucp_request_param_t.cb.recv_stream(cb, session).apply(MemoryAddress.NULL, (byte) 0, 1L << 40, MemoryAddress.NULL);
            MemorySegment params = ucp_params.allocate(session);
            ucp_params.request_cleanup$set(params, ucp_request_cleanup_callback_t.allocate(request -> calls.add("cleanup " + request.toRawLongValue()), session).address());
            ucp_params.request_cleanup(params, session).apply(MemoryAddress.ofLong(5));
            // 0x1234 prints as decimal 4660 and the canceled status as the signed byte -16, so the
            // first entry reads "4660 -16 77".
            assertEquals(List.of(0x1234 + " -16 77", "stream " + (1L << 40), "cleanup 5"), calls);

            MemorySegment ops = ucp_generic_dt_ops.allocate(session);
            // Return conversions are checked too: 0x1000 plus 0x10 gives address 0x1010, 100 minus
            // 10 gives 90, and count 4 becomes byte -4, which must equal UCS_ERR_NO_MEMORY.
            ucp_generic_dt_ops.start_pack$set(ops, ucp_generic_dt_ops.start_pack.allocate((context, buffer, count) -> buffer.addOffset(count), session).address());
            ucp_generic_dt_ops.pack$set(ops, ucp_generic_dt_ops.pack.allocate((state, offset, dest, max) -> max - offset, session).address());
            ucp_generic_dt_ops.unpack$set(ops, ucp_generic_dt_ops.unpack.allocate((state, offset, src, count) -> (byte) -count, session).address());
            assertEquals(MemoryAddress.ofLong(0x1010), ucp_generic_dt_ops.start_pack(ops, session).apply(MemoryAddress.NULL, MemoryAddress.ofLong(0x1000), 0x10));
            assertEquals(90, ucp_generic_dt_ops.pack(ops, session).apply(MemoryAddress.NULL, 10, MemoryAddress.NULL, 100));
            assertEquals(MireRex.UCS_ERR_NO_MEMORY(), ucp_generic_dt_ops.unpack(ops, session).apply(MemoryAddress.NULL, 0, MemoryAddress.NULL, 4));
        }
    }
}
