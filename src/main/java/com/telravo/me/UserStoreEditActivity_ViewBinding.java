/*
 * Binds the views of UserStoreEditActivity's layout into its fields and routes taps on nine views
 * to its single onClick(View) handler, then undoes both in unbind. The constructor looks up each
 * id under the given source root. ButterKnife's findRequiredView throws if an id is missing, and
 * castView throws if the view has the wrong type, so the layout must contain every one of these
 * views. Each clickable view is also kept in a private field so that unbind can detach its
 * listener. unbind may run only once, because it sets target to null.
 */
package com.telravo.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class UserStoreEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so that unbind can clear the activity's fields. A null value marks the bindings as
   * already cleared.
   */
  private UserStoreEditActivity target;

  /**
   * These fields hold every view that receives a listener here, so that unbind can detach each
   * one. Their names are used as they stand.
   */
  private View view7f08036a;

  private View view7f080372;

  private View view7f08036d;

  private View view7f08036c;

  private View view7f08019e;

  private View view7f080282;

  private View view7f08036b;

  private View view7f080373;

  private View view7f08037f;

  /**
   * Searches the window's decor view, which covers the whole window content. The activity's
   * content view must already be set, or the required lookups throw.
   */
  public UserStoreEditActivity_ViewBinding(UserStoreEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserStoreEditActivity_ViewBinding(final UserStoreEditActivity target, View source) {
    // The base class binds its own views from the same root before this class binds its views.
    super(target, source);

    this.target = target;

    View view;
    // The description string is used only in the exception message when the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.tv_shop_info, "field 'tvShopInfo' and method 'onClick'");
    target.tvShopInfo = Utils.castView(view, R.id.tv_shop_info, "field 'tvShopInfo'", TextView.class);
    view7f08036d = view;
    // The debouncing listener ignores a second tap that arrives while the first is still being
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same onClick, so the activity must tell the tapped views
        // apart by v.getId().
        target.onClick(v);
      }
    });
    // tvShopName and tvShopAddress get no listener. Taps on their rows arrive through
    // layout_shopname and shop_address_layout, which are bound further down.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_category, "field 'tvShopCategory' and method 'onClick'");
    target.tvShopCategory = Utils.castView(view, R.id.tv_shop_category, "field 'tvShopCategory'", TextView.class);
    view7f08036a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_phone, "field 'tvShopPhone' and method 'onClick'");
    target.tvShopPhone = Utils.castView(view, R.id.tv_shop_phone, "field 'tvShopPhone'", TextView.class);
    view7f080372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_city, "field 'tvShopCity' and method 'onClick'");
    target.tvShopCity = Utils.castView(view, R.id.tv_shop_city, "field 'tvShopCity'", TextView.class);
    view7f08036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_start_time, "field 'tvShopStartTime' and method 'onClick'");
    target.tvShopStartTime = Utils.castView(view, R.id.tv_shop_start_time, "field 'tvShopStartTime'", TextView.class);
    view7f080373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_end_time, "field 'tvShopEndTime' and method 'onClick'");
    target.tvShopEndTime = Utils.castView(view, R.id.tv_shop_end_time, "field 'tvShopEndTime'", TextView.class);
    view7f08036c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The store image list is bound as a field only and gets no click binding.
    target.mStoreImageRLV = Utils.findRequiredViewAsType(source, R.id.rlv_store_image, "field 'mStoreImageRLV'", RecyclerView.class);
    // tv_title_right, layout_shopname and shop_address_layout are click targets only and are not
    // stored on the activity. Their references are kept here solely for unbind.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    view7f08037f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shopname, "method 'onClick'");
    view7f08019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_address_layout, "method 'onClick'");
    view7f080282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything is cleared, so a second call to
    // unbind hits the IllegalStateException.
    UserStoreEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's view fields read null, so any code that touches them after
    // unbinding must check for null.
    target.tvShopInfo = null;
    target.tvShopName = null;
    target.tvShopCategory = null;
    target.tvShopPhone = null;
    target.tvShopAddress = null;
    target.tvShopCity = null;
    target.tvShopStartTime = null;
    target.tvShopEndTime = null;
    target.mStoreImageRLV = null;

    // Each listener is detached before its reference is dropped. The anonymous listeners hold the
    // activity, and detaching them keeps the views from holding it too.
    view7f08036d.setOnClickListener(null);
    view7f08036d = null;
    view7f08036a.setOnClickListener(null);
    view7f08036a = null;
    view7f080372.setOnClickListener(null);
    view7f080372 = null;
    view7f08036b.setOnClickListener(null);
    view7f08036b = null;
    view7f080373.setOnClickListener(null);
    view7f080373 = null;
    view7f08036c.setOnClickListener(null);
    view7f08036c = null;
    view7f08037f.setOnClickListener(null);
    view7f08037f = null;
    view7f08019e.setOnClickListener(null);
    view7f08019e = null;
    view7f080282.setOnClickListener(null);
    view7f080282 = null;

    // The base class unbinds last, after this class's own references are gone.
    super.unbind();
  }
}
