/*
 * Opens one listing in a WebView, titling the screen with the listing's title and loading its
 * detail URL. Callers go through startActivity, which stores the entity under PARAM_ENTITY.
 * Without that extra the activity finishes at once.
 */
package com.telravo.cities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.telravo.R;
import com.telravo.cities.entities.FabulistEntity;
import com.telravo.common.http.LoadingDialogFragment;
import com.telravo.common.ui.BaseActivity;

public class CitiesDetailActivity extends BaseActivity {

  @BindView(R.id.webview)
  WebView webview;
  private static final String PARAM_ENTITY = "param_entity";

  private FabulistEntity mFabulistEntity;
  private LoadingDialogFragment mLoadingDialogFragment;

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_cities_detail;
  }

  private void dismissLoadingDialog() {
    if (mLoadingDialogFragment != null && mLoadingDialogFragment.getShowsDialog()) {
      mLoadingDialogFragment.dismissAllowingStateLoss();
    }
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getSerializableExtra returns null when the extra is missing, so a launch that skips
    // startActivity closes the screen before any view setup.
    mFabulistEntity = (FabulistEntity) getIntent().getSerializableExtra(PARAM_ENTITY);
    if (mFabulistEntity == null) {
      finish();
      return;
    }
    setTitle(mFabulistEntity.getTitle());

    // The block below overrides part of this one: it turns zoom support and JavaScript back on.
    // The final state is zoom supported without built-in controls, with JavaScript enabled.
    webview.getSettings().setJavaScriptEnabled(false);
    webview.getSettings().setSupportZoom(false);
    webview.getSettings().setBuiltInZoomControls(false);
    webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//排版适应屏幕

    WebSettings webSettings = webview.getSettings();
    webSettings.setSupportZoom(true);//是否可以缩放，默认true
    webSettings.setLoadWithOverviewMode(true);//是否使用overview mode加载页面，默认false
    webSettings.setUseWideViewPort(true);//是否使用一个宽视角，当HTML的元素设置宽度为屏幕宽度时，是否允许HTML的宽度超过屏幕宽度，true为允许超过屏幕范围，若HTML中没有设定宽度，推荐为true，默认为false
    webSettings.setDefaultTextEncodingName("UTF-8");//设置编码格式
    webSettings.setLoadsImagesAutomatically(true);
    webSettings.setJavaScriptEnabled(true);//设置WebView是否支持JavaScript，默认false。

    webview.loadUrl(mFabulistEntity.getDetailUrl());
  }

  /**
   * The entity travels as a Serializable extra and is read back under the same key in onCreate.
   */
  public static void startActivity(Context context, FabulistEntity entity) {
    Intent intent = new Intent(context, CitiesDetailActivity.class);
    intent.putExtra(PARAM_ENTITY, entity);
    context.startActivity(intent);
  }
}
