package com.telravo.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NiceImageView extends androidx.appcompat.widget.AppCompatImageView {

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
