/*
 * Builds the UCX objects the tests share and drives them from the test thread. One context serves
 * a server and a client worker. connected() creates a listener on an ephemeral port, reads that
 * port back, and opens a client endpoint to it. It then progresses both workers until the listener
 * callback records a request, and accepts that request on the server. Non-blocking calls go
 * through await(), which turns a returned pointer into a status. close() releases endpoints, then
 * the listener, workers, context and finally the session that holds every parameter block and
 * callback stub.
 */
package org.mirerex;

import static java.lang.foreign.ValueLayout.ADDRESS;
import static java.lang.foreign.ValueLayout.JAVA_BYTE;
import static java.lang.foreign.ValueLayout.JAVA_INT;
import static java.lang.foreign.ValueLayout.JAVA_SHORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.foreign.Addressable;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;
import java.lang.invoke.MethodHandle;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Shared test setup: a context, a server and a client worker, a listener on 127.0.0.1 with a port
 * the system picks, and the endpoints between them. Progress loops are bounded in count and time.
 * close() frees everything in the order UCX needs.
 */
final class Ucx implements AutoCloseable {

    /**
     * Downcall handles for the C library's fopen and fclose, used only by printed() to give UCX a
     * FILE stream.
     */
    private static final Linker LINKER = Linker.nativeLinker();
    private static final MethodHandle FOPEN = LINKER.downcallHandle(LINKER.defaultLookup().lookup("fopen").orElseThrow(), FunctionDescriptor.of(ADDRESS, ADDRESS, ADDRESS));
    private static final MethodHandle FCLOSE = LINKER.downcallHandle(LINKER.defaultLookup().lookup("fclose").orElseThrow(), FunctionDescriptor.of(JAVA_INT, ADDRESS));

    /**
     * Every parameter struct, out-pointer and callback stub comes from this session, so all of
     * them stay valid until close() ends it.
     */
    final MemorySession session = MemorySession.openShared();
    final MemoryAddress context;
    final MemoryAddress server;
    final MemoryAddress client;
    /**
     * Filled by the listener callback while the server worker is progressed; connected() accepts
     * the first entry.
     */
    final List<MemoryAddress> connRequests = new CopyOnWriteArrayList<>();
    /**
     * Collects the status of each error the client endpoint reports.
     */
    final List<Byte> clientErrors = new CopyOnWriteArrayList<>();
    /**
     * These stay NULL until connected(), and close() skips any that are still NULL.
     */
    MemoryAddress listener = MemoryAddress.NULL;
    MemoryAddress serverEp = MemoryAddress.NULL;
    MemoryAddress clientEp = MemoryAddress.NULL;

    Ucx(long features) {
        MemorySegment params = ucp_params.allocate(session);
        ucp_params.field_mask$set(params, MireRex.UCP_PARAM_FIELD_FEATURES());
        ucp_params.features$set(params, features);
        context = createContext(params);
        server = createWorker();
        client = createWorker();
    }

    MemoryAddress createContext(MemorySegment params) {
        MemorySegment contextP = session.allocate(ADDRESS);
        assertStatus(MireRex.UCS_OK(), MireRex.ucp_init_version(MireRex.UCP_API_MAJOR(), MireRex.UCP_API_MINOR(), params, MemoryAddress.NULL, contextP));
        return contextP.get(ADDRESS, 0);
    }

    MemoryAddress createWorker() {
        MemorySegment params = ucp_worker_params.allocate(session);
        ucp_worker_params.field_mask$set(params, MireRex.UCP_WORKER_PARAM_FIELD_THREAD_MODE());
        // Single-thread mode matches how the workers are used: only the calling thread progresses
        // them, inside progressUntil.
        ucp_worker_params.thread_mode$set(params, MireRex.UCS_THREAD_MODE_SINGLE());
        MemorySegment workerP = session.allocate(ADDRESS);
        assertStatus(MireRex.UCS_OK(), MireRex.ucp_worker_create(context, params, workerP));
        return workerP.get(ADDRESS, 0);
    }

