/*
 * Runs a tag-message round trip inside one UCX worker. It creates a context with tag matching, a
 * worker, a listener on an OS-chosen port and a client endpoint to that port, then progresses the
 * worker until the listener callback hands over a connection request, from which the server
 * endpoint is built. The client sends the UTF-8 argument under TAG into a buffer of the same
 * length, and the text and sender tag are printed. Every native struct lives in one confined
 * session, and complete and progress drive each non-blocking call to the end on the same worker.
 */
package org.mirerex.example;

import static java.lang.foreign.ValueLayout.ADDRESS;
import static java.lang.foreign.ValueLayout.JAVA_BYTE;
import static java.lang.foreign.ValueLayout.JAVA_INT;
import static java.lang.foreign.ValueLayout.JAVA_LONG;
import static java.lang.foreign.ValueLayout.JAVA_SHORT;

import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.mirerex.MireRex;
import org.mirerex.ucp_ep_params;
import org.mirerex.ucp_listener_attr;
import org.mirerex.ucp_listener_conn_callback_t;
import org.mirerex.ucp_listener_conn_handler;
import org.mirerex.ucp_listener_params;
import org.mirerex.ucp_params;
import org.mirerex.ucp_request_param_t;
import org.mirerex.ucp_tag_recv_nbx_callback_t;
import org.mirerex.ucp_worker_params;

/**
 * Sends its argument as a tag message from a client endpoint to a listener on 127.0.0.1, in one
 * worker, and prints what the server side received.
 */
public final class TagMessage {

    /**
     * Both the send and the receive use this tag; the receive's all-ones mask makes only this
     * exact value match.
     */
    private static final long TAG = 42;

    private TagMessage() {
    }

    public static void main(String[] args) {
        // An empty argument is rejected, so both buffers below are at least one byte long.
        if (args.length != 1 || args[0].isEmpty()) {
            System.err.println("usage: example/run.sh TEXT");
            System.exit(2);
        }
        byte[] text = args[0].getBytes(StandardCharsets.UTF_8);
        try (MemorySession session = MemorySession.openConfined()) {
            MemorySegment params = ucp_params.allocate(session);
            ucp_params.field_mask$set(params, MireRex.UCP_PARAM_FIELD_FEATURES());
            ucp_params.features$set(params, MireRex.UCP_FEATURE_TAG());
            // Every create call reuses this one pointer-sized out slot, so each result must be
            // read from it before the next call overwrites it.
            MemorySegment out = session.allocate(ADDRESS);
            check(MireRex.ucp_init_version(MireRex.UCP_API_MAJOR(), MireRex.UCP_API_MINOR(), params, MemoryAddress.NULL, out));
            MemoryAddress context = out.get(ADDRESS, 0);
            MemorySegment workerParams = ucp_worker_params.allocate(session);
            check(MireRex.ucp_worker_create(context, workerParams, out));
            MemoryAddress worker = out.get(ADDRESS, 0);

            List<MemoryAddress> requests = new ArrayList<>();
            MemorySegment listenerParams = ucp_listener_params.allocate(session);
            ucp_listener_params.field_mask$set(listenerParams, MireRex.UCP_LISTENER_PARAM_FIELD_SOCK_ADDR() | MireRex.UCP_LISTENER_PARAM_FIELD_CONN_HANDLER());
            // Port 0 lets the OS pick a free port; the real port is read back from the listener
            // below.
            socketAddress(session, ucp_listener_params.sockaddr$slice(listenerParams), 0);
            // The callback only records each connection request; the server endpoint is made from
            // the first one after progress returns.
            MemorySegment onRequest = ucp_listener_conn_callback_t.allocate((request, arg) -> requests.add(request), session);
            ucp_listener_conn_handler.cb$set(ucp_listener_params.conn_handler$slice(listenerParams), onRequest.address());
            check(MireRex.ucp_listener_create(worker, listenerParams, out));
            MemoryAddress listener = out.get(ADDRESS, 0);
            MemorySegment attr = ucp_listener_attr.allocate(session);
            ucp_listener_attr.field_mask$set(attr, MireRex.UCP_LISTENER_ATTR_FIELD_SOCKADDR());
            check(MireRex.ucp_listener_query(listener, attr));
            MemorySegment bound = ucp_listener_attr.sockaddr$slice(attr);
            // The port bytes sit at offsets 2 and 3, high byte first: bytes 0x9C and 0x40 give
            // 0x9C40, which is port 40000.
            int port = (bound.get(JAVA_BYTE, 2) & 0xff) << 8 | bound.get(JAVA_BYTE, 3) & 0xff;

            MemorySegment clientParams = ucp_ep_params.allocate(session);
            ucp_ep_params.field_mask$set(clientParams, MireRex.UCP_EP_PARAM_FIELD_FLAGS() | MireRex.UCP_EP_PARAM_FIELD_SOCK_ADDR() | MireRex.UCP_EP_PARAM_FIELD_ERR_HANDLING_MODE());
            ucp_ep_params.flags$set(clientParams, MireRex.UCP_EP_PARAMS_FLAGS_CLIENT_SERVER());
            ucp_ep_params.err_mode$set(clientParams, MireRex.UCP_ERR_HANDLING_MODE_PEER());
            socketAddress(session, ucp_ep_params.sockaddr$slice(clientParams), port);
            check(MireRex.ucp_ep_create(worker, clientParams, out));
            MemoryAddress client = out.get(ADDRESS, 0);
            // The connection request reaches the listener only while the worker is progressed;
            // this throws if no request arrives within ten seconds.
            progress(worker, () -> !requests.isEmpty());
            MemorySegment serverParams = ucp_ep_params.allocate(session);
            ucp_ep_params.field_mask$set(serverParams, MireRex.UCP_EP_PARAM_FIELD_CONN_REQUEST() | MireRex.UCP_EP_PARAM_FIELD_ERR_HANDLING_MODE());
            ucp_ep_params.conn_request$set(serverParams, requests.get(0));
            ucp_ep_params.err_mode$set(serverParams, MireRex.UCP_ERR_HANDLING_MODE_PEER());
            check(MireRex.ucp_ep_create(worker, serverParams, out));
            MemoryAddress server = out.get(ADDRESS, 0);

            MemorySegment received = session.allocate(text.length);
            long[] tag = new long[1];
            MemorySegment recvParam = ucp_request_param_t.allocate(session);
            ucp_request_param_t.op_attr_mask$set(recvParam, MireRex.UCP_OP_ATTR_FIELD_CALLBACK());
            // Stores the first eight bytes of the receive info, the sender tag, so it can be
            // printed after completion; the one-element array lets the lambda write it.
            MemorySegment onReceive = ucp_tag_recv_nbx_callback_t.allocate((request, status, info, user) -> tag[0] = info.get(JAVA_LONG, 0), session);
            ucp_request_param_t.cb.recv$set(ucp_request_param_t.cb$slice(recvParam), onReceive.address());
            // The buffer length equals the sent length, and the -1L mask compares all 64 tag bits
            // against TAG.
            MemoryAddress receive = MireRex.ucp_tag_recv_nbx(worker, received, text.length, TAG, -1L, recvParam);
            // These request parameters are freshly allocated and so zeroed: no attribute bits and
            // no callback, so completion is found by polling in complete.
            MemoryAddress send = MireRex.ucp_tag_send_nbx(client, session.allocateArray(JAVA_BYTE, text), text.length, TAG, ucp_request_param_t.allocate(session));
            complete(worker, send);
            complete(worker, receive);
            System.out.printf("received \"%s\" with tag %d%n", new String(received.toArray(JAVA_BYTE), StandardCharsets.UTF_8), tag[0]);

            // Both ends live in this worker and have nothing left to flush: they are dropped, which
            // their error handling mode allows.
            MemorySegment force = ucp_request_param_t.allocate(session);
            ucp_request_param_t.op_attr_mask$set(force, MireRex.UCP_OP_ATTR_FIELD_FLAGS());
            ucp_request_param_t.flags$set(force, MireRex.UCP_EP_CLOSE_FLAG_FORCE());
            // The server end closes first, then the client; complete treats a NULL return as
            // already closed.
            complete(worker, MireRex.ucp_ep_close_nbx(server, force));
            complete(worker, MireRex.ucp_ep_close_nbx(client, force));
            // Torn down in reverse order of creation, and before the session closes and frees the
            // listener's upcall stub and the address structs.
            MireRex.ucp_listener_destroy(listener);
            MireRex.ucp_worker_destroy(worker);
            MireRex.ucp_cleanup(context);
        }
    }

