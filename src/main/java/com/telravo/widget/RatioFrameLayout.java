package com.telravo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.telravo.R;

public class RatioFrameLayout extends FrameLayout
{

    public int ratioWidth = 0;

    public int ratioHeight = 0;

    int decide = 0;

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }


    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public RatioFrameLayout(Context context)
    {
        this(context, null);
    }

    private void init(Context context, AttributeSet attrs)
    {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Ratio, 0, 0);
        try
        {
            ratioWidth = a.getInteger(R.styleable.Ratio_ratioWidth, 1);
            ratioHeight = a.getInteger(R.styleable.Ratio_ratioHeight, 1);
            decide = a.getInt(R.styleable.Ratio_decide, 0);
        } finally
        {
            a.recycle();
        }
    }

    /**
     * Sets the aspect ratio for this view. The size of the view will be
     * measured based on the ratio calculated from the parameters. Note that
     * the actual sizes of parameters don't matter, that is, calling
     * setRatioWidthAndHeight(2, 3) and setRatioWidthAndHeight(4, 6) make the same result.
     *
     * @param width  Relative horizontal size
     * @param height Relative vertical size
     */
    public void setRatioWidthAndHeight(int width, int height)
    {
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //注意高度的测量顺序
        if (ratioWidth != 0 && ratioHeight != 0)
        {
            if (decide == 1)
            {
                int height = getMeasuredHeight();
                //注意数据类型转换
                int width = ratioWidth * height / ratioHeight;
                setMeasuredDimension(width, height);
            } else
            {
                int width = getMeasuredWidth();
                int height = ratioHeight * width / ratioWidth;
                setMeasuredDimension(width, height);
            }
        }
    }
}
