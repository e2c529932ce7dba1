/*
 * Tests recharge and gift sending against a test server started once for the class; PayApi holds
 * balances, orders, sent gifts and gift income. Before each test, a new user with 120 diamonds
 * logs in through HttpWrapper. After each test, the IM service, message callbacks, chat config,
 * database and User are cleared in that order. Chat tests go through chatWith, which runs the IM
 * service the login started, waits for the connection, opens a chat and then its gift board. The
 * helpers shown, giftPage and text read the screens, while await polls until the server and the UI
 * agree.
 */
package com.solvotix.lovebirds;

import static com.solvotix.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotix.TestServer;
import com.solvotix.TestServices;
import com.solvotix.common.component.Login;
import com.solvotix.common.component.User;
import com.solvotix.common.component.entity.UserInfo;
import com.google.gson.Gson;
import com.solvotix.common.component.entity.IMLuckyPrize;
import com.solvotix.common.component.gift.GiftBoardDialogFragment;
import com.solvotix.common.component.gift.GiftWinningDialogFragment;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.solvotix.database.core.DataBaseContext;
import com.solvotix.im.core.ImManager;
import com.solvotix.im.core.NetProxyClient;
import com.solvotix.lovebirds.component.activity.RechargeActivity;
import com.solvotix.lovebirds.component.df.RechargeDF;
import com.solvotix.lovebirds.component.fragment.RechargeFragment;
import com.solvotix.message.component.ChatMessageActivity;
import com.solvotix.message.component.MessageFragment;
import com.solvotix.message.config.ChatConfigInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.PayApi;
import server.Server;

