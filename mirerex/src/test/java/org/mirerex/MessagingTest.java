/*
 * Sends data from the fixture's client endpoint to its server worker in each UCP messaging style
 * and checks what arrives, finishing operations through Ucx.await and progressUntil. Callbacks
 * only append to thread-safe lists, which the test reads once the operations have completed. Tag
 * receives are posted before their sends. The active-message test registers an upcall of its own,
 * and the generic datatype test supplies pack and unpack operations that XOR every byte with 0x5A.
 */
package org.mirerex;

import static java.lang.foreign.ValueLayout.ADDRESS;
import static java.lang.foreign.ValueLayout.JAVA_BYTE;
import static java.lang.foreign.ValueLayout.JAVA_INT;
import static java.lang.foreign.ValueLayout.JAVA_LONG;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mirerex.Ucx.assertStatus;

import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemorySegment;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.jupiter.api.Test;

/**
 * Tag messages, streams, active messages, request status and cancel, and generic datatypes,
 * between the client and the server endpoint.
 */
class MessagingTest {

    /**
     * What a receive callback reported: status, sender tag and length from the tag info.
     */
    record Received(byte status, long tag, long length) {
    }

    /**
     * Posts a receive on the server worker that matches the tag exactly, since mask -1L sets every
     * bit. Its callback records the tag info's sender tag at offset 0 and length at offset 8. The
     * request goes into requests for awaiting, and the buffer is returned so the caller can
     * allocate it inline.
     */
    private static MemorySegment receive(Ucx ucx, MemorySegment buffer, long tag, List<Received> received, List<MemoryAddress> requests) {
        // Only the callback bit is set, so the library uses cb.recv and leaves the other optional
        // fields unread.
        MemorySegment param = ucx.param(MireRex.UCP_OP_ATTR_FIELD_CALLBACK());
        ucp_request_param_t.cb.recv$set(ucp_request_param_t.cb$slice(param), ucp_tag_recv_nbx_callback_t.allocate(
                (request, status, info, user) -> received.add(new Received(status, info.get(JAVA_LONG, 0), info.get(JAVA_LONG, 8))), ucx.session).address());
        requests.add(MireRex.ucp_tag_recv_nbx(ucx.server, buffer, buffer.byteSize(), tag, -1L, param));
        return buffer;
    }

    @Test
    void tagMessagesArriveWithTheirTags() {
        try (Ucx ucx = new Ucx(MireRex.UCP_FEATURE_TAG()).connected()) {
            List<Received> received = new CopyOnWriteArrayList<>();
            List<Byte> sent = new CopyOnWriteArrayList<>();
            List<MemoryAddress> requests = new CopyOnWriteArrayList<>();
            // Both receives are pending before anything is sent. Tag 0x22 is sent first yet lands
            // in second, so matching goes by tag and not by posting order.
            MemorySegment first = receive(ucx, ucx.session.allocate(64), 0x11, received, requests);
            MemorySegment second = receive(ucx, ucx.session.allocate(64), 0x22, received, requests);

            // NO_IMM_CMPL makes both sends, which share this param, return a request and report
            // through the callback even when they finish at once. So sent must end with exactly
            // two zero statuses.
            MemorySegment param = ucx.param(MireRex.UCP_OP_ATTR_FIELD_CALLBACK() | MireRex.UCP_OP_ATTR_FLAG_NO_IMM_CMPL());
            ucp_request_param_t.cb.send$set(ucp_request_param_t.cb$slice(param), ucp_send_nbx_callback_t.allocate((request, status, user) -> sent.add(status), ucx.session).address());
            byte[] small = "tag message".getBytes(StandardCharsets.UTF_8);
            byte[] synced = "a longer message, sent synchronously".getBytes(StandardCharsets.UTF_8);
            // A synchronous send completes only after the receiver has matched it. Tag 0x22 pairs
            // it with the second buffer.
            requests.add(MireRex.ucp_tag_send_sync_nbx(ucx.clientEp, ucx.session.allocateArray(JAVA_BYTE, synced), synced.length, 0x22, param));
            requests.add(MireRex.ucp_tag_send_nbx(ucx.clientEp, ucx.session.allocateArray(JAVA_BYTE, small), small.length, 0x11, param));
            // Receives and sends are awaited alike, and each must end with UCS_OK.
            for (MemoryAddress request : requests) {
                assertStatus(MireRex.UCS_OK(), ucx.await(request));
            }

            assertEquals(List.of((byte) 0, (byte) 0), sent);
            // containsAll is used instead of equals because the two receive callbacks may run in
            // either order.
            assertTrue(received.containsAll(List.of(new Received((byte) 0, 0x11, small.length), new Received((byte) 0, 0x22, synced.length))), received::toString);
            assertArrayEquals(small, first.asSlice(0, small.length).toArray(JAVA_BYTE));
            assertArrayEquals(synced, second.asSlice(0, synced.length).toArray(JAVA_BYTE));
        }
    }

