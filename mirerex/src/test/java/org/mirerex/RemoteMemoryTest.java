/*
 * Tests remote memory access and atomics between a client and a server worker that share one
 * process and one UCX context. Remote maps a session-allocated buffer through ucp_mem_map and
 * packs its rkey. It then unpacks the rkey directly on the client endpoint, so no bytes cross the
 * wire to deliver it. Each test opens a connected Ucx before the Remote. Try-with-resources closes
 * them in reverse order, so the memory is unmapped while the context still exists. Results are
 * checked by reading the server's buffer straight from Java.
 */
package org.mirerex;

import static java.lang.foreign.ValueLayout.ADDRESS;
import static java.lang.foreign.ValueLayout.JAVA_BYTE;
import static java.lang.foreign.ValueLayout.JAVA_LONG;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mirerex.Ucx.assertStatus;

import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemorySegment;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/**
 * Remote memory access and atomics from the client into memory the server mapped.
 */
class RemoteMemoryTest {

    /**
     * Server memory mapped for remote access, and the client's key to it.
     */
    record Remote(Ucx ucx, MemorySegment memory, MemoryAddress memh, MemoryAddress rkey) implements AutoCloseable {

        /**
         * Maps size bytes, 8-byte aligned, for access through ucx.context, then packs and unpacks
         * an rkey for clientEp. Run it after connected(), because clientEp is NULL until then.
         */
        static Remote map(Ucx ucx, long size) {
            MemorySegment memory = ucx.session.allocate(size, 8);
            MemorySegment params = ucp_mem_map_params.allocate(ucx.session);
            ucp_mem_map_params.field_mask$set(params, MireRex.UCP_MEM_MAP_PARAM_FIELD_ADDRESS() | MireRex.UCP_MEM_MAP_PARAM_FIELD_LENGTH());
            ucp_mem_map_params.address$set(params, memory.address());
            ucp_mem_map_params.length$set(params, size);
            MemorySegment memhP = ucx.session.allocate(ADDRESS);
            assertStatus(MireRex.UCS_OK(), MireRex.ucp_mem_map(ucx.context, params, memhP));
            MemoryAddress memh = memhP.get(ADDRESS, 0);

            // ucp_rkey_pack hands back a buffer pointer and its length through bufferP and sizeP.
            // The buffer is released once ucp_ep_rkey_unpack has turned it into rkey.
            MemorySegment bufferP = ucx.session.allocate(ADDRESS);
            MemorySegment sizeP = ucx.session.allocate(JAVA_LONG);
            assertStatus(MireRex.UCS_OK(), MireRex.ucp_rkey_pack(ucx.context, memh, bufferP, sizeP));
            assertTrue(sizeP.get(JAVA_LONG, 0) > 0);
            MemorySegment rkeyP = ucx.session.allocate(ADDRESS);
            assertStatus(MireRex.UCS_OK(), MireRex.ucp_ep_rkey_unpack(ucx.clientEp, bufferP.get(ADDRESS, 0), rkeyP));
            MireRex.ucp_rkey_buffer_release(bufferP.get(ADDRESS, 0));
            return new Remote(ucx, memory, memh, rkeyP.get(ADDRESS, 0));
        }

        /**
         * The server buffer's raw address is the remote_addr that every put, get and atomic in
         * these tests targets.
         */
        long address() {
            return memory.address().toRawLongValue();
        }

        /**
         * Destroys the rkey before unmapping memh, and relies on ucx still being open, which the
         * try-with-resources order in both tests guarantees.
         */
        @Override
        public void close() {
            MireRex.ucp_rkey_destroy(rkey);
            assertStatus(MireRex.UCS_OK(), MireRex.ucp_mem_unmap(ucx.context, memh));
        }
    }

