/*
 * An AppCompatImageView with only the two-argument constructor used when inflating from XML; it
 * adds no behaviour of its own.
 */
package com.telravo.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 头像等图片控件
 */
public class NiceImageView extends AppCompatImageView {

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
