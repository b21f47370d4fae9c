/*
 * Fills the fragment's five view fields from the inflated layout and routes the publish button and
 * the more link to its onClicked handler through debouncing listeners. unbind nulls those fields
 * and detaches both listeners, so the fragment's view fields are null afterwards. unbind may run
 * only once.
 */
package com.telravo.cities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telravo.R;

public class CitiesFragment_ViewBinding implements Unbinder {
  private CitiesFragment target;

  private View btnPublish;
  private View tvMore;

  public CitiesFragment_ViewBinding(final CitiesFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class, so the layout
    // and the field types must match.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.menuRecyclerView, "field 'menuRecyclerView'", RecyclerView.class);
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'locationTV'", TextView.class);
    target.messageTV = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'messageTV'", TextView.class);
    btnPublish = Utils.findRequiredView(source, R.id.btn_publish, "method 'onClicked'");
    btnPublish.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    tvMore = Utils.findRequiredView(source, R.id.tv_more, "method 'onClicked'");
    tvMore.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CitiesFragment target = this.target;
    // The target is copied to a local because the field is cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.recyclerView = null;
    target.refreshLayout = null;
    target.menuRecyclerView = null;
    target.locationTV = null;
    target.messageTV = null;

    // Only the two click views are kept as fields, since they are the only ones whose listeners
    // must be removed.
    btnPublish.setOnClickListener(null);
    btnPublish = null;
    tvMore.setOnClickListener(null);
    tvMore = null;

  }
}
