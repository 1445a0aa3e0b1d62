package com.bradavan.lazycat.ui.music.subscribe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradavan.lazycat.bean.data.AutoSubLoader;
import com.bradavan.lazycat.bean.lazy.SubscribeBean;
import com.bradavan.lazycat.bean.user.UserBean;
import com.bradavan.lazycat.player.MusicServiceClient;
import com.bradavan.lazycat.ui.music.detail.PlaylistDetailActivity;
import com.bradavan.lazycat.ui.music.playpage.PlayersActivity;
import com.pelrito.audioapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.remote.RemoteRepository;
import testsupport.AppTest;

/**
 * The pay dialog that the player's pay wall opens on a paid chapter: it shows the chapter, its
 * price and the balance; a user whose coins cover the price buys it (the chapter's address is
 * asked for with auto-purchase, so the backend records the purchase) and it plays.
 */
public class PurchaseInfoDialogTest extends AppTest {

    @Test
    public void userWithCoinsBuysThePaidChapterAndItPlays() {
        signIn(PHONE, PASSWORD);
        PlayersActivity player = tapChapterOnDetailPage(5);
        Dialog dialog = payDialog(player);
        TextView balance = dialog.findViewById(R.id.purchase_info_balance);
        await("the balance", () -> balance.getText().length() > 0);
        assertEquals("星海余烬 第5集", text(dialog, R.id.purchase_info_title));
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

    /** Book 1002's chapter tapped on its detail page (the first four are free, 15 coins each after). */
    PlayersActivity tapChapterOnDetailPage(int chapter) {
        startPlayerService();
        for (int id = 1002001; id <= 1002012; id++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.getUrl() + "media/" + id + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(600_000, 0));
        }
        Intent open = new Intent(app, PlaylistDetailActivity.class).putExtra("album_id", "1002");
        PlaylistDetailActivity detail = Robolectric.buildActivity(PlaylistDetailActivity.class, open).setup().get();
        RecyclerView chapters = detail.findViewById(R.id.recyclerView);
        await("the chapter list", () -> chapters.getAdapter().getItemCount() > 12);
        chapters.scrollToPosition(chapter);
        ShadowLooper.idleMainLooper();
        chapters.findViewHolderForAdapterPosition(chapter).itemView.performClick();
        PlayersActivity player = startedFrom(detail, PlayersActivity.class);
        await("the pay dialog", () -> player.getSupportFragmentManager().findFragmentByTag("PurchaseInfoFragment") != null);
        return player;
    }

    static Dialog payDialog(PlayersActivity player) {
        return ((PurchaseInfoDialog) player.getSupportFragmentManager().findFragmentByTag("PurchaseInfoFragment")).getDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
