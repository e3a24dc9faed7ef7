/*
 * Copies an int array into a new boxed list in the same order; a null or empty array returns null,
 * not an empty list.
 */
package com.torsavio.security.clean.earnmoney.idiom;

import java.util.ArrayList;
import java.util.List;

public class Ints {
    public static List<Integer> asList(int[] array) {
        if (array == null || array.length <= 0) {
            return null;
        }

        List<Integer> result = new ArrayList<Integer>(array.length);
        for (int i = 0; i < array.length; i++) {
            result.add(array[i]);
        }
        return result;
    }
}
