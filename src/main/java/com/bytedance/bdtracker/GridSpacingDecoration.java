/*
 * Item decoration for a grid RecyclerView. It adds edgeMargin above every row except the first,
 * and when a cell is wider than itemWidth it shifts items right to spread out the spare width.
 */
package com.bytedance.bdtracker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int edgeMargin;
    public int itemWidth;
    public int spanCount;

    public GridSpacingDecoration(int edgeMargin, int itemWidth, int spanCount) {
        this.edgeMargin = edgeMargin;
        this.itemWidth = itemWidth;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (isBelowFirstRow(pos)) {
            outRect.top = edgeMargin;
        }

        // Spare width per cell. For example, width 1080, 3 spans and itemWidth 300 give 360 - 300
        // = 60. The first column stays put, middle items get left 30 and right -30, and the last
        // item in the row gets left 60 and right -60. Matching positive and negative offsets move
        // an item without changing its width.
        int diff = parent.getMeasuredWidth() / spanCount - itemWidth;
        if (diff <= 0) {
            return;
        }
        if (isFirstColumn(pos)) {
            // 第一列不偏移
            return;
        }

        if (isLastInRow(pos)) {
            outRect.left = diff;
            outRect.right = -diff;
        } else {
            outRect.left = diff/2;
            outRect.right = -diff/2;
        }
    }

    public final boolean isBelowFirstRow(int pos) {
        return pos >= spanCount;
    }

    public final boolean isLastInRow(int pos) {
        // A position is last in its row when the next position starts a new row.
        return isFirstColumn(pos + 1);
    }

    public final boolean isFirstColumn(int pos) {
        return (pos % spanCount == 0);
    }
}