/** Recharge (pays answer unpaid) and the gift board, on a phone-sized screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class PayTest {

    private Server server;
    private PayApi pay;
    private Server.User me;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void logIn() {
        server = Server.get();
        pay = PayApi.get();
        me = server.createUser("Payer", 1, null);
        // The recharge test expects this balance of 120 to appear on screen, and later to be
        // unchanged.
        pay.balances().put(me.id, 120L);
        List<Login> logins = new ArrayList<>();
        HttpWrapper.login(me.id, me.loginToken).subscribe(logins::add);
        // Waits for the login to emit a Login, so a session exists before any screen opens.
        await(() -> logins.isEmpty() ? null : true);
    }

    @Test
    public void rechargeShowsBalanceAndMenuAndPaysAnswerUnpaid() {
        FragmentActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(RechargeFragment.class.getSimpleName());
        View root = fragment.getView();
        // The balance loads asynchronously, so the test waits for its text to read 120 rather than
        // reading it once.
        await(() -> "120".equals(text(root, R.id.tv_diamond_count)) ? true : null);
        ViewGroup tabs = root.findViewById(R.id.recharge_tab_layout);
        await(() -> tabs.getChildCount() == 2 ? true : null);
        assertEquals("微信支付", ((TextView) tabs.getChildAt(0)).getText().toString());
        RecyclerView amounts = root.findViewById(R.id.recycler_view);
        await(() -> amounts.getChildCount() == 6 ? true : null);

        // The second amount under the first tab must create this user's first order, with sdktype
        // 1 and 30.0 money.
        amounts.getChildAt(1).performClick();
        root.findViewById(R.id.bt_recharge).performClick();
        PayApi.Order wx = await(() -> order(0));
        assertEquals(1, wx.sdktype);
        assertEquals(30.0, wx.money, 0);

        // The second tab gives sdktype 0, and its payment ends in the failure toast. Neither order
        // is paid, so the balance stays at 120.
        tabs.getChildAt(1).performClick();
        root.findViewById(R.id.bt_recharge).performClick();
        await(() -> "支付失败".equals(toast()) ? true : null);
        PayApi.Order ali = order(1);
        assertEquals(0, ali.sdktype);
        assertFalse(wx.paid || ali.paid);
        assertEquals(120L, pay.balance(me.id));
    }

    @Test
    public void giftSentInAChatLowersBalanceUntilItRunsOutThenQuickRecharge() {
        pay.balances().put(me.id, 7L);
        // Waits until the global config entry m1001 has loaded, since the count presets asserted
        // below come from it.
        await(() -> JavaGlobalConfig.getInstance().getConfig("m1001").isEmpty() ? null : true);
        Server.User anchor = server.createUser("Anchor", 0, null);
        FragmentActivity activity = chatWith(anchor).get();
        GiftBoardDialogFragment board = shown(activity, GiftBoardDialogFragment.class);
        View root = board.getView();
        await(() -> text(root, com.example.component_common.R.id.tv_energy).endsWith("7") ? true : null);
        View coffee = await(() -> giftPage(board, 0).getChildAt(2));
        assertTrue(text(coffee, com.example.component_common.R.id.tv_gift_name).contains("咖啡"));

        coffee.performClick();
        ViewGroup presets = root.findViewById(com.example.component_common.R.id.rg_gift_more);
        assertEquals("m1001 [1,10,66,188,520,1314]", 6, presets.getChildCount());
        assertEquals("1314", ((TextView) presets.getChildAt(5)).getText().toString());
        root.findViewById(com.example.component_common.R.id.tv_send).performClick();
        // Worked numbers: the balance is 7 before sending and 2 after, and the anchor's income is
        // 5, so one coffee costs 5.
        await(() -> pay.sent.stream().anyMatch(r -> r.from == me.id) ? true : null);
        assertEquals(2L, pay.balance(me.id));
        assertEquals(5L, (long) pay.giftIncome.get(anchor.id));
        // the server tells the new balance, and the open board shows it
        await(() -> text(root, com.example.component_common.R.id.tv_energy).endsWith(":2") ? true : null);

        // Sending again would need 5 with only 2 left. The board closes and the quick RechargeDF
        // opens instead, the balance stays 2, and its first pay tab is selected.
        root.findViewById(com.example.component_common.R.id.tv_continue_send).performClick();
        RechargeDF quick = await(() -> (RechargeDF) activity.getSupportFragmentManager().findFragmentByTag("RechargeDF"));
        assertFalse(board.isAdded());
        assertEquals(2L, pay.balance(me.id));
        await(() -> "余额：2钻石".equals(text(quick.getView(), R.id.tv_diamond_count)) ? true : null);
        ViewGroup tabs = quick.getView().findViewById(R.id.recharge_tab_layout);
        await(() -> tabs.getChildCount() == 2 && tabs.getChildAt(0).isSelected() ? true : null);
    }

    @Test
    public void giftBoardOpenWhileTheChatIsRecreatedSendsToThatUserAndShowsTheGift() {
        Server.User anchor = server.createUser("Anchor", 0, null);
        ActivityController<ChatMessageActivity> chat = chatWith(anchor);
        shown(chat.get(), GiftBoardDialogFragment.class);
        // recreate destroys and rebuilds the activity. The restored board must belong to the new
        // activity and still send to the anchor.
        chat.recreate();
        GiftBoardDialogFragment board = shown(chat.get(), GiftBoardDialogFragment.class);
        await(() -> giftPage(board, 0).getChildAt(2)).performClick();
        board.getView().findViewById(com.example.component_common.R.id.tv_send).performClick();
        await(() -> pay.sent.stream().anyMatch(r -> r.from == me.id && r.to == anchor.id) ? true : null);
        RecyclerView messages = shown(chat.get(), MessageFragment.class).getView().findViewById(com.solvotix.message.R.id.lmr_message_list);
        // The sent gift must appear as the chat's only message.
        await(() -> messages.getAdapter().getItemCount() == 1 ? true : null);
    }

    @Test
    public void luckyPrizeDialogTellsTheWin() {
        FragmentActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        IMLuckyPrize prize = new Gson().fromJson("{m_dwGiftCount:3,m_szGiftName:'幸运星星星',m_dwWinCount:1,"
                + "m_llWinEnergy:100,m_llWinEnergyGive:20}", IMLuckyPrize.class);
        GiftWinningDialogFragment dialog = GiftWinningDialogFragment.createInstance(prize);
        dialog.show(activity.getSupportFragmentManager());
        View root = await(dialog::getView);
        // The total in the text is the win energy plus its bonus: 100 + 20 = 120.
        assertEquals("你赠送的3个\"幸运星星\"中奖1个奖金累计120钻石", text(root, com.example.component_common.R.id.tv_winning_content));
        root.findViewById(com.example.component_common.R.id.bt_i_know).performClick();
        // Clicking the button must dismiss the dialog, which await sees as the fragment no longer
        // being added.
        await(() -> dialog.isAdded() ? null : true);
    }

    @Test
    public void luckyPrizeInAChatShowsTheWinAndTheNewBalance() {
        pay.balances().put(me.id, 80L);
        // A chance of 1 makes the lucky gift always win. PayApi is reached through get(), so the
        // finally block puts back 0.1 for later tests.
        pay.luckyChance = 1;
        try {
            FragmentActivity activity = chatWith(server.createUser("Lucky", 0, null)).get();
            GiftBoardDialogFragment board = shown(activity, GiftBoardDialogFragment.class);
            View root = board.getView();
            // The lucky star is the first gift on group 1's first page.
            await(() -> giftPage(board, 1).getChildAt(0)).performClick();
            root.findViewById(com.example.component_common.R.id.tv_send).performClick();
            // 80 - 10 for the lucky star, + 10 x 10 for its win
            GiftWinningDialogFragment won = await(() -> (GiftWinningDialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(GiftWinningDialogFragment.class.getSimpleName()));
            assertEquals(170L, pay.balance(me.id));
            // The open board must show the balance after the win, not the one after the spend.
            await(() -> text(root, com.example.component_common.R.id.tv_energy).endsWith(":170") ? true : null);
            assertTrue(won.isAdded());
        } finally {
            pay.luckyChance = 0.1;
        }
    }

    @After
    public void logOut() {
        // what logout and the chat's end do
        if (NetProxyClient.getInstance().isConnected()) {
            ImManager.destoryService();
        }
        ImManager.clearImMessageCallBack();
        ChatConfigInfo.getInstance().destory();
        DataBaseContext.destoryDb();
        User.get().logout();
    }

    /** The chat with the user, its gift board open. */
    private static ActivityController<ChatMessageActivity> chatWith(Server.User other) {
        // the IM service the login started (the test plays the system's part)
        await(() -> TestServices.run() > 0 ? true : null);
        // The chat needs the IM client connected before it opens.
        await(() -> NetProxyClient.getInstance().isConnected() ? true : null);
        UserInfo info = new UserInfo();
        info.setUserId(other.id);
        info.setName(other.nickname);
        // A bare FragmentActivity launches the chat, and the chat activity is then built from the
        // intent it recorded.
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // what the main screen sets up for chats
        ChatConfigInfo.getInstance().init(from);
        ChatMessageActivity.startChatMessageActivity(from, info, null);
        ActivityController<ChatMessageActivity> chat = Robolectric.buildActivity(ChatMessageActivity.class, Shadows.shadowOf(from).getNextStartedActivity()).setup();
        // Clicking the gift icon in the chat's MessageFragment opens the gift board.
        shown(chat.get(), MessageFragment.class).getView().findViewById(com.solvotix.message.R.id.img_message_gift).performClick();
        return chat;
    }

    /** The activity's fragment of that type, once its view is there. */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // The filter also requires a view, because a fragment found before its view exists has no
        // widgets to read; await retries until one does.
        return await(() -> activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && f.getView() != null).map(type::cast).findFirst().orElse(null));
    }

    /** The first page of a gift group's pager. */
    private static RecyclerView giftPage(GiftBoardDialogFragment board, int group) {
        // The board's child fragments are indexed by gift group, and each holds the pager whose
        // first child is read as the page's grid.
        return (RecyclerView) ((ViewGroup) board.getChildFragmentManager().getFragments().get(group)
                .getView().findViewById(com.example.component_common.R.id.vp_giftdata)).getChildAt(0);
    }

    private PayApi.Order order(int index) {
        int n = 0;
        for (PayApi.Order o : pay.orders) {
            // n counts only this user's orders, so index 0 is the user's first order and 1 the
            // second; the method returns null when there are fewer.
            if (o.userid == me.id && n++ == index) {
                return o;
            }
        }
        return null;
    }

    /** The latest toast's text (ToastUtils shows it in a view of its own). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Assumes a toast exists and carries its own view, and reads the message view inside it.
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
