/*
 * Covers the calls below connection level. Most tests borrow the fixture's session and server
 * worker. The context test builds its own context and worker with a request-initialisation
 * callback, then tears them down inner to outer: request, worker, context. The wake-up test bounds
 * each blocking call with a preemptive timeout.
 */
package org.mirerex;

import static java.lang.foreign.ValueLayout.ADDRESS;
import static java.lang.foreign.ValueLayout.JAVA_INT;
import static java.lang.foreign.ValueLayout.JAVA_LONG;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mirerex.Ucx.assertStatus;

import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.jupiter.api.Test;

/**
 * Configuration, context, worker and worker wake-up.
 */
class ContextWorkerTest {

    @Test
    void configModifiedValueIsPrintedAndBadValueRefused() {
        try (Ucx ucx = new Ucx(MireRex.UCP_FEATURE_TAG())) {
            MemorySession session = ucx.session;
            MemorySegment configP = session.allocate(ADDRESS);
            // The configuration object is written through configP and stays with the caller until
            // ucp_config_release below.
            assertStatus(MireRex.UCS_OK(), MireRex.ucp_config_read(MemoryAddress.NULL, MemoryAddress.NULL, configP));
            MemoryAddress config = configP.get(ADDRESS, 0);
            assertStatus(MireRex.UCS_OK(), MireRex.ucp_config_modify(config, session.allocateUtf8String("TLS"), session.allocateUtf8String("tcp,self")));
            // An unparsable value is refused. The print check that follows shows the earlier TLS
            // change survives the refusal.
            assertStatus(MireRex.UCS_ERR_INVALID_PARAM(), MireRex.ucp_config_modify(config, session.allocateUtf8String("RNDV_THRESH"), session.allocateUtf8String("lots")));
            // Printed lines put a UCX_ prefix before each name, so the line to find is
            // UCX_TLS=tcp,self.
            String printed = Ucx.printed(session, stream -> MireRex.ucp_config_print(config, stream, session.allocateUtf8String("test"), MireRex.UCS_CONFIG_PRINT_CONFIG()));
            assertTrue(printed.lines().anyMatch("UCX_TLS=tcp,self"::equals), printed);
            MireRex.ucp_config_release(config);
        }
    }

    @Test
    void contextInitializesRequestsAndReportsItself() {
        try (MemorySession session = MemorySession.openShared()) {
            List<MemoryAddress> initialized = new CopyOnWriteArrayList<>();
            MemorySegment params = ucp_params.allocate(session);
            // Each optional params field is read only when its bit is set in field_mask, so all
            // three bits are needed.
            ucp_params.field_mask$set(params, MireRex.UCP_PARAM_FIELD_FEATURES() | MireRex.UCP_PARAM_FIELD_REQUEST_SIZE() | MireRex.UCP_PARAM_FIELD_REQUEST_INIT());
            ucp_params.features$set(params, MireRex.UCP_FEATURE_TAG());
            // Reserves 16 bytes per request for the caller. The init callback writes at offset 8,
            // which is still inside that space.
            ucp_params.request_size$set(params, 16);
            ucp_params.request_init$set(params, ucp_request_init_callback_t.allocate(request -> {
                // Stamps each request with its own address XOR 0x5A5A, for example 0x10000 becomes
                // 0x15A5A. That value cannot be there by chance, so the later check proves the
                // callback ran on that exact request.
                request.set(JAVA_LONG, 8, request.toRawLongValue() ^ 0x5A5A);
                initialized.add(request);
            }, session).address());
            MemorySegment contextP = session.allocate(ADDRESS);
            // Passes the binding's API major and minor explicitly, with a NULL config.
            assertStatus(MireRex.UCS_OK(), MireRex.ucp_init_version(MireRex.UCP_API_MAJOR(), MireRex.UCP_API_MINOR(), params, MemoryAddress.NULL, contextP));
            MemoryAddress context = contextP.get(ADDRESS, 0);
            assertNotEquals(MemoryAddress.NULL, context);

            // Uses 64 bytes aligned to 8: the field mask at offset 0 and the reported request size
            // read from offset 8.
            MemorySegment attr = session.allocate(64, 8);
            attr.set(JAVA_LONG, 0, MireRex.UCP_ATTR_FIELD_REQUEST_SIZE());
            assertStatus(MireRex.UCS_OK(), MireRex.ucp_context_query(context, attr));
            assertTrue(attr.get(JAVA_LONG, 8) > 16, "the library's request part plus the 16 asked for");
            String printed = Ucx.printed(session, stream -> MireRex.ucp_context_print_info(context, stream));
            assertTrue(printed.contains("UCP context") && printed.contains("tcp/lo"), printed);

            MemorySegment workerParams = ucp_worker_params.allocate(session);
            MemorySegment workerP = session.allocate(ADDRESS);
            assertStatus(MireRex.UCS_OK(), MireRex.ucp_worker_create(context, workerParams, workerP));
            MemoryAddress worker = workerP.get(ADDRESS, 0);
            MemorySegment buffer = session.allocate(8);
            // Receives on tag 7 with the full mask -1L. No endpoint exists, so the receive stays
            // pending and a real request comes back, and the init callback must already have seen
            // that request.
            MemoryAddress request = MireRex.ucp_tag_recv_nbx(worker, buffer, buffer.byteSize(), 7, -1L, ucp_request_param_t.allocate(session));
            assertTrue(initialized.contains(request));
            assertEquals(request.toRawLongValue() ^ 0x5A5A, request.get(JAVA_LONG, 8));
            // Teardown runs inner to outer: cancel and free the request, destroy the worker, then
            // clean up the context that owns it.
            MireRex.ucp_request_cancel(worker, request);
            MireRex.ucp_request_free(request);
            MireRex.ucp_worker_destroy(worker);
            MireRex.ucp_cleanup(context);
        }
    }

