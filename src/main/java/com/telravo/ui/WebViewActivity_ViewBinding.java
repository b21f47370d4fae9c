/*
 * Binds the title and webview fields of a WebViewActivity from a view tree and routes clicks on
 * the left_ll view to the activity's onViewClicked method. unbind reverses each of these steps,
 * then lets the base class clear its own bindings. The constructor that takes only the activity
 * uses its window's decor view as the tree, and unbind may run only once per binding.
 */
package com.telravo.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravo.R;
import com.telravo.common.ui.BaseActivity_ViewBinding;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held only until unbind; a null value afterwards marks the binding as already cleared.
     */
    private WebViewActivity target;

    private View leftLlView;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        super(target, source);

        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        leftLlView = Utils.findRequiredView(source, R.id.left_ll, "method 'onViewClicked'");
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding them to the
        // activity.
        leftLlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.webview = null;

        leftLlView.setOnClickListener(null);
        leftLlView = null;

        super.unbind();
    }
}
