/*
 * Separates the items of a RecyclerView list with a thin filled line: getItemOffsets reserves
 * dividerSize pixels after every child except the last, and onDraw paints a rectangle into exactly
 * that space across the parent's inner width or height. Both ask isLast, so reserved space and
 * drawn line stay in step; VERTICAL puts them below a row, any other orientation to its right.
 */
package app.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：a thin line below each row (VERTICAL) or to the right of each column (HORIZONTAL),
 * none after the last one.
 */
public class ItemDividerDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;

    public final int orientation;
    public final int dividerSize;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ItemDividerDecoration(Context context, int orientation) {
        this.orientation = orientation;
        float density = context.getResources().getDisplayMetrics().density;
        // Half a dp, rounded to the nearest pixel and never below 1: density 3 gives (int)(1.5 +
        // 0.5) = 2 px, density 1.5 gives (int)1.25 = 1 px.
        this.dividerSize = Math.max(1, (int) (0.5f * density + 0.5f));
        paint.setColor(Color.parseColor("#EEEEEE"));
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Also true when no adapter is set, so no gap and no line are added then.
     */
    public final boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        return adapter == null || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            // Every orientation value other than VERTICAL lands here.
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            if (orientation == VERTICAL) {
                // Adding the translation keeps the line against the row while it animates, where
                // it is drawn rather than where it was laid out.
                float top = child.getBottom() + child.getTranslationY();
                canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerSize, paint);
            } else {
                float left = child.getRight() + child.getTranslationX();
                canvas.drawRect(left, parent.getPaddingTop(), left + dividerSize, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
