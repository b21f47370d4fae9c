/*
 * Connects TradeListActivity's four annotated fields and its onViewClicked handler to views in the
 * window, and removes those links again. The constructor looks up each required view by id and
 * attaches one debouncing listener to each of left_ll, right_ll, trade_type_ll and order_ll, and
 * every listener forwards to onViewClicked, where the view id picks the action. unbind clears the
 * target reference, the fields and the listeners before the superclass clears its own bindings.
 */
package com.telravo.trade.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class TradeListActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared in unbind, where null means the bindings are already
     * released.
     */
    private TradeListActivity target;

    /**
     * Each view field below keeps one clicked view so unbind can detach its listener.
     */
    private View view7f0801a0;
    private View view7f080255;
    private View view7f0802f6;
    private View view7f080220;

    public TradeListActivity_ViewBinding(TradeListActivity target) {
        // Uses the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TradeListActivity_ViewBinding(final TradeListActivity target, View source) {
        // The superclass binds first, so BaseActivity's own fields are ready before these ones.
        super(target, source);

        this.target = target;

        // Throws if a view is missing or has another type, with the quoted field name in the
        // message.
        target.tradeType = Utils.findRequiredViewAsType(source, R.id.trade_type, "field 'tradeType'", TextView.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.order, "field 'tvOrder'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);

        view7f0801a0 = Utils.findRequiredView(source, R.id.left_ll, "method 'onViewClicked'");
        // Each listener passes the tapped view, so onViewClicked can switch on its id.
        view7f0801a0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view7f080255 = Utils.findRequiredView(source, R.id.right_ll, "method 'onViewClicked'");
        view7f080255.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view7f0802f6 = Utils.findRequiredView(source, R.id.trade_type_ll, "method 'onViewClicked'");
        view7f0802f6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view7f080220 = Utils.findRequiredView(source, R.id.order_ll, "method 'onViewClicked'");
        view7f080220.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TradeListActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tradeType = null;
        target.tvOrder = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;

        // Removing the listeners means the views no longer reference the activity after unbind.
        view7f0801a0.setOnClickListener(null);
        view7f0801a0 = null;
        view7f080255.setOnClickListener(null);
        view7f080255 = null;
        view7f0802f6.setOnClickListener(null);
        view7f0802f6 = null;
        view7f080220.setOnClickListener(null);
        view7f080220 = null;

        // The superclass unbinds last, after this class has cleared its own fields.
        super.unbind();
    }
}
