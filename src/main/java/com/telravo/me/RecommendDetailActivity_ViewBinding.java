/*
 * Links RecommendDetailActivity's fields to views found under a root view and sends taps on
 * tv_date to onClicked. The one-argument constructor uses the window's decor view as that root, so
 * it must run after the content view is set. Every lookup is required: a missing id or a wrong
 * view type throws while binding, with the field named in the message. unbind may run once; it
 * nulls every field and the held click view, then hands off to BaseActivity_ViewBinding.
 */
package com.telravo.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;
import com.telravo.widget.NiceImageView;

public class RecommendDetailActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Non-null while bound. unbind sets it to null, which makes a second unbind throw.
     */
    private RecommendDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View tvDateView;

    public RecommendDetailActivity_ViewBinding(RecommendDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecommendDetailActivity_ViewBinding(RecommendDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", NiceImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDriverAuth = Utils.findRequiredViewAsType(source, R.id.tv_driver_auth, "field 'tvDriverAuth'", TextView.class);
        target.ivDriverAuth = Utils.findRequiredViewAsType(source, R.id.iv_driver_auth, "field 'ivDriverAuth'", ImageView.class);
        target.driverAuthLayout = Utils.findRequiredViewAsType(source, R.id.driver_auth_layout, "field 'driverAuthLayout'", LinearLayout.class);
        target.tvNameAuth = Utils.findRequiredViewAsType(source, R.id.tv_name_auth, "field 'tvNameAuth'", TextView.class);
        target.ivNameAuth = Utils.findRequiredViewAsType(source, R.id.iv_name_auth, "field 'ivNameAuth'", ImageView.class);
        target.nameAuthLayout = Utils.findRequiredViewAsType(source, R.id.name_auth_layout, "field 'nameAuthLayout'", LinearLayout.class);
        target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
        target.tvByjy = Utils.findRequiredViewAsType(source, R.id.tv_byjy, "field 'tvByjy'", TextView.class);
        target.tvBytc = Utils.findRequiredViewAsType(source, R.id.tv_bytc, "field 'tvBytc'", TextView.class);
        target.tvZrjy = Utils.findRequiredViewAsType(source, R.id.tv_zrjy, "field 'tvZrjy'", TextView.class);
        target.tvZrtc = Utils.findRequiredViewAsType(source, R.id.tv_zrtc, "field 'tvZrtc'", TextView.class);
        // A single lookup serves as both the tvDate field and the click source. The description
        // names both uses so a failure message shows each one.
        View view2 = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClicked'");
        target.tvDate = Utils.castView(view2, R.id.tv_date, "field 'tvDate'", TextView.class);
        tvDateView = view2;
        // DebouncingOnClickListener ignores further taps until it re-enables itself, so a quick
        // double tap opens one picker.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RecommendDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a failing step below still leaves the binding marked as
        // unbound.
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.tvDriverAuth = null;
        target.ivDriverAuth = null;
        target.driverAuthLayout = null;
        target.tvNameAuth = null;
        target.ivNameAuth = null;
        target.nameAuthLayout = null;
        target.tvMember = null;
        target.tvByjy = null;
        target.tvBytc = null;
        target.tvZrjy = null;
        target.tvZrtc = null;
        target.tvDate = null;
        target.recyclerView = null;

        // Removing the listener drops the view's reference to the activity through target.
        tvDateView.setOnClickListener(null);
        tvDateView = null;

        // The base class is cleared last, after this class's own fields.
        super.unbind();
    }
}
