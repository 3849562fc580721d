package org.mirerex;

import static java.lang.foreign.ValueLayout.JAVA_BYTE;
import static java.lang.foreign.ValueLayout.JAVA_LONG;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mirerex.Ucx.assertStatus;

import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemorySegment;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.jupiter.api.Test;

/**
 * Tag messages and streams between the client and the server endpoint.
 */
class MessagingTest {

    /**
     * What a receive callback reported: status, sender tag and length from the tag info.
     */
    record Received(byte status, long tag, long length) {
    }

    private static MemorySegment receive(Ucx ucx, MemorySegment buffer, long tag, List<Received> received, List<MemoryAddress> requests) {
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
            MemorySegment first = receive(ucx, ucx.session.allocate(64), 0x11, received, requests);
            MemorySegment second = receive(ucx, ucx.session.allocate(64), 0x22, received, requests);

            MemorySegment param = ucx.param(MireRex.UCP_OP_ATTR_FIELD_CALLBACK() | MireRex.UCP_OP_ATTR_FLAG_NO_IMM_CMPL());
            ucp_request_param_t.cb.send$set(ucp_request_param_t.cb$slice(param), ucp_send_nbx_callback_t.allocate((request, status, user) -> sent.add(status), ucx.session).address());
            byte[] small = "tag message".getBytes(StandardCharsets.UTF_8);
            byte[] synced = "a longer message, sent synchronously".getBytes(StandardCharsets.UTF_8);
            requests.add(MireRex.ucp_tag_send_sync_nbx(ucx.clientEp, ucx.session.allocateArray(JAVA_BYTE, synced), synced.length, 0x22, param));
            requests.add(MireRex.ucp_tag_send_nbx(ucx.clientEp, ucx.session.allocateArray(JAVA_BYTE, small), small.length, 0x11, param));
            for (MemoryAddress request : requests) {
                assertStatus(MireRex.UCS_OK(), ucx.await(request));
            }

            assertEquals(List.of((byte) 0, (byte) 0), sent);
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

            MemorySegment ready = ucp_stream_poll_ep.allocateArray(4, ucx.session);
            long[] count = {0};
            ucx.progressUntil(() -> (count[0] = MireRex.ucp_stream_worker_poll(ucx.server, ready, 4, 0)) != 0);
            assertEquals(1, count[0]);
            assertEquals(ucx.serverEp, ucp_stream_poll_ep.ep$get(ready, 0));

            MemorySegment param = ucx.param(MireRex.UCP_OP_ATTR_FIELD_FLAGS());
            ucp_request_param_t.flags$set(param, MireRex.UCP_STREAM_RECV_FLAG_WAITALL());
            MemorySegment buffer = ucx.session.allocate(data.length);
            MemorySegment length = ucx.session.allocate(JAVA_LONG);
            assertEquals(MemoryAddress.NULL, MireRex.ucp_stream_recv_nbx(ucx.serverEp, buffer, data.length, length, param), "data already there");
            assertEquals(data.length, length.get(JAVA_LONG, 0));
            assertArrayEquals(data, buffer.toArray(JAVA_BYTE));
        }
    }
}
