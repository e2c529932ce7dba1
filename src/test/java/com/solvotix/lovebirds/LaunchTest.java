/*
 * Drives the app's launch through LoginActivity under Robolectric, against a test server started
 * once for the whole class, and checks which screen the RegisterVM skip flag leads to. Each test
 * first sets up the stored user, then builds the activity, then calls settle to wait for the
 * expected flag. With no stored user, the login fragment must be added. With a stored login, the
 * token login must replace the session key and start MainActivity.
 */
package com.solvotix.lovebirds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.solvotix.TestServer;
import com.solvotix.common.component.Login;
import com.solvotix.common.component.User;
import com.solvotix.lovebirds.component.fragment.LoginFragment;
import com.solvotix.lovebirds.component.vm.RegisterVM;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.Server;

/** Launch → splash (update check) → login screen, or token login → main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Polls at most 300 times, 20 ms apart (about 6 s). Each round idles the main looper so posted
     * work runs. It returns the last flag seen even if it never matched, so the caller's
     * assertEquals reports the actual value.
     */
    private static int settle(LoginActivity activity, int flag) throws InterruptedException {
        RegisterVM vm = ViewModelProviders.of(activity).get(RegisterVM.class);
        for (int i = 0; i < 300 && vm.getSkipFlag().getValue() != flag; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return vm.getSkipFlag().getValue();
    }

    @Test
    public void withoutStoredUserTheLoginScreenShows() throws Exception {
        User.get().logout();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(RegisterVM.LOGIN_FRAGMENT, settle(activity, RegisterVM.LOGIN_FRAGMENT));
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getSimpleName()));
    }

    @Test
    public void storedUserLogsInByTokenAndOpensTheMainScreen() throws Exception {
        Server.User stored = Server.get().createUser("stored", 1, null);
        // Round-trips the server's login reply through JSON to build the client Login, so the app
        // has a stored user before launch.
        User.get().set(new Gson().fromJson(Server.GSON.toJson(Server.login(stored)), Login.class));
        String oldSession = User.get().getSessionKey();

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(RegisterVM.MAIN_ACTIVITY, settle(activity, RegisterVM.MAIN_ACTIVITY));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(stored.sessionKey, User.get().getSessionKey());
        // The token login must have issued a new session key rather than keeping the stored one.
        assertEquals(false, oldSession.equals(User.get().getSessionKey()));
    }
}