    @Test
    void tooSmallReceiveBufferIsTruncated() {
        try (Ucx ucx = new Ucx(MireRex.UCP_FEATURE_TAG()).connected()) {
            List<Received> received = new CopyOnWriteArrayList<>();
            List<MemoryAddress> requests = new CopyOnWriteArrayList<>();
            // A 4-byte buffer meets a 20-byte message. The send still succeeds; only the receiving
            // request reports truncation, both through await and in its callback.
            receive(ucx, ucx.session.allocate(4), 5, received, requests);
            byte[] message = "more than four bytes".getBytes(StandardCharsets.UTF_8);
            assertStatus(MireRex.UCS_OK(), ucx.await(MireRex.ucp_tag_send_nbx(ucx.clientEp, ucx.session.allocateArray(JAVA_BYTE, message), message.length, 5, ucx.param(0))));
            assertStatus(MireRex.UCS_ERR_MESSAGE_TRUNCATED(), ucx.await(requests.get(0)));
            assertEquals(MireRex.UCS_ERR_MESSAGE_TRUNCATED(), received.get(0).status());
        }
    }

    @Test
    void streamIsPolledThenReceivedWithItsLength() {
        try (Ucx ucx = new Ucx(MireRex.UCP_FEATURE_STREAM()).connected()) {
            byte[] data = "stream bytes".getBytes(StandardCharsets.UTF_8);
            assertStatus(MireRex.UCS_OK(), ucx.await(MireRex.ucp_stream_send_nbx(ucx.clientEp, ucx.session.allocateArray(JAVA_BYTE, data), data.length, ucx.param(0))));

            // Makes room for 4 entries. The poll writes one entry per endpoint with data ready and
            // returns the count, so a non-zero count ends the wait.
            MemorySegment ready = ucp_stream_poll_ep.allocateArray(4, ucx.session);
            long[] count = {0};
            // The count goes through a one-element array because the lambda cannot assign a local
            // variable.
            ucx.progressUntil(() -> (count[0] = MireRex.ucp_stream_worker_poll(ucx.server, ready, 4, 0)) != 0);
            assertEquals(1, count[0]);
            assertEquals(ucx.serverEp, ucp_stream_poll_ep.ep$get(ready, 0));

            MemorySegment param = ucx.param(MireRex.UCP_OP_ATTR_FIELD_FLAGS());
            // WAITALL asks for the full length. All 12 bytes are already queued, so the call
            // completes at once, returns NULL instead of a request and writes the received length.
            ucp_request_param_t.flags$set(param, MireRex.UCP_STREAM_RECV_FLAG_WAITALL());
            MemorySegment buffer = ucx.session.allocate(data.length);
            MemorySegment length = ucx.session.allocate(JAVA_LONG);
            assertEquals(MemoryAddress.NULL, MireRex.ucp_stream_recv_nbx(ucx.serverEp, buffer, data.length, length, param), "data already there");
            assertEquals(data.length, length.get(JAVA_LONG, 0));
            assertArrayEquals(data, buffer.toArray(JAVA_BYTE));
        }
    }

    /**
     * ucp_am_recv_callback_t, which the binding has no interface for.
     */
    interface AmRecvCallback {
        /**
         * Takes the handler argument, the header pointer and length, the data pointer and length,
         * and the receive-parameter struct. The returned status byte tells the library whether the
         * data stays with the handler.
         */
        byte apply(MemoryAddress arg, MemoryAddress header, long headerLength, MemoryAddress data, long length, MemoryAddress param);
    }

