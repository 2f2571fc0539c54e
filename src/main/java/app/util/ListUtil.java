/*
 * Returns a new list with duplicate strings dropped, keeping each value's first occurrence in its
 * original order.
 */
package app.util;

import java.util.ArrayList;
import java.util.HashSet;

public class ListUtil {

    /**
     * 移除重复的元素
     *
     * @param list
     * @return
     */
    public static ArrayList<String> removeDuplicates(ArrayList<String> list) {

        HashSet<String> hashSet = new HashSet<String>();

        ArrayList<String> uniqueList = new ArrayList<String>();

        for (String item : list) {

            // HashSet.add returns false for a value already seen, so [a, b, a] gives [a, b].
            if (hashSet.add(item)) {
                uniqueList.add(item);
            }

        }
        return uniqueList;
    }
}
