/*
 * Works out how many grid columns fit into maxWidth and returns the count as a boxed Integer, so
 * it can serve as a deferred Function0 value. Every kind branch runs the same formula, so kind
 * does not change the result.
 */
package app.duplicate.actions;

public final class GridColumnCount implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final boolean isTablet;
    public final float maxWidth;

    public GridColumnCount(float maxWidth, boolean isTablet, int kind) {
        this.kind = kind;
        this.isTablet = isTablet;
        this.maxWidth = maxWidth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Cells are 140 wide on tablets and 110 otherwise. The float quotient is truncated
                // toward zero: maxWidth 500 on a phone gives 500 / 110 = 4.54, so the count is 4.
                int cellWidth = this.isTablet ? 140 : 110;
                int columns = (int) (this.maxWidth / ((float) cellWidth));
                // Clamped to at least 1 so that a narrow, zero or negative width never gives zero
                // columns. For example, maxWidth 90 gives 0, and 1 is returned.
                return Integer.valueOf(columns < 1 ? 1 : columns);
            }
            case 1: {
                int cellWidth = this.isTablet ? 140 : 110;
                int columns = (int) (this.maxWidth / ((float) cellWidth));
                return Integer.valueOf(columns < 1 ? 1 : columns);
            }
            case 2: {
                int cellWidth = this.isTablet ? 140 : 110;
                int columns = (int) (this.maxWidth / ((float) cellWidth));
                return Integer.valueOf(columns < 1 ? 1 : columns);
            }
            case 3: {
                int cellWidth = this.isTablet ? 140 : 110;
                int columns = (int) (this.maxWidth / ((float) cellWidth));
                return Integer.valueOf(columns < 1 ? 1 : columns);
            }
            case 4: {
                int cellWidth = this.isTablet ? 140 : 110;
                int columns = (int) (this.maxWidth / ((float) cellWidth));
                return Integer.valueOf(columns < 1 ? 1 : columns);
            }
            default: {
                int cellWidth = this.isTablet ? 140 : 110;
                int columns = (int) (this.maxWidth / ((float) cellWidth));
                return Integer.valueOf(columns < 1 ? 1 : columns);
            }
        }
    }
}
