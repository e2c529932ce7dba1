/*
 * Drives the main screen under Robolectric against the shared test server. It covers tab switching
 * and the unread badge, paging of the recommend lists, starting a call from a card, the follow
 * list, cover upload and sit-waiting, and the one-time guide and permission prompts. mainAs logs a
 * user in by token and builds MainActivity. find walks the fragment tree depth first, click idles
 * the main looper after clicking, and steps that depend on server answers are joined by await.
 * Users created in earlier tests stay on the server, so expected counts are taken from it.
 */
package com.solvotix.lovebirds;

import static com.solvotix.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.album.entity.PhotoItem;
import com.solvotix.TestServer;
import com.solvotix.common.component.base.view.LoadMoreRecyclerView;
import com.solvotix.database.chat.contact.ContactPersonInfoBean;
import com.solvotix.database.core.DataBaseContext;
import com.solvotix.lovebirds.component.activity.UserCenterActivity;
import com.solvotix.lovebirds.component.df.PermissionDF;
import com.solvotix.lovebirds.component.df.SitWaitIntroduceDF;
import com.solvotix.lovebirds.component.df.UploadCoverDF;
import com.solvotix.lovebirds.component.fragment.FollowFragment;
import com.solvotix.lovebirds.component.fragment.GuideDF;
import com.solvotix.lovebirds.component.fragment.HomeFragment;
import com.solvotix.lovebirds.component.fragment.MainFragment;
import com.solvotix.lovebirds.component.fragment.MeFragment;
import com.solvotix.lovebirds.component.fragment.RecommendFemaleFragment;
import com.solvotix.lovebirds.component.fragment.RecommendMaleFragment;
import com.solvotix.message.component.ChatListFragment;
import com.solvotix.message.config.ChatConfigInfo;
import com.solvotix.onetonechat.component.FloatVideoService;
import com.solvotix.onetonechat.core.AvVideoChatActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.HomeApi;
import server.MeApi;
import server.Server;
import server.VideoApi;

