/*
 * Exposes the UCX communication libraries to Java through the foreign function API, with three
 * kinds of static members. C scalar and handle layouts are static fields, enumeration and bit-flag
 * values are int-returning static methods, and each native function gets a pair of static methods.
 * Each accessor of a pair reads a MethodHandle from a numbered constants holder and passes it
 * through RuntimeHelper.requireNonNull. Its wrapper invokes that handle with invokeExact and turns
 * any Throwable into an AssertionError. Native objects come back through out-pointer arguments and
 * are later handed to the matching destroy, release or free wrapper. Status results arrive as
 * bytes to compare with the UCS_* constants, while non-blocking calls return a MemoryAddress that
 * callers must inspect.
 */
package org.mirerex;

import java.lang.foreign.Addressable;
import java.lang.foreign.MemoryAddress;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;

/**
 * Static entry points into the native UCP and UCS libraries. Constants are exposed as
 * int-returning methods and handle types as pointer layouts. Each native function has one
 * MethodHandle accessor and one wrapper that calls it.
 */
public class MireRex  {

    /**
     * Package-private, so outside code uses only the static members.
     */
    MireRex() {
        // Just a stub to create MireRex object.
    }
    /**
     * C scalar layouts re-exported from Constants$root.
     */
    public static ValueLayout.OfByte C_CHAR = Constants$root.C_CHAR$LAYOUT;
    /**
     * OfShort fixes the Java carrier as short. The size and byte order come from the
     * Constants$root layout it copies.
     */
    public static ValueLayout.OfShort C_SHORT = Constants$root.C_SHORT$LAYOUT;
    /**
     * The int-typed wrapper parameters below, such as print_flags, id and opcode, are passed as
     * Java int values.
     */
    public static ValueLayout.OfInt C_INT = Constants$root.C_INT$LAYOUT;
    /**
     * C long shares the long long layout, so both map to Java long and an 8-byte slot.
     */
    public static ValueLayout.OfLong C_LONG = Constants$root.C_LONG_LONG$LAYOUT;
    /**
     * Holds the same layout object as C_LONG, since both fields read the same Constants$root
     * field.
     */
    public static ValueLayout.OfLong C_LONG_LONG = Constants$root.C_LONG_LONG$LAYOUT;
    /**
     * No wrapper in this class takes or returns float or double, so these two layouts serve only
     * callers building their own structs or handles.
     */
    public static ValueLayout.OfFloat C_FLOAT = Constants$root.C_FLOAT$LAYOUT;
    public static ValueLayout.OfDouble C_DOUBLE = Constants$root.C_DOUBLE$LAYOUT;
    /**
     * Every ucp_*_h handle field below reuses this pointer layout, so a handle is stored and
     * passed as one address-sized value.
     */
    public static ValueLayout.OfAddress C_POINTER = Constants$root.C_POINTER$LAYOUT;
    /**
     * Bit positions used to build UCP_API_VERSION.
     */
    public static int UCP_VERSION_MAJOR_SHIFT() {
        // The (int) cast narrows a long literal. Every constant in this class lies between -100
        // and 262144, so none of these casts changes a value.
        return (int)24L;
    }
    public static int UCP_VERSION_MINOR_SHIFT() {
        // With the major number at bit 24 and the minor at bit 16, the minor has 8 bits. Minor 14
        // shifted gives 917504.
        return (int)16L;
    }
    public static int UCP_API_MAJOR() {
        // Major API number to pass to ucp_init_version. UCP_API_VERSION shifts the same 1 left by
        // 24.
        return (int)1L;
    }
    public static int UCP_API_MINOR() {
        // Minor API number to pass alongside UCP_API_MAJOR. Shifted by 16 it contributes 917504 to
        // UCP_API_VERSION.
        return (int)14L;
    }
    public static int UCS_LOG_LEVEL_FATAL() {
        // Lowest level value. ERROR 1 and WARN 2 follow, so levels rise by one step at a time.
        return (int)0L;
    }
    public static int UCS_LOG_LEVEL_ERROR() {
        return (int)1L;
    }
    public static int UCS_LOG_LEVEL_WARN() {
        return (int)2L;
    }
    /**
     * Value 3 between WARN and INFO is UCX's DIAG level, which has no constant here. Every integer
     * from FATAL to DEBUG is a level.
     */
    public static int UCS_LOG_LEVEL_INFO() {
        return (int)4L;
    }
    public static int UCS_LOG_LEVEL_DEBUG() {
        // DEBUG 5 is the highest level with a constant here.
        return (int)5L;
    }
    public static int UCS_CONFIG_PRINT_CONFIG() {
        // Value for the print_flags argument of ucp_config_print.
        return (int)1L;
    }
    /**
     * Status codes are 0 for success, the single positive value for still pending, and negative
     * values for errors. The native calls here return them as byte. Java sign-extends a byte when
     * comparing it with these int constants, so (byte)-5 == UCS_ERR_INVALID_PARAM() holds and no
     * masking is needed.
     */
    public static int UCS_OK() {
        // Zero means success, so a status byte s indicates success exactly when s == 0, and s < 0
        // means an error.
        return (int)0L;
    }
    public static int UCS_INPROGRESS() {
        // INPROGRESS is the only positive status, so s > 0 marks a request still pending, which is
        // neither success nor failure.
        return (int)1L;
    }
    public static int UCS_ERR_NO_MESSAGE() {
        // Error codes count down by one from -1, so NO_RESOURCE is -2, IO_ERROR -3 and so on, each
        // one below the last.
        return (int)-1L;
    }
    public static int UCS_ERR_NO_RESOURCE() {
        return (int)-2L;
    }
    public static int UCS_ERR_IO_ERROR() {
        return (int)-3L;
    }
    public static int UCS_ERR_NO_MEMORY() {
        return (int)-4L;
    }
    public static int UCS_ERR_INVALID_PARAM() {
        return (int)-5L;
    }
    public static int UCS_ERR_UNREACHABLE() {
        return (int)-6L;
    }
    public static int UCS_ERR_INVALID_ADDR() {
        return (int)-7L;
    }
    public static int UCS_ERR_NOT_IMPLEMENTED() {
        return (int)-8L;
    }
    public static int UCS_ERR_MESSAGE_TRUNCATED() {
        return (int)-9L;
    }
    public static int UCS_ERR_NO_PROGRESS() {
        return (int)-10L;
    }
    public static int UCS_ERR_BUFFER_TOO_SMALL() {
        return (int)-11L;
    }
    public static int UCS_ERR_NO_ELEM() {
        return (int)-12L;
    }
    public static int UCS_ERR_SOME_CONNECTS_FAILED() {
        return (int)-13L;
    }
    public static int UCS_ERR_NO_DEVICE() {
        return (int)-14L;
    }
    public static int UCS_ERR_BUSY() {
        return (int)-15L;
    }
    public static int UCS_ERR_CANCELED() {
        return (int)-16L;
    }
    public static int UCS_ERR_SHMEM_SEGMENT() {
        return (int)-17L;
    }
    public static int UCS_ERR_ALREADY_EXISTS() {
        return (int)-18L;
    }
    public static int UCS_ERR_OUT_OF_RANGE() {
        return (int)-19L;
    }
    public static int UCS_ERR_TIMED_OUT() {
        return (int)-20L;
    }
    public static int UCS_ERR_EXCEEDS_LIMIT() {
        return (int)-21L;
    }
    public static int UCS_ERR_UNSUPPORTED() {
        return (int)-22L;
    }
    public static int UCS_ERR_REJECTED() {
        return (int)-23L;
    }
    public static int UCS_ERR_NOT_CONNECTED() {
        return (int)-24L;
    }
    public static int UCS_ERR_CONNECTION_RESET() {
        // CONNECTION_RESET at -25 ends the run of consecutive general codes. Nothing here uses -26
        // through -39, which lie between it and the link band.
        return (int)-25L;
    }
    /**
     * Link failures take -40 down to -59 and endpoint failures take -60 down to -89, with the
     * endpoint timeout at -80 inside that band. A code belongs to a band when it lies between that
     * band's FIRST and LAST values inclusive. For example, -45 is a link failure.
     */
    public static int UCS_ERR_FIRST_LINK_FAILURE() {
        // FIRST is numerically greater than LAST, so the band test reads -59 <= s && s <= -40.
        // Writing it as s >= FIRST && s <= LAST is never true.
        return (int)-40L;
    }
    public static int UCS_ERR_LAST_LINK_FAILURE() {
        return (int)-59L;
    }
    public static int UCS_ERR_FIRST_ENDPOINT_FAILURE() {
        // -60 follows the link band's -59, so the link and endpoint bands touch with no gap.
        return (int)-60L;
    }
    public static int UCS_ERR_ENDPOINT_TIMEOUT() {
        // -80 lies inside the endpoint band, so the band test also accepts a timeout. Test s ==
        // -80 first when a timeout needs its own handling.
        return (int)-80L;
    }
    public static int UCS_ERR_LAST_ENDPOINT_FAILURE() {
        return (int)-89L;
    }
    /**
     * Lower bound of all status codes. No code here is below -100.
     */
    public static int UCS_ERR_LAST() {
        return (int)-100L;
    }
    /**
     * The accessor is public, so a caller can fetch the handle once and invoke it directly, as
     * long as the call site uses the exact type the wrapper uses.
     */
    public static MethodHandle ucs_status_string$MH() {
        // The handle is read from a holder field and checked through RuntimeHelper.requireNonNull
        // together with the native symbol name. The check runs on every call, so a symbol that
        // could not be bound is reported under that name when its wrapper is used.
        return RuntimeHelper.requireNonNull(constants$0.ucs_status_string$MH,"ucs_status_string");
    }
    /**
     * status is a byte because this binding carries the status type as a signed 8-bit value. Every
     * code from 1 down to -100 fits in -128..127. The result points to native memory holding a C
     * string.
     */
    public static MemoryAddress ucs_status_string(byte status) {
        // The accessor runs before the try block. Whatever it throws for an unbound symbol reaches
        // the caller as is and is not wrapped in AssertionError.
        var mh$ = ucs_status_string$MH();
        try {
            // invokeExact requires the call site's types to match the handle's type exactly. The
            // cast on the result and the declared parameter types must therefore stay as they are.
            // Widening status to int or dropping the cast fails at run time with
            // WrongMethodTypeException, and the catch below turns that into an AssertionError.
            return (java.lang.foreign.MemoryAddress)mh$.invokeExact(status);
        } catch (Throwable ex$) {
           // Every failure of the native call, including a type mismatch, is rethrown as an
           // unchecked AssertionError. Callers of these wrappers therefore never handle a checked
           // exception. Every wrapper in this class follows the same pattern.
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static int UCS_MEMORY_TYPE_HOST() {
        // Memory types are consecutive enumeration values, not bits. Compare them with == and
        // never OR them together.
        return (int)0L;
    }
    public static int UCS_MEMORY_TYPE_CUDA() {
        return (int)1L;
    }
    public static int UCS_MEMORY_TYPE_CUDA_MANAGED() {
        return (int)2L;
    }
    public static int UCS_MEMORY_TYPE_ROCM() {
        return (int)3L;
    }
    public static int UCS_MEMORY_TYPE_ROCM_MANAGED() {
        return (int)4L;
    }
    public static int UCS_THREAD_MODE_SINGLE() {
        // Thread modes are enumeration values from 0 to 2. A worker's mode is selected by setting
        // UCP_WORKER_PARAM_FIELD_THREAD_MODE in its parameter mask.
        return (int)0L;
    }
    public static int UCS_THREAD_MODE_SERIALIZED() {
        return (int)1L;
    }
    public static int UCS_THREAD_MODE_MULTI() {
        return (int)2L;
    }
    /**
     * Sentinel one past SINGLE, SERIALIZED and MULTI. It is not a mode to request.
     */
    public static int UCS_THREAD_MODE_LAST() {
        return (int)3L;
    }
    /**
     * Every handle type uses the same pointer layout. At the Java level a context, endpoint,
     * worker, rkey or listener handle is just an address, and nothing here stops one being passed
     * where another is expected.
     */
    public static ValueLayout.OfAddress ucp_context_h = Constants$root.C_POINTER$LAYOUT;
    public static ValueLayout.OfAddress ucp_ep_h = Constants$root.C_POINTER$LAYOUT;
    /**
     * Connection request handles go to ucp_conn_request_query and ucp_listener_reject, and can be
     * selected for an endpoint with UCP_EP_PARAM_FIELD_CONN_REQUEST.
     */
    public static ValueLayout.OfAddress ucp_conn_request_h = Constants$root.C_POINTER$LAYOUT;
    public static int UCP_ERR_HANDLING_MODE_NONE() {
        // Enumeration values for the endpoint error-handling member that
        // UCP_EP_PARAM_FIELD_ERR_HANDLING_MODE selects.
        return (int)0L;
    }
    public static int UCP_ERR_HANDLING_MODE_PEER() {
        return (int)1L;
    }
    public static ValueLayout.OfAddress ucp_rkey_h = Constants$root.C_POINTER$LAYOUT;
    /**
     * ucp_mem_map writes this handle, and ucp_mem_unmap, ucp_mem_query, ucp_mem_advise and
     * ucp_rkey_pack take it as memh.
     */
    public static ValueLayout.OfAddress ucp_mem_h = Constants$root.C_POINTER$LAYOUT;
    public static ValueLayout.OfAddress ucp_listener_h = Constants$root.C_POINTER$LAYOUT;
    public static int UCP_MEM_ATTR_FIELD_ADDRESS() {
        // Attribute field bits for ucp_mem_query. ADDRESS|LENGTH = 3 asks for both members.
        return (int)(1L);
    }
    public static int UCP_MEM_ATTR_FIELD_LENGTH() {
        return (int)(2L);
    }
    /**
     * Worker handles go to ucp_worker_progress, ucp_worker_arm, ucp_worker_wait, ucp_tag_recv_nbx
     * and the other worker-level wrappers below.
     */
    public static ValueLayout.OfAddress ucp_worker_h = Constants$root.C_POINTER$LAYOUT;
    /**
     * ucp_tag_msg_recv_nbx takes this handle as its message argument.
     */
    public static ValueLayout.OfAddress ucp_tag_message_h = Constants$root.C_POINTER$LAYOUT;
    /**
     * Wakeup bits jump from 8 to 1024 and 65536. TX, RX and EDGE therefore never overlap the
     * per-operation bits below them, and all of them can share one events word.
     */
    public static int UCP_WAKEUP_RMA() {
        // For example, RMA|TAG_RECV|EDGE = 1 + 8 + 65536 = 65545, one word naming three event
        // kinds.
        return (int)(1L);
    }
    public static int UCP_WAKEUP_AMO() {
        return (int)(2L);
    }
    public static int UCP_WAKEUP_TAG_SEND() {
        return (int)(4L);
    }
    public static int UCP_WAKEUP_TAG_RECV() {
        return (int)(8L);
    }
    public static int UCP_WAKEUP_TX() {
        // TX and RX are adjacent bits, so TX|RX = 3072 covers both directions.
        return (int)(1024L);
    }
    public static int UCP_WAKEUP_RX() {
        return (int)(2048L);
    }
    public static int UCP_WAKEUP_EDGE() {
        return (int)(65536L);
    }
    public static MethodHandle ucp_ep_destroy$MH() {
        return RuntimeHelper.requireNonNull(constants$4.ucp_ep_destroy$MH,"ucp_ep_destroy");
    }
    public static void ucp_ep_destroy(Addressable ep) {
        var mh$ = ucp_ep_destroy$MH();
        try {
            // The handle returns void, so invokeExact runs as a statement with no cast. Adding a
            // cast would change the call type and fail.
            mh$.invokeExact(ep);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_rkey_pack$MH() {
        return RuntimeHelper.requireNonNull(constants$5.ucp_rkey_pack$MH,"ucp_rkey_pack");
    }
    /**
     * The packed buffer written through rkey_buffer_p must be returned with
     * ucp_rkey_buffer_release. size_p receives its length in bytes.
     */
    public static byte ucp_rkey_pack(Addressable context, Addressable memh, Addressable rkey_buffer_p, Addressable size_p) {
        var mh$ = ucp_rkey_pack$MH();
        try {
            // The (byte) cast is part of the exact call type, and the value is a status to compare
            // with UCS_OK().
            return (byte)mh$.invokeExact(context, memh, rkey_buffer_p, size_p);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_rkey_buffer_release$MH() {
        return RuntimeHelper.requireNonNull(constants$5.ucp_rkey_buffer_release$MH,"ucp_rkey_buffer_release");
    }
    /**
     * Takes the buffer address read from the slot that ucp_rkey_pack filled, not the address of
     * the slot itself.
     */
    public static void ucp_rkey_buffer_release(Addressable rkey_buffer) {
        var mh$ = ucp_rkey_buffer_release$MH();
        try {
            mh$.invokeExact(rkey_buffer);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_worker_get_address$MH() {
        return RuntimeHelper.requireNonNull(constants$5.ucp_worker_get_address$MH,"ucp_worker_get_address");
    }
    /**
     * The address written through address_p belongs to the caller until it is given back to
     * ucp_worker_release_address with the same worker. address_length_p receives its size in
     * bytes.
     */
    public static byte ucp_worker_get_address(Addressable worker, Addressable address_p, Addressable address_length_p) {
        var mh$ = ucp_worker_get_address$MH();
        try {
            // Both out-pointers are written only when the status equals UCS_OK(), so read them
            // after checking the result.
            return (byte)mh$.invokeExact(worker, address_p, address_length_p);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    /**
     * Post-op numbering differs from the UCP_ATOMIC_OP_* set: AND is 1 here but 3 there. Do not
     * pass an opcode from one set where another set is expected. Each *_LAST value equals the
     * number of real entries before it and is not a valid opcode.
     */
    public static int UCP_ATOMIC_POST_OP_ADD() {
        return (int)0L;
    }
    public static int UCP_ATOMIC_POST_OP_AND() {
        return (int)1L;
    }
    /**
     * The post-op set has no swap, which is why OR is 2 and XOR 3 here.
     */
    public static int UCP_ATOMIC_POST_OP_OR() {
        return (int)2L;
    }
    public static int UCP_ATOMIC_POST_OP_XOR() {
        return (int)3L;
    }
    public static int UCP_ATOMIC_POST_OP_LAST() {
        return (int)4L;
    }
    /**
     * Fetch-op values line up with UCP_ATOMIC_OP_* value for value: FADD 0 with ADD, SWAP 1, CSWAP
     * 2, FAND 3 with AND, FOR 4 with OR and FXOR 5 with XOR, and both LAST values are 6. The
     * post-op set is the one that differs.
     */
    public static int UCP_ATOMIC_FETCH_OP_FADD() {
        return (int)0L;
    }
    public static int UCP_ATOMIC_FETCH_OP_SWAP() {
        return (int)1L;
    }
    public static int UCP_ATOMIC_FETCH_OP_CSWAP() {
        return (int)2L;
    }
    public static int UCP_ATOMIC_FETCH_OP_FAND() {
        return (int)3L;
    }
    public static int UCP_ATOMIC_FETCH_OP_FOR() {
        return (int)4L;
    }
    public static int UCP_ATOMIC_FETCH_OP_FXOR() {
        return (int)5L;
    }
    public static int UCP_ATOMIC_FETCH_OP_LAST() {
        return (int)6L;
    }
    /**
     * Field constants are single bits and are ORed into one field mask, so the library reads only
     * the parameter members whose bit is set. For example, FEATURES|REQUEST_SIZE = 3.
     */
    public static int UCP_PARAM_FIELD_FEATURES() {
        return (int)(1L);
    }
    public static int UCP_PARAM_FIELD_REQUEST_SIZE() {
        return (int)(2L);
    }
    public static int UCP_PARAM_FIELD_REQUEST_INIT() {
        return (int)(4L);
    }
    public static int UCP_PARAM_FIELD_REQUEST_CLEANUP() {
        return (int)(8L);
    }
    public static int UCP_PARAM_FIELD_TAG_SENDER_MASK() {
        return (int)(16L);
    }
    public static int UCP_PARAM_FIELD_MT_WORKERS_SHARED() {
        return (int)(32L);
    }
    public static int UCP_PARAM_FIELD_ESTIMATED_NUM_EPS() {
        return (int)(64L);
    }
    /**
     * All eight PARAM_FIELD bits together give 1 + 2 + ... + 128 = 255.
     */
    public static int UCP_PARAM_FIELD_ESTIMATED_NUM_PPN() {
        return (int)(128L);
    }
    /**
     * Features combine the same way. For example, TAG|RMA|WAKEUP = 1 + 2 + 16 = 19.
     */
    public static int UCP_FEATURE_TAG() {
        return (int)(1L);
    }
    public static int UCP_FEATURE_RMA() {
        return (int)(2L);
    }
    public static int UCP_FEATURE_AMO32() {
        return (int)(4L);
    }
    public static int UCP_FEATURE_AMO64() {
        // AMO32 and AMO64 are separate bits, so a context that needs both widths sets 4|8 = 12.
        return (int)(8L);
    }
    public static int UCP_FEATURE_WAKEUP() {
        return (int)(16L);
    }
    public static int UCP_FEATURE_STREAM() {
        return (int)(32L);
    }
    public static int UCP_FEATURE_AM() {
        // All seven feature bits together give 127.
        return (int)(64L);
    }
    public static int UCP_WORKER_PARAM_FIELD_THREAD_MODE() {
        // For example, THREAD_MODE|EVENTS = 5 selects the thread mode and an events word built
        // from the UCP_WAKEUP_* bits.
        return (int)(1L);
    }
    public static int UCP_WORKER_PARAM_FIELD_CPU_MASK() {
        return (int)(2L);
    }
    public static int UCP_WORKER_PARAM_FIELD_EVENTS() {
        return (int)(4L);
    }
    public static int UCP_WORKER_PARAM_FIELD_USER_DATA() {
        return (int)(8L);
    }
    public static int UCP_WORKER_PARAM_FIELD_EVENT_FD() {
        return (int)(16L);
    }
    /**
     * CLIENT_ID sits at 256. The bits 32 through 128 select flags, name and am_alignment, which
     * have no constants here.
     */
    public static int UCP_WORKER_PARAM_FIELD_CLIENT_ID() {
        return (int)(256L);
    }
    public static int UCP_LISTENER_PARAM_FIELD_SOCK_ADDR() {
        // A listener that hands requests to a connection handler sets SOCK_ADDR|CONN_HANDLER = 5.
        // Setting ACCEPT_HANDLER instead gives 3.
        return (int)(1L);
    }
    public static int UCP_LISTENER_PARAM_FIELD_ACCEPT_HANDLER() {
        return (int)(2L);
    }
    public static int UCP_LISTENER_PARAM_FIELD_CONN_HANDLER() {
        return (int)(4L);
    }
    public static int UCP_WORKER_ADDRESS_FLAG_NET_ONLY() {
        // Flag for the worker attribute's address-flags member, which
        // UCP_WORKER_ATTR_FIELD_ADDRESS_FLAGS selects.
        return (int)(1L);
    }
    public static int UCP_EP_PARAM_FIELD_REMOTE_ADDRESS() {
        // Endpoint parameter fields are single bits. For example,
        // SOCK_ADDR|FLAGS|ERR_HANDLING_MODE = 16 + 32 + 2 = 50.
        return (int)(1L);
    }
    public static int UCP_EP_PARAM_FIELD_ERR_HANDLING_MODE() {
        return (int)(2L);
    }
    public static int UCP_EP_PARAM_FIELD_ERR_HANDLER() {
        return (int)(4L);
    }
    public static int UCP_EP_PARAM_FIELD_USER_DATA() {
        return (int)(8L);
    }
    public static int UCP_EP_PARAM_FIELD_SOCK_ADDR() {
        return (int)(16L);
    }
    public static int UCP_EP_PARAM_FIELD_FLAGS() {
        return (int)(32L);
    }
    public static int UCP_EP_PARAM_FIELD_CONN_REQUEST() {
        return (int)(64L);
    }
    public static int UCP_EP_PARAMS_FLAGS_CLIENT_SERVER() {
        // These values go in the flags member that UCP_EP_PARAM_FIELD_FLAGS selects, not in the
        // field mask. Both sets use 1 with unrelated meanings.
        return (int)(1L);
    }
    public static int UCP_EP_PARAMS_FLAGS_NO_LOOPBACK() {
        return (int)(2L);
    }
    public static int UCP_EP_PARAMS_FLAGS_SEND_CLIENT_ID() {
        return (int)(4L);
    }
    /**
     * This is a bit for the close parameters' flags. The unrelated UCP_EP_CLOSE_MODE_FORCE below
     * is 0, so the two sets are not interchangeable.
     */
    public static int UCP_EP_CLOSE_FLAG_FORCE() {
        return (int)(1L);
    }
    public static int UCP_EP_CLOSE_MODE_FORCE() {
        return (int)0L;
    }
    public static int UCP_EP_CLOSE_MODE_FLUSH() {
        return (int)1L;
    }
    public static int UCP_MEM_MAP_PARAM_FIELD_ADDRESS() {
        // Selecting address, length, flags and protection gives 1 + 2 + 4 + 8 = 15. Adding
        // MEMORY_TYPE makes 31.
        return (int)(1L);
    }
    public static int UCP_MEM_MAP_PARAM_FIELD_LENGTH() {
        return (int)(2L);
    }
    public static int UCP_MEM_MAP_PARAM_FIELD_FLAGS() {
        return (int)(4L);
    }
    public static int UCP_MEM_MAP_PARAM_FIELD_PROT() {
        return (int)(8L);
    }
    public static int UCP_MEM_MAP_PARAM_FIELD_MEMORY_TYPE() {
        return (int)(16L);
    }
    public static int UCP_MEM_ADVISE_PARAM_FIELD_ADDRESS() {
        // ADDRESS|LENGTH|ADVICE = 7, with the advice member holding UCP_MADV_NORMAL or
        // UCP_MADV_WILLNEED.
        return (int)(1L);
    }
    public static int UCP_MEM_ADVISE_PARAM_FIELD_LENGTH() {
        return (int)(2L);
    }
    public static int UCP_MEM_ADVISE_PARAM_FIELD_ADVICE() {
        return (int)(4L);
    }
    public static int UCP_ATTR_FIELD_REQUEST_SIZE() {
        // Attribute field bits for the attr struct passed to ucp_context_query.
        return (int)(1L);
    }
    public static int UCP_ATTR_FIELD_THREAD_MODE() {
        return (int)(2L);
    }
    public static int UCP_ATTR_FIELD_MEMORY_TYPES() {
        return (int)(4L);
    }
    public static int UCP_WORKER_ATTR_FIELD_THREAD_MODE() {
        // Attribute field bits for the attr struct passed to ucp_worker_query. THREAD_MODE|ADDRESS
        // = 3.
        return (int)(1L);
    }
    public static int UCP_WORKER_ATTR_FIELD_ADDRESS() {
        return (int)(2L);
    }
    public static int UCP_WORKER_ATTR_FIELD_ADDRESS_FLAGS() {
        return (int)(4L);
    }
    public static int UCP_WORKER_ATTR_FIELD_MAX_AM_HEADER() {
        return (int)(8L);
    }
    public static int UCP_LISTENER_ATTR_FIELD_SOCKADDR() {
        // Attribute bit for ucp_listener_query, and below it the bits for ucp_conn_request_query.
        return (int)(1L);
    }
    public static int UCP_CONN_REQUEST_ATTR_FIELD_CLIENT_ADDR() {
        return (int)(1L);
    }
    public static int UCP_CONN_REQUEST_ATTR_FIELD_CLIENT_ID() {
        return (int)(2L);
    }
    /**
     * Datatype class values, read from the low bits as described at UCP_DATATYPE_SHIFT.
     */
    public static int UCP_DATATYPE_CONTIG() {
        return (int)0L;
    }
    public static int UCP_DATATYPE_STRIDED() {
        return (int)1L;
    }
    public static int UCP_DATATYPE_IOV() {
        return (int)2L;
    }
    public static int UCP_DATATYPE_GENERIC() {
        // GENERIC 7 fills all three class bits, so it equals UCP_DATATYPE_CLASS_MASK.
        return (int)7L;
    }
    /**
     * A datatype value keeps its class in the low three bits. value & UCP_DATATYPE_CLASS_MASK
     * yields CONTIG 0, STRIDED 1, IOV 2 or GENERIC 7, and anything above those bits starts at
     * UCP_DATATYPE_SHIFT.
     */
    public static int UCP_DATATYPE_SHIFT() {
        return (int)3L;
    }
    public static int UCP_DATATYPE_CLASS_MASK() {
        // For example, the value 18 gives 18 & 7 = 2, class IOV, and 18 >> 3 = 2 is the part above
        // the class bits.
        return (int)7L;
    }
    public static int UCP_MEM_MAP_NONBLOCK() {
        // Map flags go in the flags member that UCP_MEM_MAP_PARAM_FIELD_FLAGS selects, so they
        // never mix with the field bits.
        return (int)(1L);
    }
    public static int UCP_MEM_MAP_ALLOCATE() {
        return (int)(2L);
    }
    public static int UCP_MEM_MAP_FIXED() {
        return (int)(4L);
    }
    /**
     * Local access bits sit at 1 and 2 and remote ones at 256 and 512. A mapping readable and
     * writable from both sides is 1|2|256|512 = 771.
     */
    public static int UCP_MEM_MAP_PROT_LOCAL_READ() {
        return (int)(1L);
    }
    public static int UCP_MEM_MAP_PROT_LOCAL_WRITE() {
        return (int)(2L);
    }
    public static int UCP_MEM_MAP_PROT_REMOTE_READ() {
        return (int)(256L);
    }
    public static int UCP_MEM_MAP_PROT_REMOTE_WRITE() {
        return (int)(512L);
    }
    public static int UCP_AM_FLAG_WHOLE_MSG() {
        // Handler flag for the AM handler parameters, set in the flags member that
        // UCP_AM_HANDLER_PARAM_FIELD_FLAGS selects.
        return (int)(1L);
    }
    public static int UCP_AM_SEND_FLAG_REPLY() {
        // Send flags for ucp_am_send_nbx. EAGER 2 and RNDV 4 are separate bits that select a
        // protocol.
        return (int)(1L);
    }
    public static int UCP_AM_SEND_FLAG_EAGER() {
        return (int)(2L);
    }
    public static int UCP_AM_SEND_FLAG_RNDV() {
        return (int)(4L);
    }
    /**
     * Same value as UCP_AM_SEND_FLAG_REPLY.
     */
    public static int UCP_AM_SEND_REPLY() {
        return (int)(1L);
    }
    public static int UCP_CB_PARAM_FLAG_DATA() {
        // Flag bit in callback parameters. Its value 1 does not distinguish it from the other
        // value-1 flags, so the set it belongs to matters.
        return (int)(1L);
    }
    public static int UCP_ATOMIC_OP_ADD() {
        // The opcode set for the opcode argument of ucp_atomic_op_nbx.
        return (int)0L;
    }
    public static int UCP_ATOMIC_OP_SWAP() {
        return (int)1L;
    }
    public static int UCP_ATOMIC_OP_CSWAP() {
        return (int)2L;
    }
    public static int UCP_ATOMIC_OP_AND() {
        return (int)3L;
    }
    public static int UCP_ATOMIC_OP_OR() {
        return (int)4L;
    }
    public static int UCP_ATOMIC_OP_XOR() {
        return (int)5L;
    }
    public static int UCP_ATOMIC_OP_LAST() {
        return (int)6L;
    }
    public static int UCP_STREAM_RECV_FLAG_WAITALL() {
        // Stream receive flag, carried in the op parameters' flags member when
        // UCP_OP_ATTR_FIELD_FLAGS is set.
        return (int)(1L);
    }
    public static int UCP_OP_ATTR_FIELD_REQUEST() {
        // For example, CALLBACK|USER_DATA|DATATYPE = 2 + 4 + 8 = 14 selects a completion callback,
        // its argument and a datatype.
        return (int)(1L);
    }
    public static int UCP_OP_ATTR_FIELD_CALLBACK() {
        return (int)(2L);
    }
    public static int UCP_OP_ATTR_FIELD_USER_DATA() {
        return (int)(4L);
    }
    public static int UCP_OP_ATTR_FIELD_DATATYPE() {
        return (int)(8L);
    }
    public static int UCP_OP_ATTR_FIELD_FLAGS() {
        return (int)(16L);
    }
    public static int UCP_OP_ATTR_FIELD_REPLY_BUFFER() {
        return (int)(32L);
    }
    public static int UCP_OP_ATTR_FIELD_MEMORY_TYPE() {
        return (int)(64L);
    }
    public static int UCP_OP_ATTR_FIELD_RECV_INFO() {
        return (int)(128L);
    }
    /**
     * Operation flags start at bit 16 so they can share the op attribute mask with the field bits
     * 1 through 128 without overlapping. For example, CALLBACK|FLAG_NO_IMM_CMPL = 65538.
     */
    public static int UCP_OP_ATTR_FLAG_NO_IMM_CMPL() {
        return (int)(65536L);
    }
    public static int UCP_OP_ATTR_FLAG_FAST_CMPL() {
        // FAST_CMPL and FORCE_IMM_CMPL sit at 131072 and 262144, above NO_IMM_CMPL, so all three
        // flags can be combined in one mask.
        return (int)(131072L);
    }
    public static int UCP_OP_ATTR_FLAG_FORCE_IMM_CMPL() {
        return (int)(262144L);
    }
    public static int UCP_AM_RECV_ATTR_FIELD_REPLY_EP() {
        // Attribute bit for the receive parameters an AM callback is given. REPLY_EP marks that a
        // reply endpoint is present.
        return (int)(1L);
    }
    /**
     * Receive-attribute flags also start at 65536, clear of the single field bit.
     */
    public static int UCP_AM_RECV_ATTR_FLAG_DATA() {
        return (int)(65536L);
    }
    public static int UCP_AM_RECV_ATTR_FLAG_RNDV() {
        return (int)(131072L);
    }
    public static int UCP_AM_HANDLER_PARAM_FIELD_ID() {
        // Handler parameter fields. ID|CB|ARG = 1 + 4 + 8 = 13 registers a callback with its
        // argument for one message id.
        return (int)(1L);
    }
    public static int UCP_AM_HANDLER_PARAM_FIELD_FLAGS() {
        return (int)(2L);
    }
    public static int UCP_AM_HANDLER_PARAM_FIELD_CB() {
        return (int)(4L);
    }
    public static int UCP_AM_HANDLER_PARAM_FIELD_ARG() {
        return (int)(8L);
    }
    public static MethodHandle ucp_config_read$MH() {
        return RuntimeHelper.requireNonNull(constants$5.ucp_config_read$MH,"ucp_config_read");
    }
    /**
     * A config written through config_p must be released with ucp_config_release.
     */
    public static byte ucp_config_read(Addressable env_prefix, Addressable filename, Addressable config_p) {
        var mh$ = ucp_config_read$MH();
        try {
            // env_prefix and filename are C string addresses. MemoryAddress.NULL passes a NULL
            // pointer for either.
            return (byte)mh$.invokeExact(env_prefix, filename, config_p);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_config_release$MH() {
        return RuntimeHelper.requireNonNull(constants$5.ucp_config_release$MH,"ucp_config_release");
    }
    public static void ucp_config_release(Addressable config) {
        var mh$ = ucp_config_release$MH();
        try {
            mh$.invokeExact(config);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_config_modify$MH() {
        return RuntimeHelper.requireNonNull(constants$5.ucp_config_modify$MH,"ucp_config_modify");
    }
    /**
     * name and value are C string addresses. Settings changed here apply to contexts initialised
     * later with this config.
     */
    public static byte ucp_config_modify(Addressable config, Addressable name, Addressable value) {
        var mh$ = ucp_config_modify$MH();
        try {
            return (byte)mh$.invokeExact(config, name, value);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_config_print$MH() {
        return RuntimeHelper.requireNonNull(constants$6.ucp_config_print$MH,"ucp_config_print");
    }
    /**
     * stream is a C FILE pointer address, and print_flags takes values such as
     * UCS_CONFIG_PRINT_CONFIG.
     */
    public static void ucp_config_print(Addressable config, Addressable stream, Addressable title, int print_flags) {
        var mh$ = ucp_config_print$MH();
        try {
            mh$.invokeExact(config, stream, title, print_flags);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_get_version$MH() {
        return RuntimeHelper.requireNonNull(constants$6.ucp_get_version$MH,"ucp_get_version");
    }
    /**
     * Each argument is the address of a slot that receives one number, so all three slots must be
     * allocated before the call.
     */
    public static void ucp_get_version(Addressable major_version, Addressable minor_version, Addressable release_number) {
        var mh$ = ucp_get_version$MH();
        try {
            mh$.invokeExact(major_version, minor_version, release_number);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_get_version_string$MH() {
        return RuntimeHelper.requireNonNull(constants$6.ucp_get_version_string$MH,"ucp_get_version_string");
    }
    /**
     * The result is a raw address of a C string. It is read with a string accessor such as
     * MemoryAddress.getUtf8String(0) and is not freed by the caller.
     */
    public static MemoryAddress ucp_get_version_string() {
        var mh$ = ucp_get_version_string$MH();
        try {
            return (java.lang.foreign.MemoryAddress)mh$.invokeExact();
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_init_version$MH() {
        return RuntimeHelper.requireNonNull(constants$6.ucp_init_version$MH,"ucp_init_version");
    }
    /**
     * Pass UCP_API_MAJOR() and UCP_API_MINOR() so the library can check the API version these
     * bindings describe.
     */
    public static byte ucp_init_version(int api_major_version, int api_minor_version, Addressable params, Addressable config, Addressable context_p) {
        var mh$ = ucp_init_version$MH();
        try {
            return (byte)mh$.invokeExact(api_major_version, api_minor_version, params, config, context_p);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_init$MH() {
        return RuntimeHelper.requireNonNull(constants$6.ucp_init$MH,"ucp_init");
    }
    /**
     * Unlike ucp_init_version, this takes no version arguments. params is a struct whose field
     * mask combines UCP_PARAM_FIELD_* bits, and the new context is written through context_p.
     */
    public static byte ucp_init(Addressable params, Addressable config, Addressable context_p) {
        var mh$ = ucp_init$MH();
        try {
            return (byte)mh$.invokeExact(params, config, context_p);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_cleanup$MH() {
        return RuntimeHelper.requireNonNull(constants$6.ucp_cleanup$MH,"ucp_cleanup");
    }
    /**
     * Runs last for a context: workers and memory handles created on it are released before this
     * call.
     */
    public static void ucp_cleanup(Addressable context_p) {
        var mh$ = ucp_cleanup$MH();
        try {
            mh$.invokeExact(context_p);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_context_query$MH() {
        return RuntimeHelper.requireNonNull(constants$7.ucp_context_query$MH,"ucp_context_query");
    }
    /**
     * attr's field mask takes UCP_ATTR_FIELD_* bits, and only the selected members are filled.
     */
    public static byte ucp_context_query(Addressable context_p, Addressable attr) {
        var mh$ = ucp_context_query$MH();
        try {
            return (byte)mh$.invokeExact(context_p, attr);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_context_print_info$MH() {
        return RuntimeHelper.requireNonNull(constants$7.ucp_context_print_info$MH,"ucp_context_print_info");
    }
    /**
     * stream is a C FILE pointer address. The same argument shape is used by the worker, endpoint
     * and memory print wrappers.
     */
    public static void ucp_context_print_info(Addressable context, Addressable stream) {
        var mh$ = ucp_context_print_info$MH();
        try {
            mh$.invokeExact(context, stream);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_worker_create$MH() {
        return RuntimeHelper.requireNonNull(constants$7.ucp_worker_create$MH,"ucp_worker_create");
    }
    /**
     * A worker written through worker_p is freed with ucp_worker_destroy. That must happen before
     * ucp_cleanup runs on its context.
     */
    public static byte ucp_worker_create(Addressable context, Addressable params, Addressable worker_p) {
        var mh$ = ucp_worker_create$MH();
        try {
            return (byte)mh$.invokeExact(context, params, worker_p);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_worker_destroy$MH() {
        return RuntimeHelper.requireNonNull(constants$7.ucp_worker_destroy$MH,"ucp_worker_destroy");
    }
    /**
     * Destroy a worker only after its endpoints and listeners are gone, since each of those was
     * created from it.
     */
    public static void ucp_worker_destroy(Addressable worker) {
        var mh$ = ucp_worker_destroy$MH();
        try {
            mh$.invokeExact(worker);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_worker_query$MH() {
        return RuntimeHelper.requireNonNull(constants$7.ucp_worker_query$MH,"ucp_worker_query");
    }
    /**
     * attr's field mask takes UCP_WORKER_ATTR_FIELD_* bits.
     */
    public static byte ucp_worker_query(Addressable worker, Addressable attr) {
        var mh$ = ucp_worker_query$MH();
        try {
            return (byte)mh$.invokeExact(worker, attr);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_worker_print_info$MH() {
        return RuntimeHelper.requireNonNull(constants$7.ucp_worker_print_info$MH,"ucp_worker_print_info");
    }
    public static void ucp_worker_print_info(Addressable worker, Addressable stream) {
        var mh$ = ucp_worker_print_info$MH();
        try {
            mh$.invokeExact(worker, stream);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_worker_release_address$MH() {
        return RuntimeHelper.requireNonNull(constants$8.ucp_worker_release_address$MH,"ucp_worker_release_address");
    }
    /**
     * Pass the same worker that ucp_worker_get_address used, along with the address value read
     * from address_p.
     */
    public static void ucp_worker_release_address(Addressable worker, Addressable address) {
        var mh$ = ucp_worker_release_address$MH();
        try {
            mh$.invokeExact(worker, address);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_worker_progress$MH() {
        return RuntimeHelper.requireNonNull(constants$8.ucp_worker_progress$MH,"ucp_worker_progress");
    }
    /**
     * Returns the number of communication events progressed. Callers loop while it is nonzero
     * before arming or waiting.
     */
    public static int ucp_worker_progress(Addressable worker) {
        var mh$ = ucp_worker_progress$MH();
        try {
            // The native int result is cast to match the handle type exactly. A result of 0 means
            // nothing was progressed on this call.
            return (int)mh$.invokeExact(worker);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_stream_worker_poll$MH() {
        return RuntimeHelper.requireNonNull(constants$8.ucp_stream_worker_poll$MH,"ucp_stream_worker_poll");
    }
    /**
     * The result is either the number of endpoints written into poll_eps, never more than max_eps,
     * or a negative status code widened to long.
     */
    public static long ucp_stream_worker_poll(Addressable worker, Addressable poll_eps, long max_eps, int flags) {
        var mh$ = ucp_stream_worker_poll$MH();
        try {
            // max_eps is passed as long, a 64-bit count, while flags stays int. A result of 3, for
            // example, means the first three entries of poll_eps were written.
            return (long)mh$.invokeExact(worker, poll_eps, max_eps, flags);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_worker_get_efd$MH() {
        return RuntimeHelper.requireNonNull(constants$8.ucp_worker_get_efd$MH,"ucp_worker_get_efd");
    }
    /**
     * fd is the address of a slot that receives the event file descriptor. That descriptor needs
     * UCP_FEATURE_WAKEUP on the context.
     */
    public static byte ucp_worker_get_efd(Addressable worker, Addressable fd) {
        var mh$ = ucp_worker_get_efd$MH();
        try {
            return (byte)mh$.invokeExact(worker, fd);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_worker_wait$MH() {
        return RuntimeHelper.requireNonNull(constants$8.ucp_worker_wait$MH,"ucp_worker_wait");
    }
    /**
     * Blocks until the worker has events. Progress the worker after it returns.
     */
    public static byte ucp_worker_wait(Addressable worker) {
        var mh$ = ucp_worker_wait$MH();
        try {
            return (byte)mh$.invokeExact(worker);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_worker_wait_mem$MH() {
        return RuntimeHelper.requireNonNull(constants$8.ucp_worker_wait_mem$MH,"ucp_worker_wait_mem");
    }
    /**
     * address is the local memory location whose change ends the wait.
     */
    public static void ucp_worker_wait_mem(Addressable worker, Addressable address) {
        var mh$ = ucp_worker_wait_mem$MH();
        try {
            mh$.invokeExact(worker, address);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_worker_arm$MH() {
        return RuntimeHelper.requireNonNull(constants$9.ucp_worker_arm$MH,"ucp_worker_arm");
    }
    /**
     * Returns UCS_ERR_BUSY while events are still pending. In that case the worker must be
     * progressed again before blocking on its event descriptor.
     */
    public static byte ucp_worker_arm(Addressable worker) {
        var mh$ = ucp_worker_arm$MH();
        try {
            return (byte)mh$.invokeExact(worker);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_worker_signal$MH() {
        return RuntimeHelper.requireNonNull(constants$9.ucp_worker_signal$MH,"ucp_worker_signal");
    }
    /**
     * Wakes a worker that is blocked in ucp_worker_wait, and can be called from another thread.
     */
    public static byte ucp_worker_signal(Addressable worker) {
        var mh$ = ucp_worker_signal$MH();
        try {
            return (byte)mh$.invokeExact(worker);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_listener_create$MH() {
        return RuntimeHelper.requireNonNull(constants$9.ucp_listener_create$MH,"ucp_listener_create");
    }
    /**
     * The listener written through listener_p is released with ucp_listener_destroy. params takes
     * UCP_LISTENER_PARAM_FIELD_* bits.
     */
    public static byte ucp_listener_create(Addressable worker, Addressable params, Addressable listener_p) {
        var mh$ = ucp_listener_create$MH();
        try {
            return (byte)mh$.invokeExact(worker, params, listener_p);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_listener_destroy$MH() {
        return RuntimeHelper.requireNonNull(constants$9.ucp_listener_destroy$MH,"ucp_listener_destroy");
    }
    public static void ucp_listener_destroy(Addressable listener) {
        var mh$ = ucp_listener_destroy$MH();
        try {
            mh$.invokeExact(listener);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_listener_query$MH() {
        return RuntimeHelper.requireNonNull(constants$9.ucp_listener_query$MH,"ucp_listener_query");
    }
    /**
     * attr's field mask takes UCP_LISTENER_ATTR_FIELD_SOCKADDR.
     */
    public static byte ucp_listener_query(Addressable listener, Addressable attr) {
        var mh$ = ucp_listener_query$MH();
        try {
            return (byte)mh$.invokeExact(listener, attr);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_conn_request_query$MH() {
        return RuntimeHelper.requireNonNull(constants$9.ucp_conn_request_query$MH,"ucp_conn_request_query");
    }
    /**
     * attr's field mask takes UCP_CONN_REQUEST_ATTR_FIELD_* bits, so CLIENT_ADDR|CLIENT_ID = 3
     * asks for both.
     */
    public static byte ucp_conn_request_query(Addressable conn_request, Addressable attr) {
        var mh$ = ucp_conn_request_query$MH();
        try {
            return (byte)mh$.invokeExact(conn_request, attr);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_ep_create$MH() {
        return RuntimeHelper.requireNonNull(constants$10.ucp_ep_create$MH,"ucp_ep_create");
    }
    /**
     * The new endpoint is written through ep_p and is closed through ucp_ep_close_nbx.
     */
    public static byte ucp_ep_create(Addressable worker, Addressable params, Addressable ep_p) {
        var mh$ = ucp_ep_create$MH();
        try {
            return (byte)mh$.invokeExact(worker, params, ep_p);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_ep_close_nbx$MH() {
        return RuntimeHelper.requireNonNull(constants$10.ucp_ep_close_nbx$MH,"ucp_ep_close_nbx");
    }
    /**
     * For the non-blocking calls, the returned address has three meanings. It is NULL when the
     * operation completed at once, a request handle while the operation is pending, or an error
     * status encoded in the pointer value. A pending request is handed to ucp_request_free once it
     * is no longer needed.
     */
    public static MemoryAddress ucp_ep_close_nbx(Addressable ep, Addressable param) {
        var mh$ = ucp_ep_close_nbx$MH();
        try {
            return (java.lang.foreign.MemoryAddress)mh$.invokeExact(ep, param);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_listener_reject$MH() {
        return RuntimeHelper.requireNonNull(constants$10.ucp_listener_reject$MH,"ucp_listener_reject");
    }
    /**
     * Consumes a connection request the server chose not to accept with ucp_ep_create.
     */
    public static byte ucp_listener_reject(Addressable listener, Addressable conn_request) {
        var mh$ = ucp_listener_reject$MH();
        try {
            return (byte)mh$.invokeExact(listener, conn_request);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_ep_print_info$MH() {
        return RuntimeHelper.requireNonNull(constants$10.ucp_ep_print_info$MH,"ucp_ep_print_info");
    }
    public static void ucp_ep_print_info(Addressable ep, Addressable stream) {
        var mh$ = ucp_ep_print_info$MH();
        try {
            mh$.invokeExact(ep, stream);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_ep_flush_nbx$MH() {
        return RuntimeHelper.requireNonNull(constants$10.ucp_ep_flush_nbx$MH,"ucp_ep_flush_nbx");
    }
    /**
     * Returns the same three-way address as ucp_ep_close_nbx: NULL, a pending request or an
     * encoded status.
     */
    public static MemoryAddress ucp_ep_flush_nbx(Addressable ep, Addressable param) {
        var mh$ = ucp_ep_flush_nbx$MH();
        try {
            return (java.lang.foreign.MemoryAddress)mh$.invokeExact(ep, param);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_mem_map$MH() {
        return RuntimeHelper.requireNonNull(constants$10.ucp_mem_map$MH,"ucp_mem_map");
    }
    /**
     * A handle written through memh_p is released with ucp_mem_unmap on the same context.
     */
    public static byte ucp_mem_map(Addressable context, Addressable params, Addressable memh_p) {
        var mh$ = ucp_mem_map$MH();
        try {
            return (byte)mh$.invokeExact(context, params, memh_p);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_mem_unmap$MH() {
        return RuntimeHelper.requireNonNull(constants$11.ucp_mem_unmap$MH,"ucp_mem_unmap");
    }
    /**
     * The result is a status. Mapped memory should not be unmapped while an rkey packed from it is
     * still being used.
     */
    public static byte ucp_mem_unmap(Addressable context, Addressable memh) {
        var mh$ = ucp_mem_unmap$MH();
        try {
            return (byte)mh$.invokeExact(context, memh);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_mem_query$MH() {
        return RuntimeHelper.requireNonNull(constants$11.ucp_mem_query$MH,"ucp_mem_query");
    }
    /**
     * attr's field mask takes UCP_MEM_ATTR_FIELD_* bits, ADDRESS 1 and LENGTH 2.
     */
    public static byte ucp_mem_query(Addressable memh, Addressable attr) {
        var mh$ = ucp_mem_query$MH();
        try {
            return (byte)mh$.invokeExact(memh, attr);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_mem_print_info$MH() {
        return RuntimeHelper.requireNonNull(constants$11.ucp_mem_print_info$MH,"ucp_mem_print_info");
    }
    public static void ucp_mem_print_info(Addressable mem_spec, Addressable context, Addressable stream) {
        var mh$ = ucp_mem_print_info$MH();
        try {
            mh$.invokeExact(mem_spec, context, stream);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    /**
     * Values for the advice member selected by UCP_MEM_ADVISE_PARAM_FIELD_ADVICE.
     */
    public static int UCP_MADV_NORMAL() {
        return (int)0L;
    }
    public static int UCP_MADV_WILLNEED() {
        return (int)1L;
    }
    public static MethodHandle ucp_mem_advise$MH() {
        return RuntimeHelper.requireNonNull(constants$11.ucp_mem_advise$MH,"ucp_mem_advise");
    }
    /**
     * params is built with the UCP_MEM_ADVISE_PARAM_FIELD_* mask and one of the UCP_MADV_* values.
     */
    public static byte ucp_mem_advise(Addressable context, Addressable memh, Addressable params) {
        var mh$ = ucp_mem_advise$MH();
        try {
            return (byte)mh$.invokeExact(context, memh, params);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_ep_rkey_unpack$MH() {
        return RuntimeHelper.requireNonNull(constants$11.ucp_ep_rkey_unpack$MH,"ucp_ep_rkey_unpack");
    }
    /**
     * The rkey written through rkey_p belongs to this endpoint and is freed with ucp_rkey_destroy.
     */
    public static byte ucp_ep_rkey_unpack(Addressable ep, Addressable rkey_buffer, Addressable rkey_p) {
        var mh$ = ucp_ep_rkey_unpack$MH();
        try {
            // rkey_buffer is the packed bytes that ucp_rkey_pack produced on the peer and that
            // were received here.
            return (byte)mh$.invokeExact(ep, rkey_buffer, rkey_p);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_rkey_ptr$MH() {
        return RuntimeHelper.requireNonNull(constants$11.ucp_rkey_ptr$MH,"ucp_rkey_ptr");
    }
    /**
     * raddr is a remote virtual address passed by value as a 64-bit integer. The matching local
     * pointer is written through addr_p.
     */
    public static byte ucp_rkey_ptr(Addressable rkey, long raddr, Addressable addr_p) {
        var mh$ = ucp_rkey_ptr$MH();
        try {
            return (byte)mh$.invokeExact(rkey, raddr, addr_p);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_rkey_destroy$MH() {
        return RuntimeHelper.requireNonNull(constants$12.ucp_rkey_destroy$MH,"ucp_rkey_destroy");
    }
    /**
     * Destroy the rkey before the endpoint it was unpacked on goes away.
     */
    public static void ucp_rkey_destroy(Addressable rkey) {
        var mh$ = ucp_rkey_destroy$MH();
        try {
            mh$.invokeExact(rkey);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_worker_set_am_recv_handler$MH() {
        return RuntimeHelper.requireNonNull(constants$12.ucp_worker_set_am_recv_handler$MH,"ucp_worker_set_am_recv_handler");
    }
    /**
     * param is built with the UCP_AM_HANDLER_PARAM_FIELD_* mask. Registering a handler for an id
     * already in use replaces it.
     */
    public static byte ucp_worker_set_am_recv_handler(Addressable worker, Addressable param) {
        var mh$ = ucp_worker_set_am_recv_handler$MH();
        try {
            return (byte)mh$.invokeExact(worker, param);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_am_send_nbx$MH() {
        return RuntimeHelper.requireNonNull(constants$12.ucp_am_send_nbx$MH,"ucp_am_send_nbx");
    }
    /**
     * id is an int and both lengths are long byte counts. The result follows the NULL, request or
     * status convention of the other non-blocking calls.
     */
    public static MemoryAddress ucp_am_send_nbx(Addressable ep, int id, Addressable header, long header_length, Addressable buffer, long count, Addressable param) {
        var mh$ = ucp_am_send_nbx$MH();
        try {
            return (java.lang.foreign.MemoryAddress)mh$.invokeExact(ep, id, header, header_length, buffer, count, param);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_am_recv_data_nbx$MH() {
        return RuntimeHelper.requireNonNull(constants$12.ucp_am_recv_data_nbx$MH,"ucp_am_recv_data_nbx");
    }
    /**
     * data_desc is the descriptor passed to an AM receive callback when UCP_AM_RECV_ATTR_FLAG_RNDV
     * is set. buffer and count say where the data lands.
     */
    public static MemoryAddress ucp_am_recv_data_nbx(Addressable worker, Addressable data_desc, Addressable buffer, long count, Addressable param) {
        var mh$ = ucp_am_recv_data_nbx$MH();
        try {
            return (java.lang.foreign.MemoryAddress)mh$.invokeExact(worker, data_desc, buffer, count, param);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_am_data_release$MH() {
        return RuntimeHelper.requireNonNull(constants$12.ucp_am_data_release$MH,"ucp_am_data_release");
    }
    /**
     * Releases data that an active-message receive callback kept after returning.
     */
    public static void ucp_am_data_release(Addressable worker, Addressable data) {
        var mh$ = ucp_am_data_release$MH();
        try {
            mh$.invokeExact(worker, data);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_stream_send_nbx$MH() {
        return RuntimeHelper.requireNonNull(constants$12.ucp_stream_send_nbx$MH,"ucp_stream_send_nbx");
    }
    /**
     * count is passed as long, and its meaning depends on the datatype selected in param, which
     * defaults to bytes.
     */
    public static MemoryAddress ucp_stream_send_nbx(Addressable ep, Addressable buffer, long count, Addressable param) {
        var mh$ = ucp_stream_send_nbx$MH();
        try {
            return (java.lang.foreign.MemoryAddress)mh$.invokeExact(ep, buffer, count, param);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_tag_send_nbx$MH() {
        return RuntimeHelper.requireNonNull(constants$13.ucp_tag_send_nbx$MH,"ucp_tag_send_nbx");
    }
    /**
     * tag is a full 64-bit Java long, and receivers match it against their tag and mask.
     */
    public static MemoryAddress ucp_tag_send_nbx(Addressable ep, Addressable buffer, long count, long tag, Addressable param) {
        var mh$ = ucp_tag_send_nbx$MH();
        try {
            return (java.lang.foreign.MemoryAddress)mh$.invokeExact(ep, buffer, count, tag, param);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_tag_send_sync_nbx$MH() {
        return RuntimeHelper.requireNonNull(constants$13.ucp_tag_send_sync_nbx$MH,"ucp_tag_send_sync_nbx");
    }
    /**
     * Like ucp_tag_send_nbx, but it completes only once the receiver has matched the message.
     */
    public static MemoryAddress ucp_tag_send_sync_nbx(Addressable ep, Addressable buffer, long count, long tag, Addressable param) {
        var mh$ = ucp_tag_send_sync_nbx$MH();
        try {
            return (java.lang.foreign.MemoryAddress)mh$.invokeExact(ep, buffer, count, tag, param);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_stream_recv_nbx$MH() {
        return RuntimeHelper.requireNonNull(constants$13.ucp_stream_recv_nbx$MH,"ucp_stream_recv_nbx");
    }
    /**
     * length is the address of a slot that receives how many bytes arrived. With
     * UCP_STREAM_RECV_FLAG_WAITALL the call waits for the full count.
     */
    public static MemoryAddress ucp_stream_recv_nbx(Addressable ep, Addressable buffer, long count, Addressable length, Addressable param) {
        var mh$ = ucp_stream_recv_nbx$MH();
        try {
            return (java.lang.foreign.MemoryAddress)mh$.invokeExact(ep, buffer, count, length, param);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_tag_recv_nbx$MH() {
        return RuntimeHelper.requireNonNull(constants$13.ucp_tag_recv_nbx$MH,"ucp_tag_recv_nbx");
    }
    /**
     * A message matches when (incoming & tag_mask) == (tag & tag_mask). For example, tag 0x12 with
     * mask 0xF0 accepts 0x1F. A mask of -1 requires all 64 bits to match, and a mask of 0 accepts
     * any tag.
     */
    public static MemoryAddress ucp_tag_recv_nbx(Addressable worker, Addressable buffer, long count, long tag, long tag_mask, Addressable param) {
        var mh$ = ucp_tag_recv_nbx$MH();
        try {
            return (java.lang.foreign.MemoryAddress)mh$.invokeExact(worker, buffer, count, tag, tag_mask, param);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_tag_msg_recv_nbx$MH() {
        return RuntimeHelper.requireNonNull(constants$13.ucp_tag_msg_recv_nbx$MH,"ucp_tag_msg_recv_nbx");
    }
    /**
     * message is a ucp_tag_message_h handle obtained from a tag probe, so that message and no
     * other is received.
     */
    public static MemoryAddress ucp_tag_msg_recv_nbx(Addressable worker, Addressable buffer, long count, Addressable message, Addressable param) {
        var mh$ = ucp_tag_msg_recv_nbx$MH();
        try {
            return (java.lang.foreign.MemoryAddress)mh$.invokeExact(worker, buffer, count, message, param);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_put_nbx$MH() {
        return RuntimeHelper.requireNonNull(constants$13.ucp_put_nbx$MH,"ucp_put_nbx");
    }
    /**
     * remote_addr is a peer virtual address passed as long, and rkey comes from ucp_ep_rkey_unpack
     * on the same endpoint.
     */
    public static MemoryAddress ucp_put_nbx(Addressable ep, Addressable buffer, long count, long remote_addr, Addressable rkey, Addressable param) {
        var mh$ = ucp_put_nbx$MH();
        try {
            return (java.lang.foreign.MemoryAddress)mh$.invokeExact(ep, buffer, count, remote_addr, rkey, param);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_get_nbx$MH() {
        return RuntimeHelper.requireNonNull(constants$14.ucp_get_nbx$MH,"ucp_get_nbx");
    }
    /**
     * Same argument shape as ucp_put_nbx, but data flows from the remote address into buffer.
     */
    public static MemoryAddress ucp_get_nbx(Addressable ep, Addressable buffer, long count, long remote_addr, Addressable rkey, Addressable param) {
        var mh$ = ucp_get_nbx$MH();
        try {
            return (java.lang.foreign.MemoryAddress)mh$.invokeExact(ep, buffer, count, remote_addr, rkey, param);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_atomic_op_nbx$MH() {
        return RuntimeHelper.requireNonNull(constants$14.ucp_atomic_op_nbx$MH,"ucp_atomic_op_nbx");
    }
    /**
     * opcode comes from the UCP_ATOMIC_OP_* set, not from the post-op or fetch-op numbering.
     */
    public static MemoryAddress ucp_atomic_op_nbx(Addressable ep, int opcode, Addressable buffer, long count, long remote_addr, Addressable rkey, Addressable param) {
        var mh$ = ucp_atomic_op_nbx$MH();
        try {
            // The (java.lang.foreign.MemoryAddress) cast keeps the result type exact for
            // invokeExact, as in every non-blocking wrapper.
            return (java.lang.foreign.MemoryAddress)mh$.invokeExact(ep, opcode, buffer, count, remote_addr, rkey, param);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_request_check_status$MH() {
        return RuntimeHelper.requireNonNull(constants$14.ucp_request_check_status$MH,"ucp_request_check_status");
    }
    /**
     * Returns UCS_INPROGRESS while the request is pending and its final status once it completes.
     */
    public static byte ucp_request_check_status(Addressable request) {
        var mh$ = ucp_request_check_status$MH();
        try {
            return (byte)mh$.invokeExact(request);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_request_cancel$MH() {
        return RuntimeHelper.requireNonNull(constants$14.ucp_request_cancel$MH,"ucp_request_cancel");
    }
    /**
     * Cancelling does not free the request. It still completes with a status such as
     * UCS_ERR_CANCELED and must be passed to ucp_request_free afterwards.
     */
    public static void ucp_request_cancel(Addressable worker, Addressable request) {
        var mh$ = ucp_request_cancel$MH();
        try {
            mh$.invokeExact(worker, request);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_request_free$MH() {
        return RuntimeHelper.requireNonNull(constants$14.ucp_request_free$MH,"ucp_request_free");
    }
    /**
     * Pass only a real request address, not a NULL or status-encoded result from a non-blocking
     * call.
     */
    public static void ucp_request_free(Addressable request) {
        var mh$ = ucp_request_free$MH();
        try {
            mh$.invokeExact(request);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_request_alloc$MH() {
        return RuntimeHelper.requireNonNull(constants$14.ucp_request_alloc$MH,"ucp_request_alloc");
    }
    /**
     * Allocates a request for the worker, which a caller can then place in op parameters through
     * UCP_OP_ATTR_FIELD_REQUEST.
     */
    public static MemoryAddress ucp_request_alloc(Addressable worker) {
        var mh$ = ucp_request_alloc$MH();
        try {
            return (java.lang.foreign.MemoryAddress)mh$.invokeExact(worker);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_dt_create_generic$MH() {
        return RuntimeHelper.requireNonNull(constants$15.ucp_dt_create_generic$MH,"ucp_dt_create_generic");
    }
    /**
     * The new datatype value is written through datatype_p. Its low three bits hold class GENERIC
     * 7, and it is later given to ucp_dt_destroy.
     */
    public static byte ucp_dt_create_generic(Addressable ops, Addressable context, Addressable datatype_p) {
        var mh$ = ucp_dt_create_generic$MH();
        try {
            return (byte)mh$.invokeExact(ops, context, datatype_p);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_dt_destroy$MH() {
        return RuntimeHelper.requireNonNull(constants$15.ucp_dt_destroy$MH,"ucp_dt_destroy");
    }
    /**
     * The datatype is a 64-bit value rather than an address, so it is passed as long.
     */
    public static void ucp_dt_destroy(long datatype) {
        var mh$ = ucp_dt_destroy$MH();
        try {
            mh$.invokeExact(datatype);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_worker_fence$MH() {
        return RuntimeHelper.requireNonNull(constants$15.ucp_worker_fence$MH,"ucp_worker_fence");
    }
    /**
     * Returns a status. Operations issued before the fence complete before those issued after it
     * on this worker.
     */
    public static byte ucp_worker_fence(Addressable worker) {
        var mh$ = ucp_worker_fence$MH();
        try {
            return (byte)mh$.invokeExact(worker);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucp_worker_flush_nbx$MH() {
        return RuntimeHelper.requireNonNull(constants$15.ucp_worker_flush_nbx$MH,"ucp_worker_flush_nbx");
    }
    /**
     * Flushes every endpoint of the worker and returns the same three-way address as the other
     * non-blocking calls.
     */
    public static MemoryAddress ucp_worker_flush_nbx(Addressable worker, Addressable param) {
        var mh$ = ucp_worker_flush_nbx$MH();
        try {
            return (java.lang.foreign.MemoryAddress)mh$.invokeExact(worker, param);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    /**
     * Return values for a log handler: STOP ends the handler chain and CONTINUE passes the message
     * on.
     */
    public static int UCS_LOG_FUNC_RC_STOP() {
        return (int)0L;
    }
    public static int UCS_LOG_FUNC_RC_CONTINUE() {
        return (int)1L;
    }
    public static MethodHandle ucs_log_get_buffer_size$MH() {
        return RuntimeHelper.requireNonNull(constants$16.ucs_log_get_buffer_size$MH,"ucs_log_get_buffer_size");
    }
    public static long ucs_log_get_buffer_size(java.lang.Object... x0) {
        var mh$ = ucs_log_get_buffer_size$MH();
        try {
            return (long)mh$.invokeExact(x0);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucs_log_push_handler$MH() {
        return RuntimeHelper.requireNonNull(constants$16.ucs_log_push_handler$MH,"ucs_log_push_handler");
    }
    /**
     * Log handlers form a stack, and ucs_log_pop_handler removes the most recently pushed one.
     */
    public static void ucs_log_push_handler(Addressable handler) {
        // handler is the address of a native function, typically an upcall stub whose return value
        // is UCS_LOG_FUNC_RC_STOP or UCS_LOG_FUNC_RC_CONTINUE.
        var mh$ = ucs_log_push_handler$MH();
        try {
            mh$.invokeExact(handler);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucs_log_pop_handler$MH() {
        return RuntimeHelper.requireNonNull(constants$16.ucs_log_pop_handler$MH,"ucs_log_pop_handler");
    }
    public static void ucs_log_pop_handler(java.lang.Object... x0) {
        var mh$ = ucs_log_pop_handler$MH();
        try {
            mh$.invokeExact(x0);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static MethodHandle ucs_log_num_handlers$MH() {
        return RuntimeHelper.requireNonNull(constants$16.ucs_log_num_handlers$MH,"ucs_log_num_handlers");
    }
    public static int ucs_log_num_handlers(java.lang.Object... x0) {
        var mh$ = ucs_log_num_handlers$MH();
        try {
            return (int)mh$.invokeExact(x0);
        } catch (Throwable ex$) {
           throw new AssertionError("should not reach here", ex$);
        }
    }
    public static int UCP_API_VERSION() {
        // The version word packs the major number from bit 24 and the minor number from bit 16,
        // using the same shifts as UCP_VERSION_MAJOR_SHIFT and UCP_VERSION_MINOR_SHIFT. For
        // example, 1<<24 | 14<<16 = 16777216 + 917504 = 17694720, and the low 16 bits stay zero.
        // Keep this value in step with UCP_API_MAJOR and UCP_API_MINOR if either changes.
        return (int)(1L<<24|14L<<16);
    }
}
