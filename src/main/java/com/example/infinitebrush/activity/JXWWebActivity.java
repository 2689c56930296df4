/*
 * Hosts a WebView that loads the URL given in the url_intent extra and exposes a JavaScript bridge
 * named "android". Through the bridge the page can download a file, open a URI through an
 * ACTION_VIEW intent, and ask whether a package is installed. Download progress, success and
 * failure are sent back to the page as TMloading calls carrying the path, a status code and a
 * percentage. onCreate configures WebSettings first; initWebView then attaches the clients, loads
 * the URL and registers the bridge.
 */
package com.example.infinitebrush.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.infinitebrush.R;
import com.example.infinitebrush.tool.DownLoadManager;

public class JXWWebActivity extends AppCompatActivity {

    /**
     * Extra key that callers must fill with the page URL; without it the activity finishes.
     */
    public static final String URL_INTENT = "url_intent";
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_content)
    WebView wvContent;
    /**
     * Status codes passed as the second TMloading argument; the page has to use the same numbers.
     */
    public static final int ON_DOWNLOAD = 1;
    public static final int DOWNLOAD_SUCCESS = 2;
    public static final int DOWNLOAD_ERROR = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_j_x_w_web);
        ButterKnife.bind(this);

        tvTitle.setText("聚享玩");
        //去除缩放工具
        wvContent.getSettings().setBuiltInZoomControls(false);
        //开始设置属性
        WebSettings webSettings = wvContent.getSettings();
        // JavaScript must be on for the page to reach the bridge methods.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //支持内容重新布局
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true); // 开启DOM storage API 功能
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Loads always go to the network rather than the cache, even though the app cache is
        // enabled above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21. NEVER_ALLOW blocks http subresources
            // inside an https page.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }


        initWebView();

    }


    private void initWebView() {
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        wvContent.setWebViewClient(new WebViewClient());
        wvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {//WEB交互
                //确认提示对话框
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //newProgress为百分比
                super.onProgressChanged(view, newProgress);
            }
        });
        // finish() only schedules the close, so the bridge below is still registered when the
        // extra is missing.
        if (getIntent().hasExtra(URL_INTENT)) {
            String url_intent = getIntent().getStringExtra(URL_INTENT);
            wvContent.loadUrl(url_intent);
        } else {
            finish();
        }
        //加一个交互方法
        wvContent.addJavascriptInterface(new WebViewJavaScriptFunction() {
            @JavascriptInterface
            public void TMdownload(String url) {
                DownLoadManager.get().download(JXWWebActivity.this, url, "", new DownLoadManager.OnDownLoadProgressListener() {

                    @Override
                    public void onProgress(String path, int progress) {
                        // JSONObject.quote turns the path into a quoted, escaped JavaScript
                        // string. For example, path a.apk at 40% becomes TMloading("a.apk",1,40).
                        callJs(String.format("TMloading(%s,%d,%d)", JSONObject.quote(path), ON_DOWNLOAD, progress));
                    }

                    @Override
                    public void onDownLoadSuccess(String path) {
                        callJs(String.format("TMloading(%s,%d,%d)", JSONObject.quote(path), DOWNLOAD_SUCCESS, 100));
                    }

                    @Override
                    public void onDownLoadFail(String path) {
                        callJs(String.format("TMloading(%s,%d,%d)", JSONObject.quote(path), DOWNLOAD_ERROR, 0));
                    }
                });
            }

            @JavascriptInterface
            public void TMwakeApp(String schef) {
                // The string from the page is parsed as a URI and handed to whatever activity can
                // view it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(schef)));
            }

            // Returns 1 or 0 rather than a boolean. NameNotFoundException means the package is not
            // installed, which leaves the result at 0.
            @JavascriptInterface
            public int TMisInstallApp(String pakage) {
                boolean isInstallApp = false;
                try {
                    isInstallApp = getPackageManager().getPackageInfo(pakage, 0) != null;
                } catch (PackageManager.NameNotFoundException e) {
                }

                return isInstallApp ? 1 : 0;
            }
        }, "android");
    }

    public interface WebViewJavaScriptFunction {
    }

    /**
     * Runs a JavaScript expression on the page's android object through a javascript: URL. The
     * expression is posted to the WebView so that loadUrl runs on the view's thread, even when a
     * download callback fires elsewhere; nothing runs if the view field is null.
     */
    private void callJs(String run) {
        if (wvContent != null) {
            wvContent.post(new Runnable() {
                @Override
                public void run() {
                    wvContent.loadUrl("javascript:android." + run);
                }
            });
        }
    }

    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        finish();
    }
}
