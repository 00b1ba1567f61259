/*
 * Maps each element through the function, in order, into a new list presized to the input; a null
 * list throws.
 */
package com.cyvalin.uikit.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class GenericUtils {

    public static <T, R> List<R> map(List<T> list, Function<T, R> function) {
        List<R> result = new ArrayList<>(list.size());
        for (T item : list) {
            result.add(function.apply(item));
        }
        return result;
    }
}
