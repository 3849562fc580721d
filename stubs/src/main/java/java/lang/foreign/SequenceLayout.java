/*
 * Stand-in for the JDK 19 preview API java.lang.foreign, which JDK 17 lacks: same signatures and
 * meaning for the members this project calls, compiled into java.base and handing the work to
 * JDK 17's jdk.incubator.foreign (see README.md, "stubs").
 */
package java.lang.foreign;

/**
 * A repetition of one element layout.
 */
public final class SequenceLayout extends IncubatorLayout {

    SequenceLayout(jdk.incubator.foreign.MemoryLayout layout) {
        super(layout);
    }

    @Override
    public SequenceLayout withName(String name) {
        return new SequenceLayout(layout.withName(name));
    }
}
