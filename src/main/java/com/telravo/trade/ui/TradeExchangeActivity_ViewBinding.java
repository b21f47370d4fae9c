/*
 * Connects TradeExchangeActivity's annotated fields and its click handler to views in the window,
 * and removes those links again. The constructor looks up each required view by id, assigns it to
 * the matching field, and attaches debouncing click listeners to left_ll and publish that both
 * forward to onViewClicked, where the view id picks the action. unbind clears the target
 * reference, the fields and the listeners, and only then lets BaseActivity_ViewBinding clear its
 * own bindings.
 */
package com.telravo.trade.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;
import com.telravo.widget.NiceImageView;

public class TradeExchangeActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind treats null here as a sign that the bindings
     * are already cleared.
     */
    private TradeExchangeActivity target;

    /**
     * Kept so unbind can detach the listener from the left_ll view.
     */
    private View view7f0801a0;
    /**
     * Kept so unbind can detach the listener from the publish view.
     */
    private View view7f080240;

    public TradeExchangeActivity_ViewBinding(TradeExchangeActivity target) {
        // Looks views up under the window's decor view, so the content layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public TradeExchangeActivity_ViewBinding(final TradeExchangeActivity target, View source) {
        // The superclass binds first, so BaseActivity's own fields are ready before these ones.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view has another type, naming
        // the quoted field in the message.
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.leftUserIv = Utils.findRequiredViewAsType(source, R.id.left_user_iv, "field 'leftUserIv'", NiceImageView.class);
        target.leftMoney = Utils.findRequiredViewAsType(source, R.id.left_money, "field 'leftMoney'", TextView.class);
        target.rightUserIv = Utils.findRequiredViewAsType(source, R.id.right_user_iv, "field 'rightUserIv'", NiceImageView.class);
        target.rightMoney = Utils.findRequiredViewAsType(source, R.id.right_money, "field 'rightMoney'", TextView.class);
        target.stoneCount = Utils.findRequiredViewAsType(source, R.id.stone_count, "field 'stoneCount'", TextView.class);
        target.coinCount = Utils.findRequiredViewAsType(source, R.id.coin_count, "field 'coinCount'", TextView.class);
        target.afterStoneCount = Utils.findRequiredViewAsType(source, R.id.after_stone_count, "field 'afterStoneCount'", TextView.class);
        target.afterCoinCount = Utils.findRequiredViewAsType(source, R.id.after_coin_count, "field 'afterCoinCount'", TextView.class);

        view7f0801a0 = Utils.findRequiredView(source, R.id.left_ll, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap does not run onViewClicked twice.
        view7f0801a0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view7f080240 = Utils.findRequiredView(source, R.id.publish, "method 'onViewClicked'");
        view7f080240.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TradeExchangeActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.type = null;
        target.title = null;
        target.leftUserIv = null;
        target.leftMoney = null;
        target.rightUserIv = null;
        target.rightMoney = null;
        target.stoneCount = null;
        target.coinCount = null;
        target.afterStoneCount = null;
        target.afterCoinCount = null;

        // Removing the listeners drops their reference to the activity, so the views no longer
        // hold it.
        view7f0801a0.setOnClickListener(null);
        view7f0801a0 = null;
        view7f080240.setOnClickListener(null);
        view7f080240 = null;

        // The superclass unbinds last, after this class has cleared its own fields.
        super.unbind();
    }
}
