/*
 * Gives Java callers an ObjectFloatMap's key lookup and its raw value array. A caller finds a
 * key's slot first, then reads values at that slot.
 */
package collection;

import androidx.collection.ObjectFloatMap;

/** ObjectFloatMap's slot access (findKeyIndex, values), which is @PublishedApi and so open to Java only. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FloatMapSlots {
    private FloatMapSlots() {
    }

    public static int findKeyIndex(ObjectFloatMap map, Object key) {
        // Check for a negative result before using it as an index into values.
        return map.findKeyIndex(key);
    }

    public static float[] values(ObjectFloatMap map) {
        // This is the map's own array, returned without copying, so it reflects later changes to
        // the map.
        return map.values;
    }
}
