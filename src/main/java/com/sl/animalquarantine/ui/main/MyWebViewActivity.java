/*
 * Shows a fixed 联系我们 help page in a ProgressWebView under the shared toolbar. BaseActivity
 * provides the layout id and presenter hooks; ButterKnife binds the views in onCreate, and
 * initData then sets the title and configures and loads the web view.
 */
package com.sl.animalquarantine.ui.main;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.presenter.BasePresenter;
import com.sl.animalquarantine.view.ProgressWebView;

public class MyWebViewActivity extends BaseActivity {



    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.pwb_map)
    ProgressWebView webView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_webview;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter, so BaseActivity receives null here.
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        // initData needs the bound views, so it has to run after ButterKnife.bind in onCreate.
        toolbarTitle.setText("联系我们");
        //初始化webview
        setupWebView();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate because the views exist only after the layout has been
        // inflated.
        ButterKnife.bind(this);

    }


    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        // JavaScript is turned on and caching is turned off, so the page is fetched fresh on every
        // visit.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The check is strictly greater than LOLLIPOP, so API 21 devices keep the default
        // mixed-content mode and only API 22 and later allow it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webView.getSettings().setBlockNetworkImage(false);
        webView.loadUrl("http://help.animal-health.example/html5/service.html");
        // The custom client is attached after loadUrl is called; it receives this activity.
        webView.setWebViewClient(new MyWebViewClient(this));
    }


}
