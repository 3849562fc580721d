/*
 * Stand-in for the JDK 19 preview API java.lang.foreign, which JDK 17 lacks: same signatures and
 * meaning for the members this project calls, compiled into java.base and handing the work to
 * JDK 17's jdk.incubator.foreign (see README.md, "stubs").
 */
package java.lang.foreign;

import jdk.incubator.foreign.ResourceScope;

/**
 * The lifetime of native memory and upcall stubs: closing a session frees what it allocated.
 * Memory it allocates starts zeroed.
 */
public interface MemorySession extends AutoCloseable, SegmentAllocator {

    /**
     * A session that only the opening thread may use and close.
     */
    static MemorySession openConfined() {
        return new NativeSession(ResourceScope.newConfinedScope());
    }

    /**
     * A session that any thread may use and close.
     */
    static MemorySession openShared() {
        return new NativeSession(ResourceScope.newSharedScope());
    }

    /**
     * The session that is never closed.
     */
    static MemorySession global() {
        return NativeSession.GLOBAL;
    }

    boolean isAlive();

    void close();
}

/**
 * A session backed by a JDK 17 resource scope.
 */
final class NativeSession implements MemorySession {

    static final NativeSession GLOBAL = new NativeSession(ResourceScope.globalScope());

    final ResourceScope scope;

    NativeSession(ResourceScope scope) {
        this.scope = scope;
    }

    public boolean isAlive() {
        return scope.isAlive();
    }

    public void close() {
        scope.close();
    }

    public MemorySegment allocate(long bytesSize, long bytesAlignment) {
        return new NativeSegment(jdk.incubator.foreign.MemorySegment.allocateNative(bytesSize, bytesAlignment, scope), this);
    }
}
