/*
 * Shows the sports home screen: a header image, sweat total, step count, a three-tab pager of
 * lists and a sweat collection area, all filled from one index request made through
 * SportPresenter. onActivityCreated builds the pager, starts and binds the step service, then
 * calls getData. getData runs again on every LocationEvent and after each successful sweat
 * collection. Once the service connects, mDelayHandler polls it every TIME_INTERVAL_REFRESH
 * milliseconds until onDestroyView clears the handler and unbinds. Clicks on the energy area,
 * sign-in and collect buttons must pass a login check before the presenter call or dialog runs.
 */
package com.telravo.sports.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepManager;
import com.telravo.Config;
import com.telravo.MainApplication;
import com.telravo.R;
import com.telravo.common.AuthInterceptUtil;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseFragment;
import com.telravo.main.event.LocationEvent;
import com.telravo.me.adapter.TabFragmentPagerAdapter;
import com.telravo.sports.bean.FriendEntity;
import com.telravo.sports.bean.SportData;
import com.telravo.sports.presenter.SportPresenter;
import com.telravo.sports.ui.fragment.FriendsFragment;
import com.telravo.trade.ui.PublishTradeActivity;
import com.telravo.ui.MainActivity;
import com.telravo.widget.RatioImageView;
import com.telravo.widget.SweatFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SportsFragment extends BaseFragment {

    /**
     * Fields marked with BindView are assigned by SportsFragment_ViewBinding from the inflated
     * layout and set back to null when it unbinds, so they are only usable while the view exists.
     */
    @BindView(R.id.energy)
    TextView energy;
    @BindView(R.id.mark)
    TextView mark;
    @BindView(R.id.step_count)
    TextView mStepCount;
    @BindView(R.id.get)
    TextView get;
    @BindView(R.id.image)
    RatioImageView image;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.sweat_fl)
    SweatFrameLayout sweatFl;

    private TabFragmentPagerAdapter mPagerAdapter;

    /**
     * Tab titles by position; the pager adapter receives this array together with the list from
     * getFriendsFragments.
     */
    private static final String[] TITLES = new String[]{"排名", "附近", "我的朋友"};

    //计步传感器变量定义↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
    private ISportStepInterface iSportStepInterface;
    /**
     * Last successful index response; read by updateStepCount and by the exchange dialog callback,
     * and null until the first request succeeds.
     */
    private SportData mSportData;
    /**
     * Last step total read from the step service, used only to detect a change between polls.
     */
    private int mStepSum;

    private ServiceConnection mServiceConnection;
    /**
     * Poll period in milliseconds; 3000 gives one read of the step service every three seconds.
     */
    private long TIME_INTERVAL_REFRESH = 3000;

    private static final int REFRESH_STEP_WHAT = 0;
    /**
     * A Handler built with only a Callback uses the creating thread's looper, so
     * TodayStepCounterCall runs there; nulling this field in onDestroyView is what stops the poll
     * loop from rescheduling.
     */
    private Handler mDelayHandler = new Handler(new TodayStepCounterCall());

    //计步传感器变量定义↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_sports;
    }

    private List<FriendsFragment> getFriendsFragments() {
        List<FriendsFragment> friendsFragments = new ArrayList<>();
        friendsFragments.add(FriendsFragment.newInstance(FriendsFragment.Type.TYPE_ARRANGE));
        // The order is ARRANGE, FRIEND, NEAR rather than ARRANGE, NEAR, FRIEND, and it must line up
        // with TITLES and with the index checks in getData(). Tab 1 gets TYPE_FRIEND and receives
        // the nearby list.
        friendsFragments.add(FriendsFragment.newInstance(FriendsFragment.Type.TYPE_FRIEND));
        friendsFragments.add(FriendsFragment.newInstance(FriendsFragment.Type.TYPE_NEAR));

        return friendsFragments;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        List<FriendsFragment> friendsFragments = getFriendsFragments();
        mPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), friendsFragments, TITLES);

        viewPager.setAdapter(mPagerAdapter);
        // With three pages, a limit of 3 keeps every page alive on either side of the current one,
        // so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);

        //计步开启服务↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
        TodayStepManager.startTodayStepService(MainApplication.getInstance());
        // Converts the binder into ISportStepInterface, reads the current step count once and
        // starts polling; the same object is passed to unbindService in onDestroyView.
        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                //Service 链接成功后，通过ISportStepInterface.Stub.asInterface(service)获取iSportStepInterface对象
                iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
                try {
                    //更新步数
                    mStepSum = iSportStepInterface.getCurrentTimeSportStep();
                    updateStepCount();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                //定时器
                if (null != mDelayHandler) {
                    // Only one message is sent here; TodayStepCounterCall reposts after each run,
                    // which turns this into a repeating loop.
                    mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        //开启计步Service，同时绑定Activity进行aidl通信
        TodayStepManager.bindService(getActivity(), mServiceConnection);
        //计步开启服务↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑

        getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView ties LocationEvent delivery to the
        // lifetime of the bound views.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        //移除handler的消息
        if (null != mDelayHandler) {
            // Both steps matter: pending messages are dropped, and the callback checks
            // mDelayHandler for null before reposting, so a message already running cannot start a
            // new cycle.
            mDelayHandler.removeCallbacksAndMessages(null);
            mDelayHandler = null;
        }
        //解绑Service
        getActivity().unbindService(mServiceConnection);
    }

    /**
     * energy_fl has no field and is only a click target; mark and get are both fields and click
     * targets.
     */
    @OnClick({R.id.energy_fl, R.id.mark, R.id.get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.energy_fl:
                // The same login gate guards all three actions. The cast assumes this fragment
                // is always hosted by MainActivity.
                if (AuthInterceptUtil.intercept((MainActivity) getActivity(), AuthInterceptUtil.AUTH_INTERCEPT_LOGIN)) {
                    showSportExchangeDialog();
                }
                break;
            case R.id.mark:
                if (AuthInterceptUtil.intercept((MainActivity) getActivity(), AuthInterceptUtil.AUTH_INTERCEPT_LOGIN)) {
                    signMark();
                }
                break;
            case R.id.get:
                if (AuthInterceptUtil.intercept((MainActivity) getActivity(), AuthInterceptUtil.AUTH_INTERCEPT_LOGIN)) {
                    collectSweat();
                }
                break;
        }
    }

    /**
     * Runs on the main thread for each posted LocationEvent; the event itself is not read, because
     * getData takes the location from Config.sLocationEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationEvent event) {
        getData();
    }

    private void getData() {
        // Longitude and latitude are sent as strings, or as empty strings while
        // Config.sLocationEvent is still null.
        obtainPresenter(SportPresenter.class).getSportIndexData(Config.sLocationEvent != null ? Config.sLocationEvent.getLongitude() + "" : "", Config.sLocationEvent != null ? Config.sLocationEvent.getLatitude() + "" : "", new HttpResponseListener<SportData>() {
            @Override
            public void onSuccess(SportData data) {
                mSportData = data;
                if (data != null) {
                    Glide.with(getActivity()).load(data.getToppicture()).into(image);

                    // The loop is bounded by the adapter's count, so each index from 0 to 2 is
                    // filled only if the adapter holds that many pages.
                    for (int i = 0; i < mPagerAdapter.getCount(); i++) {
                        if (i == 0) {
                            for(FriendEntity entity: data.getPaiminglist()) {
                                // Entries in the ranking list whose tag equals "我" get type 1
                                // before the list is handed over; other entries keep the type from
                                // the response.
                                if (TextUtils.equals("我", entity.getTag())) {
                                    entity.setType(1);
                                }
                            }
                            ((FriendsFragment) mPagerAdapter.getItem(i)).setFriendEntityListData(data.getPaiminglist());
                        } else if (i == 1) {
                            ((FriendsFragment) mPagerAdapter.getItem(i)).setFriendEntityListData(data.getFujinlist());
                        } else if (i == 2) {
                            ((FriendsFragment) mPagerAdapter.getItem(i)).setFriendEntityListData(data.getFriendlist());
                        }
                    }

                    // The hanshui value is shown as text through string concatenation.
                    energy.setText(data.getHanshui() + "");
                    updateStepCount();
                    sweatFl.setDataList(data.getHanshuilist());
                }
            }

            @Override
            public void onFailed(String message) {
                // A failure only shows the message; mSportData and the views keep their previous
                // values.
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void signMark() {
        obtainPresenter(SportPresenter.class).signMark(new HttpResponseListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                Toast.makeText(getActivity(), "签到成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(String message) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void collectSweat() {
        obtainPresenter(SportPresenter.class).collectSweat(new HttpResponseListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                Toast.makeText(getActivity(), "收集汗水成功", Toast.LENGTH_SHORT).show();

                // Reloads the index after a successful collection, refreshing energy, step count,
                // lists and the sweat area.
                getData();
            }

            @Override
            public void onFailed(String message) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    void showSportExchangeDialog() {
        // The first callback opens PublishTradeActivity with two account values from the last
        // index response and does nothing before one has loaded; the second opens
        // SportUpgradeLevelActivity.
        SportExchangeDialogFragment.showDialogFragment(getChildFragmentManager(), new SportExchangeDialogFragment.BtnCallBack() {
            @Override
            public void onCallback() {
                if(mSportData != null){
                    PublishTradeActivity.startActivity(getActivity(), mSportData.getMy_acount_zxjs(), mSportData.getMy_acount_zxb());
                }

            }
        }, new SportExchangeDialogFragment.BtnCallBack() {
            @Override
            public void onCallback() {
                SportUpgradeLevelActivity.startActivity(getActivity());
            }
        });
    }

    //计步传感器 ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓

    /**
     * 用网络请求获取到的今日步数更新显示，获取不到就显示0
     */
    private void updateStepCount() {
        // The label comes from today_bushu in the last index response, not from mStepSum; before
        // any response it shows 0.
        mStepCount.setText(mSportData != null ? mSportData.getToday_bushu() + "" : "0");
    }

    /**
     * Each REFRESH_STEP_WHAT message reads the service's step count, calls updateStepCount only
     * when it differs from mStepSum, then schedules the next message; a RemoteException leaves
     * step at 0, which counts as a change when mStepSum is non-zero.
     */
    class TodayStepCounterCall implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_STEP_WHAT: {
                    //每隔TIME_INTERVAL_REFRESH毫秒获取一次计步数据刷新UI
                    if (null != iSportStepInterface) {
                        int step = 0;
                        try {
                            step = iSportStepInterface.getCurrentTimeSportStep();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        if (mStepSum != step) {
                            mStepSum = step;
                            updateStepCount();
                        }
                    }
                    // Rescheduling goes on whether or not the service is connected, and ends only
                    // after onDestroyView has nulled mDelayHandler.
                    if (null != mDelayHandler) {
                        mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
                    }
                    break;
                }
            }
            // Returning false lets the Handler fall through to its own handleMessage, which for a
            // plain Handler does nothing.
            return false;
        }
    }

    //计步传感器 ↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑

}
