/*
 * Shows a declaration's detail page in a WebView. initData reads the DeclarationID, type and
 * DeclarationGuid extras and calls loadWebContent, which picks the product page for type 2 and the
 * animal page otherwise. A positive ID is passed as a query parameter and loaded with GET.
 * Otherwise the locally stored declaration is read from the DAOs by guid, converted to request
 * beans and POSTed as one form field. YLWebViewClient repeats the same GET or POST mode for later
 * navigations, reading declarationId and postData from this activity.
 */
package com.sl.animalquarantine.ui.declare;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.BaseActivity;
import com.sl.animalquarantine.bean.request.DeclarationAnimalRequest;
import com.sl.animalquarantine.bean.request.DeclarationRequest;
import com.sl.animalquarantine.bean.request.EarmarkBeanRequest;
import com.sl.animalquarantine.bean.request.FarmerBeanRequest;
import com.sl.animalquarantine.bean.request.ProductRequest;
import com.sl.animalquarantine.greendao.DeclareBean;
import com.sl.animalquarantine.greendao.EarmarkBean;
import com.sl.animalquarantine.greendao.FarmerBean;
import com.sl.animalquarantine.greendao.ProductBean;
import com.sl.animalquarantine.presenter.BasePresenter;
import com.sl.animalquarantine.util.Logger;
import com.sl.animalquarantine.view.ProgressWebView;

import java.util.List;

public class YLWebViewActivity extends BaseActivity {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.pwb_map)
    ProgressWebView webView;

    /**
     * 0 means there is no server-side declaration; any positive value switches loading to GET.
     */
    int declarationId = 0;
    String declarationGuid;
    String url = "";
    /**
     * Holds the form body "DeclarationJson=<percent-encoded JSON>". It stays empty on the GET path
     * and is resent by YLWebViewClient on each navigation.
     */
    String postData = "";
    /**
     * 2 selects the product detail page; any other value, including the default 0, selects the
     * animal detail page.
     */
    private int type;

    private void loadWebContent() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 允许 js 自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 禁用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 缩放至屏幕的大小
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 不允许 Https 页面加载 Http 混合内容
        if (Build.VERSION.SDK_INT > 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        if (type == 2) {
            if (declarationId > 0) {
                url = "http://declare.example/H5/DeclarationProductH5Detail?DeclarationID=" + declarationId;
            } else {
                String guid = declarationGuid;
                ProductBean productBean = productDao.queryProductBean(guid);
                Gson gson = new Gson();
                // Serializing the DAO entity and parsing the JSON back as ProductRequest copies
                // every field whose JSON name matches into the request bean.
                ProductRequest productRequest = gson.fromJson(gson.toJson(productBean), ProductRequest.class);
                // Uri.encode percent-encodes the JSON, so characters such as & and = cannot split
                // the form field.
                postData = "DeclarationJson=" + Uri.encode(this.gson.toJson(productRequest));
                Logger.log(TAG, postData);
                url = "http://declare.example/H5/DeclarationProductH5Detail?";
            }
        } else {
            if (declarationId > 0) {
                url = "http://declare.example/H5/DeclarationH5Detail?DeclarationID=" + declarationId;
            } else {
                String guid = declarationGuid;
                List<FarmerBean> farmerBeanList = mFarmerDao.queryFarmerBeanList(guid);
                List<EarmarkBean> earmarkBeanList = mEarmarkDao.queryEarmarkBeanList(guid);
                DeclareBean declareBean = mDeclareDao.queryDeclareBean(guid);
                DeclarationAnimalRequest declarationAnimalRequest = gson.fromJson(gson.toJson(declareBean), DeclarationAnimalRequest.class);
                // The TypeToken subclasses supply the generic List type that Gson needs, which a
                // class literal cannot express.
                List<FarmerBeanRequest> farmerBeanRequestList = gson.fromJson(gson.toJson(farmerBeanList), new YLFarmerListType(this).getType());
                List<EarmarkBeanRequest> earmarkBeanRequestList = gson.fromJson(gson.toJson(earmarkBeanList), new YLEarmarkListType(this).getType());
                // Combines the declaration, its farmers and its earmarks into one object, which
                // becomes the single DeclarationJson field.
                DeclarationRequest declarationRequest = new DeclarationRequest(declarationAnimalRequest, farmerBeanRequestList, earmarkBeanRequestList);
                postData = "DeclarationJson=" + Uri.encode(gson.toJson(declarationRequest));
                Logger.log(TAG, postData);
                url = "http://declare.example/H5/DeclarationH5Detail?";
            }
        }
        url = url.replace("http://declare.example/", CacheStore.getString("H5_URL", "https://declare.example/"));
        Logger.log(TAG, url);
        webView.getSettings().setBlockNetworkImage(false);
        // 已有申报ID时直接加载，否则以 POST 方式提交本地申报数据
        if (declarationId > 0) {
            webView.loadUrl(url);
        } else {
            // The POST body is the ASCII form string, since Uri.encode has already escaped every
            // non-ASCII character.
            webView.postUrl(url, postData.getBytes());
        }
        // The client is installed after the first load has started, so it governs only later URL
        // loads.
        webView.setWebViewClient(new YLWebViewClient(this));
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        toolbarTitle.setText("申报详情");
        // Missing extras default to 0: no DeclarationID leads to the local POST path, and no type
        // leads to the animal page.
        declarationId = getIntent().getIntExtra("DeclarationID", 0);
        type = getIntent().getIntExtra("type", 0);
        declarationGuid = getIntent().getStringExtra("DeclarationGuid");
        loadWebContent();
    }
}
