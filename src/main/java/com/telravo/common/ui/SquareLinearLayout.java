/*
 * Linear layout measured with its width constraint used for the height too, which makes it square
 * when the width is exact.
 */
package com.telravo.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 创建正方形的线性布局
 */
public class SquareLinearLayout extends LinearLayout {
    public SquareLinearLayout(Context context) {
        super(context);
    }

    public SquareLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing widthMeasureSpec twice means that an exact width of 400 px also gives a height
        // of 400 px, whatever height the layout attributes ask for.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
