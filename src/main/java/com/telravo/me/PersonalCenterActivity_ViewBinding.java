/*
 * Connects a PersonalCenterActivity to the views of its window. The constructor looks up each
 * required view by id, stores typed references in the activity's fields, and attaches click
 * listeners that route twelve clickable views to one onViewClicked handler, which tells them apart
 * by the clicked view. References to the clickable views are kept in this binding so unbind can
 * detach their listeners later. The base binding is bound first and released last. unbind may run
 * only once after construction; a second call throws.
 */
package com.telravo.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity only between construction and unbind; a null value marks the binding as
   * already released.
   */
  private PersonalCenterActivity target;

  /**
   * Each view7f… field holds one clickable view found in the constructor, kept only so that unbind
   * can remove its listener and drop the reference.
   */
  private View view7f080171;

  private View view7f080350;

  private View view7f0800df;

  private View view7f080343;

  private View view7f080351;

  private View view7f08034e;

  private View view7f080352;

  private View view7f08034f;

  private View view7f080363;

  private View view7f080318;

  private View view7f080367;

  private View view7f0a01e4;

  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window; the content must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    // The base binding runs first, so inherited fields are bound before this class's fields and
    // listeners.
    super(target, source);

    this.target = target;

    View view;
    // The avatar is bound both as a field and as a click target, so it is looked up
    // once, cast to CircleImageView, and that same view gets the listener; a missing id or a wrong
    // type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    view7f080171 = view;
    // Debouncing listeners drop a repeat click that arrives before the previous one has been
    // handled, so a quick double tap triggers the handler once; every clickable view forwards to
    // the same onViewClicked, which must branch on the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views: each must exist with the given type or binding fails, and none of them
    // but the real-name badge gets a listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDriverAuth = Utils.findRequiredViewAsType(source, R.id.tv_driver_auth, "field 'tvDriverAuth'", TextView.class);
    target.ivDriverAuth = Utils.findRequiredViewAsType(source, R.id.iv_driver_auth, "field 'ivDriverAuth'", ImageView.class);
    target.driverAuthLayout = Utils.findRequiredViewAsType(source, R.id.driver_auth_layout, "field 'driverAuthLayout'", LinearLayout.class);
    target.tvNameAuth = Utils.findRequiredViewAsType(source, R.id.tv_name_auth, "field 'tvNameAuth'", TextView.class);
    target.ivNameAuth = Utils.findRequiredViewAsType(source, R.id.iv_name_auth, "field 'ivNameAuth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.name_auth_layout, "field 'nameAuthLayout' and method 'onViewClicked'");
    target.nameAuthLayout = Utils.castView(view, R.id.name_auth_layout, "field 'nameAuthLayout'", LinearLayout.class);
    view7f0a01e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.tvZxb = Utils.findRequiredViewAsType(source, R.id.tv_zxb, "field 'tvZxb'", TextView.class);
    target.tvZxjs = Utils.findRequiredViewAsType(source, R.id.tv_zxjs, "field 'tvZxjs'", TextView.class);
    target.tvZxq = Utils.findRequiredViewAsType(source, R.id.tv_zxq, "field 'tvZxq'", TextView.class);
    target.tvLabelHanshui = Utils.findRequiredViewAsType(source, R.id.tv_label_hanshui, "field 'tvLabelHanshui'", TextView.class);
    target.tvHanshui = Utils.findRequiredViewAsType(source, R.id.tv_hanshui, "field 'tvHanshui'", TextView.class);
    target.tvLabelZhekouquan = Utils.findRequiredViewAsType(source, R.id.tv_label_zhekouquan, "field 'tvLabelZhekouquan'", TextView.class);
    target.tvZhekouquan = Utils.findRequiredViewAsType(source, R.id.tv_zhekouquan, "field 'tvZhekouquan'", TextView.class);
    target.tvMyStoreLl = Utils.findRequiredViewAsType(source, R.id.tv_my_store_ll, "field 'tvMyStoreLl'", LinearLayout.class);
    // From here on the views are not stored on the activity, only in this binding, because they
    // exist just to receive clicks.
    view = Utils.findRequiredView(source, R.id.tv_my_order, "method 'onViewClicked'");
    view7f080350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_layout, "method 'onViewClicked'");
    view7f0800df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_upgrade, "method 'onViewClicked'");
    view7f080343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_public, "method 'onViewClicked'");
    view7f080351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_barcode, "method 'onViewClicked'");
    view7f08034e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_store, "method 'onViewClicked'");
    view7f080352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_invite_link, "method 'onViewClicked'");
    view7f08034f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend, "method 'onViewClicked'");
    view7f080363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge, "method 'onViewClicked'");
    view7f080318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    view7f080367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the target into a local and nulling the field first makes a second unbind fail fast
    // with the exception instead of touching released views.
    PersonalCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views, so they can be released
    // while the activity object still lives.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvDriverAuth = null;
    target.ivDriverAuth = null;
    target.driverAuthLayout = null;
    target.tvNameAuth = null;
    target.ivNameAuth = null;
    target.nameAuthLayout = null;
    target.tvMember = null;
    target.tvZxb = null;
    target.tvZxjs = null;
    target.tvZxq = null;
    target.tvLabelHanshui = null;
    target.tvHanshui = null;
    target.tvLabelZhekouquan = null;
    target.tvZhekouquan = null;
    target.tvMyStoreLl = null;

    // Listeners are removed before the references are dropped, since each anonymous listener holds
    // the activity and would keep it reachable from the view tree.
    view7f080171.setOnClickListener(null);
    view7f080171 = null;
    view7f080350.setOnClickListener(null);
    view7f080350 = null;
    view7f0800df.setOnClickListener(null);
    view7f0800df = null;
    view7f080343.setOnClickListener(null);
    view7f080343 = null;
    view7f080351.setOnClickListener(null);
    view7f080351 = null;
    view7f08034e.setOnClickListener(null);
    view7f08034e = null;
    view7f080352.setOnClickListener(null);
    view7f080352 = null;
    view7f08034f.setOnClickListener(null);
    view7f08034f = null;
    view7f080363.setOnClickListener(null);
    view7f080363 = null;
    view7f080318.setOnClickListener(null);
    view7f080318 = null;
    view7f080367.setOnClickListener(null);
    view7f080367 = null;
    view7f0a01e4.setOnClickListener(null);
    view7f0a01e4 = null;

    // The base binding is released last, the reverse of the constructor order.
    super.unbind();
  }
}
