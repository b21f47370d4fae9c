/*
 * Lets the user edit a LogisticFilter that a fragment passes in, and returns the edited filter as
 * a result. onCreate fills five LogisticsFilterView groups with option lists from the
 * application's WuliuBean, then initSelectData copies the filter's current choices into them.
 * Confirm reads each group back into the filter, while reset replaces it with an empty one. Both
 * put the filter into the intent under PARAM_FILTER, set RESULT_OK and finish; leaving by any
 * other route reports RESULT_CANCELED.
 */
package com.telravo.logistics.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.telravo.MainApplication;
import com.telravo.R;
import com.telravo.common.bean.WuliuBean;
import com.telravo.common.ui.BaseActivity;
import com.telravo.logistics.bean.LogisticFilter;
import com.telravo.logistics.ui.view.LogisticsFilterView;

public class LogisticsFilterActivity extends BaseActivity {
    /**
     * Extra key used both for the filter passed in and for the one sent back.
     */
    public static final String PARAM_FILTER = "filter";

    @BindView(R.id.lfv_car_status)
    LogisticsFilterView lfvCarStatus;

    @BindView(R.id.lfv_time)
    LogisticsFilterView lfvTime;

    @BindView(R.id.lvf_weight)
    LogisticsFilterView lvfWeight;

    @BindView(R.id.lfv_car_length)
    LogisticsFilterView lfvCarLength;

    @BindView(R.id.lfv_car_category)
    LogisticsFilterView lfvCarCategory;

    @BindView(R.id.tv_reset)
    TextView tvReset;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private LogisticFilter mLogisticFilter;

    public static void startActivity(Fragment fragment, LogisticFilter filter, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), LogisticsFilterActivity.class);
        intent.putExtra(PARAM_FILTER, filter);
        // The result is delivered to this fragment's onActivityResult under requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_logistics_filter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set up front so that leaving without reset or confirm, for example with back, reports a
        // cancel.
        setResult(RESULT_CANCELED);
        mLogisticFilter = getIntent().getParcelableExtra(PARAM_FILTER);
        // A missing filter is replaced by an empty one, so the getters in initSelectData have an
        // object to read.
        if (mLogisticFilter == null)
            mLogisticFilter = new LogisticFilter();

        setTitle("筛选");
        WuliuBean wuliuBean = MainApplication.getInstance().getWuliuBean();
        // A group is given options only when its list is non-null and non-empty; otherwise the
        // view keeps whatever it starts with.
        if (wuliuBean != null && wuliuBean.getYongcheleixing() != null && wuliuBean.getYongcheleixing().size() != 0)
            lfvCarStatus.setData(wuliuBean.getYongcheleixing());

        if (wuliuBean != null && wuliuBean.getZhuanghuoshijian() != null && wuliuBean.getZhuanghuoshijian().size() != 0)
            lfvTime.setData(wuliuBean.getZhuanghuoshijian());

        if (wuliuBean != null && wuliuBean.getZhongliangfanwei() != null && wuliuBean.getZhongliangfanwei().size() != 0)
            lvfWeight.setData(wuliuBean.getZhongliangfanwei());

        if (wuliuBean != null && wuliuBean.getChechang() != null && wuliuBean.getChechang().size() != 0)
            lfvCarLength.setData(wuliuBean.getChechang());

        if (wuliuBean != null && wuliuBean.getChexing() != null && wuliuBean.getChexing().size() != 0)
            lfvCarCategory.setData(wuliuBean.getChexing());

        initSelectData();
    }

    /**
     * Pushes the filter's selections into the views. The weight and length groups also receive
     * their custom values, while the other three get only lists.
     */
    private void initSelectData() {
        lfvCarStatus.setSelectedList(mLogisticFilter.getYongcheTypes());
        lfvTime.setSelectedList(mLogisticFilter.getZhuanghuoTimes());
        lvfWeight.setSelectedList(mLogisticFilter.getZlfws());
        lvfWeight.setCarWeight(mLogisticFilter.getZlfwCustom());
        lfvCarLength.setSelectedList(mLogisticFilter.getChechangs());
        lfvCarLength.setCarLength(mLogisticFilter.getChechangCustom());
        lfvCarCategory.setSelectedList(mLogisticFilter.getChexins());
    }

    @OnClick({R.id.tv_reset, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                // Reset does not wait for a confirm: the cleared filter is returned at once and
                // the screen closes.
                mLogisticFilter = new LogisticFilter();
                initSelectData();
                // The launching intent is reused as the result, with its filter extra overwritten.
                Intent intent = getIntent();
                intent.putExtra(PARAM_FILTER, mLogisticFilter);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_confirm:
                confirm();
                break;
            default:
                break;
        }
    }

    private void confirm() {
        // Each group's current selection overwrites the stored one, so choices the user removed
        // are cleared in the result as well.
        mLogisticFilter.setYongcheTypes(lfvCarStatus.getSelectedList());
        mLogisticFilter.setZhuanghuoTimes(lfvTime.getSelectedList());
        mLogisticFilter.setZlfws(lvfWeight.getSelectedList());
        mLogisticFilter.setZlfwCustom(lvfWeight.getCarWeight());
        mLogisticFilter.setChechangs(lfvCarLength.getSelectedList());
        mLogisticFilter.setChechangCustom(lfvCarLength.getCarLength());
        mLogisticFilter.setChexins(lfvCarCategory.getSelectedList());
        Intent intent = getIntent();
        intent.putExtra(PARAM_FILTER, mLogisticFilter);
        setResult(RESULT_OK, intent);
        finish();
    }
}
