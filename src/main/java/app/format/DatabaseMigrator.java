/*
 * One-time move of login data from a legacy LitePal database named audio.db into the current
 * store. A PlayerPrefs flag gates it and is cleared before the work starts, so the migration is
 * attempted at most once, even if it fails. On the RxJava io scheduler it points LitePal at the
 * legacy file and copies uid and tokens, then profile fields, to UserLoader and RequestExecutor.
 * It then switches back to the default database and deletes the legacy file.
 */
package app.format;

import android.database.Cursor;

import http.RequestExecutor;

import com.bradavan.lazycat.bean.data.UserLoader;

import org.litepal.LitePal;
import org.litepal.LitePalDB;

public class DatabaseMigrator {
    public static void migrateLegacyDatabase() {
        if (PlayerPrefs.isDatabaseUpdate()) {
            PlayerPrefs.setDatabaseUpdate(false);
            io.reactivex.Completable.fromAction(() -> {
                AppLog.logMessage("Compatible with the databas");
                Cursor authCursor = null;
                Cursor userCursor = null;
                try {
                    LitePalDB litePalDB = new LitePalDB("audio.db", 1);
                    // LitePal stays pointed at the legacy database until the default is restored,
                    // after the tokens are read, before the legacy file is deleted, or in the catch block.
                    LitePal.use(litePalDB);
                    authCursor = LitePal.findBySQL("select * from authorization");
                    userCursor = LitePal.findBySQL("select * from user");
                    int authCount = authCursor.getCount();
                    int userCount = userCursor.getCount();
                    // Only exactly one row counts: zero or several rows skip the copy, yet
                    // audio.db is still deleted below, discarding its contents.
                    if (authCount == 1 && authCursor.moveToFirst()) {
                        String uid = authCursor.getString(authCursor.getColumnIndex("uid"));
                        String m_AccessToken = authCursor.getString(authCursor.getColumnIndex("access_token"));
                        String m_RefreshToken = authCursor.getString(authCursor.getColumnIndex("refresh_token"));
                        LitePal.useDefault();
                        UserLoader.INSTANCE.updateCompatible(uid, m_AccessToken, m_RefreshToken);
                        RequestExecutor.setToken(m_AccessToken);
                        // Profile fields are read only when the authorization row was migrated.
                        if (userCount == 1 && userCursor.moveToFirst()) {
                            String username = userCursor.getString(userCursor.getColumnIndex("nick"));
                            String avatar = userCursor.getString(userCursor.getColumnIndex("avatar"));
                            String phone = userCursor.getString(userCursor.getColumnIndex("phone"));
                            UserLoader.INSTANCE.setUser_Nick(username);
                            UserLoader.INSTANCE.setUser_Avatar(avatar);
                            UserLoader.INSTANCE.setUser_Mobile(phone);
                        }
                    }
                    // Repeated for the path where the branch above was skipped, so the switch
                    // always happens before audio.db is deleted.
                    LitePal.useDefault();
                    LitePal.deleteDatabase("audio.db");
                    authCursor.close();
                    userCursor.close();
                } catch (Exception e) {
                    LitePal.useDefault();
                    if (authCursor != null) {
                        authCursor.close();
                    }
                    if (userCursor != null) {
                        userCursor.close();
                    }
                    AppLog.logMessage("Compatible with the database:error: " + e.getMessage());
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
        }
    }
}
