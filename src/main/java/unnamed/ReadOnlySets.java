package unnamed;

import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public class ReadOnlySets
{
    public static final <T> Set<T> emptyReadOnlySet()
    {
        return EmptySet.INSTANCE;
    }

    /**
     * Size 0 gives the shared empty set, size 1 goes through SetsKt.setOf with the sole element, and
     * larger sets are returned as is, not copied.
     */
    public static final <T> Set<T> optimizeReadOnly(Set<? extends T> paramSet)
    {
        Intrinsics.checkParameterIsNotNull(paramSet, "$this$optimizeReadOnlySet");
        switch (paramSet.size())
        {
            default:
                return (Set<T>) paramSet;
            case 1:
                return SetsKt.setOf(paramSet.iterator().next());
            case 0:
        }
        return emptyReadOnlySet();
    }
}
