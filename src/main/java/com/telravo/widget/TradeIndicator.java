/*
 * A toggle-style tab that shows one of two inflated containers, a checked one or an unchecked one,
 * both carrying the same text. init inflates layout_trade_indicator, reads the checked and text
 * attributes, copies the text to both labels, and calls updateUI to show the matching container. A
 * tap on the whole view can only move it from unchecked to checked, and it reports that change.
 * setChecked changes the state in either direction without notifying.
 */
package com.telravo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telravo.R;

public class TradeIndicator extends LinearLayout
{
    RelativeLayout checkedRL;
    TextView checkedTv;
    RelativeLayout unCheckedRL;
    TextView unCheckedTv;
    /**
     * The single source of truth for which container updateUI shows.
     */
    private boolean isChecked = false;

    private String mText;

    public interface OnCheckedChangeListener
    {
        void onCheckedChange(boolean isChecked);
    }

    private OnCheckedChangeListener mOnCheckedChangeListener;

    /**
     * Only one listener is kept: a new call replaces the old one, and null turns notification off.
     */
    public void setOnCheckedChangeLisener(OnCheckedChangeListener onCheckedChangeListener)
    {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }


    public TradeIndicator(Context context) {
        super(context);
        init(context, null);

    }

    public TradeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
       init(context, attrs);
    }

    public TradeIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
       init(context, attrs);
    }



    void init(Context context, AttributeSet attrs)
    {
        View view = inflate(context, R.layout.layout_trade_indicator, this);
        checkedRL = view.findViewById(R.id.checked_ll);
        checkedTv = view.findViewById(R.id.checked_tv);
        unCheckedRL = view.findViewById(R.id.un_checked_ll);
        unCheckedTv = view.findViewById(R.id.unchecked_tv);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps while already checked do nothing, so unchecking happens only through
                // setChecked, and the listener is told only about the move to checked.
                if(!isChecked)
                {
                    isChecked = true;
                    updateUI();
                    if(mOnCheckedChangeListener != null)
                    {
                        mOnCheckedChangeListener.onCheckedChange(isChecked);
                    }
                }
            }
        });

        //初始化属性
        if(attrs != null)
        {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.TradeIndicator);
            isChecked = array.getBoolean(R.styleable.TradeIndicator_checked, false);
            mText = array.getString(R.styleable.TradeIndicator_text);
            array.recycle();
        }


        // With no attributes mText stays null, so both labels end up showing empty text.
        checkedTv.setText(mText);
        unCheckedTv.setText(mText);
        updateUI();
    }

    public void setChecked(boolean isChecked)
    {
        this.isChecked = isChecked;
        updateUI();
    }

    /**
     * Exactly one container is visible at a time. GONE rather than INVISIBLE lets the visible one
     * take up the layout space.
     */
    private void updateUI()
    {
        if(isChecked)
        {
            checkedRL.setVisibility(VISIBLE);
            unCheckedRL.setVisibility(GONE);
        }else
        {
            checkedRL.setVisibility(GONE);
            unCheckedRL.setVisibility(VISIBLE);
        }
    }



}
