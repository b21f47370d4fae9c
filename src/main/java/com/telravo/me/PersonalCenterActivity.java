/*
 * Shows the signed-in user's profile summary and links to related screens. On create it registers
 * with the default EventBus and then asks PersonPresenter.myindexer for a UserEntity. setData
 * fills the avatar, balances, verification badges, member level and store row from that entity and
 * keeps it in mUserEntity. Any RefreshEvent posted while the screen is alive triggers the same
 * load again on the main thread. Taps are routed by view id to other screens, and two of them use
 * the last loaded entity.
 */
package com.telravo.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telravo.R;
import com.telravo.auth.ui.AuthActivity;
import com.telravo.auth.ui.AuthFailActivity;
import com.telravo.auth.ui.AuthIngActivity;
import com.telravo.auth.ui.AuthSuccessActivity;
import com.telravo.common.http.HttpResponseListener;
import com.telravo.common.ui.BaseActivity;
import com.telravo.me.bean.UserEntity;
import com.telravo.me.event.RefreshEvent;
import com.telravo.me.fragment.LabelDialogFragment;
import com.telravo.me.fragment.QRCodeDialogFragment;
import com.telravo.me.presenter.PersonPresenter;
import com.telravo.sports.ui.SportUpgradeLevelActivity;
import com.telravo.trade.ui.RechargeAndCashTradeActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心界面。
 */