    @Test
    void workerReportsAndHandsOutItsAddress() {
        try (Ucx ucx = new Ucx(MireRex.UCP_FEATURE_TAG())) {
            MemorySegment attr = ucp_worker_attr.allocate(ucx.session);
            // Asks for both fields in one query. Asking for the address makes the library hand one
            // out, which is released after the length is read.
            ucp_worker_attr.field_mask$set(attr, MireRex.UCP_WORKER_ATTR_FIELD_THREAD_MODE() | MireRex.UCP_WORKER_ATTR_FIELD_ADDRESS());
            assertStatus(MireRex.UCS_OK(), MireRex.ucp_worker_query(ucx.server, attr));
            assertEquals(MireRex.UCS_THREAD_MODE_SINGLE(), ucp_worker_attr.thread_mode$get(attr));
            long length = ucp_worker_attr.address_length$get(attr);
            assertTrue(length > 0);
            MireRex.ucp_worker_release_address(ucx.server, ucp_worker_attr.address$get(attr));

            MemorySegment addressP = ucx.session.allocate(ADDRESS);
            MemorySegment lengthP = ucx.session.allocate(JAVA_LONG);
            assertStatus(MireRex.UCS_OK(), MireRex.ucp_worker_get_address(ucx.server, addressP, lengthP));
            // Both calls describe the same worker, so ucp_worker_get_address must give the same
            // length as the query.
            assertEquals(length, lengthP.get(JAVA_LONG, 0));
            MireRex.ucp_worker_release_address(ucx.server, addressP.get(ADDRESS, 0));

            assertEquals(0, MireRex.ucp_worker_progress(ucx.server), "nothing to progress");
            String printed = Ucx.printed(ucx.session, stream -> MireRex.ucp_worker_print_info(ucx.server, stream));
            // The printout states the size as "address: N bytes", with N the length read from the
            // query.
            assertTrue(printed.contains("address: " + length + " bytes"), printed);
        }
    }

    @Test
    void signalledWorkerWakesUp() {
        try (Ucx ucx = new Ucx(MireRex.UCP_FEATURE_TAG() | MireRex.UCP_FEATURE_WAKEUP())) {
            MemorySegment fd = ucx.session.allocate(JAVA_INT);
            // The slot is preset to -1 so that a call which wrote nothing fails the >= 0 check.
            fd.set(JAVA_INT, 0, -1);
            assertStatus(MireRex.UCS_OK(), MireRex.ucp_worker_get_efd(ucx.server, fd));
            assertTrue(fd.get(JAVA_INT, 0) >= 0);
            // Arming may be refused while events are pending, so the worker is progressed and
            // arming is retried until it returns UCS_OK.
            ucx.progressUntil(() -> MireRex.ucp_worker_arm(ucx.server) == MireRex.UCS_OK());
            // The pending signal makes the following wait return at once. The 10-second preemptive
            // timeout turns a missed wake-up into a failure instead of a hang.
            assertStatus(MireRex.UCS_OK(), MireRex.ucp_worker_signal(ucx.server));
            assertTimeoutPreemptively(Duration.ofSeconds(10), () -> assertStatus(MireRex.UCS_OK(), MireRex.ucp_worker_wait(ucx.server)));
            // Blocks on the word at fd's address; the test only requires that the call returns
            // within the timeout.
            assertTimeoutPreemptively(Duration.ofSeconds(10), () -> MireRex.ucp_worker_wait_mem(ucx.server, fd));
        }
    }
}
