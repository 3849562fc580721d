package org.mirerex;

import static java.lang.foreign.ValueLayout.ADDRESS;
import static java.lang.foreign.ValueLayout.JAVA_INT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.foreign.MemoryAddress;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.MemorySession;
import org.junit.jupiter.api.Test;

/**
 * Version, status text, and the rule that a function libucp does not export fails by name.
 */
class BindingTest {

    @Test
    void versionNumbersMatchVersionString() {
        try (MemorySession session = MemorySession.openConfined()) {
            MemorySegment major = session.allocate(JAVA_INT);
            MemorySegment minor = session.allocate(JAVA_INT);
            MemorySegment release = session.allocate(JAVA_INT);
            MireRex.ucp_get_version(major, minor, release);
            String joined = major.get(JAVA_INT, 0) + "." + minor.get(JAVA_INT, 0) + "." + release.get(JAVA_INT, 0);
            assertEquals(joined, MireRex.ucp_get_version_string().getUtf8String(0));
            assertEquals(1, major.get(JAVA_INT, 0));
            assertEquals(MireRex.UCP_API_MAJOR() << MireRex.UCP_VERSION_MAJOR_SHIFT() | MireRex.UCP_API_MINOR() << MireRex.UCP_VERSION_MINOR_SHIFT(), MireRex.UCP_API_VERSION());
        }
    }

    @Test
    void statusStringNamesTheStatus() {
        assertEquals("Success", MireRex.ucs_status_string((byte) MireRex.UCS_OK()).getUtf8String(0));
        assertEquals("No pending message", MireRex.ucs_status_string((byte) MireRex.UCS_ERR_NO_MESSAGE()).getUtf8String(0));
    }

    @Test
    void inlineUcpInitIsReportedAsUnresolvedByName() {
        try (MemorySession session = MemorySession.openConfined()) {
            MemorySegment contextP = session.allocate(ADDRESS);
            UnsatisfiedLinkError error = assertThrows(UnsatisfiedLinkError.class,
                    () -> MireRex.ucp_init(ucp_params.allocate(session), MemoryAddress.NULL, contextP));
            assertTrue(error.getMessage().contains("ucp_init"), error.getMessage());
        }
    }
}
