/*
 * Static maps shared across the process, keyed by long: one holds a sent flag and one a read flag.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

public class FlagCache
{

    public static Map<Long, Boolean> sentFlags = new HashMap<>();

    public static Map<Long, Boolean> readFlags = new HashMap<>();

    static
    {
        new HashMap<>();
    }

}
