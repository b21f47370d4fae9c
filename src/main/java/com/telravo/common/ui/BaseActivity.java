/*
 * Base screen class that installs a custom action bar, inflates the subclass's content layout,
 * binds views with ButterKnife and caches one presenter per class. onCreate sets the custom bar,
 * checks the layout id, creates the presenter map, sets the content, binds, and then wires the
 * back icon to onBackBtnClicked. onDestroy unbinds and clears the map. obtainPresenter needs the
 * map that onCreate creates, and the title helpers need the bound title-bar views.
 */
package com.telravo.common.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telravo.R;
import com.telravo.common.http.IPresenter;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 基础的Activity
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * 内容区域ButterKnife解析的Unbinder
     */
    private Unbinder mUnbinder;

    /**
     * These three views come from the custom action bar layout. Their binding is optional, so each
     * stays null when its id is not found, which is why setTitle and onCreate check for null.
     */
    @BindView(R.id.tv_title)
    TextView mTitleTV;
    @BindView(R.id.iv_back)
    ImageView mBackIV;
    @BindView(R.id.tv_title_right)
    TextView mTVTitleRight;

    /**
     * Maps each presenter class to one cached instance. The soft references let the garbage
     * collector reclaim an idle presenter under memory pressure, after which obtainPresenter
     * builds a new one.
     */
    private HashMap<Class, SoftReference<IPresenter>> mPresenterMap;

    /**
     * 在调用{@link BaseActivity#onCreate(Bundle)}时调用的初始化视图
     * @return 内容视图的ID,
     */
    @LayoutRes
    protected abstract int getContentLayoutId();

    /**
     * 获取Presenter对象
     *
     * @param tPresenterClass Presenter的Class类
     * @param <T>             Presenter的类型
     * @return 一个Presenter对象
     */
    protected <T extends IPresenter> T obtainPresenter(Class<T> tPresenterClass) {
        // Any exception during creation, such as a missing no-argument constructor, is only logged
        // here. The null that remains is then reported by the IllegalArgumentException below.
        IPresenter iPresenter = null;
        try {
            SoftReference<IPresenter> softReference = mPresenterMap.get(tPresenterClass);
            // An entry whose referent has been collected is treated like a missing one, and the
            // new instance replaces it in the map.
            if (softReference == null || softReference.get() == null) {
                iPresenter = tPresenterClass.newInstance();
                // The presenter gets the activity's support FragmentManager, while BaseFragment
                // passes its child manager instead.
                iPresenter.setFragmentManager(getSupportFragmentManager());
                mPresenterMap.put(tPresenterClass, new SoftReference<>(iPresenter));
            } else {
                iPresenter = softReference.get();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        if (iPresenter == null) {
            throw new IllegalArgumentException(tPresenterClass.getName() + " must have non-parameter constructor.");
        }
        // The unchecked cast holds because each entry is stored under the class that created it.
        return (T) iPresenter;
    }

    /**
     * 初始化Title和主要区域的视图
     *
     * @param savedInstanceState 之前保存的实例状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            // Setting only DISPLAY_SHOW_CUSTOM clears the other display flags, so the bar shows
            // just the custom layout set next.
            mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            mActionBar.setCustomView(R.layout.layout_action_bar);
            if (Build.VERSION.SDK_INT >= 21){
                // Zero elevation removes the bar's shadow, so it sits flush with the content.
                mActionBar.setElevation(0);
            }
        }

        // 初始化内容区域
        int layoutId = getContentLayoutId();
        // Zero is not a valid resource id, so a subclass that returns no layout fails here with a
        // clear message instead of inside setContentView.
        if (layoutId <= 0) {
            throw new IllegalArgumentException("getContentLayoutId() return layout id is 0");
        }
        // The map exists only from this point, so obtainPresenter must not be called before
        // super.onCreate has returned.
        mPresenterMap = new HashMap<>();
        setContentView(layoutId);
        // Binding runs after both the custom bar and the content are set, so it can look up the
        // title-bar views and the subclass's own fields.
        mUnbinder = ButterKnife.bind(this);

        // 设置返回按钮事件
        if (mBackIV != null) {
            // The click goes through the overridable onBackBtnClicked, so a subclass can replace
            // the default finish().
            mBackIV.setOnClickListener(v -> onBackBtnClicked());
        }
    }

    /**
     * 将ActionBar的样式改为白色背景
     */
    protected void switchWhiteActionBarStyle() {
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.getCustomView().setBackgroundColor(Color.WHITE);
            mTitleTV.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * 隐藏ActionBar
     */
    protected void hideActionBar() {
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.hide();
        }
    }

    /**
     * 设置Title的文本
     *
     * @param title 要设置的Title的文本
     */
    protected void setTitle(String title) {
        if (mTitleTV != null) {
            mTitleTV.setText(title);
        }
    }

    /**
     * ActionBar的返回按钮点击事件
     */
    protected void onBackBtnClicked() {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放ButterKnife的监听
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Clearing the map drops the cached presenters together with the activity.
        mPresenterMap.clear();
    }


    protected void showShortToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showTitleRight() {
        mTVTitleRight.setVisibility(View.VISIBLE);
    }
}
