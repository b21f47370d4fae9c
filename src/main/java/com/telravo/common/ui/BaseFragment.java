/*
 * Base fragment that inflates the subclass's layout, binds views with ButterKnife once the host
 * activity exists, and caches one presenter per class. Calls must follow the lifecycle:
 * onCreateView inflates, onActivityCreated creates the presenter map and binds, and onDestroy
 * unbinds and clears the map. obtainPresenter works only after onActivityCreated, because until
 * then the map is null.
 */
package com.telravo.common.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telravo.common.http.IPresenter;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 基础的Fragment
 */
public abstract class BaseFragment extends Fragment {
    private static final String TAG = BaseFragment.class.getSimpleName();

    /**
     * 内容区域ButterKnife解析的Unbinder
     */
    private Unbinder mUnbinder;

    /**
     * Works the same way as the cache in BaseActivity: one presenter per class, rebuilt once the
     * garbage collector has cleared the soft reference.
     */
    private HashMap<Class, SoftReference<IPresenter>> mPresenterMap;

    /**
     * 在调用{@link BaseFragment#onCreateView(LayoutInflater, ViewGroup, Bundle)}时调用的初始化视图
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
        // Creates the presenter through its no-argument constructor on first use or after
        // collection. Creation errors are only logged, so a null result is reported as the
        // IllegalArgumentException below.
        IPresenter iPresenter = null;
        try {
            SoftReference<IPresenter> softReference = mPresenterMap.get(tPresenterClass);
            if (softReference == null || softReference.get() == null) {
                iPresenter = tPresenterClass.newInstance();
                // Passes the child FragmentManager, so the presenter works with this fragment's
                // child fragments rather than with the activity's manager.
                iPresenter.setFragmentManager(getChildFragmentManager());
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
        return (T) iPresenter;
    }

    /**
     * 返回Fragment的布局View
     *
     * @param inflater           布局填充器，用于填充{@link BaseFragment#getContentLayoutId()}返回的布局
     * @param container          包含此Fragment所在的父View
     * @param savedInstanceState 如果Fragment是重新生成的，
     *                           这个参数是非空的，并且这个参数包含了之前保存的Fragment的实例状态
     * @return 表示此Fragment的UI的View，填充了{@link BaseFragment#getContentLayoutId()}返回的布局
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 初始化内容区域
        int layoutId = getContentLayoutId();
        // Zero or negative ids are rejected here, before inflate is reached.
        if (layoutId <= 0) {
            throw new IllegalArgumentException("getContentLayoutId() return layout id is 0");
        }
        return inflater.inflate(layoutId, container, false);
    }

    /**
     * 对View和ButteerKnife绑定
     *
     * @param savedInstanceState 如果Fragment是重新生成的，
     *                           这个参数是非空的，并且这个参数包含了之前保存的Fragment的实例状态
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new map is made every time this runs, for example when the view is created again, so
        // presenters cached earlier are discarded.
        mPresenterMap = new HashMap<>();
        // getView() returns the view built in onCreateView, so binding can find the subclass's
        // fields.
        mUnbinder = ButterKnife.bind(this, getView());
    }

    /**
     * 在Fragment销毁的时候释放ButterKnife的监听
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // The map is created in onActivityCreated, which has not run when the fragment is
        // destroyed before its activity was created.
        if (mPresenterMap != null) {
            mPresenterMap.clear();
        }
    }
}
