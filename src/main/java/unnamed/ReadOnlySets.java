package unnamed;

import java.util.Set;

import kotlin.collections.EmptySet;

public class ReadOnlySets extends ht4
{
    public static final <T> Set<T> emptyReadOnlySet()
    {
        return EmptySet.INSTANCE;
    }

    /**
     * Size 0 gives the shared empty set, size 1 goes through ht4.a with the sole element, and
     * larger sets are returned as is, not copied.
     */
    public static final <T> Set<T> optimizeReadOnly(Set<? extends T> paramSet)
    {
        ov4.c(paramSet, "$this$optimizeReadOnlySet");
        switch (paramSet.size())
        {
            default:
                return (Set<T>) paramSet;
            case 1:
                return ht4.a(paramSet.iterator().next());
            case 0:
        }
        return emptyReadOnlySet();
    }
}
