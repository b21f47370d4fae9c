/*
 * Shows the user's orders on four tabs: all, discount coupons, cargo sources and same-city. The
 * type given to startActivity travels as an intent extra, and onCreate passes it to every tab's
 * fragment along with that tab's index. This lets one screen serve both the order entry and the
 * published-items entry of the personal centre. The fragments and TITLES go to a
 * TabFragmentPagerAdapter, and the TabLayout follows the ViewPager.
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
import com.telravo.me.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表界面
 */
public class OrderListActivity extends BaseActivity {

    /**
     * Intent extra key that carries one of the Type values from startActivity to onCreate.
     */
    private static final String PARAMS_TYPE = "params_type";

    /**
     * The order here must match the second argument, 0 to 3, passed to the fragments in
     * getOrderListFragments. For example, title index 1, the coupon tab, pairs with the fragment
     * created with 1.
     */
    private static final String[] TITLES = {
            "全部",
            "折扣券",
            "货源",
            "同城"
    };

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    public static void startActivity(Context context, @Type int type) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra(PARAMS_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_list;
    }

    /**
     * Every fragment gets the same type, so only the tab index tells them apart; the list index
     * equals the tab position.
     */
    private List<OrderListFragment> getOrderListFragments(int type) {
        List<OrderListFragment> fragments = new ArrayList<>();
        fragments.add(OrderListFragment.newInstances(type, 0));
        fragments.add(OrderListFragment.newInstances(type, 1));
        fragments.add(OrderListFragment.newInstances(type, 2));
        fragments.add(OrderListFragment.newInstances(type, 3));
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("我的订单");

        // A missing extra falls back to TYPE_ORDER.
        int type = getIntent().getIntExtra(PARAMS_TYPE, Type.TYPE_ORDER);
        List<OrderListFragment> fragments = getOrderListFragments(type);
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(),
                fragments, TITLES);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Groups the allowed type values as constants. Callers pass them as plain ints, as
     * PersonalCenterActivity does.
     */
    public @interface Type {
        int TYPE_ORDER = 0;
        int TYPE_PUBLIC = 1;
    }
}
