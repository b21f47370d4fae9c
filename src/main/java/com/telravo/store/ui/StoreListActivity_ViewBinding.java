/*
 * Looks up the activity's refresh layout and list by id and fills the matching fields. It also
 * sends clicks on the back area through a debouncing listener to onViewClicked. The one-argument
 * constructor searches the window's decor view.
 */
package com.telravo.store.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class StoreListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StoreListActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewLeftLl;

  public StoreListActivity_ViewBinding(StoreListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_ll, "method 'onViewClicked'");
    viewLeftLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the fields and the stored click listener before the base unbind. A second call throws
   * because target is already null.
   */
  @Override
  public void unbind() {
    StoreListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;

    viewLeftLl.setOnClickListener(null);
    viewLeftLl = null;

    super.unbind();
  }
}
