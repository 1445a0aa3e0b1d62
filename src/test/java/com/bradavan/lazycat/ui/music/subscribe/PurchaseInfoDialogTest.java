package com.bradavan.lazycat.ui.music.subscribe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradavan.lazycat.bean.RegisterBean;
import com.bradavan.lazycat.bean.data.AutoSubLoader;
import com.bradavan.lazycat.bean.lazy.SubscribeBean;
import com.bradavan.lazycat.bean.user.UserBean;
import com.bradavan.lazycat.player.MusicServiceClient;
import com.bradavan.lazycat.ui.me.RechargeActivity;
import com.bradavan.lazycat.ui.me.RechargeActivityTest;
import com.bradavan.lazycat.ui.music.detail.PlaylistDetailActivity;
import com.bradavan.lazycat.ui.music.playpage.PlayersActivity;
import com.pelrito.audioapp.R;
import com.pelrito.audioapp.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;

import app.remote.RemoteRepository;
import http.RequestExecutor;
import testsupport.AppTest;

/**
 * The pay dialog that the player's pay wall opens on a paid chapter: it shows the chapter, its
 * price and the balance; a user whose coins cover the price buys it (the chapter's address is
 * asked for with auto-purchase, so the backend records the purchase) and it plays. Then the rules
 * it rests on: the balance branch, the auto-subscribe box, the way to the recharge screen.
 */
public class PurchaseInfoDialogTest extends AppTest {

    @Test
    public void userWithCoinsBuysThePaidChapterAndItPlays() {
        signIn(PHONE, PASSWORD);
        PlayersActivity player = tapChapterOnDetailPage(5);
        Dialog dialog = payDialog(player);
        TextView balance = dialog.findViewById(R.id.purchase_info_balance);
        await("the balance", () -> balance.getText().length() > 0);
        assertEquals("第5集 星海余烬 第5集", text(dialog, R.id.purchase_info_title));
        assertEquals("15 金币/积分", text(dialog, R.id.purchase_info_price));
        assertEquals("金币：600  , 积分：0", balance.getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_dialog_cz).getVisibility());
        assertFalse(MusicServiceClient.isPlaying());

