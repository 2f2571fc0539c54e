/*
 * Wraps one drawable so that it is tinted with tintColor using SRC_ATOP while selected, and the
 * filter is cleared otherwise. The tint is driven by onStateChange rather than by swapping images.
 */
package app.ui.tint;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class SelectedTintDrawable extends StateListDrawable {
    public int tintColor;
    public SelectedTintDrawable(Drawable drawable, int tintColor) {
        this.tintColor = tintColor;
        // The same drawable is registered for both state sets, so the image never changes and only
        // the color filter does.
        addState(new int[]{android.R.attr.state_selected},drawable);
        addState(new int[]{},drawable);
    }
    @Override
    public boolean onStateChange(int[] states) {
        boolean isSelect = false;
        for (int s : states) {
            if (s == android.R.attr.state_selected) {
                // 选中
                isSelect = true;
            }
        }
        if (isSelect) {
            // SRC_ATOP paints the color only over the drawable's opaque pixels, so its shape is
            // kept.
            super.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            super.clearColorFilter();
        }
        return super.onStateChange(states);
    }
    @Override
    public boolean isStateful() {
        // This returns true so that views pass their state changes on, which lets onStateChange
        // run.
        return true;
    }
}
