/*
 * Drives the login and account screens under Robolectric against the shared test server. It covers
 * phone login with the SMS code the server issues, registration through sex, birthday and
 * nickname, a wrong code, answers from WeChat, Facebook and Google sign-in, and the update dialogs
 * on the splash and settings screens. Each test logs the user out first and withdraws any
 * published update afterwards. Server answers arrive on other threads, so steps are joined by
 * await, which idles the main looper until a probe returns a value, and by click, which idles
 * after clicking.
 */
package com.solvotix.lovebirds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.login.LoginManager;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.norratia.lbvideochat.wxapi.WXEntryActivity;
import com.solvotix.TestServer;
import com.solvotix.common.component.User;
import com.solvotix.common.component.base.FragmentStackActivity;
import com.solvotix.common.component.update.UpdateDF;
import com.solvotix.common.component.update.UpdateTipDF;
import com.solvotix.lovebirds.component.fragment.GenderSelectionFragment;
import com.solvotix.lovebirds.component.fragment.InputNickNameFragment;
import com.solvotix.lovebirds.component.fragment.LoginFragment;
import com.solvotix.lovebirds.component.fragment.LoginPhoneFragment;
import com.solvotix.lovebirds.component.fragment.SettingFragment;
import com.solvotix.lovebirds.component.fragment.SplashFragment;
import com.solvotix.lovebirds.component.vm.RegisterVM;
import com.solvotix.third.login.LoginParam;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import server.AccountApi;
import server.Server;