    /**
     * A listener on the server worker whose connection requests are collected in connRequests.
     */
    void listen() {
        MemorySegment params = ucp_listener_params.allocate(session);
        ucp_listener_params.field_mask$set(params, MireRex.UCP_LISTENER_PARAM_FIELD_SOCK_ADDR() | MireRex.UCP_LISTENER_PARAM_FIELD_CONN_HANDLER());
        // Port 0 lets the system choose one, which port() later reads back.
        setSockaddr(ucp_listener_params.sockaddr$slice(params), 0);
        // The callback only records the request. Accepting it inside the callback is avoided;
        // connected() does that after progress returns.
        MemorySegment handler = ucp_listener_conn_callback_t.allocate((request, arg) -> connRequests.add(request), session);
        ucp_listener_conn_handler.cb$set(ucp_listener_params.conn_handler$slice(params), handler.address());
        MemorySegment listenerP = session.allocate(ADDRESS);
        assertStatus(MireRex.UCS_OK(), MireRex.ucp_listener_create(server, params, listenerP));
        listener = listenerP.get(ADDRESS, 0);
    }

    /**
     * The listener's port, read back with ucp_listener_query (big-endian at offset 2 of the
     * sockaddr).
     */
    int port() {
        MemorySegment attr = ucp_listener_attr.allocate(session);
        ucp_listener_attr.field_mask$set(attr, MireRex.UCP_LISTENER_ATTR_FIELD_SOCKADDR());
        assertStatus(MireRex.UCS_OK(), MireRex.ucp_listener_query(listener, attr));
        MemorySegment sockaddr = ucp_listener_attr.sockaddr$slice(attr);
        // The port is stored big-endian and bytes are signed, hence the masks. For example, bytes
        // 0x1F and 0x90 give 0x1F << 8 | 0x90 = 8080. Without the mask, 0x90 would read as -112.
        return (sockaddr.get(JAVA_BYTE, 2) & 0xff) << 8 | sockaddr.get(JAVA_BYTE, 3) & 0xff;
    }

    /**
     * Points a ucs_sock_addr_t (address pointer, length) at a new sockaddr_in for 127.0.0.1:port.
     */
    void setSockaddr(MemorySegment sockAddr, int port) {
        MemorySegment in = session.allocate(16, 4);
        in.set(JAVA_SHORT, 0, (short) 2);
        in.set(JAVA_BYTE, 2, (byte) (port >> 8));
        in.set(JAVA_BYTE, 3, (byte) port);
        in.set(JAVA_BYTE, 4, (byte) 127);
        in.set(JAVA_BYTE, 7, (byte) 1);
        // The ucs_sock_addr_t holds the sockaddr pointer at offset 0 and its length, 16, at offset
        // 8.
        sockAddr.set(ADDRESS, 0, in);
        sockAddr.set(JAVA_INT, 8, (int) in.byteSize());
    }

    /**
     * Starts a client endpoint to 127.0.0.1:port; failures reach onError.
     */
    MemoryAddress connect(MemoryAddress worker, int port, ucp_err_handler_cb_t onError) {
        MemorySegment params = ucp_ep_params.allocate(session);
        ucp_ep_params.field_mask$set(params, MireRex.UCP_EP_PARAM_FIELD_FLAGS() | MireRex.UCP_EP_PARAM_FIELD_SOCK_ADDR()
                | MireRex.UCP_EP_PARAM_FIELD_ERR_HANDLING_MODE() | MireRex.UCP_EP_PARAM_FIELD_ERR_HANDLER());
        ucp_ep_params.flags$set(params, MireRex.UCP_EP_PARAMS_FLAGS_CLIENT_SERVER());
        setSockaddr(ucp_ep_params.sockaddr$slice(params), port);
        // Peer error-handling mode is what makes UCX call onError on connection failures. The
        // handler stub lives in the session, so it outlives the endpoint.
        ucp_ep_params.err_mode$set(params, MireRex.UCP_ERR_HANDLING_MODE_PEER());
        ucp_err_handler.cb$set(ucp_ep_params.err_handler$slice(params), ucp_err_handler_cb_t.allocate(onError, session).address());
        return createEp(worker, params);
    }

    MemoryAddress createEp(MemoryAddress worker, MemorySegment params) {
        MemorySegment epP = session.allocate(ADDRESS);
        assertStatus(MireRex.UCS_OK(), MireRex.ucp_ep_create(worker, params, epP));
        return epP.get(ADDRESS, 0);
    }

    MemoryAddress accept(MemoryAddress connRequest) {
        MemorySegment params = ucp_ep_params.allocate(session);
        ucp_ep_params.field_mask$set(params, MireRex.UCP_EP_PARAM_FIELD_CONN_REQUEST());
        ucp_ep_params.conn_request$set(params, connRequest);
        return createEp(server, params);
    }

