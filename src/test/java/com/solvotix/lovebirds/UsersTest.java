/*
 * Robolectric tests that drive another user's profile screen, the remark and report screens, and
 * the web screen against the test server, then check both what the screens show and what the
 * server recorded. The server starts once for the class. Before each test, two new users are
 * created and the app logs in as the first, so every test acts as that user toward the second.
 * Asynchronous results are waited for with await, which is given a callable that returns null
 * until its condition holds. The text and toast helpers read what the screens display.
 */
package com.solvotix.lovebirds;

import static com.solvotix.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.norratia.lbvideochat.wxapi.WXEntryActivity;
import com.solvotix.TestServer;
import com.solvotix.common.component.User;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.common.component.util.SecurityUtil;
import com.solvotix.lovebirds.component.activity.AuthorActivity;
import com.solvotix.lovebirds.component.activity.ReportActivity;
import com.solvotix.lovebirds.component.activity.SetRemarkActivity;
import com.solvotix.lovebirds.component.activity.UserCenterActivity;
import com.solvotix.lovebirds.component.activity.WebActivity;
import com.solvotix.lovebirds.entity.JsCallback;
import com.solvotix.lovebirds.helper.WebHelper;
import com.solvotix.message.config.ChatConfigInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.MeApi;
import server.Server;
import server.UsersApi;