    /**
     * Lists the arguments in the same order, with C_CHAR as the status result and C_LONG_LONG for
     * both lengths.
     */
    static final FunctionDescriptor AM_RECV = FunctionDescriptor.of(Constants$root.C_CHAR$LAYOUT, Constants$root.C_POINTER$LAYOUT,
            Constants$root.C_POINTER$LAYOUT, Constants$root.C_LONG_LONG$LAYOUT, Constants$root.C_POINTER$LAYOUT, Constants$root.C_LONG_LONG$LAYOUT, Constants$root.C_POINTER$LAYOUT);

    /**
     * Copies length bytes one at a time from a raw address and decodes them as UTF-8. The length
     * is narrowed to int, which is enough for the short headers and eager bodies used here.
     */
    private static String string(MemoryAddress address, long length) {
        byte[] bytes = new byte[(int) length];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = address.get(JAVA_BYTE, i);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Test
    void activeMessagesReachTheHandlerEagerAndByRendezvous() {
        try (Ucx ucx = new Ucx(MireRex.UCP_FEATURE_AM()).connected()) {
            List<String> headers = new CopyOnWriteArrayList<>();
            List<String> eager = new CopyOnWriteArrayList<>();
            List<MemoryAddress> kept = new CopyOnWriteArrayList<>();
            List<MemoryAddress> rendezvous = new CopyOnWriteArrayList<>();
            // Reads the flags field at offset 0 of the receive parameters to tell rendezvous from
            // eager. Eager data is decoded now and its pointer kept; rendezvous data is a
            // descriptor to fetch later. Returning UCS_INPROGRESS keeps both alive after the
            // handler returns.
            AmRecvCallback handler = (arg, header, headerLength, data, length, param) -> {
                headers.add(string(header, headerLength));
                if ((param.get(JAVA_LONG, 0) & MireRex.UCP_AM_RECV_ATTR_FLAG_RNDV()) != 0) {
                    rendezvous.add(data);
                } else {
                    eager.add(string(data, length));
                    kept.add(data);
                }
                return (byte) MireRex.UCS_INPROGRESS();
            };
            // The handler param struct is built by hand in 32 bytes: field mask at 0, message id 3
            // at 8, flags at 12 and the callback pointer at 16.
            MemorySegment handlerParam = ucx.session.allocate(32, 8);
            handlerParam.set(JAVA_LONG, 0, MireRex.UCP_AM_HANDLER_PARAM_FIELD_ID() | MireRex.UCP_AM_HANDLER_PARAM_FIELD_FLAGS() | MireRex.UCP_AM_HANDLER_PARAM_FIELD_CB());
            handlerParam.set(JAVA_INT, 8, 3);
            // UCP_AM_FLAG_PERSISTENT_DATA (2): eager data stays valid until ucp_am_data_release.
            handlerParam.set(JAVA_INT, 12, MireRex.UCP_AM_FLAG_WHOLE_MSG() | 2);
            // The upcall stub lives as long as the fixture session, which outlasts every delivery
            // in this test.
            handlerParam.set(ADDRESS, 16, RuntimeHelper.upcallStub(AmRecvCallback.class, handler, AM_RECV, ucx.session));
            assertStatus(MireRex.UCS_OK(), MireRex.ucp_worker_set_am_recv_handler(ucx.server, handlerParam));

            MemorySegment header = ucx.session.allocateUtf8String("hdr");
            MemorySegment small = ucx.session.allocateArray(JAVA_BYTE, "eager body".getBytes(StandardCharsets.UTF_8));
            // Id 3 matches the registered handler. The header length is 3, so the terminating zero
            // is not sent and the handler sees exactly "hdr".
            assertStatus(MireRex.UCS_OK(), ucx.await(MireRex.ucp_am_send_nbx(ucx.clientEp, 3, header, 3, small, small.byteSize(), ucx.param(0))));
            ucx.progressUntil(() -> !kept.isEmpty());
            assertEquals(List.of("eager body"), eager);
            // Gives the kept eager data back once the test has read it.
            MireRex.ucp_am_data_release(ucx.server, kept.get(0));

            // "rendezvous body" is 15 bytes, so 100 copies make 1500. The RNDV flag forces the
            // rendezvous protocol whatever the size.
            byte[] large = "rendezvous body".repeat(100).getBytes(StandardCharsets.UTF_8);
            MemorySegment rndv = ucx.param(MireRex.UCP_OP_ATTR_FIELD_FLAGS());
            ucp_request_param_t.flags$set(rndv, MireRex.UCP_AM_SEND_FLAG_RNDV());
            // This send cannot finish until the receiver fetches the data, so it is awaited only
            // after ucp_am_recv_data_nbx below.
            MemoryAddress send = MireRex.ucp_am_send_nbx(ucx.clientEp, 3, header, 3, ucx.session.allocateArray(JAVA_BYTE, large), large.length, rndv);
            ucx.progressUntil(() -> !rendezvous.isEmpty());
            List<Long> lengths = new CopyOnWriteArrayList<>();
            MemorySegment param = ucx.param(MireRex.UCP_OP_ATTR_FIELD_CALLBACK() | MireRex.UCP_OP_ATTR_FLAG_NO_IMM_CMPL());
            ucp_request_param_t.cb.recv_am$set(ucp_request_param_t.cb$slice(param), ucp_am_recv_data_nbx_callback_t.allocate((request, status, length, user) -> lengths.add(length), ucx.session).address());
            MemorySegment buffer = ucx.session.allocate(large.length);
            // Fetches into buffer using the descriptor the handler kept. NO_IMM_CMPL makes the
            // callback run, and it must record the full 1500 bytes.
            assertStatus(MireRex.UCS_OK(), ucx.await(MireRex.ucp_am_recv_data_nbx(ucx.server, rendezvous.get(0), buffer, large.length, param)));
            assertStatus(MireRex.UCS_OK(), ucx.await(send));
            assertEquals(List.of((long) large.length), lengths);
            assertArrayEquals(large, buffer.toArray(JAVA_BYTE));
            // The handler ran once for each message, and both messages carried the same header.
            assertEquals(List.of("hdr", "hdr"), headers);
        }
    }

    @Test
    void pendingReceiveIsCanceled() {
        // No connection is needed: nothing is ever sent to tag 9, so the receive stays pending.
        try (Ucx ucx = new Ucx(MireRex.UCP_FEATURE_TAG())) {
            List<Received> received = new CopyOnWriteArrayList<>();
            List<MemoryAddress> requests = new CopyOnWriteArrayList<>();
            receive(ucx, ucx.session.allocate(8), 9, received, requests);
            MemoryAddress request = requests.get(0);
            // The status reads UCS_INPROGRESS before the cancel. After the cancel, progress runs
            // the callback with UCS_ERR_CANCELED, check_status agrees, and only then is the
            // request freed.
            assertStatus(MireRex.UCS_INPROGRESS(), MireRex.ucp_request_check_status(request));
            MireRex.ucp_request_cancel(ucx.server, request);
            ucx.progressUntil(() -> !received.isEmpty());
            assertEquals(MireRex.UCS_ERR_CANCELED(), received.get(0).status());
            assertStatus(MireRex.UCS_ERR_CANCELED(), MireRex.ucp_request_check_status(request));
            MireRex.ucp_request_free(request);
            // libucp 1.13 keeps no empty requests to hand out: ucp_request_alloc gives NULL there.
            assertEquals(MemoryAddress.NULL, MireRex.ucp_request_alloc(ucx.server));
        }
    }

    @Test
    void genericDatatypePacksAndUnpacksAMessage() {
        try (Ucx ucx = new Ucx(MireRex.UCP_FEATURE_TAG()).connected()) {
            // The wire form is each byte XOR 0x5A; a state is {buffer, count}.
            List<Byte> wire = new CopyOnWriteArrayList<>();
            List<MemoryAddress> finished = new CopyOnWriteArrayList<>();
            // One factory serves both directions. A state is a 16-byte segment holding the user
            // buffer at 0 and the count at 8, allocated from the fixture session so it outlives
            // the callback.
            ucp_generic_dt_ops.start_pack start = (context, buffer, count) -> {
                MemorySegment state = ucx.session.allocate(16, 8);
                state.set(ADDRESS, 0, buffer);
                state.set(JAVA_LONG, 8, count);
                return state;
            };
            MemorySegment ops = ucp_generic_dt_ops.allocate(ucx.session);
            ucp_generic_dt_ops.start_pack$set(ops, ucp_generic_dt_ops.start_pack.allocate(start, ucx.session).address());
            // start_unpack has the same shape as start_pack, so a method reference adapts the one
            // lambda to the other interface.
            ucp_generic_dt_ops.start_unpack$set(ops, ucp_generic_dt_ops.start_unpack.allocate(start::apply, ucx.session).address());
            // One wire byte per element, so the packed size equals the count.
            ucp_generic_dt_ops.packed_size$set(ops, ucp_generic_dt_ops.packed_size.allocate(state -> state.get(JAVA_LONG, 8), ucx.session).address());
            // Writes at most max bytes from offset onward and returns how many it wrote. For
            // "generic", 7 bytes with max 100 and offset 0 give n = 7, and a later call at offset
            // 7 would give 0.
            ucp_generic_dt_ops.pack$set(ops, ucp_generic_dt_ops.pack.allocate((state, offset, dest, max) -> {
                long n = Math.min(max, state.get(JAVA_LONG, 8) - offset);
                for (long i = 0; i < n; i++) {
                    dest.set(JAVA_BYTE, i, (byte) (state.get(ADDRESS, 0).get(JAVA_BYTE, offset + i) ^ 0x5A));
                }
                return n;
            }, ucx.session).address());
            // Undoes the XOR while writing count bytes back at offset, and records the raw wire
            // bytes.
            ucp_generic_dt_ops.unpack$set(ops, ucp_generic_dt_ops.unpack.allocate((state, offset, src, count) -> {
                for (long i = 0; i < count; i++) {
                    wire.add(src.get(JAVA_BYTE, i));
                    state.get(ADDRESS, 0).set(JAVA_BYTE, offset + i, (byte) (src.get(JAVA_BYTE, i) ^ 0x5A));
                }
                return (byte) MireRex.UCS_OK();
            }, ucx.session).address());
            // finish gets each state once its operation is done, so one send plus one receive give
            // two calls.
            ucp_generic_dt_ops.finish$set(ops, ucp_generic_dt_ops.finish.allocate(finished::add, ucx.session).address());
            MemorySegment datatypeP = ucx.session.allocate(JAVA_LONG);
            assertStatus(MireRex.UCS_OK(), MireRex.ucp_dt_create_generic(ops, MemoryAddress.NULL, datatypeP));
            long datatype = datatypeP.get(JAVA_LONG, 0);
            // The datatype keeps its class in the bits of UCP_DATATYPE_CLASS_MASK, and those bits
            // must read as generic.
            assertEquals(MireRex.UCP_DATATYPE_GENERIC(), datatype & MireRex.UCP_DATATYPE_CLASS_MASK());

            // The same param serves the receive and the send, so both counts are in elements, and
            // for this datatype an element is one byte.
            MemorySegment param = ucx.param(MireRex.UCP_OP_ATTR_FIELD_DATATYPE());
            ucp_request_param_t.datatype$set(param, datatype);
            byte[] data = "generic".getBytes(StandardCharsets.UTF_8);
            MemorySegment buffer = ucx.session.allocate(data.length);
            MemoryAddress receive = MireRex.ucp_tag_recv_nbx(ucx.server, buffer, data.length, 4, -1L, param);
            assertStatus(MireRex.UCS_OK(), ucx.await(MireRex.ucp_tag_send_nbx(ucx.clientEp, ucx.session.allocateArray(JAVA_BYTE, data), data.length, 4, param)));
            assertStatus(MireRex.UCS_OK(), ucx.await(receive));
            assertArrayEquals(data, buffer.toArray(JAVA_BYTE));
            // The first wire byte must be 'g' XOR 0x5A, which shows the data crossed in encoded
            // form and was decoded on receipt.
            assertEquals((byte) ('g' ^ 0x5A), wire.get(0));
            assertEquals(2, finished.size(), "one pack state and one unpack state");
            MireRex.ucp_dt_destroy(datatype);
        }
    }
}
