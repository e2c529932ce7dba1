/*
 * Robolectric tests of the beauty board opened from a video call and of the sticker page on its
 * own, run against the local test server started once for the class. Each test logs a new user in,
 * adds stickers to the server's BeautyApi list, then drives real views through clicks, key presses
 * and fragment transactions. Replies arrive on other threads, so every wait goes through the
 * private await, which idles the main looper between polls. List clicks go through clickItem,
 * which lays the RecyclerView out first.
 */
package com.solvotix.beauty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.google.android.material.tabs.TabLayout;
import com.faceunity.wrapper.faceunity;
import com.solvotix.TestServer;
import com.solvotix.common.component.Login;
import com.solvotix.echat.activity.main.livevideo.faceunity.BeautyDialogFragment;
import com.solvotix.echat.activity.main.livevideo.faceunity.beautyfragment.TiePaperFragment;
import com.solvotix.lovebirds.HttpWrapper;
import com.solvotix.im.core.ImManager;
import com.solvotix.onetonechat.core.AvVideoChatActivity;
import com.solvotix.onetonechat.core.agora.WorkerThread;
import com.solvotix.onetonechat.task.VideoChatRxHttpTask;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BeautyApi;
import server.Server;
import server.VideoApi;

@RunWith(RobolectricTestRunner.class)
public class BeautyDialogTest {

    /**
     * Static and class-level so the server and the addresses it sets exist before Robolectric
     * creates the Application for the first test.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * A caller's beauty button opens the board; a slider drag is stored, a sticker of the server
     * is listed and downloaded by its MD5, while FaceUnity, having no licence key, stays off.
     */
    @Test
    public void beautyBoardFromACall() throws Exception {
        Server.User me = login();
        Server.User her = Server.get().createUser("callee", 0, null);
        VideoApi.get().energy.put(me.id, 10000L);
        byte[] bundle = "sticker bundle".getBytes(StandardCharsets.UTF_8);
        BeautyApi.Sticker sticker = BeautyApi.get().addSticker(3, "cat", new byte[]{1}, bundle);

        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The reply to this request is expected to start the call screen from home; the one-slot
        // array lets the lambda below store the captured Intent, since a lambda can't assign a
        // local.
        VideoChatRxHttpTask.videoChatHttpRequest(home, her.id, 1, 1);
        Intent[] call = new Intent[1];
        await(() -> (call[0] = shadowOf(home).getNextStartedActivity()) != null);
        ActivityController<AvVideoChatActivity> screen = Robolectric.buildActivity(AvVideoChatActivity.class, call[0]).setup();
        AvVideoChatActivity activity = screen.get();

        activity.findViewById(com.solvotix.onetonechat.R.id.iv_videochat_beauty).performClick();
        // Runs the transaction the click posted, so the tag lookup finds the board.
        ShadowLooper.idleMainLooper();
        BeautyDialogFragment board = (BeautyDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("beautyDialogFragment");
        assertNotNull(board);
        await(() -> board.getView() != null);
        assertEquals(4, ((TabLayout) board.getView().findViewById(R.id.tab_beauty)).getTabCount());

        // FUManager's set-up ran and was refused: the build holds no licence key
        await(() -> faceunity.fuGetSystemError() == faceunity.FU_ERR_INVALID_LICENSE);

        // the whitening slider, moved by the user, is kept in the beauty settings
        SeekBar white = board.getView().findViewById(R.id.include_adjust2).findViewById(R.id.sb_adjust);
        int before = white.getProgress();
        // A DPAD_RIGHT press moves a SeekBar up by its key increment and reports the change as
        // from the user, as a drag would.
        white.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertTrue(white.getProgress() > before);
        // The stored float is progress over 60, so a progress of 30 would be kept as 0.5; the
        // default of -1 makes a missing key fail the check.
        float kept = Utils.getApp().getSharedPreferences("beauty_config", Context.MODE_PRIVATE).getFloat("color_level", -1f);
        assertEquals(white.getProgress() / 60f, kept, 1e-6);

        // the server's sticker is listed; picking it downloads it under its MD5
        RecyclerView stickers = board.getView().findViewById(R.id.rv_beauty_tiepaper);
        // The list comes from a server request, so it is polled until the reply is bound.
        await(() -> stickers.getAdapter() != null && stickers.getAdapter().getItemCount() == 1);
        clickItem(stickers, 0);
        // The download is named by the sticker's MD5 inside the files dir, and its bytes must
        // match the bundle given to the server.
        File file = new File(Utils.getApp().getFilesDir(), sticker.md5);
        await(file::exists);
        assertArrayEquals(bundle, Files.readAllBytes(file.toPath()));

        // the call screen goes, so later tests find no call of this one
        screen.pause().stop().destroy();
        // Both are reached statically, so they outlive the destroyed activity; these calls clear
        // what the call left in them.
        WorkerThread.getInstance().leaveChannel();
        ImManager.clearImMessageCallBack();
    }

    /** A listed sticker whose MD5 names a path outside the files dir is never fetched. */
    @Test
    public void stickerNamedOutsideTheFilesDirIsNotDownloaded() throws Exception {
        login();
        BeautyApi.Sticker bad = BeautyApi.get().addSticker(3, "bad", new byte[]{1}, "bad".getBytes(StandardCharsets.UTF_8));
        // Set after adding, so the server lists a name that resolves from the files dir to its
        // parent, where the last check looks.
        bad.md5 = "../escaped";
        BeautyApi.Sticker good = BeautyApi.get().addSticker(3, "good", new byte[]{1}, "good".getBytes(StandardCharsets.UTF_8));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TiePaperFragment fragment = new TiePaperFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_beauty_tiepaper);
        // Read from the server's list now rather than fixed, so it also counts stickers added
        // earlier.
        int count = BeautyApi.get().stickers.size();
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // The bad sticker is clicked first, so by the time the good one's file exists the bad
        // click has had its chance to write.
        clickItem(list, BeautyApi.get().stickers.indexOf(bad));
        clickItem(list, BeautyApi.get().stickers.indexOf(good));
        File files = Utils.getApp().getFilesDir();
        await(() -> new File(files, good.md5).exists());
        assertFalse(new File(files.getParentFile(), "escaped").exists());
    }

