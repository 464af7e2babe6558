/*
 * Derives the width of one grid cell from totalWidth and a column count, then boxes it through
 * DpBox. The column count is read from columnsState on every invoke, so a changed count is picked
 * up on the next call. Every kind branch computes the same value.
 */
package app.duplicate.actions;

import androidx.compose.runtime.State;

public final class GridItemWidth implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final float totalWidth;
    public final float spacing;
    public final State columnsState;

    public GridItemWidth(float totalWidth, float spacing, State columnsState, int kind) {
        this.kind = kind;
        this.totalWidth = totalWidth;
        this.spacing = spacing;
        this.columnsState = columnsState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // columnsState must hold a Number. A count of 0 does not throw, because this is
                // float division: the width becomes infinity, or NaN when totalWidth is also 0.
                int columns = ((Number) this.columnsState.getValue()).intValue();
                float width = this.totalWidth / ((float) columns);
                // Spacing is taken off twice, once per side. totalWidth 400, 4 columns and spacing
                // 8 give 100 - 16 = 84. Nothing clamps the result, so a large spacing makes it
                // negative.
                return DpBox.box(width - ((float) 2) * this.spacing);
            }
            case 1: {
                int columns = ((Number) this.columnsState.getValue()).intValue();
                float width = this.totalWidth / ((float) columns);
                return DpBox.box(width - ((float) 2) * this.spacing);
            }
            case 2: {
                int columns = ((Number) this.columnsState.getValue()).intValue();
                float width = this.totalWidth / ((float) columns);
                return DpBox.box(width - ((float) 2) * this.spacing);
            }
            case 3: {
                int columns = ((Number) this.columnsState.getValue()).intValue();
                float width = this.totalWidth / ((float) columns);
                return DpBox.box(width - ((float) 2) * this.spacing);
            }
            case 4: {
                int columns = ((Number) this.columnsState.getValue()).intValue();
                float width = this.totalWidth / ((float) columns);
                return DpBox.box(width - ((float) 2) * this.spacing);
            }
            default: {
                int columns = ((Number) this.columnsState.getValue()).intValue();
                float width = this.totalWidth / ((float) columns);
                return DpBox.box(width - ((float) 2) * this.spacing);
            }
        }
    }
}
