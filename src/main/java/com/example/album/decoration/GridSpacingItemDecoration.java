/*
 * Gives RecyclerView grid items even spacing: the gap is split into top and bottom halves, and
 * split horizontally by column index so every column gives up the same width.
 */
package com.example.album.decoration;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private Paint dividerPaint;
    private int dividerWidth;
    private int dividerWidthTop;
    private int dividerWidthBot;

    public GridSpacingItemDecoration(Context context, int spanCount, int spacing) {
        this.spanCount = spanCount;
        dividerPaint = new Paint();
        dividerPaint.setColor(Color.BLUE);
        this.dividerWidth = spacing;
        dividerWidthTop = dividerWidth / 2;
        // The bottom takes the odd pixel, so a spacing of 5 gives a top of 2 and a bottom of 3.
        dividerWidthBot = dividerWidth - dividerWidthTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int column = parent.getChildAdapterPosition(view) % spanCount;
        outRect.top = dividerWidthTop;
        outRect.bottom = dividerWidthBot;

        // Spread the horizontal spacing so every column ends up with the same width
        outRect.left = column * dividerWidth / spanCount;
        // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right offsets of 0/20,
        // 10/10 and 20/0, which is 20 each.
        outRect.right = dividerWidth - (column + 1) * dividerWidth / spanCount;
    }
}
