/*
 * Image view whose height is measured against the same constraint as its width, which makes it
 * square when the width is fixed.
 */
package com.telravo.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 创建正方形的图片View
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec as well. For example, an exact width of 300
        // px resolves both sides to 300 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