    /** A pager tab switch drops the sticker page's view and makes a new one; the list comes back. */
    @Test
    public void stickerListIsShownAgainWhenItsViewIsRecreated() throws Exception {
        login();
        BeautyApi.get().addSticker(3, "dog", new byte[]{1}, "dog".getBytes(StandardCharsets.UTF_8));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TiePaperFragment fragment = new TiePaperFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView first = fragment.getView().findViewById(R.id.rv_beauty_tiepaper);
        int count = BeautyApi.get().stickers.size();
        await(() -> first.getAdapter() != null && first.getAdapter().getItemCount() == count);

        // Detach and attach drop and recreate the view while the same fragment instance stays, as
        // a pager tab switch does.
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        ShadowLooper.idleMainLooper();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_beauty_tiepaper);
        assertTrue(list != first);
        assertNotNull(list.getAdapter());
        assertEquals(count, list.getAdapter().getItemCount());
    }

    private static void clickItem(RecyclerView list, int position) {
        // The list gets no layout pass here on its own; a 1000 by 1000 layout binds the items that
        // fit, and a position outside it has no holder, so the click would throw.
        int spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        list.measure(spec, spec);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static Server.User login() throws InterruptedException {
        // Each call makes a new user; the list records the login reply, which arrives on another
        // thread.
        Server.User me = Server.get().createUser("caller", 1, null);
        List<Login> logins = new ArrayList<>();
        HttpWrapper.login(me.id, me.loginToken).subscribe(logins::add);
        await(() -> !logins.isEmpty());
        return me;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Checked once, then up to 300 more times 20 ms apart with the looper idled each round;
        // unlike Await.await, a condition that throws ends the wait at once.
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 300 && !met; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }
}