public class PersonalCenterActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_label_zhekouquan)
    TextView tvLabelZhekouquan;
    @BindView(R.id.tv_zhekouquan)
    TextView tvZhekouquan;
    @BindView(R.id.tv_label_hanshui)
    TextView tvLabelHanshui;
    @BindView(R.id.tv_hanshui)
    TextView tvHanshui;
    @BindView(R.id.tv_zxb)
    TextView tvZxb;
    @BindView(R.id.tv_zxjs)
    TextView tvZxjs;
    @BindView(R.id.tv_zxq)
    TextView tvZxq;
    @BindView(R.id.driver_auth_layout)
    LinearLayout driverAuthLayout;
    @BindView(R.id.tv_driver_auth)
    TextView tvDriverAuth;
    @BindView(R.id.iv_driver_auth)
    ImageView ivDriverAuth;
    @BindView(R.id.name_auth_layout)
    LinearLayout nameAuthLayout;
    @BindView(R.id.tv_name_auth)
    TextView tvNameAuth;
    @BindView(R.id.iv_name_auth)
    ImageView ivNameAuth;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.tv_my_store_ll)
    LinearLayout tvMyStoreLl;
    /**
     * Holds the last entity passed to setData. It stays null until the first successful load,
     * which is why the invite-link and barcode taps check it before use.
     */
    private UserEntity mUserEntity;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is undone in onDestroy, so refresh events reach this screen for its
        // whole lifetime, including while another screen covers it.
        EventBus.getDefault().register(this);

        setTitle("个人中心");

        // Loads once at start; all later loads come from RefreshEvent.
        loadUserEntity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the load and the view updates that
     * follow may touch views directly whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        loadUserEntity();
    }

    private void loadUserEntity() {
        // On success the entity goes to setData and replaces the shown values. On failure the
        // message is shown as a short toast and the values already on screen stay.
        obtainPresenter(PersonPresenter.class).myindexer(new HttpResponseListener<UserEntity>() {
            @Override
            public void onSuccess(UserEntity userEntity) {
                setData(userEntity);
            }

            @Override
            public void onFailed(String s) {
                showShortToast(s);
            }
        });
    }

    /**
     * Expects a non-null entity. Status fields are compared with "x".equals, so a null status
     * simply matches no branch and does not throw.
     */
    private void setData(UserEntity userEntity) {
        this.mUserEntity = userEntity;

        // Shows ic_auth_driver in the avatar while the picture loads.
        Glide.with(this).load(userEntity.getPicture())
                .placeholder(R.drawable.ic_auth_driver)
                .into(ivAvatar);
        tvName.setText(userEntity.getName());
        tvHanshui.setText(userEntity.getHanshui());
        tvZhekouquan.setText(userEntity.getZhekouquan());
        tvZxb.setText(userEntity.getZxb());
        tvZxjs.setText(userEntity.getZxjs());
        tvZxq.setText(userEntity.getZxq());

        // Made visible first because an earlier call may have hidden the badge in the final else
        // branch. Without this reset, a refreshed user who gained a status would keep it hidden.
        driverAuthLayout.setVisibility(View.VISIBLE);
        // The single badge shows only the first status that matches, checked in this order:
        // is_jsyrz, then is_sjrz, then is_xxbrz, each testing both its values. For example,
        // is_jsyrz "0" with is_sjrz "1" shows the merchant-verified text, whatever is_xxbrz holds.
        if ("1".equals(userEntity.getIs_jsyrz())) {
            tvDriverAuth.setText("驾驶员已认证");
            driverAuthLayout.setBackgroundResource(R.drawable.bg_authed);
            tvDriverAuth.setTextColor(Color.parseColor("#09bf7d"));
            ivDriverAuth.setColorFilter(Color.parseColor("#09bf7d"));
        } else if ("2".equals(userEntity.getIs_jsyrz())) {
            tvDriverAuth.setText("驾驶员认证中");
            driverAuthLayout.setBackgroundResource(R.drawable.bg_authing);
            tvDriverAuth.setTextColor(Color.parseColor("#DC143C"));
            ivDriverAuth.setColorFilter(Color.parseColor("#DC143C"));
        } else if ("1".equals(userEntity.getIs_sjrz())) {
            tvDriverAuth.setText("商家已认证");
            driverAuthLayout.setBackgroundResource(R.drawable.bg_authed);
            tvDriverAuth.setTextColor(Color.parseColor("#09bf7d"));
            ivDriverAuth.setColorFilter(Color.parseColor("#09bf7d"));
        } else if ("2".equals(userEntity.getIs_sjrz())) {
            tvDriverAuth.setText("商家认证中");
            driverAuthLayout.setBackgroundResource(R.drawable.bg_authing);
            tvDriverAuth.setTextColor(Color.parseColor("#DC143C"));
            ivDriverAuth.setColorFilter(Color.parseColor("#DC143C"));
        } else if ("2".equals(userEntity.getIs_xxbrz())) {
            tvDriverAuth.setText("信息部认证中");
            driverAuthLayout.setBackgroundResource(R.drawable.bg_authing);
            tvDriverAuth.setTextColor(Color.parseColor("#DC143C"));
            ivDriverAuth.setColorFilter(Color.parseColor("#DC143C"));
        } else if ("1".equals(userEntity.getIs_xxbrz())) {
            tvDriverAuth.setText("信息部已认证");
            driverAuthLayout.setBackgroundResource(R.drawable.bg_authed);
            tvDriverAuth.setTextColor(Color.parseColor("#09bf7d"));
            ivDriverAuth.setColorFilter(Color.parseColor("#09bf7d"));
        } else {
            driverAuthLayout.setVisibility(View.GONE);
        }

        // Only "1", "2" and "0" change the real-name badge. Any other value, null included, leaves
        // whatever text and colours the layout or a previous load already set.
        if ("1".equals(userEntity.getIs_smrz())) {
            tvNameAuth.setText("实名已认证");
            nameAuthLayout.setBackgroundResource(R.drawable.bg_authed);
            tvNameAuth.setTextColor(Color.parseColor("#09bf7d"));
            ivNameAuth.setColorFilter(Color.parseColor("#09bf7d"));
        } else if ("2".equals(userEntity.getIs_smrz())) {
            tvNameAuth.setText("实名认证中");
            nameAuthLayout.setBackgroundResource(R.drawable.bg_authing);
            tvNameAuth.setTextColor(Color.parseColor("#DC143C"));
            ivNameAuth.setColorFilter(Color.parseColor("#DC143C"));
        } else if ("0".equals(userEntity.getIs_smrz())) {
            tvNameAuth.setText("实名未认证");
            nameAuthLayout.setBackgroundResource(R.drawable.bg_unauth);
            tvNameAuth.setTextColor(Color.parseColor("#999999"));
            ivNameAuth.setColorFilter(Color.parseColor("#999999"));
        }

        // The level string picks a label and a top drawable for tvMember. A level with no branch,
        // such as null, leaves the previous text and icon in place.
        if ("0".equals(userEntity.getLevel())) {
            tvMember.setText("普通会员");
            tvMember.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hy_pt, 0, 0);
        } else if ("1".equals(userEntity.getLevel())) {
            tvMember.setText("超级会员");
            tvMember.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hy_cj, 0, 0);
        } else if ("2".equals(userEntity.getLevel())) {
            tvMember.setText("白银会员");
            tvMember.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hy_by, 0, 0);
        } else if ("3".equals(userEntity.getLevel())) {
            tvMember.setText("金牌会员");
            tvMember.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hy_jp, 0, 0);
        } else if ("4".equals(userEntity.getLevel())) {
            tvMember.setText("黄金会员");
            tvMember.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hy_hj, 0, 0);
        } else if ("5".equals(userEntity.getLevel())) {
            tvMember.setText("铂金会员");
            tvMember.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hy_bj, 0, 0);
        } else if ("6".equals(userEntity.getLevel())) {
            tvMember.setText("黄钻会员");
            tvMember.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hy_hz, 0, 0);
        } else if ("7".equals(userEntity.getLevel())) {
            tvMember.setText("蓝钻会员");
            tvMember.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_hy_lz, 0, 0);
        }
        // TextUtils.equals treats a null is_show_store as different from "1", so the store row is
        // hidden in that case.
        if (TextUtils.equals(userEntity.getIs_show_store(), "1")) {
            tvMyStoreLl.setVisibility(View.VISIBLE);
        } else {
            tvMyStoreLl.setVisibility(View.GONE);
        }
    }

    /**
     * Every listed id shares this handler. A new clickable view needs its id both here and as a
     * case in the switch, or the tap is ignored.
     */
    @OnClick({R.id.iv_avatar, R.id.coupon_layout, R.id.tv_charge, R.id.tv_member_upgrade,
            R.id.tv_setting, R.id.tv_my_order, R.id.tv_my_public, R.id.tv_my_invite_link,
            R.id.tv_my_barcode, R.id.tv_my_store, R.id.tv_recommend, R.id.name_auth_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                UserEditActivity.startActivity(this);
                break;
            case R.id.coupon_layout:
                CouponListActivity.startActivity(this);
                break;
            case R.id.tv_charge:
                RechargeAndCashTradeActivity.startActivity(this, mUserEntity == null ? 0.0F : Float.valueOf(mUserEntity.getZxb()));
                break;
            case R.id.tv_member_upgrade:
                SportUpgradeLevelActivity.startActivity(this);
                break;
            case R.id.tv_my_order:
                // The order and published entries open the same screen and differ only in the Type
                // value, which OrderListActivity hands to every tab.
                OrderListActivity.startActivity(this, OrderListActivity.Type.TYPE_ORDER);
                break;
            case R.id.tv_my_public:
                OrderListActivity.startActivity(this, OrderListActivity.Type.TYPE_PUBLIC);
                break;
            case R.id.tv_setting:
                SettingActivity.startActivity(this);
                break;
            case R.id.tv_my_invite_link:
                // Does nothing until a load has succeeded, since the link comes from the entity.
                if (mUserEntity != null) {
                    LabelDialogFragment.show(this, mUserEntity.getMylink());
                }
                break;
            case R.id.tv_my_barcode:
                // Uses the same guard as the invite link, because the barcode content comes from
                // getMyskm on the loaded entity.
                if (mUserEntity != null) {
                    QRCodeDialogFragment.show(this, mUserEntity.getMyskm());
                }
                break;
            case R.id.tv_my_store:
                UserStoreEditActivity.startActivity(this);
                break;
            case R.id.tv_recommend:
                RecommendActivity.startActivity(this);
                break;
            case R.id.name_auth_layout: {
                // 实名认证状态：2 审核中，1 成功，3 失败，其余去认证
                String smrz = mUserEntity == null ? null : mUserEntity.getIs_smrz();
                if ("2".equals(smrz)) {
                    AuthIngActivity.startActivity(this);
                } else if ("1".equals(smrz)) {
                    AuthSuccessActivity.startActivity(this);
                } else if ("3".equals(smrz)) {
                    AuthFailActivity.startActivity(this);
                } else {
                    AuthActivity.startActivity(this);
                }
                break;
            }
            default:
                break;
        }
    }
}
