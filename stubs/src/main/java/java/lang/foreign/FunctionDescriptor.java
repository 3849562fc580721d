/*
 * Stand-in for the JDK 19 preview API java.lang.foreign, which JDK 17 lacks: same signatures and
 * meaning for the members this project calls, compiled into java.base and handing the work to
 * JDK 17's jdk.incubator.foreign (see README.md, "stubs").
 */
package java.lang.foreign;

import java.util.Arrays;
import jdk.incubator.foreign.CLinker;

/**
 * The return and argument layouts of a native function.
 */
public final class FunctionDescriptor {

    /**
     * Unlike the JDK class, this stub overrides neither equals nor hashCode, so descriptors with
     * equal layouts are not equal.
     */
    final jdk.incubator.foreign.FunctionDescriptor descriptor;

    private FunctionDescriptor(jdk.incubator.foreign.FunctionDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public static FunctionDescriptor of(MemoryLayout resLayout, MemoryLayout... argLayouts) {
        return new FunctionDescriptor(jdk.incubator.foreign.FunctionDescriptor.of(IncubatorLayout.of(resLayout), IncubatorLayout.of(argLayouts)));
    }

    public static FunctionDescriptor ofVoid(MemoryLayout... argLayouts) {
        return new FunctionDescriptor(jdk.incubator.foreign.FunctionDescriptor.ofVoid(IncubatorLayout.of(argLayouts)));
    }

    /**
     * This descriptor followed by the layouts of the variadic arguments of one call.
     */
    public FunctionDescriptor asVariadic(MemoryLayout... variadicLayouts) {
        var layouts = Arrays.stream(IncubatorLayout.of(variadicLayouts)).map(CLinker::asVarArg).toArray(jdk.incubator.foreign.MemoryLayout[]::new);
        return new FunctionDescriptor(descriptor.withAppendedArgumentLayouts(layouts));
    }
}
