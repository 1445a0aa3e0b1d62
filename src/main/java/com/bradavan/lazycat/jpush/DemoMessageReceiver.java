/*
 * Handles MiPush callbacks by recording the registration id, alias, topic, user account and
 * accept-time window, and by turning notification clicks into activity launches chosen by the
 * message content string. Most click cases start the main activity with a target screen stacked on
 * top. The audio-player case calls Jumpdetails, which fetches the book catalog, saves each chapter
 * as a MusicBean and starts playback at the first catalog chapter. When that chapter is not in the
 * stored list, getHttpUserPurchased marks purchased chapters and then playerListNew chooses the
 * start index. Every callback stores its Context in the context field, which the later HTTP
 * callbacks use to start activities.
 */
package com.bradavan.lazycat.jpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import app.format.AppLog;
import app.format.AppUtils;
import app.playlist.PlaylistRepository;
import app.remote.RemoteRepository;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.bradavan.lazycat.bean.Chapte;
import com.bradavan.lazycat.bean.ErrorHttp;
import com.bradavan.lazycat.bean.data.MusicLoader;
import com.bradavan.lazycat.bean.data.UserLoader;
import com.bradavan.lazycat.bean.lazy.CatalogBean;
import com.bradavan.lazycat.bean.lazy.MusicBean;
import com.bradavan.lazycat.bean.lazy.SubscribeBean;
import com.bradavan.lazycat.player.MusicServiceClient;
import com.bradavan.lazycat.ui.main.Main2Activity;
import com.bradavan.lazycat.ui.main.WebActivity;
import com.bradavan.lazycat.ui.me.RechargeActivity;
import com.bradavan.lazycat.ui.me.WelfareActivity;
import com.bradavan.lazycat.ui.music.detail.PlaylistDetailActivity;
import com.bradavan.lazycat.ui.music.playpage.PlayersActivity;
import com.bradavan.lazycat.ui.my.login.loginhome.LogingHomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import http.HttpCallback;
import http.RequestExecutor;

public final class DemoMessageReceiver extends PushMessageReceiver {
    /**
     * Set only from successful command results (result code 0), from the first command argument.
     */
    private String mRegId;
    private final long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;

    /**
     * Assigned at the top of every callback override; Jumpdetails and playerListNew read it after
     * their requests finish, so one of those callbacks must have run first.
     */
    private Context context;
    /**
     * Overwritten from the "book_id" extra whenever a notification arrives or is clicked.
     */
    private String book_id;
    private String tab;
    private String url;

