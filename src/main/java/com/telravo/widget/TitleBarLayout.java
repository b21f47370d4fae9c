/*
 * Builds a title bar whose inner layout is picked by the barType attribute, and exposes its title
 * text and its left-side click area. init reads barType first because it decides which layout to
 * inflate. It then finds the title and left container in that layout, and applies titleText only
 * afterwards, since that step needs mTitle to exist.
 */
package com.telravo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telravo.R;

public class TitleBarLayout extends RelativeLayout
{

    //默认样式
    static int TITLE_BAR_TYPE_DEFAULT = 0;

    private Context mContext;
    private LinearLayout mLeftLl;

    private TextView mTitle;

    private View mView;


    /**
     * Equals 1. Any barType other than 0 inflates the transparent layout, not just this value.
     */
    static int TITLE_BAR_TYPE_TRANSPARENT_BACKGROUND = TITLE_BAR_TYPE_DEFAULT+1;

    int mViewType = TITLE_BAR_TYPE_DEFAULT;

    public TitleBarLayout(Context context) {
        super(context);
        init(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        mContext = context;
        // Without attributes, as with the one-argument constructor, mViewType stays at the default
        // and the default layout is inflated.
        if(attrs != null)
        {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBarLayout);
            mViewType = array.getInteger(R.styleable.TitleBarLayout_barType, TITLE_BAR_TYPE_DEFAULT);
            array.recycle();
        }
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(mViewType == TITLE_BAR_TYPE_DEFAULT)
        {
            mView = inflater.inflate(R.layout.layout_title_bar_default, this, true);
        }else
        {
            mView = inflater.inflate(R.layout.layout_title_bar_transparent_background, this, true);
        }


        // Both layouts are expected to define the ids title and left_ll, which the setters below
        // rely on.
        mTitle = mView.findViewById(R.id.title);
        mLeftLl = mView.findViewById(R.id.left_ll);


        if(attrs != null)
        {
            TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.TitleBarLayout);
            String titleText = array.getString(R.styleable.TitleBarLayout_titleText);
            setTitleText(titleText);
            array.recycle();
        }
    }

    public void setTitleText(String title)
    {
        // A null title leaves the text from the inflated layout untouched.
        if(title != null)
        {
            mTitle.setText(title);
        }
    }

    public void setOnLeftClickListener(OnClickListener onLeftClickListener)
    {
        // Passing null does not clear an earlier listener; the call is simply ignored.
        if(onLeftClickListener != null)
        {
            mLeftLl.setOnClickListener(onLeftClickListener);
        }
    }
}
