/*
 * Stand-in for the JDK 19 preview API java.lang.foreign, which JDK 17 lacks: same signatures and
 * meaning for the members this project calls, compiled into java.base and handing the work to
 * JDK 17's jdk.incubator.foreign (see README.md, "stubs").
 */
package java.lang.foreign;

/**
 * A struct or union of member layouts.
 */
public final class GroupLayout extends IncubatorLayout {

    GroupLayout(jdk.incubator.foreign.MemoryLayout layout) {
        super(layout);
    }

    @Override
    public GroupLayout withName(String name) {
        return new GroupLayout(layout.withName(name));
    }
}
