package app.media2;

/**
 * Kind of selection limit. Declaration order fixes the ordinals: COUNT is 0 and SIZE is 1.
 */
public enum SelectionLimitType {
    COUNT,
    SIZE,
    /** Sorts by modification date (the photo reloads of MainViewModel use it). */
    DATE;

    SelectionLimitType() {
    }
}
