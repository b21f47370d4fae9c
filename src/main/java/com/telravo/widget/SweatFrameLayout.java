/*
 * Shows one floating SweatView per Hanshui entry, scattered at random positions inside this frame.
 * setDataList compares the new list with the last stored one. It rebuilds the children only when
 * the list differs and the frame has already been measured, and it fills mPointX and mPointY with
 * one coordinate per child through genLocationData. onLayout then places child i at (mPointX[i],
 * mPointY[i]) instead of using frame gravity, so the coordinate lists and the children share the
 * same index.
 */
package com.telravo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.telravo.sports.bean.Hanshui;

import java.util.ArrayList;
import java.util.Random;

//汗水控件
public class SweatFrameLayout extends FrameLayout
{
    /**
     * Left edges of the children in pixels, indexed the same way as the child views; mPointY holds
     * the matching top edges.
     */
    private ArrayList<Integer> mPointX = new ArrayList<>();

    private ArrayList<Integer> mPointY = new ArrayList<>();

    /**
     * Last list passed to setDataList, kept so that a repeat of the same values skips rebuilding
     * the children.
     */
    private ArrayList<Hanshui> mData;

    public SweatFrameLayout(Context context) {
        super(context);
    }

    public SweatFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SweatFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SweatFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Matches the two lists position by position on getHanshui and getHid only. A null on either
     * side counts as different, so the first non-null list always triggers a rebuild.
     */
    boolean equal(ArrayList<Hanshui> data)
    {
       if(mData == null)
       {
           return false;
       }
       if(data == null)
       {
           return false;
       }
       if(data.size() != mData.size())
       {
           return false;
       }

       for(int i = 0; i < data.size(); i++)
       {
           if(data.get(i).getHanshui() != mData.get(i).getHanshui() || data.get(i).getHid() != mData.get(i).getHid())
           {
               return false;
           }
       }

       return true;

    }

    public void setDataList(ArrayList<Hanshui> data)
    {
        // The do-while(false) gives break a target: every break skips ahead to storing mData,
        // while the return below skips storing it too.
        do {
            //数据改变了才更新
            if (equal(data))
            {
                break;
            }

            int width = getMeasuredWidth();
            int height = getMeasuredHeight();

            // Before the first measure pass there is no area to scatter into. The method returns
            // without remembering the list, so a later call with the same data still rebuilds.
            if(width ==0 || height == 0)
            {
                return;
            }

            // A null list is stored as mData but leaves the current children in place.
            if(data == null)
            {
                break;
            }

            removeAllViews();
            for(int i = 0; i < data.size(); i++)
            {
                SweatView sweatView = new SweatView(getContext());
                sweatView.setText(String.valueOf(data.get(i).getHanshui()));
                addView(sweatView);

            }

            // X runs from 3 dp to width minus 40 dp; for example, with density 2 and width 720
            // that is 6 to 640 pixels.
            genLocationData((int) (ScreenUtils.getScreenDensity()*3), width - (int)(40*ScreenUtils.getScreenDensity()), data.size(), mPointX);

            // Y runs from 75 dp to height minus 30 dp, which keeps the dots out of the top band.
            genLocationData((int) (75*ScreenUtils.getScreenDensity()), height - (int)(30*ScreenUtils.getScreenDensity()), data.size(), mPointY);

            requestLayout();



        }while (false);

        mData = data;
    }


    /**
     * Appends distinct random values in [min, max] to ret until it holds maxNum. nextInt(max)
     * gives 0..max-1, the modulo folds that into 0..max-min, and adding min shifts the range up.
     * For example, min 3 and max 10 give 0..9, then mod 8 gives 0..7, and plus 3 gives 3..10.
     */
    public void genLocationData(int min, int max, int maxNum, ArrayList<Integer> ret)
    {
        Random random = new Random();
        while(ret.size() < maxNum)
        {
            //生成最大值范围内的随机数，再取模
            int randomNum = random.nextInt(max) % (max - min + 1) + min;
            if(!ret.contains(randomNum))
            {
                ret.add(randomNum);
            }
        }
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        // super lays the children out first, and each one is then moved to its stored point at its
        // measured size.
        super.onLayout(changed, l, t, r, b);
        final int count = getChildCount();

        for(int i = 0; i < count; i++)
        {
            final View child = getChildAt(i);
            child.layout(mPointX.get(i), mPointY.get(i), mPointX.get(i) + child.getMeasuredWidth(), mPointY.get(i) + child.getMeasuredHeight());
        }
    }
}