/** Update, phone login, third-party login and registration, from LoginActivity on. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Set again before each test from the server that startServer brought up.
     */
    private Server server;

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        server = Server.get();
        // Each test starts logged out, so LoginActivity shows the login screens instead of passing
        // straight through.
        User.get().logout();
    }

    @After
    public void noUpdate() {
        // the server is shared with the other test classes
        server.version.update_mode = 0;
    }

    @Test
    public void registeredNumberLogsInWithSmsCode() {
        // Created with a phone number, so this number is already registered and logging in goes
        // straight to the main screen.
        Server.User user = server.createUser("Ann", 0, "13800000001");
        FragmentActivity activity = toLoginScreen();
        LoginPhoneFragment phone = phoneLogin(activity, "13800000001");
        click(phone, R.id.bt_login);
        // getNextStartedActivity stays null until the activity starts one, so await keeps idling
        // until the login finishes.
        Intent next = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(user.id, User.get().getUserId());
    }

    @Test
    public void newNumberRegistersThroughGenderAndNicknameToMainScreen() {
        FragmentActivity activity = toLoginScreen();
        LoginPhoneFragment phone = phoneLogin(activity, "13800000002");
        click(phone, R.id.bt_login);
        GenderSelectionFragment gender = await(() -> find(activity, GenderSelectionFragment.class));

        click(gender, R.id.tv_female);
        click(gender, R.id.tv_birthday);
        DatePickerDialog picker = await(() -> (DatePickerDialog) gender.getChildFragmentManager().getFragments().get(0));
        // Takes the year 17 years back; January 1 of that year has to fall outside the picker's
        // range, because users under 18 can't be picked.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 17;
        assertTrue("younger than 18 can't be picked", picker.isOutOfRange(year, 0, 1));
        // Picker months are zero-based. If the current year is Y, this picks Y-20, month index 4,
        // day 6, which the server stores as "(Y-20)-5-6", as asserted below.
        picker.onDayOfMonthSelected(year - 3, 4, 6);
        // Confirms the picked date with the picker's own OK button, so the fragment gets the date
        // through its normal callback.
        picker.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
        // The next button has to be enabled once both sex and birthday are set.
        assertTrue(gender.getView().findViewById(R.id.bt_next).isEnabled());
        click(gender, R.id.bt_next);

        InputNickNameFragment nickname = await(() -> find(activity, InputNickNameFragment.class));
        ((EditText) nickname.getView().findViewById(R.id.et_input_nickname)).setText("Bea");
        click(nickname, R.id.bt_next);
        Intent next = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Server.User user = server.findUserByPhone("13800000002");
        assertEquals(user.id, User.get().getUserId());
        assertEquals("Bea", user.nickname);
        // Choosing female is stored as sex 0, the same value other tests pass to createUser for
        // women.
        assertEquals(0, user.sex);
        assertEquals((year - 3) + "-5-6", user.birthday);
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        FragmentActivity activity = toLoginScreen();
        LoginPhoneFragment phone = phoneLogin(activity, "13800000003");
        ((EditText) phone.getView().findViewById(R.id.et_code)).setText("x");
        click(phone, R.id.bt_login);
        // The probe returns null until the toast text matches, so await keeps waiting.
        // String.valueOf turns a missing toast into "null", which never matches.
        await(() -> "验证码错误".equals(String.valueOf(toast())) ? true : null);
        // A refused code must not lead on to the registration screens.
        assertNull(find(activity, GenderSelectionFragment.class));
    }

    @Test
    public void thirdPartySignInAnswersAreHandled() {
        FragmentActivity activity = toLoginScreen();
        LoginFragment login = find(activity, LoginFragment.class);
        // WeChat isn't installed here; its entry activity would post a cancelled answer
        click(login, R.id.bt_wechat);
        // Without WeChat the click fails at once, and the app shows its WeChat failure toast.
        assertEquals(activity.getString(com.solvotix.third.R.string.register_weixin_fail), toast());
        // WeChat hands its answer to <app package>.wxapi.WXEntryActivity
        Intent answer = new Intent().setClassName(activity.getPackageName(), activity.getPackageName() + ".wxapi.WXEntryActivity");
        // resolveActivity checks that the manifest declares the entry activity under this package,
        // where WeChat delivers its answers.
        assertNotNull(activity.getPackageManager().resolveActivity(answer, 0));
        SendAuth.Resp resp = new SendAuth.Resp();
        // This error code is expected to produce the auth_canceled toast asserted below.
        resp.errCode = -2;
        // The entry activity is built on its own and handed the answer directly, playing WeChat's
        // part.
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get().onResp(resp);
        idle();
        assertEquals(activity.getString(com.solvotix.third.R.string.auth_canceled), toast());

        // Facebook's login screen answers through the fragment's onActivityResult
        click(login, R.id.bt_facebook);
        // Facebook login is started for a result. Answering RESULT_CANCELED with no data reaches
        // the fragment's onActivityResult.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(activity.getString(com.solvotix.third.R.string.auth_canceled), toast());

        // Google's sign-in screen answers "not signed in" (no Play services here)
        click(login, R.id.bt_google);
        Intent google = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(google, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        idle();
        assertEquals(activity.getString(com.solvotix.third.R.string.auth_fail), toast());
        // the Play-services library then shows its own error dialog from a thread of its own;
        // it is let in here, not in the next test's set-up
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("GooglePlayServicesErrorDialog"));
        idle();
    }

    @Test
    public void newThirdPartyAccountRegistersThenLogsInDirectly() {
        // Round 0 signs in with an unknown Facebook id and has to register. Round 1 uses the same
        // id and must reach the main screen directly.
        for (int round = 0; round < 2; round++) {
            FragmentActivity activity = toLoginScreen();
            LoginFragment login = find(activity, LoginFragment.class);
            click(login, R.id.bt_facebook);
            // The click has to start Facebook's login activity before the success callback is
            // handed over.
            assertEquals(LoginManager.ACTION_LOGIN, shadowOf(activity).getNextStartedActivity().getAction());
            // what FaceBookLogin reports once Facebook has signed the user in
            login.onAuthSuccess(new LoginParam("fb-42", "fb-token", "Cy"));
            // Only the first round goes through the sex screen; in the second the account already
            // exists.
            if (round == 0) {
                await(() -> find(activity, GenderSelectionFragment.class));
                // Registration is driven through the activity-scoped RegisterVM the sex screen
                // shares, instead of through its views.
                RegisterVM vm = ViewModelProviders.of(activity).get(RegisterVM.class);
                vm.setSex(1);
                vm.register();
            }
            Intent next = await(() -> shadowOf(activity).getNextStartedActivity());
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        }
        // The new account keeps the name that came with the third-party sign-in as its nickname.
        assertEquals("Cy", server.users.get(User.get().getUserId()).nickname);
    }

    @Test
    public void optionalUpdateIsDownloadedAndCheckedThenLoginFollows() throws Exception {
        // The file content is arbitrary; only its check code and signature matter to the app.
        byte[] apk = "new version".getBytes(StandardCharsets.UTF_8);
        // Mode 2 is published here for the optional case, and mode 1 in the forced test below.
        AccountApi.publishUpdate(server, "2.0", 2, "fixes", apk);
        FragmentActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SplashFragment splash = find(activity, SplashFragment.class);
        UpdateDF update = await(() -> find(splash.getChildFragmentManager(), UpdateDF.class));
        ((AlertDialog) update.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // the system's part: download the enqueued file and announce it
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download request has to be enqueued, and it has to point at the server's
        // download URL.
        assertEquals(1, shadowOf(dm).getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(0));
        assertEquals(server.version.download, request.getUri().toString());
        // The file is written to the destination the app chose, so the app finds it there when the
        // download is announced.
        File file = new File(request.getDestination().getPath());
        try (InputStream in = new URL(request.getUri().toString()).openStream(); OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        // The broadcast is sent only after the file is fully written, because the app checks the
        // file when it receives it.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        idle();
        // the file matches its check code, but it isn't signed as this app: no install
        assertEquals(server.version.checkCode, com.blankj.utilcode.util.EncryptUtils.encryptMD5File2String(file).toLowerCase());
        // After the signature check fails, the app shows this toast and carries on to the login
        // screen, which the final await waits for.
        assertEquals("文件签名校验失败,请检查文件是否下载完成", toast());
        await(() -> find(activity, LoginFragment.class));
    }

    @Test
    public void forcedUpdateBlocksWithTip() {
        // Mode 1 marks the update as forced.
        AccountApi.publishUpdate(server, "3.0", 1, "must", new byte[]{1, 2, 3});
        FragmentActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SplashFragment splash = find(activity, SplashFragment.class);
        UpdateDF update = await(() -> find(splash.getChildFragmentManager(), UpdateDF.class));
        AlertDialog dialog = (AlertDialog) update.getDialog();
        // A forced update hides the dialog's negative button, so it can't be turned down.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Accepting a forced update shows the tip dialog, and the login screen must never appear.
        assertNotNull(find(splash.getChildFragmentManager(), UpdateTipDF.class));
        assertNull(find(activity, LoginFragment.class));
    }

    @Test
    public void settingsCheckUpdateSaysLatestOrOffersUpdate() {
        // FragmentStackActivity opens the fragment class named in this extra as its first screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentStackActivity.class)
                .putExtra("firstFragmentClassName", SettingFragment.class.getName());
        FragmentActivity activity = Robolectric.buildActivity(FragmentStackActivity.class, intent).setup().get();
        SettingFragment setting = await(() -> find(activity, SettingFragment.class));
        click(setting, R.id.cl_check_update);
        // With no update published, checking gives the "already latest" toast and no update
        // dialog.
        await(() -> activity.getString(R.string.already_latest_version).equals(toast()) ? true : null);
        assertNull(find(setting.getChildFragmentManager(), UpdateDF.class));
        // Published between the two checks, so the second check offers the dialog.
        AccountApi.publishUpdate(server, "2.1", 2, "new", new byte[]{7});
        click(setting, R.id.cl_check_update);
        await(() -> find(setting.getChildFragmentManager(), UpdateDF.class));
    }

    // ---- helpers ----

    private FragmentActivity toLoginScreen() {
        Intent intent = LoginActivity.getIntent(RuntimeEnvironment.getApplication(), true);
        FragmentActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Returns only once the login fragment has a view, so callers can click its buttons
        // straight away.
        await(() -> find(activity, LoginFragment.class));
        return activity;
    }

    /** Login screen → phone login → number → SMS code (as printed by the server) typed in. */
    private LoginPhoneFragment phoneLogin(FragmentActivity activity, String mobile) {
        click(find(activity, LoginFragment.class), R.id.bt_phone_login);
        LoginPhoneFragment phone = await(() -> find(activity, LoginPhoneFragment.class));
        ((EditText) phone.getView().findViewById(R.id.et_phone)).setText(mobile);
        // Asks the server to issue a code for the number; the code is read back from AccountApi
        // below.
        click(phone, R.id.tv_get_code);
        // Waits for the login button to be enabled before typing the code the server issued.
        await(() -> phone.getView().findViewById(R.id.bt_login).isEnabled() ? true : null);
        ((EditText) phone.getView().findViewById(R.id.et_code)).setText(AccountApi.current.smsCode(mobile));
        return phone;
    }

    private static void click(Fragment fragment, int id) {
        // Idles after each click so handlers posted to the main looper run before the test goes
        // on.
        fragment.getView().findViewById(id).performClick();
        idle();
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            // Only fragments with a view count, so one still being created isn't returned. Dialog
            // fragments may build their content in onCreateDialog and have no view, so they are
            // let through.
            if (type.isInstance(f) && (f.getView() != null || f instanceof DialogFragment)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Text of the latest toast (ToastUtils shows its text in a view of its own). */
    private static String toast() {
        // Idles first, so a toast posted by a pending callback is already shown.
        idle();
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown, and the plain text when the toast carries it.
        // Otherwise the text is read from the custom view's message TextView.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return String.valueOf(((TextView) toast.getView().findViewById(android.R.id.message)).getText());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private interface Probe<T> {
        T get();
    }

    /** Runs the main looper until the probe gives a value (requests answer on other threads). */
    private static <T> T await(Probe<T> probe) {
        // Ten seconds in all, checked after each probe, so a probe that succeeds on the last round
        // still returns.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            T value;
            try {
                value = probe.get();
            } catch (IndexOutOfBoundsException e) {
                value = null;
            }
            if (value != null) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // A short sleep lets the threads that answer requests post their results.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
