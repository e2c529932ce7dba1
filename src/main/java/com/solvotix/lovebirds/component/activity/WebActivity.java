/*
 * Shows a web page in a WebView under a toolbar. getIntent builds the launching Intent, and
 * onCreate reads its extras, appends user, version and signature query parameters to the URL,
 * configures the WebView and loads the page. Links to the same host open in the view, and links to
 * other hosts go to another app. JavaScript and the "android" bridge are switched on in onResume
 * and off in onStop. The chrome client drives the progress bar and title, and returns a gallery
 * pick to the page through onActivityResult. Downloads wait for a confirm dialog, and EventBus
 * share results show toasts.
 */
package com.solvotix.lovebirds.component.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.User;
import com.solvotix.common.component.base.ToolBarActivity;
import com.solvotix.common.component.util.DownManager;
import com.solvotix.common.component.util.SecurityUtil;
import com.solvotix.common.component.util.WindowUtil;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.entity.EventShare;
import com.solvotix.lovebirds.entity.JsCallback;
import com.example.component_common.databinding.WebActivityBinding;

import java.io.File;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebActivity extends ToolBarActivity implements DownloadListener {

    /**
     * Extra key for a boolean that defaults to true; passing false hides the toolbar in onCreate.
     */
    public static final String TOOL_BAR = "title_bar";
    /**
     * Extra key for a fixed title; when it is absent or empty, the page's own title is used
     * instead, in onReceivedTitle.
     */
    public static final String TITLE = "title";

    private WebActivityBinding mBinding;
    private MyWebChromeClient mMyWebChromeClient;
    /**
     * After initIntent this holds the full URL with the appended parameters;
     * shouldOverrideUrlLoading compares its host against each navigation.
     */
    private String mUrl;
    private String mTitle;
    private WebSettings webSettings;
    private boolean mHaveToolBar;

    /**
     * Static overload, separate from the no-argument Activity getIntent; it sets only the url
     * extra, so callers add TITLE or TOOL_BAR themselves.
     */
    public static android.content.Intent getIntent(Context context, String url) {
        android.content.Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtil.setStatusBarFontToBlack(getWindow());
        // Paired with unregister in onDestroy; without it onEvent never receives EventShare posts.
        EventBus.getDefault().register(this);
        mBinding = (WebActivityBinding) bindingInflate(R.layout.web_activity);
        // Matches the 0 to 100 range that onProgressChanged reports.
        mBinding.progressBar.setMax(100);
        // Must run before initWebView, because that loads mUrl and uses its host for link routing.
        initIntent();
        initWebView(mBinding.webView);
        if (!TextUtils.isEmpty(mTitle)) setTitle(mTitle);
        if (!mHaveToolBar)
            toolbar.setVisibility(View.GONE);
    }

    private void initIntent() {
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");
        mTitle = intent.getStringExtra(TITLE);
        mHaveToolBar = intent.getBooleanExtra(TOOL_BAR, true);
        // Needs a non-null url extra, because a null string passed to the StringBuilder
        // constructor throws NullPointerException.
        configUrl();
    }

    private void configUrl() {
        StringBuilder mUrlBuilder = new StringBuilder(mUrl);
        if (mUrl.contains("?")) {
            mUrlBuilder.append("&");
        } else {
            mUrlBuilder.append("?");
        }
        //参数配置
        long userId = User.get().getUserId();
        // The signature is derived from the user id and session key, so it changes with the
        // logged-in session.
        String appSign = SecurityUtil.MD5SessionKey(String.valueOf(userId), User.get().getSessionKey());
        // t is the current time in milliseconds, so each launch has a different URL.
        // statusBarHeight is pixels divided by density, that is dp; for example 72 px at density
        // 3.0 appends 24.0.
        mUrlBuilder.append("cversion=")
                .append(AppUtils.getAppVersionCode())
                .append("&ctype=2")
                .append("&userid=").append(userId)
                .append("&appsign=").append(appSign)
                .append("&server=").append(1)
                .append("&t=").append(Calendar.getInstance().getTimeInMillis())
                .append("&apptype=").append(8)
                .append("&statusBarHeight=").append(BarUtils.getStatusBarHeight() / getResources().getDisplayMetrics().density);
        mUrl = mUrlBuilder.toString();
        // 日志中隐藏签名
        FxLog.printLogD("webActivity", "mUrl:" + mUrl.replace("appsign=" + appSign, "appsign=***"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button steps back through web history first, and only falls through to
                // the normal handling when there is no page to go back to.
                if (mBinding.webView.canGoBack()) {
                    mBinding.webView.goBack();
                    return true;
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initWebView(WebView webView) {
        webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);          //不支持放大缩小
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);      //图片自动加载
        webSettings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An https page will not load http subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the app's own host runs here, with scripts and the bridge; other pages open in the browser.
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(mUrl).getHost())) {
                    view.loadUrl(url);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            }
        });
        // Downloads the page starts are routed to onDownloadStart below.
        webView.setDownloadListener(this);
        // Kept in a field so onActivityResult can hand the picker result to the pending chooser.
        mMyWebChromeClient = new MyWebChromeClient();
        webView.setWebChromeClient(mMyWebChromeClient);
        webView.loadUrl(mUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onStop, so scripts and the bridge are live only while the screen is visible;
        // each resume registers a new JsCallback under "android".
        webSettings.setJavaScriptEnabled(true);
        mBinding.webView.addJavascriptInterface(new JsCallback(mActivity, mBinding.webView), "android");
    }

    @Override
    protected void onStop() {
        super.onStop();
        webSettings.setJavaScriptEnabled(false);
        mBinding.webView.removeJavascriptInterface("android");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread so the toasts can show. Result 1 means shared, 3 means cancelled and
     * 2 means failed; any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventShare event) {
        int result = event.getResult();
        if (result == 1) {
            ToastUtils.showShort("分享成功");
        } else if (result == 3) {
            ToastUtils.showShort("已取消分享");
        } else if (result == 2) {
            ToastUtils.showShort("分享失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the image-picker request code is forwarded; other results stop at the superclass.
        if (requestCode == REQUEST_PHOTO) {
            if (mMyWebChromeClient != null) {
                mMyWebChromeClient.onActivityResult(resultCode, data);
            }
        }
    }

    /**
     * Shared by onShowFileChooser, which starts the picker, and onActivityResult, which routes its
     * answer.
     */
    public static final int REQUEST_PHOTO = 10000;

    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            final ProgressBar progressBar = mBinding.progressBar;
            progressBar.setProgress(newProgress);
            // Hides the bar at 100 and shows it for any lower value; the visibility checks skip
            // redundant calls.
            if (newProgress == 100) {
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            } else {
                if (progressBar.getVisibility() != View.VISIBLE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The page title is used only when no TITLE extra was given.
            if (TextUtils.isEmpty(mTitle)) {
                setTitle(title);
            }
        }

        /**
         * The callback from the most recent chooser request; the page receives its pick or null
         * through it.
         */
        private ValueCallback<Uri[]> valueCallback;

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            //打开系统相册
            valueCallback = filePathCallback;
            // Always opens the gallery image picker, whatever accept types the page asked for;
            // returning true tells the WebView the app handles the chooser.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_PHOTO);
            return true;
        }

        private void onActivityResult(int resultCode, Intent data) {
            // Null when no chooser request is pending, so the result is dropped.
            if (valueCallback == null) return;
            // 获取选中的图片的Uri
            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            if (result != null) {
                String filePath = getPath(getApplicationContext(), result);
                //这里是将本地图片地址转换成uri，再传递给网页
                Uri real = filePath == null ? null : Uri.fromFile(new File(filePath));
                valueCallback.onReceiveValue(real == null ? null : new Uri[]{real});
            } else {
                valueCallback.onReceiveValue(null);
            }
        }

        //这里是根据uri获取图片的路径
        private String getPath(Context context, Uri uri) {
            // Reads the DATA column of the first row; returns null when the query gives no cursor
            // or no rows.
            String result = null;
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor == null) return null;
            if (cursor.moveToFirst()) {
                //获得用户选择的图片的索引值
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                //最后根据索引值获取图片路径
                result = cursor.getString(column_index);
            }
            cursor.close();
            return result;
        }
    }


    /**
     * The file name comes from the URL's filename query parameter, for example
     * ".../a.apk?filename=Foo" gives "Foo"; without it, a fixed fallback name is used.
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Uri mUri = Uri.parse(url);
        String mAppName = mUri.getQueryParameter("filename");
        if (TextUtils.isEmpty(mAppName)) mAppName = "第三方软件";
        downFile(url, mAppName);
    }

    private void downFile(final String url, String mAppName) {
        // Nothing downloads until the user confirms. OK hands the URL to DownManager with the
        // fixed file name "third.apk" and shows a toast; Cancel only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.tip)
                .setMessage(getString(R.string.ask_download) + mAppName + "?")
                .setPositiveButton(R.string.ok, (DialogInterface dialog, int which) -> {
                    DownManager downManager = new DownManager();
                    downManager.startDownload(this, url, mAppName, "third.apk");
                    ToastUtils.showShort(R.string.download_tip);
                }).setNegativeButton(R.string.cancel, null)
                .show();
    }

}
