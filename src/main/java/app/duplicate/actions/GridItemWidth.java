package app.duplicate.actions;

import W.Q0_2;

public final class GridItemWidth implements v4.a_2 {
    public final int kind;
    public final float totalWidth;
    public final float spacing;
    public final Q0_2 columnsState;

    public GridItemWidth(float totalWidth, float spacing, Q0_2 columnsState, int kind) {
        this.kind = kind;
        this.totalWidth = totalWidth;
        this.spacing = spacing;
        this.columnsState = columnsState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The column count is read from state, so the width follows changes to it.
                int columns = ((Number) this.columnsState.getValue()).intValue();
                // Example: totalWidth 360 over 3 columns gives 120, and spacing 4 gives 120 - 8 =
                // 112.
                float width = this.totalWidth / ((float) columns);
                return new d1.f_2(width - ((float) 2) * this.spacing);
            }
            case 1: {
                int columns = ((Number) this.columnsState.getValue()).intValue();
                float width = this.totalWidth / ((float) columns);
                return new d1.f_2(width - ((float) 2) * this.spacing);
            }
            case 2: {
                int columns = ((Number) this.columnsState.getValue()).intValue();
                float width = this.totalWidth / ((float) columns);
                return new d1.f_2(width - ((float) 2) * this.spacing);
            }
            case 3: {
                int columns = ((Number) this.columnsState.getValue()).intValue();
                float width = this.totalWidth / ((float) columns);
                return new d1.f_2(width - ((float) 2) * this.spacing);
            }
            case 4: {
                int columns = ((Number) this.columnsState.getValue()).intValue();
                float width = this.totalWidth / ((float) columns);
                return new d1.f_2(width - ((float) 2) * this.spacing);
            }
            default: {
                int columns = ((Number) this.columnsState.getValue()).intValue();
                float width = this.totalWidth / ((float) columns);
                return new d1.f_2(width - ((float) 2) * this.spacing);
            }
        }
    }
}
