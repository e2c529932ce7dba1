/*
 * Exercises the Me tab, profile editing, the relation and black lists, and settings against a
 * fresh test server per test; setUp creates Cat, Ann and Bob and stores Cat's login as the current
 * user. Tests seed server state through MeApi. They open screens either with meTab (a real token
 * login that starts IM, then MainActivity) or with stack (a FragmentStackActivity hosting one
 * fragment). They then click views and use await until the server or the UI shows the change. The
 * click helpers idle the main looper so posted work runs before the next check.
 */
package com.solvotix.lovebirds;

import static com.solvotix.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solvotix.common.component.Login;
import com.solvotix.common.component.User;
import com.solvotix.common.component.base.FragmentStackActivity;
import com.solvotix.TestServices;
import com.solvotix.common.component.setting.SettingConfig;
import com.solvotix.database.core.DataBaseContext;
import com.solvotix.im.core.ImBroadCastReceiver;
import com.solvotix.im.core.ImManager;
import com.solvotix.message.config.ChatConfigInfo;
import com.solvotix.lovebirds.component.activity.EditProfileActivity;
import com.solvotix.lovebirds.component.activity.WebActivity;
import com.solvotix.lovebirds.component.df.CountrySelectionDialog;
import com.solvotix.lovebirds.component.fragment.BlackListFragment;
import com.solvotix.lovebirds.component.fragment.EditHeadFragment;
import com.solvotix.lovebirds.component.fragment.EditNicknameFragment;
import com.solvotix.lovebirds.component.fragment.EditProfileFragment;
import com.solvotix.lovebirds.component.fragment.MeFragment;
import com.solvotix.lovebirds.component.fragment.RelationChildFragment;
import com.solvotix.lovebirds.component.fragment.RelationFragment;
import com.solvotix.lovebirds.component.fragment.SettingFragment;
import com.solvotix.lovebirds.entity.BindInfo;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.MeApi;
import server.Server;