    /**
     * 加载书籍目录并从目录第一章开始播放
     */
    public final void Jumpdetails(String book_id){
        // The request runs through RequestExecutor, and the result comes back through the
        // HttpCallback methods below.
        RequestExecutor.execute(PlaylistRepository.INSTANCE.getCatalog(book_id),new HttpCallback<CatalogBean>(){

            @Override
            public void onSuccess(CatalogBean catalogBean) {
                List<Chapte> chapterList = catalogBean.getChapterList();
                List<MusicBean> savedList = new ArrayList<>(chapterList.size());
                for (Chapte chapte : chapterList) {
                    // book_id must be numeric for Long.parseLong. The catalog's free-limit flag is
                    // applied to every chapter.
                    MusicBean music = MusicLoader.INSTANCE.toMusicBeanForChapte(chapte, Long.parseLong(book_id), catalogBean.is_freelimit());
                    savedList.add(MusicLoader.INSTANCE.saveOrUpdate(music));
                }

                // The list is read back from storage, so it can hold more entries than the catalog
                // just fetched; positions below refer to this list.
                List<MusicBean> musicList = MusicLoader.INSTANCE.getMusicList(book_id.toString());
                boolean find = false;
                int index = 0;

                for (MusicBean music : musicList) {
                    // index2 is this element's position before the increment, so the third stored
                    // entry gives 2.
                    int index2 = index++;
                    // The match target is always the first chapter of the fetched catalog,
                    // compared by chapter id.
                    if(catalogBean.getChapterList().get(0).getId() == music.getChapte_id() ){
                        find = true;
                        AppLog.logMessage("有更新播放的位置index:" + index2 + "--->" +catalogBean.getChapterList().get(0).getId()+"musicList:"+musicList.size() );
                        MusicServiceClient.playList(index2, musicList, book_id, catalogBean.getChapterList().get(0).getBook_name());
                        // NEW_TASK is set because the context comes from a receiver callback, not
                        // from an activity. PlayersActivity is stacked above Main2Activity, so
                        // leaving the player returns to the main screen.
                        final Intent i = new Intent( context, Main2Activity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivities(new Intent[]{i, new Intent(context, PlayersActivity.class)});
                    }
                }


                // No stored entry had the first catalog chapter, so purchases are fetched before a
                // start index is chosen.
                if(!find){
                    getHttpUserPurchased( book_id,catalogBean.getChapterList().get(0).getBook_name(),catalogBean.getChapterList().get(0).getId(),savedList);
                    return;
                }

            }

            @Override
            public void onError(ErrorHttp<?> msg) {
                // On failure the error is only logged and nothing is played.
                AppLog.logMessage("------>catalogerror："+msg.getErrorCode()+msg.getErrorMsg());
            }

            @Override
            public void onSubscribe(Disposable handle) {
            }


        });
    }
    private void getHttpUserPurchased(String bookId, String bookName ,int chapte_id, List<MusicBean>musicList){
        // The book id is parsed as an int here, so it must also fit in an int.
        RequestExecutor.execute(RemoteRepository.ApiClient.getSubscribe(Integer.parseInt(bookId)),new HttpCallback<SubscribeBean>() {

            @Override
            public void onSuccess(SubscribeBean subscribeBean) {
                // Each purchased chapter id is updated in storage before playerListNew re-reads
                // the list, so the played list reflects the purchases.
                for (int purchaseId : subscribeBean.getPurchase_ids()) {
                    MusicLoader.INSTANCE.updateMusicFree(Long.parseLong(bookId), purchaseId);
                }
                playerListNew(Integer.parseInt(bookId), bookName,chapte_id, musicList);
            }

            @Override
            public void onError(ErrorHttp<?> msg) {
                AppLog.logMessage("------>dataerror："+msg.getErrorCode()+msg.getErrorMsg());
            }

            @Override
            public void onSubscribe(Disposable handle) {
            }
        });

    }
    /**
     * Re-reads the stored chapters for the book and starts playback at the entry whose chapter id
     * equals chapte_id, opening the main screen with the player on top.
     */
    public final void playerListNew(int book_id, String bookName , int chapte_id, List<MusicBean> musicList) {

        List<MusicBean> musicListNew = MusicLoader.INSTANCE.getMusicList(String.valueOf(book_id));

        boolean find = false;
        int index = 0;


        for (MusicBean music : musicListNew) {
            int index2 = index++;
            if(chapte_id == music.getChapte_id() ){
                find = true;
                AppLog.logMessage("更新目录index:" + index2 + "--->" +music.getChapte_id()+"musicList:"+musicListNew.size() );
                MusicServiceClient.playList(index2, musicListNew, String.valueOf(book_id),bookName);
                final Intent i = new Intent( context, Main2Activity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivities(new Intent[]{i, new Intent(context, PlayersActivity.class)});

            }
        }


        // Fallback when no entry matches: if the stored list lacks the requested chapter id,
        // playback starts at index 0, the first stored entry.
        if(!find){
            AppLog.logMessage("没找到最新:");
            MusicServiceClient.playList(0, musicListNew, String.valueOf(book_id),bookName);

            final Intent i = new Intent(context, Main2Activity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivities(new Intent[]{i, new Intent(context, PlayersActivity.class)});


        }
    }




    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        this.context=context;
        String command = message.getCommand();

        String str = "-------mMessageononReceiveRegisterResult-----" + message;
        System.out.println((Object)str);
        List commandArguments = message.getCommandArguments();
        // Both arguments default to null when the list is null or too short; index 0 needs size
        // above 0 and index 1 needs size above 1.
        String cmdArg1 = (commandArguments != null && commandArguments.size() > 0 ? (String)commandArguments.get(0) : null);
        String cmdArg2 = (commandArguments != null && commandArguments.size() > 1 ? (String)commandArguments.get(1) : null);
        if("register".equals(command)) {
            // Only a result code of 0 stores the registration id.
            if (message.getResultCode() == 0L) {
                this.mRegId = cmdArg1;
            }
        }

    }


    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        this.context=context;
        String command = message.getCommand();

        String str = "-------mMessageonCommandResult-----" + message;
        System.out.println((Object)str);
        List commandArguments = message.getCommandArguments();
        String cmdArg1 = (commandArguments != null && commandArguments.size() > 0 ? (String)commandArguments.get(0) : null);
        String cmdArg2 = (commandArguments != null && commandArguments.size() > 1 ? (String)commandArguments.get(1) : null);
        // Each command branch updates its field only when the result code is 0. For accept-time,
        // the two arguments are stored as the start and end of the window.
        if("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                this.mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                this.mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                this.mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                this.mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                this.mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command) && message.getResultCode() == 0L) {
            this.mStartTime = cmdArg1;
            this.mEndTime = cmdArg2;
        }

    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        this.context=context;
        // Stores the content, then the first non-empty one of topic, alias and user account, in
        // that order.
        this.mMessage = message.getContent();

        if (!TextUtils.isEmpty(message.getTopic())) {
            this.mTopic = message.getTopic();
        } else {
            if (!TextUtils.isEmpty(message.getAlias())) {
                this.mAlias = message.getAlias();
            } else {
                if (!TextUtils.isEmpty(message.getUserAccount())) {
                    this.mUserAccount = message.getUserAccount();
                }
            }
        }

    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        this.context=context;
        this.mMessage = message.getContent();
        Log.i("ipen", message.toString());
        Intent intent = new Intent();
        // Extras come back by key, and a missing key yields null. The locals tab and url hide the
        // fields of the same names.
        Map<String, String> params = message.getExtra();
        book_id= params.get("book_id");
        String tab= params.get("tab");
        String url= params.get("url");
        Log.i("------ti", String.valueOf(AppUtils.isPackageRunning(context, "com.pelrito.audioapp")));
          // Routing to specific screens happens only when the hard-coded package is reported as
          // running; otherwise the app is just launched.
          if(AppUtils.isPackageRunning(context, "com.pelrito.audioapp")){

            // The content string picks the screen, and content that matches none of the cases
            // starts nothing.
            if ("open.page.AUDIO_DETAIL".equals(message.getContent())) {
                intent.setClass(context, Main2Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                final Intent i1 = new Intent(context, PlaylistDetailActivity.class);
                // The book id from the extras is passed to the detail screen under the key
                // "album_id".
                i1.putExtra("album_id", book_id);

                context.startActivities(new Intent[]{intent, i1});
            } else if ("open.page.HOME".equals(message.getContent())) {
                intent.setClass(context, Main2Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (tab != null) {
                    // The tab extra becomes the main screen's "index" extra and must be a numeric
                    // string when present.
                    intent.putExtra("index", Integer.parseInt(tab));
                }
                context.startActivity(intent);
            } else if ("open.page.LOTTERY".equals(message.getContent())) {
                // The lottery screen needs a logged-in user; otherwise the login screen is stacked
                // over the main screen.
                if (UserLoader.INSTANCE.getLoginStatus()) {
                    intent.setClass(context, Main2Activity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    final Intent i2 = new Intent(context, WelfareActivity.class);
                    context.startActivities(new Intent[]{intent, i2});
                } else {
                    intent.setClass(context, Main2Activity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    final Intent i2 = new Intent(context, LogingHomeActivity.class);
                    context.startActivities(new Intent[]{intent, i2});
                }

            } else if ("open.page.PAY".equals(message.getContent())) {
                // Same login check as the lottery case, with the recharge screen as the target.
                if (UserLoader.INSTANCE.getLoginStatus()) {
                    intent.setClass(context, Main2Activity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    final Intent i2 = new Intent(context, RechargeActivity.class);
                    context.startActivities(new Intent[]{intent, i2});

                } else {
                    intent.setClass(context, Main2Activity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    final Intent i2 = new Intent(context, LogingHomeActivity.class);
                    context.startActivities(new Intent[]{intent, i2});
                }

            } else if ("open.page.ACT".equals(message.getContent())) {
                // Opens the web screen titled "官方活动" with the url taken from the extras.
                WebActivity.companion.start(context, "官方活动", url);
            } else if ("open.page.AUDIO_PLAYER".equals(message.getContent())) {
                // Loads the catalog for the clicked book and starts playback through the
                // asynchronous chain.
                Jumpdetails(book_id+"");
            }
        }
        else {
            Log.i("NotificationReceiver", "the app process is dead");
            // Uses the package's default launch intent, so the app opens on its start screen
            // without acting on the extras.
            intent = context.getPackageManager().getLaunchIntentForPackage("com.pelrito.audioapp");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        this.context=context;
        // Logs the message and extras, saves book_id, and applies the same topic, alias, user
        // account precedence as pass-through messages; nothing is launched here.
        this.mMessage = message.getContent();

        String str = "-------mMessage---55360--" + message;
        System.out.println((Object)str);
        str = "-------mMessage.getTopic-----" + message.getTopic();
        System.out.println((Object)str);
        str = "-------mMessage.getUserAccount-----" + message.getUserAccount();
        System.out.println((Object)str);
        str = "-------mMessage.getAlias-----" + message.getAlias();
        System.out.println((Object)str);
        str = "-------mMessage.getAlias-----" + message.getExtra();
        System.out.println((Object)str);

        Map<String, String> params = message.getExtra();
        book_id= params.get("book_id");
        String tab= params.get("tab");

        Log.i("TAG", "book_id:" + book_id);
        Log.i("TAG", "tab:" + tab);
        if (!TextUtils.isEmpty(message.getTopic())) {
            this.mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            this.mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            this.mUserAccount = message.getUserAccount();
        }

    }
}
