/*
 * Wraps one inflated label in a frame that bobs up and down while it is attached to a window.
 * initView inflates layout_sweat into this view and keeps its TextView for setText.
 * onAttachedToWindow builds and starts a looping vertical animation, and onDetachedFromWindow
 * stops it.
 */
package com.telravo.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telravo.R;

import java.util.Random;

//汗水小点，带有动画效果
public class SweatView extends FrameLayout
{
    private ValueAnimator mAnimator;
    private TextView mTextView;

    public SweatView(Context context) {
        super(context);
        initView(context);
    }

    public SweatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SweatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SweatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * The do-while(false) lets either failed check skip the lookup, which leaves mTextView null
     * and turns setText into a no-op.
     */
    void initView(Context context)
    {
        do {
            if(context == null)
            {
                break;
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            // With attachToRoot true the call returns this view itself, so the lookup below
            // searches the freshly inflated children.
            View view = inflater.inflate(R.layout.layout_sweat, this, true);
            if(view == null)
            {
                break;
            }

            mTextView = view.findViewById(R.id.tv);

        }while(false);
    }

    public void setText(String text)
    {
        if(mTextView != null)
        {
            mTextView.setText(text);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The keyframes are evenly spaced, so over 3000 ms the offset moves from 0 to -20 px, on
        // to +20 px, and back to 0, taking one third of the time per leg.
        mAnimator = ValueAnimator.ofInt(0, -20, 20, 0);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int t = (int)animation.getAnimatedValue();
                setTranslationY(t);
                requestLayout();
            }
        });
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // A start delay of 0 to 2999 ms puts sibling dots out of step with one another.
        mAnimator.setStartDelay(new Random().nextInt(3000));// 3秒以内之一的随机时长
        mAnimator.setInterpolator(new LinearInterpolator());// 匀速动画
        mAnimator.setDuration(3000);
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(mAnimator!=null){
            // Listeners are dropped before cancel so the animator no longer refers to this view; a
            // new animator is built on the next attach.
            mAnimator.removeAllUpdateListeners();//防止内存泄漏
            mAnimator.cancel();
        }
    }
}