    /**
     * Points a ucs_sock_addr_t at a new sockaddr_in for 127.0.0.1:port.
     */
    private static void socketAddress(MemorySession session, MemorySegment sockAddr, int port) {
        MemorySegment in = session.allocate(16, 4);
        in.set(JAVA_SHORT, 0, (short) 2);
        in.set(JAVA_BYTE, 2, (byte) (port >> 8));
        in.set(JAVA_BYTE, 3, (byte) port);
        in.set(JAVA_BYTE, 4, (byte) 127);
        in.set(JAVA_BYTE, 7, (byte) 1);
        // The struct gets the new segment's address, and at offset 8 its size of 16; the segment
        // stays valid only until the session closes.
        sockAddr.set(ADDRESS, 0, in);
        sockAddr.set(JAVA_INT, 8, (int) in.byteSize());
    }

    private static void check(byte status) {
        // Anything but UCS_OK throws, including UCS_INPROGRESS, so this is applied only to final
        // statuses.
        if (status != MireRex.UCS_OK()) {
            throw new IllegalStateException(MireRex.ucs_status_string(status).getUtf8String(0));
        }
    }

    private static void progress(MemoryAddress worker, BooleanSupplier done) {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                throw new IllegalStateException("timed out");
            }
            MireRex.ucp_worker_progress(worker);
        }
    }

    /**
     * Waits for a non-blocking call's result: NULL is done, a small negative value an error.
     */
    private static void complete(MemoryAddress worker, MemoryAddress request) {
        long raw = request.toRawLongValue();
        // A returned pointer between UCS_ERR_LAST and -1 carries an error status that fits in a
        // byte: a raw value of -3 becomes status -3 and throws.
        if (raw < 0 && raw >= MireRex.UCS_ERR_LAST()) {
            check((byte) raw);
        } else if (raw != 0) {
            progress(worker, () -> MireRex.ucp_request_check_status(request) != MireRex.UCS_INPROGRESS());
            check(MireRex.ucp_request_check_status(request));
            MireRex.ucp_request_free(request);
        }
    }
}