/** Main screen tabs, recommend and follow lists, sit-waiting start, prompts. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Camera, microphone and storage permissions, granted through the shadow application so no
     * permission prompt appears.
     */
    private static final String[] AV = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private Server server;

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        server = Server.get();
    }

    @Test
    public void mainScreenSwitchesTabsAndCountsUnread() {
        FragmentActivity activity = mainAs(server.createUser("Bob", 1, null), true);
        // Each await gives null until the fragment has been added, so it keeps idling until the
        // tab is built.
        MainFragment main = await(() -> find(activity.getSupportFragmentManager(), MainFragment.class));
        HomeFragment home = await(() -> find(main.getChildFragmentManager(), HomeFragment.class));
        Fragment me = await(() -> find(main.getChildFragmentManager(), MeFragment.class));
        Fragment chats = await(() -> find(main.getChildFragmentManager(), ChatListFragment.class));
        assertFalse(home.isHidden());
        // Only the home tab is visible at first; the other tabs are added but hidden.
        assertTrue(me.isHidden() && chats.isHidden());

        click(main.getView(), R.id.tv_tab_me);
        assertTrue(home.isHidden());
        assertFalse(me.isHidden());
        // The tab view is marked selected as well as its fragment shown.
        assertTrue(main.getView().findViewById(R.id.tv_tab_me).isSelected());

        // Setting the list back with setValue is what notifies LiveData observers; changing the
        // list alone would not update the badge.
        List<ContactPersonInfoBean> list = ChatConfigInfo.getInstance().getChatListViewModel().getChatList().getValue();
        ContactPersonInfoBean chat = new ContactPersonInfoBean();
        chat.setUnReadMessageNumber(3);
        list.add(chat);
        ChatConfigInfo.getInstance().getChatListViewModel().getChatList().setValue(list);
        TextView badge = main.getView().findViewById(R.id.tv_unread_count);
        await(() -> badge.getVisibility() == View.VISIBLE ? true : null);
        assertEquals("3", badge.getText().toString());
    }

    @Test
    public void recommendListsPageAndOpenUsers() {
        // Three women and 25 men, so the men's list needs more than one page of 20.
        for (int i = 0; i < 3; i++) {
            server.createUser("Girl" + i, 0, null);
        }
        for (int i = 0; i < 25; i++) {
            server.createUser("Boy" + i, 1, null);
        }
        FragmentActivity activity = mainAs(server.createUser("Eve", 0, null), true);
        RecommendFemaleFragment female = await(() -> find(activity.getSupportFragmentManager(), RecommendFemaleFragment.class));
        // not connected to the IM: no "online" pill
        assertEquals(View.GONE, await(() -> card(female, "Girl2")).findViewById(R.id.state_layout).getVisibility());

        HomeFragment home = find(activity.getSupportFragmentManager(), HomeFragment.class);
        click(home.getView(), R.id.iv_switch_sex);
        RecommendMaleFragment male = await(() -> find(activity.getSupportFragmentManager(), RecommendMaleFragment.class));
        LoadMoreRecyclerView rv = male.getView().findViewById(R.id.recycler_view);
        // The first page holds 20 cards.
        await(() -> rv.getAdapter().getItemCount() == 20 ? true : null);
        // Two pages of 20 at most, counted from every man on the server, including men from other
        // tests. For example, 30 men in all grow the list from 20 to 30, and 50 stop it at 40.
        long men = Math.min(40, server.users.values().stream().filter(u -> u.sex == 1).count());
        // The load-more listener is called directly instead of scrolling to the end.
        rv.getOnLoadMoreListener().onLoadMore();
        await(() -> rv.getAdapter().getItemCount() == men ? true : null);

        // Scrolling to the top and idling lays out the holder at position 0, which
        // findViewHolderForAdapterPosition needs.
        rv.scrollToPosition(0);
        idle();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void recommendCardStartsACallForMen() {
        Server.User anchor = server.createUser("Callee", 0, null);
        Server.User bob = server.createUser("Bob", 1, null);
        // Bob is given an energy balance on the server before the card is clicked.
        VideoApi.get().energy.put(bob.id, 1000L);
        FragmentActivity activity = mainAs(bob, true);
        RecommendFemaleFragment female = await(() -> find(activity.getSupportFragmentManager(), RecommendFemaleFragment.class));
        await(() -> card(female, "Callee")).performClick();
        Intent next = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(AvVideoChatActivity.class.getName(), next.getComponent().getClassName());
        // The server has to have recorded a call from Bob to the anchor, not just the app opening
        // its call screen.
        assertTrue(VideoApi.get().calls.values().stream().anyMatch(c -> c.caller == bob.id && c.callee == anchor.id));
    }

    @Test
    public void followListShowsFollowedUsers() {
        // a man's follow list is the grid of cards its layout declares
        Server.User bob = server.createUser("Bob", 1, null);
        Server.User a = server.createUser("FollowedA", 0, null);
        Server.User b = server.createUser("FollowedB", 0, null);
        MeApi.of(server).follow(bob.id, a.id);
        MeApi.of(server).follow(bob.id, b.id);
        FragmentActivity activity = mainAs(bob, true);
        FollowFragment follow = await(() -> find(activity.getSupportFragmentManager(), FollowFragment.class));
        RecyclerView rv = follow.getView().findViewById(R.id.recycler_view);
        // Both follows have to arrive before the rows are read.
        await(() -> rv.getAdapter().getItemCount() == 2 ? true : null);
        idle();
        TextView first = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_nickname);
        // FollowedB, followed last, has to be first in the list.
        assertEquals("FollowedB", first.getText().toString());
    }

    @Test
    public void sitWaitingAsksForCoverThenStarts() throws Exception {
        Server.User eve = server.createUser("Eve", 0, null);
        FragmentActivity activity = mainAs(eve, true);
        HomeFragment home = await(() -> find(activity.getSupportFragmentManager(), HomeFragment.class));
        click(home.getView(), R.id.iv_sit_waiting);
        // Eve has no cover yet, so the button asks for one instead of starting.
        UploadCoverDF cover = await(() -> find(home.getChildFragmentManager(), UploadCoverDF.class));

        await(() -> cover.getView() != null ? true : null);
        click(cover.getView(), R.id.bt_upload_cover);
        // The upload button starts the photo picker for a result. The plain started activity is
        // drained next, so the later getNextStartedActivity sees only the call screen.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        ArrayList<PhotoItem> picked = new ArrayList<>();
        // A picked photo written to the cache dir, handed back under the extra name the picker
        // uses.
        picked.add(new PhotoItem(1, photo.getPath(), "0"));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectPhotoList", picked));

        SitWaitIntroduceDF intro = await(() -> find(activity.getSupportFragmentManager(), SitWaitIntroduceDF.class));
        // The server has already marked the uploaded cover as passed when the introduction dialog
        // appears.
        assertEquals(HomeApi.COVER_PASSED, HomeApi.of(server).covers.get(eve.id).status);
        await(() -> intro.getView() != null ? true : null);
        click(intro.getView(), R.id.iv_start);
        Intent next = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(AvVideoChatActivity.class.getName(), next.getComponent().getClassName());
        // The stream is pushed to the room the server opened for Eve.
        assertTrue(FloatVideoService.pushUrl.contains(String.valueOf(HomeApi.of(server).sitRooms.get(eve.id).roomid)));

        // with a cover the home button goes straight to the sit-waiting screen
        click(home.getView(), R.id.iv_sit_waiting);
        Intent again = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(AvVideoChatActivity.class.getName(), again.getComponent().getClassName());
    }

    @Test
    public void coverInReviewBlocksSitWaitingAndNewUploads() {
        Server.User eve = server.createUser("Eve", 0, null);
        HomeApi.Cover review = new HomeApi.Cover();
        review.status = HomeApi.COVER_IN_REVIEW;
        review.desc = "审核中";
        // Stored before login, so the app finds Eve's cover in review when the dialog loads.
        HomeApi.of(server).covers.put(eve.id, review);
        FragmentActivity activity = mainAs(eve, true);
        HomeFragment home = await(() -> find(activity.getSupportFragmentManager(), HomeFragment.class));
        click(home.getView(), R.id.iv_sit_waiting);
        UploadCoverDF cover = await(() -> find(home.getChildFragmentManager(), UploadCoverDF.class));
        TextView subtitle = await(() -> cover.getView()).findViewById(R.id.tv_subtitle);
        // The dialog shows the server's description of the cover state.
        await(() -> "审核中".contentEquals(subtitle.getText()) ? true : null);
        click(cover.getView(), R.id.bt_upload_cover);
        // While the cover is in review, the upload button must not open the photo picker.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void promptsShowOnceForAnchors() {
        Server.User eve = server.createUser("Eve", 0, null);
        // Permissions are not granted, so the permission prompt appears next to the guide.
        FragmentActivity activity = mainAs(eve, false);
        PermissionDF permission = await(() -> find(activity.getSupportFragmentManager(), PermissionDF.class));
        GuideDF guide = await(() -> find(activity.getSupportFragmentManager(), GuideDF.class));
        await(() -> guide.getView() != null ? true : null);
        click(guide.getView(), R.id.cl_sit_waiting);
        click(guide.getView(), R.id.cl_sex);
        // Both guide items have to be tapped before the guide closes.
        assertNull(find(activity.getSupportFragmentManager(), GuideDF.class));

        await(() -> permission.getView() != null ? true : null);
        // Granted before the tap, so the permission request succeeds and the dialog goes away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AV);
        click(permission.getView(), R.id.tv_camera);
        await(() -> find(activity.getSupportFragmentManager(), PermissionDF.class) == null ? true : null);

        // Logging the same user in again must not bring the guide back.
        FragmentActivity again = mainAs(eve, true);
        await(() -> find(again.getSupportFragmentManager(), HomeFragment.class));
        assertNull(find(again.getSupportFragmentManager(), GuideDF.class));
    }

    // ---- helpers ----

    /** Token login as the user, then the main screen, as the splash screen does it. */
    private FragmentActivity mainAs(Server.User user, boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AV);
        }
        DataBaseContext.destoryDb(); // what the previous user's logout would have done
        // A one-element array lets the lambda record completion, since a captured local must be
        // effectively final.
        boolean[] done = {false};
        HttpWrapper.login(user.id, user.loginToken).subscribe(login -> done[0] = true);
        await(() -> done[0] ? true : null);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The recommend card showing the nickname (users sitting and waiting come first). */
    private static View card(Fragment female, String nickname) {
        // The four fixed card slots at the top of the women's list. Null is returned when none
        // shows the nickname, so await keeps waiting.
        for (int id : new int[]{R.id.recommend_layout1, R.id.recommend_layout2, R.id.recommend_layout3, R.id.recommend_layout4}) {
            View card = female.getView().findViewById(id);
            if (nickname.contentEquals(((TextView) card.findViewById(R.id.tv_nickname)).getText())) {
                return card;
            }
        }
        return null;
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** Depth-first through the fragment tree. */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Fragments that aren't added are skipped before their children are searched, since
            // getChildFragmentManager throws for a fragment that isn't attached.
            if (!f.isAdded()) {
                continue;
            }
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