/** Another user's center, remark, report, and the web page's JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class UsersTest {

    /**
     * Fetched in logIn before each test; assertions read the follows, blocks, remarks and reports
     * it stored through MeApi.of and UsersApi.of.
     */
    private Server server;
    /**
     * The account the app logs in as; each assertion checks something it did toward ann.
     */
    private Server.User me;
    /**
     * The user whose profile is opened, followed, blocked, remarked on and reported.
     */
    private Server.User ann;
    private final Context context = ApplicationProvider.getApplicationContext();

    @BeforeClass
    public static void startServer() {
        // Started once per class; the per-test setup only adds users and logs in.
        TestServer.start();
    }

    @Before
    public void logIn() {
        server = Server.get();
        me = server.createUser("Max", 1, null);
        ann = server.createUser("Ann", 0, null);
        List<Object> logins = new ArrayList<>();
        // login emits asynchronously; collecting into a list lets the await below wait for the
        // first emission, so each test starts with a session.
        HttpWrapper.login(me.id, me.loginToken).subscribe(logins::add);
        await(() -> logins.isEmpty() ? null : true);
    }

    @Test
    public void userCenterShowsProfileFollowsAndBlocks() {
        Activity activity = Robolectric.buildActivity(UserCenterActivity.class,
                UserCenterActivity.getIntent(context, ann.id)).setup().get();
        // The chat config is set up by hand with this activity before the follow and block actions
        // are used.
        ChatConfigInfo.getInstance().init((androidx.fragment.app.FragmentActivity) activity);
        // The profile arrives from the server asynchronously, so the name is polled rather than
        // read once.
        await(() -> "Ann".equals(text(activity, R.id.tv_name)) ? true : null);
        View follow = activity.findViewById(R.id.bt_follow);
        assertEquals(View.VISIBLE, follow.getVisibility());

        // Follow goes through the server: after the expected toast, the test checks that the
        // server holds me following ann and that the button is hidden.
        follow.performClick();
        await(() -> "关注成功".equals(toast()) ? true : null);
        assertTrue(MeApi.of(server).follows.get(me.id).containsKey(ann.id));
        assertEquals(View.GONE, follow.getVisibility());

        activity.findViewById(R.id.iv_more).performClick();
        // The more button opens a PopupMenu; Robolectric's shadow exposes the latest one, so its
        // items can be inspected and clicked without a real menu window.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue("a followed user can be unfollowed", menu.getMenu().findItem(R.id.del_follow).isVisible());
        // Blocking is triggered by calling the menu's click listener with the block item, which is
        // the path a tap would take.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.block));
        await(() -> "拉黑成功".equals(toast()) ? true : null);
        assertTrue(MeApi.of(server).blacks.get(me.id).containsKey(ann.id));
    }

    @Test
    public void userCenterRestoredAfterTheProcessWasKilledShowsTheSameUser() {
        Intent intent = UserCenterActivity.getIntent(context, ann.id);
        ActivityController<UserCenterActivity> first = Robolectric.buildActivity(UserCenterActivity.class, intent).setup();
        Bundle saved = new Bundle();
        // Saving state and then building a second activity from the bundle, not from the same
        // controller, means only the bundle and the intent reach the new instance.
        first.saveInstanceState(saved);
        // a new screen from the saved state alone: the old view model went with the process
        Activity restored = Robolectric.buildActivity(UserCenterActivity.class, intent).setup(saved).get();
        await(() -> "Ann".equals(text(restored, R.id.tv_name)) ? true : null);
    }

    @Test
    public void remarkIsSentAndReturned() {
        Activity activity = Robolectric.buildActivity(SetRemarkActivity.class,
                SetRemarkActivity.getIntent(context, ann.id, "")).setup().get();
        ((TextView) activity.findViewById(R.id.et_content)).setText("Annie");
        // The counter shows the typed length over 200: "Annie" has 5 characters, so it reads
        // 5/200.
        assertEquals("5/200", text(activity, R.id.char_count_tip));

        // The complete item is selected through onMenuItemSelected, as the toolbar would do; the
        // activity finishes once the remark has been sent.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.complete));
        await(() -> activity.isFinishing() ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Annie", UsersApi.of(server).remarks.get(me.id).get(ann.id));
    }

    @Test
    public void reportIsSent() {
        Activity activity = Robolectric.buildActivity(ReportActivity.class,
                ReportActivity.getIntent(context, ann.id)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        View report = activity.findViewById(R.id.bt_report);
        // Reasons load asynchronously; waiting for more than two rows makes sure index 2 exists
        // before it is tapped.
        await(() -> list.getChildCount() > 2 ? true : null);
        assertFalse("no reason picked yet", report.isEnabled());

        // Tapping row index 2 is expected to send type id 3, as the last assertion checks.
        list.getChildAt(2).performClick();
        assertTrue(report.isEnabled());
        report.performClick();
        await(() -> activity.isFinishing() ? true : null);
        // The newest report on the server is the one this test just sent.
        UsersApi.Report sent = UsersApi.of(server).reports.get(UsersApi.of(server).reports.size() - 1);
        assertEquals(me.id, sent.from);
        assertEquals(ann.id, sent.to);
        assertEquals(List.of(3), sent.typeIds);
    }

    @Test
    public void webPageSignsItsLinkSharesAndGoesBackAndAuthorOpens() throws Exception {
        // the links come with the global config the Application asks for at start
        await(() -> JavaGlobalConfig.getInstance().getConfig("m1000"));
        Intent intent = WebHelper.norraTiaStandard(context);
        Activity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        // The loaded URL is the configured page plus a query. The checks below require userid and
        // an appsign from MD5SessionKey over the user id and session key, with the check written
        // so that "&" appears before userid and after the sign.
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.config.get("m1000") + "?"));
        assertTrue(url, url.contains("&userid=" + me.id + "&appsign="
                + SecurityUtil.MD5SessionKey(String.valueOf(me.id), User.get().getSessionKey()) + "&"));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        // another site's link opens in the browser, away from the bridge; the site's own links open here
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A link to another site should start an ACTION_VIEW intent and leave the web view on its
        // previous URL.
        client.shouldOverrideUrlLoading(webView, "http://elsewhere.example/page");
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        String own = server.config.get("m1000") + "#more";
        // A link under the configured page, here with only a fragment added, is loaded in the web
        // view itself.
        client.shouldOverrideUrlLoading(webView, own);
        assertEquals(own, shadowOf(webView).getLastLoadedUrl());
        // a picked image with no file path gives the page no file
        List<Uri[]> picked = new ArrayList<>();
        // The chrome client starts an activity for a result. The test answers with a content URI
        // that has no file path and expects exactly one callback, carrying null.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, picked::add, null);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        assertEquals(1, picked.size());
        assertNull(picked.get(0));

        // The page reaches the app through the object registered under the name "android".
        JsCallback bridge = (JsCallback) shadowOf(webView).getJavascriptInterface("android");
        // Robolectric has no WeChat client installed, so a contentShare call ends at once in the
        // toast checked next.
        bridge.jsCallLocal("{\"name\":\"contentShare\",\"arg\":{\"title\":\"t\",\"url\":\"http://127.0.0.1/\",\"desc\":\"d\",\"type\":0}}");
        assertEquals("您还未安装微信客户端", toast());
        // A failed send passed to WXEntryActivity.onResp should show its own toast; the test
        // awaits it because the toast may appear later.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        await(() -> "分享失败".equals(toast()) ? true : null);

        bridge.OpenOtherActivity("lovebirds://back");
        assertTrue(activity.isFinishing());

        // AuthorActivity has to build and show its number input.
        Activity author = Robolectric.buildActivity(AuthorActivity.class).setup().get();
        await(() -> author.findViewById(R.id.et_author_number));
    }

    /**
     * String.valueOf gives a String that equals can compare directly with the expected text.
     */
    private static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /** Text of the latest toast (ToastUtils shows its text in a view of its own). */
    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // With no toast, or when Robolectric recorded a text for the latest one, that recorded
        // text is returned (null when there is no toast).
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        // Otherwise the toast carries a custom view, and its android.R.id.message TextView holds
        // the text.
        return String.valueOf(((TextView) toast.getView().findViewById(android.R.id.message)).getText());
    }
}
