/*
 * Drives a fixture holding a client and a server worker in one process, progressing both until the
 * awaited callback fires. The listener test connects over loopback, queries and accepts the first
 * request, rejects a second and closes what it opened. The other tests build an endpoint from a
 * worker address and connect to a port that nothing listens on.
 */
package org.mirerex;

import static java.lang.foreign.ValueLayout.ADDRESS;
import static java.lang.foreign.ValueLayout.JAVA_BYTE;
import static java.lang.foreign.ValueLayout.JAVA_LONG;
import static java.lang.foreign.ValueLayout.JAVA_SHORT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mirerex.Ucx.assertStatus;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemorySegment;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.jupiter.api.Test;

/**
 * Listener, connection requests and the three ways to create an endpoint, with their failures.
 */
class ConnectionTest {

    @Test
    void listenerAcceptsQueriesAndRejectsClients() {
        try (Ucx ucx = new Ucx(MireRex.UCP_FEATURE_TAG())) {
            ucx.listen();
            int port = ucx.port();
            assertTrue(port > 0);
            ucx.clientEp = ucx.connect(ucx.client, port, (arg, ep, status) -> ucx.clientErrors.add(status));
            // Connection setup is asynchronous, so the request cannot be queried or accepted until
            // progress has delivered it.
            ucx.progressUntil(() -> ucx.connRequests.size() == 1);

            // The attribute struct is built by hand: a 64-bit field mask at offset 0, then the
            // client socket address with its family short at offset 8 and its IPv4 bytes at 12 to
            // 15, in a 128-byte area followed by one more word.
            MemorySegment attr = ucx.session.allocate(8 + 128 + 8, 8);
            attr.set(JAVA_LONG, 0, MireRex.UCP_CONN_REQUEST_ATTR_FIELD_CLIENT_ADDR());
            assertStatus(MireRex.UCS_OK(), MireRex.ucp_conn_request_query(ucx.connRequests.get(0), attr));
            assertEquals(2, attr.get(JAVA_SHORT, 8), "AF_INET");
            // Java bytes are signed, but 127, 0, 0 and 1 are all below 128, so they print
            // correctly with or without the mask.
            assertEquals("127.0.0.1", (attr.get(JAVA_BYTE, 12) & 0xff) + "." + attr.get(JAVA_BYTE, 13) + "." + attr.get(JAVA_BYTE, 14) + "." + attr.get(JAVA_BYTE, 15));
            ucx.serverEp = ucx.accept(ucx.connRequests.get(0));

            List<Byte> rejected = new CopyOnWriteArrayList<>();
            MemoryAddress second = ucx.connect(ucx.client, port, (arg, ep, status) -> rejected.add(status));
            ucx.progressUntil(() -> ucx.connRequests.size() == 2);
            // Rejecting the request must make the second endpoint's error callback fire with a
            // status other than UCS_OK. That endpoint is still closed afterwards, with the force
            // flag, to release it.
            assertStatus(MireRex.UCS_OK(), MireRex.ucp_listener_reject(ucx.listener, ucx.connRequests.get(1)));
            ucx.progressUntil(() -> !rejected.isEmpty());
            assertNotEquals(MireRex.UCS_OK(), (int) rejected.get(0));
            ucx.await(MireRex.ucp_ep_close_nbx(second, ucx.forceClose()));

            String printed = Ucx.printed(ucx.session, stream -> MireRex.ucp_ep_print_info(ucx.clientEp, stream));
            assertTrue(printed.contains("UCP endpoint") && printed.contains("tcp/lo"), printed);
            // A plain close with flags 0 of a working endpoint must complete with UCS_OK. Setting
            // clientEp to NULL afterwards records that it is gone.
            assertStatus(MireRex.UCS_OK(), ucx.await(MireRex.ucp_ep_close_nbx(ucx.clientEp, ucx.param(0))));
            ucx.clientEp = MemoryAddress.NULL;
            assertTrue(ucx.clientErrors.isEmpty());
        }
    }

    @Test
    void endpointToWorkerAddressIsCreatedAndDestroyed() {
        try (Ucx ucx = new Ucx(MireRex.UCP_FEATURE_TAG())) {
            MemorySegment addressP = ucx.session.allocate(ADDRESS);
            // The address stays needed only until the endpoint exists, then goes back to the
            // server worker. The length lands in a slot that is never read.
            assertStatus(MireRex.UCS_OK(), MireRex.ucp_worker_get_address(ucx.server, addressP, ucx.session.allocate(JAVA_LONG)));
            MemorySegment params = ucp_ep_params.allocate(ucx.session);
            ucp_ep_params.field_mask$set(params, MireRex.UCP_EP_PARAM_FIELD_REMOTE_ADDRESS());
            ucp_ep_params.address$set(params, addressP.get(ADDRESS, 0));
            MemoryAddress ep = ucx.createEp(ucx.client, params);
            MireRex.ucp_worker_release_address(ucx.server, addressP.get(ADDRESS, 0));
            String printed = Ucx.printed(ucx.session, stream -> MireRex.ucp_ep_print_info(ep, stream));
            assertTrue(printed.contains("UCP endpoint"), printed);
            // The endpoint is destroyed directly instead of closed with ucp_ep_close_nbx, so there
            // is no request to await.
            MireRex.ucp_ep_destroy(ep);
        }
    }

    @Test
    void clientToClosedPortReportsAnError() throws IOException {
        int port;
        // Binding port 0 lets the system pick a free loopback port. Closing the socket at once
        // leaves a port that nothing listens on.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        try (Ucx ucx = new Ucx(MireRex.UCP_FEATURE_TAG())) {
            MemoryAddress ep = ucx.connect(ucx.client, port, (arg, failed, status) -> ucx.clientErrors.add(status));
            // The failure arrives only through the error callback during progress. The endpoint
            // still exists afterwards and is force-closed.
            ucx.progressUntil(() -> !ucx.clientErrors.isEmpty());
            assertNotEquals(MireRex.UCS_OK(), (int) ucx.clientErrors.get(0));
            ucx.await(MireRex.ucp_ep_close_nbx(ep, ucx.forceClose()));
        }
    }
}