    @Test
    void putAndGetGoThroughMappedMemory() {
        try (Ucx ucx = new Ucx(MireRex.UCP_FEATURE_RMA()).connected(); Remote remote = Remote.map(ucx, 64)) {
            // Queries the mapping to confirm it covers exactly the 64-byte buffer at its own
            // address.
            MemorySegment attr = ucp_mem_attr.allocate(ucx.session);
            ucp_mem_attr.field_mask$set(attr, MireRex.UCP_MEM_ATTR_FIELD_ADDRESS() | MireRex.UCP_MEM_ATTR_FIELD_LENGTH());
            assertStatus(MireRex.UCS_OK(), MireRex.ucp_mem_query(remote.memh(), attr));
            assertEquals(remote.memory().address(), ucp_mem_attr.address$get(attr));
            assertEquals(64, ucp_mem_attr.length$get(attr));
            MemorySegment advice = ucp_mem_advise_params.allocate(ucx.session);
            ucp_mem_advise_params.field_mask$set(advice, MireRex.UCP_MEM_ADVISE_PARAM_FIELD_ADDRESS() | MireRex.UCP_MEM_ADVISE_PARAM_FIELD_LENGTH() | MireRex.UCP_MEM_ADVISE_PARAM_FIELD_ADVICE());
            ucp_mem_advise_params.address$set(advice, remote.memory().address());
            ucp_mem_advise_params.length$set(advice, 64);
            ucp_mem_advise_params.advice$set(advice, MireRex.UCP_MADV_WILLNEED());
            assertStatus(MireRex.UCS_OK(), MireRex.ucp_mem_advise(ucx.context, remote.memh(), advice));
            // Prints the context's memory info for a "2k" size into a temp file and expects it to
            // report 4K allocated.
            String printed = Ucx.printed(ucx.session, stream -> MireRex.ucp_mem_print_info(ucx.session.allocateUtf8String("2k"), ucx.context, stream));
            assertTrue(printed.contains("allocated 4K"), printed);

            byte[] data = "written remotely".getBytes(StandardCharsets.UTF_8);
            // Puts 16 bytes and awaits them, then flushes the endpoint. Only after the flush does
            // the test check the server buffer directly.
            assertStatus(MireRex.UCS_OK(), ucx.await(MireRex.ucp_put_nbx(ucx.clientEp, ucx.session.allocateArray(JAVA_BYTE, data), data.length, remote.address(), remote.rkey(), ucx.param(0))));
            assertStatus(MireRex.UCS_OK(), ucx.await(MireRex.ucp_ep_flush_nbx(ucx.clientEp, ucx.param(0))));
            assertArrayEquals(data, remote.memory().asSlice(0, data.length).toArray(JAVA_BYTE));

            // Changes the first byte on the server side before the get, so the expected "Written
            // remotely" shows the get read current memory, not the bytes it put.
            remote.memory().set(JAVA_BYTE, 0, (byte) 'W');
            MemorySegment read = ucx.session.allocate(data.length);
            assertStatus(MireRex.UCS_OK(), ucx.await(MireRex.ucp_get_nbx(ucx.clientEp, read, data.length, remote.address(), remote.rkey(), ucx.param(0))));
            assertStatus(MireRex.UCS_OK(), ucx.await(MireRex.ucp_worker_flush_nbx(ucx.client, ucx.param(0))));
            assertStatus(MireRex.UCS_OK(), MireRex.ucp_worker_fence(ucx.client));
            assertEquals("Written remotely", new String(read.toArray(JAVA_BYTE), StandardCharsets.UTF_8));

            MemorySegment pointer = ucx.session.allocate(ADDRESS);
            // Both outcomes of ucp_rkey_ptr are accepted, since a direct pointer may not be
            // reachable for this rkey.
            byte status = MireRex.ucp_rkey_ptr(remote.rkey(), remote.address(), pointer);
            assertTrue(status == MireRex.UCS_OK() || status == MireRex.UCS_ERR_UNREACHABLE(), () -> "status " + status);
        }
    }

    @Test
    void atomicsChangeTheRemoteValueAndReplyWithTheOldOne() {
        try (Ucx ucx = new Ucx(MireRex.UCP_FEATURE_AMO64()).connected(); Remote remote = Remote.map(ucx, 8)) {
            // Starts the remote long at 10 so each atomic step has a known old and new value.
            remote.memory().set(JAVA_LONG, 0, 10);
            MemorySegment operand = ucx.session.allocate(JAVA_LONG);
            MemorySegment reply = ucx.session.allocate(JAVA_LONG);
            MemorySegment param = ucx.param(MireRex.UCP_OP_ATTR_FIELD_DATATYPE() | MireRex.UCP_OP_ATTR_FIELD_REPLY_BUFFER());
            // Describes a contiguous datatype of 8-byte elements, so count 1 in each atomic call
            // means one 64-bit value.
            ucp_request_param_t.datatype$set(param, 8L << MireRex.UCP_DATATYPE_SHIFT() | MireRex.UCP_DATATYPE_CONTIG());
            ucp_request_param_t.reply_buffer$set(param, reply.address());
            // The ADD parameter carries the datatype but no reply buffer, so the add returns no
            // old value. The flush is what makes 10 + 5 = 15 visible.
            MemorySegment add = ucx.param(MireRex.UCP_OP_ATTR_FIELD_DATATYPE());
            ucp_request_param_t.datatype$set(add, ucp_request_param_t.datatype$get(param));

            operand.set(JAVA_LONG, 0, 5);
            assertStatus(MireRex.UCS_OK(), ucx.await(MireRex.ucp_atomic_op_nbx(ucx.clientEp, MireRex.UCP_ATOMIC_OP_ADD(), operand, 1, remote.address(), remote.rkey(), add)));
            assertStatus(MireRex.UCS_OK(), ucx.await(MireRex.ucp_ep_flush_nbx(ucx.clientEp, ucx.param(0))));
            assertEquals(15, remote.memory().get(JAVA_LONG, 0));

            operand.set(JAVA_LONG, 0, 42);
            // SWAP writes 42 and places the old value, 15, in reply.
            assertStatus(MireRex.UCS_OK(), ucx.await(MireRex.ucp_atomic_op_nbx(ucx.clientEp, MireRex.UCP_ATOMIC_OP_SWAP(), operand, 1, remote.address(), remote.rkey(), param)));
            assertEquals(15, reply.get(JAVA_LONG, 0));
            assertEquals(42, remote.memory().get(JAVA_LONG, 0));

            // CSWAP compares with the buffer and swaps in the reply buffer's value.
            for (long expected : new long[] {1, 42}) {
                operand.set(JAVA_LONG, 0, expected);
                // Reply is reset to 7 on every pass because CSWAP reads its new value from it and
                // then overwrites it with the old one. With expected 1, 42 does not match and
                // memory stays 42. With expected 42, it matches and memory becomes 7.
                reply.set(JAVA_LONG, 0, 7);
                assertStatus(MireRex.UCS_OK(), ucx.await(MireRex.ucp_atomic_op_nbx(ucx.clientEp, MireRex.UCP_ATOMIC_OP_CSWAP(), operand, 1, remote.address(), remote.rkey(), param)));
                assertEquals(42, reply.get(JAVA_LONG, 0), "the old value, whether it matched or not");
                assertEquals(expected == 42 ? 7 : 42, remote.memory().get(JAVA_LONG, 0));
            }
        }
    }
}
