/*
 * Shows a news page in a WebView with a title bar whose back icon steps back through the page
 * history. initView relies on the views bound in onCreateView. It sets up the title and the
 * WebView, then asks CommentModel for ad type 4 and loads the click URL of the record it returns.
 * The back icon and the hardware back key both call goBack when history exists. onDestroyView
 * clears the bound fields, so a callback that arrives later finds recommendWeb null.
 */
package com.velmedex.project.mvp.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velmedex.project.R;
import com.velmedex.project.base.BaseFragment;
import com.velmedex.project.bean.AdTypeBean;
import com.velmedex.project.mvp.model.CallBack;
import com.velmedex.project.mvp.model.CommentModel;
import com.velmedex.project.util.Helper;

public class RecommendFragment extends BaseFragment {

    /**
     * Holds the binding created in onCreateView; onDestroyView calls unbind on it to null the
     * three view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.top_back_iv)
    ImageView topBackIv;
    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R.id.recommend_web)
    WebView recommendWeb;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initView() {
        topTitleTv.setText("新闻");
        // Starts hidden because a fresh WebView has no history; onPageStarted below shows it
        // again.
        topBackIv.setVisibility(View.GONE);
        WebSettings webSettings = recommendWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // setMixedContentMode exists only from API 21, so the guard keeps older devices from
        // calling it; compatibility mode lets some plain HTTP resources load inside an HTTPS page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Together with overview mode, this lays the page out at its own viewport width and zooms
        // out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //允许加载图片
        webSettings.setBlockNetworkImage(false);
        recommendWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs on every navigation, so after a link is followed the icon appears, and
                // going back to the first page hides it again.
                if (view.canGoBack()) topBackIv.setVisibility(View.VISIBLE);
                else topBackIv.setVisibility(View.GONE);
            }
        });
        //DOM Storage
        webSettings.setDomStorageEnabled(true);
        //设置缓存大小
        webSettings.setAppCacheMaxSize(9863168L);
        //设置缓存路径
        String cacheDirPath = getActivity().getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(cacheDirPath);
        //支持File
        webSettings.setAllowFileAccess(true);
        //开启Application H5 Caches 功能
        webSettings.setAppCacheEnabled(true);

        //返回键监听上一页
        recommendWeb.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down is consumed, and only when there is history; otherwise false
                // lets the host handle Back as usual, for example by leaving the screen.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && recommendWeb.canGoBack()) {  //表示按返回键
                        recommendWeb.goBack();
                        return true;
                    }
                }
                return false;
            }
        });

        // The page loads asynchronously, and a null record leaves the WebView empty without any
        // message; a reply that arrives after onDestroyView has unbound the WebView is dropped.
        CommentModel.getInstant().getAdType(4, new CallBack() {
            @Override
            public void onSuccess(Object object, boolean isSuccess, String msg) {
                // The cast assumes the model passes an AdTypeBean.Record; any other object type
                // throws ClassCastException here.
                AdTypeBean.Record record = ((AdTypeBean.Record) object);
                if (record != null && recommendWeb != null) {
                    recommendWeb.loadUrl(record.getClickurl());
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure the message is shown and the WebView stays blank.
                Helper.showToast(msg);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addOnClick() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which supplies the inflated root that the views
        // are looked up in.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws IllegalStateException, so this must run once per bind.
        unbinder.unbind();
    }

    @OnClick(R.id.top_back_iv)
    public void onViewClicked() {
        // Does the same history step as the Back key handler, but has no effect on the first page.
        if (recommendWeb.canGoBack()) recommendWeb.goBack();
    }
}
