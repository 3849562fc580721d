/*
 * Stand-in for the JDK 19 preview API java.lang.foreign, which JDK 17 lacks: same signatures and
 * meaning for the members this project calls, compiled into java.base and handing the work to
 * JDK 17's jdk.incubator.foreign (see README.md, "stubs").
 */
package java.lang.foreign;

/**
 * Something that has a native address: a MemoryAddress or a MemorySegment.
 */
public interface Addressable {

    MemoryAddress address();
}
