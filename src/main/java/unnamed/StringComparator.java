/*
 * Orders objects by casting both to String and comparing lexicographically.
 */
package unnamed;

import java.util.Comparator;

public class StringComparator implements Comparator<Object> {

    @Override
    public int compare(Object lhs, Object rhs) {
        return ((String) lhs).compareTo((String) rhs);
    }

}