        dialog.findViewById(R.id.purchase_info_button).performClick();
        await("the bought chapter playing", () -> MusicServiceClient.isPlaying() && MusicServiceClient.getCurrentMusic().getChapte_id() == 1002005);
        SubscribeBean bought = (SubscribeBean) call(RemoteRepository.ApiClient.getSubscribe(1002));
        assertArrayEquals(new int[]{1002005}, bought.getPurchase_ids());
        assertEquals(585, ((UserBean.UseraBean) call(RemoteRepository.ApiClient.getUserInfo())).getUser_coin(), 0);
        assertTrue(AutoSubLoader.INSTANCE.findAutoSubBean(1002).is_subscribe());
    }

    /**
     * Coins short of the price: recharge tiers instead of the button; the tier tapped is ordered and
     * stays unpaid, and even WeChat's success answer leaves the chapter locked until the backend sells it.
     */
    @Test
    public void balanceShortOfThePriceOffersRechargeTiersInstead() {
        signIn(PHONE, PASSWORD);
        // a new account without coins takes over the session
        String phone = "13900000001";
        call(RemoteRepository.ApiClient.sendSms(phone));
        RegisterBean account = (RegisterBean) call(RemoteRepository.ApiClient.register(phone, server.lastSmsCode(phone), PASSWORD, "新听友", "test-device"));
        RequestExecutor.setToken(account.getAuthorization().getAccess_token());
        PlayersActivity player = tapChapterOnDetailPage(5);
        Dialog dialog = payDialog(player);
        View recharge = dialog.findViewById(R.id.ll_dialog_cz);
        await("the recharge offer", () -> recharge.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dialog.findViewById(R.id.purchase_info_button).getVisibility());
        RecyclerView tiers = dialog.findViewById(R.id.rvPurchase);
        await("the tiers", () -> tiers.getChildCount() == 2);
        // of the four tiers the second and third are offered; the one tapped is ordered
        assertEquals(Arrays.asList("3000金币", "送300积分", "30元", "6800金币", "送1000积分", "68元"), texts(tiers));
        tiers.getChildAt(1).performClick();
        await("the order", () -> server.orders(phone).size() == 1);
        assertEquals("68 17 unpaid", server.orders(phone).get(0));
        settle();

        // WeChat's success answer, sent by the test: the player tries again, the backend still refuses
        Robolectric.buildActivity(WXPayEntryActivity.class, RechargeActivityTest.wechatPayAnswer(app, BaseResp.ErrCode.ERR_OK)).setup();
        await("the pay dialog again", () -> payDialog(player) != null && payDialog(player) != dialog && payDialog(player).isShowing());
        settle();
        assertEquals(0, ((SubscribeBean) call(RemoteRepository.ApiClient.getSubscribe(1002))).getPurchase_ids().length);
        assertFalse(MusicServiceClient.isPlaying());
        assertEquals(Arrays.asList("68 17 unpaid"), server.orders(phone));
    }

    /** The auto-subscribe box, unticked at a purchase, stays so for the album: its next paid chapter asks again. */
    @Test
    public void autoSubscribeChoiceIsKeptForTheAlbum() {
        signIn(PHONE, PASSWORD);
        PlayersActivity player = tapChapterOnDetailPage(5);
        Dialog dialog = payDialog(player);
        await("the balance", () -> dialog.findViewById(R.id.purchase_info_button).getVisibility() == View.VISIBLE
                && ((TextView) dialog.findViewById(R.id.purchase_info_balance)).length() > 0);
        CheckBox autoSubscribe = dialog.findViewById(R.id.subscribe_checkbox);
        assertTrue(autoSubscribe.isChecked());
        autoSubscribe.performClick();
        dialog.findViewById(R.id.purchase_info_button).performClick();
        await("the bought chapter playing", MusicServiceClient::isPlaying);
        assertFalse(AutoSubLoader.INSTANCE.findAutoSubBean(1002).is_subscribe());

        MusicServiceClient.next();
        await("the pay dialog for the next chapter", () -> payDialog(player) != null && payDialog(player).isShowing()
                && "第6集 星海余烬 第6集".contentEquals(((TextView) payDialog(player).findViewById(R.id.purchase_info_title)).getText()));
        assertFalse(((CheckBox) payDialog(player).findViewById(R.id.subscribe_checkbox)).isChecked());
        assertFalse(MusicServiceClient.isPlaying());
        assertArrayEquals(new int[]{1002005}, ((SubscribeBean) call(RemoteRepository.ApiClient.getSubscribe(1002))).getPurchase_ids());
    }

    /** Until the balance is known the button leads to the recharge screen; a recharge brings the dialog back. */
    @Test
    public void buttonWithTheBalanceUnknownOpensRechargeAndReturnsToTheDialog() throws Exception {
        signIn(PHONE, PASSWORD);
        PlaylistDetailActivity detail = detailPage();
        PlayersActivity[] player = new PlayersActivity[1];
        withoutBackend(() -> {
            player[0] = tapChapter(detail, 5);
            settle();
            payDialog(player[0]).findViewById(R.id.purchase_info_button).performClick();
        });
        ShadowActivity.IntentForResult recharge = shadowOf(player[0]).getNextStartedActivityForResult();
        assertEquals(RechargeActivity.class.getName(), recharge.intent.getComponent().getClassName());
        assertEquals(7000, recharge.requestCode);
        ShadowLooper.idleMainLooper();
        assertNull(player[0].getSupportFragmentManager().findFragmentByTag("PurchaseInfoFragment"));

        // the restarted backend has forgotten the session
        UserBean again = (UserBean) call(RemoteRepository.ApiClient.login(PHONE, PASSWORD, "test-device"));
        RequestExecutor.setToken(again.getAuthorization().getAccess_token());
        shadowOf(player[0]).receiveResult(recharge.intent, 7001, null);
        await("the dialog again", () -> player[0].getSupportFragmentManager().findFragmentByTag("PurchaseInfoFragment") != null);
        TextView balance = payDialog(player[0]).findViewById(R.id.purchase_info_balance);
        await("the balance", () -> "金币：600  , 积分：0".contentEquals(balance.getText()));
    }

    /** Book 1002's chapter tapped on its detail page (the first four are free, 15 coins each after). */
    private PlayersActivity tapChapterOnDetailPage(int chapter) {
        return tapChapter(detailPage(), chapter);
    }

    private PlaylistDetailActivity detailPage() {
        startPlayerService();
        for (int id = 1002001; id <= 1002012; id++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.getUrl() + "media/" + id + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(600_000, 0));
        }
        Intent open = new Intent(app, PlaylistDetailActivity.class).putExtra("album_id", "1002");
        PlaylistDetailActivity detail = Robolectric.buildActivity(PlaylistDetailActivity.class, open).setup().get();
        RecyclerView chapters = detail.findViewById(R.id.recyclerView);
        await("the chapter list", () -> chapters.getAdapter().getItemCount() > 12);
        return detail;
    }

    private static PlayersActivity tapChapter(PlaylistDetailActivity detail, int chapter) {
        RecyclerView chapters = detail.findViewById(R.id.recyclerView);
        chapters.scrollToPosition(chapter);
        ShadowLooper.idleMainLooper();
        chapters.findViewHolderForAdapterPosition(chapter).itemView.performClick();
        PlayersActivity player = startedFrom(detail, PlayersActivity.class);
        await("the pay dialog", () -> player.getSupportFragmentManager().findFragmentByTag("PurchaseInfoFragment") != null);
        return player;
    }

    /** The pay dialog the player screen shows, or null. */
    private static Dialog payDialog(PlayersActivity player) {
        PurchaseInfoDialog shown = (PurchaseInfoDialog) player.getSupportFragmentManager().findFragmentByTag("PurchaseInfoFragment");
        return shown == null ? null : shown.getDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
