/*
 * Shows the user's discount coupons on two swipeable tabs, unused and used. onCreate builds one
 * CouponListFragment per tab and hands the fragments and TITLES to a TabFragmentPagerAdapter. It
 * then links the TabLayout to the ViewPager so the tab row and the pages stay in step.
 */
package com.telravo.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.telravo.R;
import com.telravo.common.ui.BaseActivity;
import com.telravo.me.adapter.TabFragmentPagerAdapter;
import com.telravo.me.fragment.CouponListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的折扣券列表界面
 */
public class CouponListActivity extends BaseActivity {

    /**
     * Tab labels for unused and used. Index 0 pairs with the first fragment from
     * getCouponListFragments and index 1 with the second, so the two lists must keep the same
     * order.
     */
    private static final String[] TITLES = {
            "未使用",
            "已使用"
    };

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CouponListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_coupon_list;
    }

    /**
     * Builds the fragment for argument 1 at position 0 and the one for argument 2 at position 1,
     * matching TITLES index 0 and 1.
     */
    private List<CouponListFragment> getCouponListFragments() {
        List<CouponListFragment> fragments = new ArrayList<>();
        fragments.add(CouponListFragment.newInstances(CouponListFragment.Type.TYPE_UNUSED));
        fragments.add(CouponListFragment.newInstances(CouponListFragment.Type.TYPE_USED));
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("我的折扣券");

        List<CouponListFragment> fragments = getCouponListFragments();
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(),
                fragments, TITLES);
        viewPager.setAdapter(adapter);
        // Called after setAdapter, so the tab row is filled from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