/** The Me tab, profile editing, relations, black list and settings. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    private Server server;
    private MeApi api;
    private Server.User me;
    private Server.User ann;
    private Server.User bob;
    /**
     * Set by meTab once IM has been started, and cleared by the logout test, which tears IM down
     * itself; tearDown cleans up only while this is true.
     */
    private boolean loggedIn;

    @Before
    public void setUp() {
        server = com.solvotix.TestServer.start();
        api = MeApi.of(server);
        me = server.createUser("Cat", 0, "13900000001");
        me.birthday = "1995-3-4";
        ann = server.createUser("Ann", 1, "13900000002");
        bob = server.createUser("Bob", 1, "13900000003");
        // Round-trips Cat's server login through JSON into User, so screens opened later see a
        // stored user.
        User.get().set(new Gson().fromJson(Server.GSON.toJson(Server.login(me)), Login.class));
    }

    @After
    public void tearDown() {
        // what logout does, for a test that logged in and stayed
        if (loggedIn) {
            ImManager.destoryService();
            DataBaseContext.destoryDb();
            ChatConfigInfo.getInstance().destory();
        }
    }

    @Test
    public void meScreenShowsProfileAndCountsAndSwitchesVideoCard() {
        // One sweet to Ann, Cat follows Ann and Bob follows Cat, so the sweet, follow and fans
        // counts each read "1"; the video card flag set to 1 makes the switch start checked.
        api.addSweet(me.id, ann.id, 120);
        api.follow(me.id, ann.id);
        api.follow(bob.id, me.id);
        api.profile(me.id).isVideoCardOn = 1;
        MeFragment fragment = meTab();
        FragmentActivity activity = fragment.requireActivity();
        View card = fragment.getView().findViewById(R.id.sw_videochat_card);
        assertTrue(((android.widget.Switch) card).isChecked());
        assertTrue("showing the loaded state sends nothing", !"设置成功".equals(toast()));
        assertEquals("1", text(fragment, R.id.tv_sweet_count));
        assertEquals("1", text(fragment, R.id.tv_follow_count));
        assertEquals("1", text(fragment, R.id.tv_fans_count));
        assertEquals("ID:" + me.id, text(fragment, R.id.tv_id));

        card.setPressed(true);
        // Clicking the checked switch turns it off; await then waits until the server profile's
        // flag reads 0.
        click(fragment, R.id.sw_videochat_card);
        await(() -> api.profile(me.id).isVideoCardOn == 0 ? true : null);

        click(fragment, R.id.tv_fans_des);
        Intent relations = next(activity, FragmentStackActivity.class);
        assertEquals(RelationFragment.class.getName(), relations.getStringExtra("firstFragmentClassName"));
        assertEquals(3, relations.getIntExtra("relation_type", 0));

        click(fragment, R.id.cl_income);
        Intent web = next(activity, WebActivity.class);
        // The income entry opens WebActivity on the server's cash page, so the URL must start with
        // the server's base URL.
        assertTrue(web.getStringExtra("url").startsWith(server.baseUrl() + "/web/cash"));
    }

    @Test
    public void profileEditorChangesNicknameHeadAndCountry() {
        MeFragment meFragment = meTab();
        click(meFragment, R.id.view_me_info);
        Intent edit = next(meFragment.requireActivity(), EditProfileActivity.class);
        // The mobile number given to createUser reaches the editor through the parcelable BindInfo
        // extra.
        BindInfo bindInfo = edit.getParcelableExtra("bindInfo");
        assertEquals("13900000001", bindInfo.getMobile());
        // Robolectric only records started activities, so the editor is built here from the
        // captured intent.
        FragmentActivity activity = Robolectric.buildActivity(EditProfileActivity.class, edit).setup().get();
        idle();

        click(find(activity, EditProfileFragment.class), R.id.cl_nickname);
        EditNicknameFragment nickname = await(() -> find(activity, EditNicknameFragment.class));
        ((EditText) nickname.getView().findViewById(R.id.et_content)).setText("Cathy");
        // Selecting the complete menu item saves the nickname; the new name must reach both the
        // client User and the server's user record.
        nickname.onOptionsItemSelected(new RoboMenuItem(R.id.complete));
        await(() -> "Cathy".equals(User.get().getName()) ? true : null);
        assertEquals("Cathy", this.me.nickname);
        // After saving, the editor's profile fragment must be visible again and show the new name.
        EditProfileFragment profile = find(activity, EditProfileFragment.class);
        assertTrue(profile.isVisible());
        assertEquals("Cathy", text(profile, R.id.tv_nickname));

        click(profile, R.id.cl_head);
        EditHeadFragment head = await(() -> find(activity, EditHeadFragment.class));
        RecyclerView grid = head.getView().findViewById(R.id.recycler_view);
        // Waits until the grid has one child per head the server offers before clicking the third
        // (index 2).
        await(() -> grid.getChildCount() == api.heads.size() ? true : null);
        grid.getChildAt(2).performClick();
        head.onOptionsItemSelected(new RoboMenuItem(R.id.complete));
        await(() -> api.heads.get(2).get("headImage").equals(User.get().getUserPic()) ? true : null);
        assertEquals(api.heads.get(2).get("headImage"), this.me.head);

        await(() -> profile.isVisible() ? true : null);
        click(profile, R.id.cl_bind_wechat);
        // The first click on the WeChat bind row only shows the register-failure string from the
        // third module's resources.
        assertEquals(activity.getString(com.solvotix.third.R.string.register_weixin_fail), toast());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "code";
        // Posts a SendAuth response with errCode 0 on the default EventBus; the server cannot
        // verify the code, so the bind ends in a failure toast.
        EventBus.getDefault().post(resp);
        await(() -> "微信授权无法验证，绑定失败".equals(toast()) ? true : null);

        // The dialog is shown directly on the editor. Picking row 1 and confirming must copy the
        // server's second country id and name into User.
        CountrySelectionDialog dialog = new CountrySelectionDialog();
        dialog.show(activity.getSupportFragmentManager());
        idle();
        RecyclerView countries = dialog.getView().findViewById(R.id.rv_countryselection_list);
        await(() -> countries.getChildCount() > 1 ? true : null);
        countries.getChildAt(1).performClick();
        dialog.getView().findViewById(R.id.tv_countryselection_sure).performClick();
        assertEquals(api.countries.get(1).get("countryId"), User.get().getSelectedCountryId());
        assertEquals(api.countries.get(1).get("countryName"), User.get().getSelectedCountryName());
    }

    @Test
    public void sweetListRemovesASweet() {
        // Two sweets, with values 5 and 200. The row order is not asserted, so the test reads the
        // first row's name and expects the other user to remain.
        api.addSweet(me.id, ann.id, 5);
        api.addSweet(me.id, bob.id, 200);
        Bundle bundle = new Bundle();
        bundle.putInt("relation_type", 1);
        FragmentStackActivity activity = stack(RelationFragment.class, bundle);
        RelationChildFragment sweets = await(() -> find(find(activity, RelationFragment.class).getChildFragmentManager(), RelationChildFragment.class, 0));
        RecyclerView list = sweets.getView().findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() == 2 ? true : null);
        String first = ((TextView) list.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString();

        // The long press opens a popup menu, which the application shadow exposes as its latest
        // popup window.
        list.getChildAt(0).performLongClick();
        // the float menu's only item is "删除"
        View menu = shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        clickText(menu, "删除");
        await(() -> api.sweets.get(me.id).size() == 1 ? true : null);
        await(() -> list.getChildCount() == 1 ? true : null);
        // If Ann's row was the one removed, Bob must remain; otherwise Ann must remain.
        assertEquals(first.equals("Ann") ? bob.id : ann.id, (int) api.sweets.get(me.id).keySet().iterator().next());
        assertEquals("删除成功", toast());
    }

    @Test
    public void blackListFromSettingsGathersPagesAndRemovesAUser() {
        // 21 blocked users is one more than the 20 the list first shows, so scrolling to row 19
        // must fetch a second page holding the last user.
        for (int i = 0; i < 21; i++) {
            api.block(me.id, server.createUser("U" + i, 1, null).id);
        }
        FragmentStackActivity activity = stack(SettingFragment.class, null);
        click(find(activity, SettingFragment.class), R.id.cl_setting_black_menu);
        BlackListFragment black = await(() -> find(activity, BlackListFragment.class));
        RecyclerView list = black.getView().findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 20 ? true : null);
        list.scrollToPosition(19);
        await(() -> list.getAdapter().getItemCount() == 21 ? true : null);

        // Back at the top, the first row's remove button must drop that user from both the server
        // list and the adapter, leaving 20.
        list.scrollToPosition(0);
        idle();
        String name = ((TextView) list.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString();
        list.getChildAt(0).findViewById(R.id.bt_remove).performClick();
        await(() -> list.getAdapter().getItemCount() == 20 ? true : null);
        assertEquals(20, api.blacks.get(me.id).size());
        // The row shows only a nickname, so the removed user is checked by name against the
        // server's remaining ids.
        assertTrue(api.blacks.get(me.id).keySet().stream().noneMatch(id -> server.users.get(id).nickname.equals(name)));
        assertEquals("移除成功", toast());
    }

    @Test
    public void settingsShowVersionSoundAndCache() throws Exception {
        // A 3 KB file in the app cache directory makes the cache size read in KB, and clearing the
        // cache must delete it.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[3 * 1024]);
        }
        FragmentStackActivity activity = stack(SettingFragment.class, null);
        SettingFragment setting = find(activity, SettingFragment.class);
        assertEquals("1.0", text(setting, R.id.tv_setting_version_code));
        await(() -> text(setting, R.id.tv_setting_cache_size).endsWith("KB") ? true : null);

        boolean sound = SettingConfig.getInstance().getPrivateChatAudioTip();
        // The sound switch writes to SettingConfig during the click, so the flipped value can be
        // checked right away without await.
        click(setting, R.id.sw_setting_message_music_tip);
        assertEquals(!sound, SettingConfig.getInstance().getPrivateChatAudioTip());

        // update_mode 0 on the server's version entry makes the update check end in the
        // already-latest toast.
        server.version.update_mode = 0;
        click(setting, R.id.cl_check_update);
        await(() -> activity.getString(R.string.already_latest_version).equals(toast()) ? true : null);

        click(setting, R.id.cl_setting_clear_cache);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the dialog is confirmed, both the junk file and the size text must be gone.
        await(() -> !junk.exists() && text(setting, R.id.tv_setting_cache_size).isEmpty() ? true : null);
    }

    @Test
    public void logoutFromSettingsStopsImClearsTheUserAndShowsLogin() {
        // meTab logs in and opens MainActivity; that activity, not the settings one, is expected
        // to start LoginActivity.
        FragmentActivity main = meTab().requireActivity();
        FragmentStackActivity activity = stack(SettingFragment.class, null);
        click(find(activity, SettingFragment.class), R.id.cl_setting_exit_login);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Logout has already done what tearDown would do, so the flag is cleared to keep tearDown
        // from repeating it.
        loggedIn = false;
        idle();
        TestServices.run();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(r -> r.broadcastReceiver instanceof ImBroadCastReceiver));
        assertEquals(-1, User.get().getUserId());
        assertTrue(activity.isFinishing());
        Intent login = next(main, LoginActivity.class);
        assertTrue(login.getBooleanExtra("to_login", false));
    }

    // ---- helpers ----

    private static FragmentStackActivity stack(Class<? extends Fragment> fragment, Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentStackActivity.class);
        // The bundle extras go in first, so the two launch keys put after them win if the bundle
        // holds the same keys.
        if (bundle != null) intent.putExtras(bundle);
        intent.putExtra("firstFragmentClassName", fragment.getName());
        intent.putExtra("firstFragmentTitle", "");
        FragmentStackActivity activity = Robolectric.buildActivity(FragmentStackActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Token login as the app does it (IM started), then the main screen's Me tab. */
    private MeFragment meTab() {
        // subscribe fires the token login. await then repeats TestServices.run until it reports
        // more than zero, that is, until the service the login started has run.
        HttpWrapper.login(me.id, me.loginToken).subscribe();
        await(() -> TestServices.run() > 0 ? true : null);
        loggedIn = true;
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.tv_tab_me).performClick();
        idle();
        // The Me tab's fragment is the first MeFragment in MainFragment's child manager.
        MeFragment fragment = find(find(main, com.solvotix.lovebirds.component.fragment.MainFragment.class).getChildFragmentManager(), MeFragment.class, 0);
        // Waits until the profile is bound, which is when the name reads Cat.
        await(() -> "Cat".equals(text(fragment, R.id.tv_name)) ? true : null);
        return fragment;
    }

    /** The next activity the given one started of that class (others it started are passed over). */
    private static Intent next(android.app.Activity activity, Class<?> type) {
        // await repeats the lambda until it returns non-null. Each pass drains the shadow's
        // started-intent queue, so intents of other classes are consumed and no later call can see
        // them.
        return await(() -> {
            Intent intent;
            while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
                if (type.getName().equals(intent.getComponent().getClassName())) {
                    return intent;
                }
            }
            return null;
        });
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static void click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
        idle();
    }

    private static void clickText(View root, String text) {
        // contentEquals compares against any CharSequence, such as styled text. The search is
        // depth-first: a match is clicked and its subtree is skipped, but siblings are still
        // searched, so every matching view gets clicked.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
            idle();
            return;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                clickText(((android.view.ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // Index -1 returns the first fragment of the type in the activity's support manager.
        return find(activity.getSupportFragmentManager(), type, -1);
    }

    private static <T extends Fragment> T find(androidx.fragment.app.FragmentManager fm, Class<T> type, int index) {
        int n = 0;
        for (Fragment f : fm.getFragments()) {
            // n++ runs only after isInstance passes, so n counts only fragments of the type: index
            // 0 gives the first match and 1 the second. The method returns null when there are too
            // few.
            if (type.isInstance(f) && (index < 0 || n++ == index)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Text of the latest toast (ToastUtils shows its text in a view of its own). */
    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // Returns null when there is no toast, and returns the shadow's text when the toast was
        // given plain text. Otherwise it reads the message view inside the toast's own view.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return String.valueOf(((TextView) toast.getView().findViewById(android.R.id.message)).getText());
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so work posted by a click finishes before the
        // next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