    /**
     * Connects client to server through the listener: clientEp and serverEp.
     */
    Ucx connected() {
        listen();
        clientEp = connect(client, port(), (arg, ep, status) -> clientErrors.add(status));
        // Port() must come after listen(), and accept must wait until the server worker has been
        // progressed far enough to deliver a connection request.
        progressUntil(() -> !connRequests.isEmpty());
        serverEp = accept(connRequests.get(0));
        return this;
    }

    void progressUntil(BooleanSupplier done) {
        // Gives up after 1,000,000 rounds or 10 seconds, whichever comes first. Done is checked
        // before each round, so a condition that is already true returns without any progress.
        // Both workers are progressed each round because one thread drives both ends.
        long deadline = System.nanoTime() + 10_000_000_000L;
        for (int i = 0; i < 1_000_000 && System.nanoTime() < deadline; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            MireRex.ucp_worker_progress(server);
            MireRex.ucp_worker_progress(client);
        }
        fail("not done within the progress bound");
    }

    /**
     * The status of a non-blocking call's result: NULL is done, an encoded error is that error,
     * and a request is progressed to completion and freed.
     */
    byte await(MemoryAddress request) {
        // Decodes UCX's pointer-or-status convention. 0 means completed immediately. A value from
        // UCS_ERR_LAST up to -1 is the status itself; -3, for example, becomes byte -3. Anything
        // else is a live request.
        long raw = request.toRawLongValue();
        if (raw == 0L) {
            return (byte) MireRex.UCS_OK();
        }
        if (raw < 0 && raw >= MireRex.UCS_ERR_LAST()) {
            return (byte) raw;
        }
        progressUntil(() -> MireRex.ucp_request_check_status(request) != MireRex.UCS_INPROGRESS());
        // The status is read again after the loop because progressUntil returns nothing. The
        // request is freed only after that read.
        byte status = MireRex.ucp_request_check_status(request);
        MireRex.ucp_request_free(request);
        return status;
    }

    /**
     * A request parameter with the given attribute mask and nothing else set.
     */
    MemorySegment param(int opAttrMask) {
        // Only op_attr_mask is set. Callers that add bits, such as DATATYPE or REPLY_BUFFER, must
        // fill the matching fields themselves.
        MemorySegment param = ucp_request_param_t.allocate(session);
        ucp_request_param_t.op_attr_mask$set(param, opAttrMask);
        return param;
    }

    /**
     * Close parameters that drop an endpoint without flushing it, as for a failed one.
     */
    MemorySegment forceClose() {
        MemorySegment param = param(MireRex.UCP_OP_ATTR_FIELD_FLAGS());
        ucp_request_param_t.flags$set(param, MireRex.UCP_EP_CLOSE_FLAG_FORCE());
        return param;
    }

    /**
     * What print writes to a C FILE stream.
     */
    static String printed(MemorySession session, Consumer<MemoryAddress> print) {
        try {
            Path file = Files.createTempFile("ucx", ".txt");
            try {
                // InvokeExact needs the exact static types of the descriptor, hence the casts to
                // Addressable and of the result.
                var stream = (MemoryAddress) FOPEN.invokeExact((Addressable) session.allocateUtf8String(file.toString()), (Addressable) session.allocateUtf8String("w"));
                print.accept(stream);
                // Fclose must succeed before reading, since it flushes what print wrote. The temp
                // file is deleted whether or not that works. Any other failure, including one from
                // the invoked handles, surfaces as an AssertionError.
                assertEquals(0, (int) FCLOSE.invokeExact((Addressable) stream));
                return Files.readString(file);
            } finally {
                Files.delete(file);
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        } catch (Throwable ex) {
            throw new AssertionError(ex);
        }
    }

    static void assertStatus(int expected, byte actual) {
        // The message is built by a supplier, so ucs_status_string is called only when the
        // assertion fails.
        assertEquals(expected, actual, () -> "status " + actual + ": " + MireRex.ucs_status_string(actual).getUtf8String(0));
    }

    @Override
    public void close() {
        // Endpoints close first, through await so each close request completes. Then come the
        // listener, the workers, the context and last the session. The session must go last
        // because the callback stubs and parameter memory it holds must outlive every UCX object
        // that uses them.
        for (MemoryAddress ep : List.of(serverEp, clientEp)) {
            if (!ep.equals(MemoryAddress.NULL)) {
                await(MireRex.ucp_ep_close_nbx(ep, param(0)));
            }
        }
        if (!listener.equals(MemoryAddress.NULL)) {
            MireRex.ucp_listener_destroy(listener);
        }
        MireRex.ucp_worker_destroy(client);
        MireRex.ucp_worker_destroy(server);
        MireRex.ucp_cleanup(context);
        session.close();
    }
}
