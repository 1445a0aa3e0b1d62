/*
 * Defines the SQLite schema for six tables (authorization, user, cache, audio, auto_purchase,
 * history), hands out one lazily built DAO of each kind, and builds the open-helper configuration
 * for the database. b(config) wraps an anonymous callback whose b(db) creates the tables, a(db)
 * drops them, d(db) checks the live schema against hard-coded descriptions, and c(db) keeps the
 * opened database and sets up the modification log. The DAO fields, the inherited field a and the
 * object in field c are the shared state. initInvalidationTracker is reached only through c(db),
 * and its flag on that object stops a second setup.
 */
package com.pelrito.audio.cache.sqlite;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Each DAO getter returns the same instance on every call once built, and every DAO is constructed
 * with this database object.
 */
public class AppDatabase_Impl extends AppDatabase {

    /**
     * The DAO fields are volatile so the unlocked null check in a getter sees a fully constructed
     * DAO published by another thread.
     */
    private volatile AuthorizationDao authorizationDao;
    private volatile UserDao userDao;
    private volatile CacheDao cacheDao;
    private volatile AudioDao audioDao;

    /**
     * Double-checked lazy creation: the fast path returns without locking once the field is set.
     * The second check inside the lock keeps two racing threads from building two
     * AuthorizationDaoImpl instances.
     */
    @Override
    public final AuthorizationDao h() {
        if (authorizationDao != null) {
            return authorizationDao;
        }
        synchronized (this) {
            // A thread that waited on the lock finds the field already set here and reuses it
            // instead of replacing it.
            authorizationDao = authorizationDao != null ? authorizationDao : new AuthorizationDaoImpl(this);
            return authorizationDao;
        }
    }

    /**
     * Same double-checked pattern as h(), for the UserDaoImpl instance.
     */
    @Override
    public final UserDao i() {
        if (userDao != null) {
            return userDao;
        }
        synchronized (this) {
            userDao = userDao != null ? userDao : new UserDaoImpl(this);
            return userDao;
        }
    }

    /**
     * Same double-checked pattern as h(), for the CacheDaoImpl instance.
     */
    @Override
    public final CacheDao j() {
        if (cacheDao != null) {
            return cacheDao;
        }
        synchronized (this) {
            cacheDao = cacheDao != null ? cacheDao : new CacheDaoImpl(this);
            return cacheDao;
        }
    }

    /**
     * Same double-checked pattern as h(), for the AudioDaoImpl instance.
     */
    @Override
    public final AudioDao k() {
        if (audioDao != null) {
            return audioDao;
        }
        synchronized (this) {
            audioDao = audioDao != null ? audioDao : new AudioDaoImpl(this);
            return audioDao;
        }
    }

    @Override
    protected final android.arch.b.b.d_2 a() {
        // The six names passed here are exactly the six tables that b(db) creates and a(db) drops,
        // so adding a table means updating all three places.
        return new android.arch.b.b.d_2(this, "authorization", "user", "cache", "audio", "auto_purchase", "history");
    }

    @Override
    protected final android.arch.b.a.c_2 b(android.arch.b.b.a_2 config) {
        // The first string given to the callback after the anonymous class is the same value that
        // b(db) writes into room_master_table.
        final android.arch.b.b.g callback = new android.arch.b.b.g(config, new android.arch.b.b.g.a_2() {
            @Override
            protected final void a() {
                if (AppDatabase_Impl.this.e != null) {
                    for (int i = 0, size = AppDatabase_Impl.this.e.size(); i < size; i++)
                        AppDatabase_Impl.this.e.get(i);
                }
            }

            // Runs one check per table. Each check builds the expected columns, foreign keys and
            // indices, reads the actual table description from db, and throws
            // IllegalStateException with both descriptions when they differ. Any table that drifts
            // from the CREATE statements in b(db) stops the open.
            @Override
            protected final void d(android.arch.b.a.b_2 db) {
                // Map capacities match the column count of each table, here 3.
                HashMap<String, android.arch.b.b.a.a_2.a_3> authorizationColumns = new HashMap<>(3);
                // The last argument follows each column's place in the primary key as written in
                // b(db): 1 for the single key column, 2 for the second column of a composite key,
                // 0 for columns outside the key.
                authorizationColumns.put("uid", new android.arch.b.b.a.a_2.a_3("uid", "INTEGER", true, 1));
                authorizationColumns.put("access_token", new android.arch.b.b.a.a_2.a_3("access_token", "TEXT", true, 0));
                authorizationColumns.put("refresh_token", new android.arch.b.b.a.a_2.a_3("refresh_token", "TEXT", true, 0));
                HashSet<android.arch.b.b.a.a_2.b_2> authorizationForeignKeys = new HashSet<>(0);
                HashSet<android.arch.b.b.a.a_2.d_2> authorizationIndices = new HashSet<>(0);
                android.arch.b.b.a.a_2 authorizationExpected = new android.arch.b.b.a.a_2("authorization", authorizationColumns, authorizationForeignKeys, authorizationIndices);
                // The description read from the live database is compared with equals, so column
                // names, types, key positions, foreign keys and indices must all match.
                android.arch.b.b.a.a_2 authorizationInfo = android.arch.b.b.a.a_2.a(db, "authorization");
                if (!authorizationExpected.equals(authorizationInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle authorization(com.pelrito.audio.cache.model.CacheToken).\n"
                            + " Expected:\n" + authorizationExpected + "\n"
                            + " Found:\n" + authorizationInfo);
                }
                HashMap<String, android.arch.b.b.a.a_2.a_3> userColumns = new HashMap<>(5);
                userColumns.put("uid", new android.arch.b.b.a.a_2.a_3("uid", "INTEGER", true, 1));
                userColumns.put("nick", new android.arch.b.b.a.a_2.a_3("nick", "TEXT", true, 0));
                userColumns.put("balance", new android.arch.b.b.a.a_2.a_3("balance", "INTEGER", true, 0));
                userColumns.put("avatar", new android.arch.b.b.a.a_2.a_3("avatar", "TEXT", true, 0));
                userColumns.put("phone", new android.arch.b.b.a.a_2.a_3("phone", "TEXT", true, 0));
                HashSet<android.arch.b.b.a.a_2.b_2> userForeignKeys = new HashSet<>(0);
                HashSet<android.arch.b.b.a.a_2.d_2> userIndices = new HashSet<>(0);
                android.arch.b.b.a.a_2 userExpected = new android.arch.b.b.a.a_2("user", userColumns, userForeignKeys, userIndices);
                android.arch.b.b.a.a_2 userInfo = android.arch.b.b.a.a_2.a(db, "user");
                if (!userExpected.equals(userInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle user(com.pelrito.audio.cache.model.CacheUser).\n"
                            + " Expected:\n" + userExpected + "\n"
                            + " Found:\n" + userInfo);
                }
                // The cache table has a numeric id key with key, value and exp columns. Unlike
                // authorization and user, it is not keyed by uid.
                HashMap<String, android.arch.b.b.a.a_2.a_3> cacheColumns = new HashMap<>(4);
                cacheColumns.put("id", new android.arch.b.b.a.a_2.a_3("id", "INTEGER", true, 1));
                cacheColumns.put("key", new android.arch.b.b.a.a_2.a_3("key", "TEXT", true, 0));
                cacheColumns.put("value", new android.arch.b.b.a.a_2.a_3("value", "TEXT", true, 0));
                cacheColumns.put("exp", new android.arch.b.b.a.a_2.a_3("exp", "INTEGER", true, 0));
                HashSet<android.arch.b.b.a.a_2.b_2> cacheForeignKeys = new HashSet<>(0);
                HashSet<android.arch.b.b.a.a_2.d_2> cacheIndices = new HashSet<>(0);
                android.arch.b.b.a.a_2 cacheExpected = new android.arch.b.b.a.a_2("cache", cacheColumns, cacheForeignKeys, cacheIndices);
                android.arch.b.b.a.a_2 cacheInfo = android.arch.b.b.a.a_2.a(db, "cache");
                if (!cacheExpected.equals(cacheInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle cache(com.pelrito.audio.cache.model.CacheSet).\n"
                            + " Expected:\n" + cacheExpected + "\n"
                            + " Found:\n" + cacheInfo);
                }
                HashMap<String, android.arch.b.b.a.a_2.a_3> audioColumns = new HashMap<>(8);
                audioColumns.put("id", new android.arch.b.b.a.a_2.a_3("id", "INTEGER", true, 1));
                audioColumns.put("title", new android.arch.b.b.a.a_2.a_3("title", "TEXT", true, 0));
                audioColumns.put("cover", new android.arch.b.b.a.a_2.a_3("cover", "TEXT", true, 0));
                audioColumns.put("count", new android.arch.b.b.a.a_2.a_3("count", "INTEGER", true, 0));
                audioColumns.put("firstEpisodeId", new android.arch.b.b.a.a_2.a_3("firstEpisodeId", "INTEGER", true, 0));
                audioColumns.put("category", new android.arch.b.b.a.a_2.a_3("category", "TEXT", true, 0));
                audioColumns.put("caption", new android.arch.b.b.a.a_2.a_3("caption", "TEXT", true, 0));
                audioColumns.put("purchase_count", new android.arch.b.b.a.a_2.a_3("purchase_count", "INTEGER", true, 0));
                HashSet<android.arch.b.b.a.a_2.b_2> audioForeignKeys = new HashSet<>(0);
                HashSet<android.arch.b.b.a.a_2.d_2> audioIndices = new HashSet<>(0);
                android.arch.b.b.a.a_2 audioExpected = new android.arch.b.b.a.a_2("audio", audioColumns, audioForeignKeys, audioIndices);
                android.arch.b.b.a.a_2 audioInfo = android.arch.b.b.a.a_2.a(db, "audio");
                if (!audioExpected.equals(audioInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle audio(com.pelrito.audio.cache.model.CacheAudio).\n"
                            + " Expected:\n" + audioExpected + "\n"
                            + " Found:\n" + audioInfo);
                }
                // auto_purchase is the only table with a composite key and with indices, so its
                // expectation must list both indices as well as the columns.
                HashMap<String, android.arch.b.b.a.a_2.a_3> autoPurchaseColumns = new HashMap<>(3);
                autoPurchaseColumns.put("id", new android.arch.b.b.a.a_2.a_3("id", "INTEGER", true, 1));
                // Position 2 matches PRIMARY KEY(`id`, `uid`). The same id can appear once per
                // uid, for example rows (5, 1) and (5, 2) can both exist, but a second (5, 1)
                // cannot.
                autoPurchaseColumns.put("uid", new android.arch.b.b.a.a_2.a_3("uid", "INTEGER", true, 2));
                autoPurchaseColumns.put("auto", new android.arch.b.b.a.a_2.a_3("auto", "INTEGER", true, 0));
                HashSet<android.arch.b.b.a.a_2.b_2> autoPurchaseForeignKeys = new HashSet<>(0);
                // Both index entries are non-unique and cover a single column each, matching the
                // two CREATE INDEX statements in b(db).
                HashSet<android.arch.b.b.a.a_2.d_2> autoPurchaseIndices = new HashSet<>(2);
                autoPurchaseIndices.add(new android.arch.b.b.a.a_2.d_2("index_auto_purchase_id", false, Arrays.asList("id")));
                autoPurchaseIndices.add(new android.arch.b.b.a.a_2.d_2("index_auto_purchase_uid", false, Arrays.asList("uid")));
                android.arch.b.b.a.a_2 autoPurchaseExpected = new android.arch.b.b.a.a_2("auto_purchase", autoPurchaseColumns, autoPurchaseForeignKeys, autoPurchaseIndices);
                android.arch.b.b.a.a_2 autoPurchaseInfo = android.arch.b.b.a.a_2.a(db, "auto_purchase");
                if (!autoPurchaseExpected.equals(autoPurchaseInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle auto_purchase(com.pelrito.audio.cache.model.CacheAutoPurchase).\n"
                            + " Expected:\n" + autoPurchaseExpected + "\n"
                            + " Found:\n" + autoPurchaseInfo);
                }
                // history is keyed by hid and stores a time, an episode title and id, and an index
                // value.
                HashMap<String, android.arch.b.b.a.a_2.a_3> historyColumns = new HashMap<>(5);
                historyColumns.put("hid", new android.arch.b.b.a.a_2.a_3("hid", "INTEGER", true, 1));
                historyColumns.put("time", new android.arch.b.b.a.a_2.a_3("time", "INTEGER", true, 0));
                historyColumns.put("episode_title", new android.arch.b.b.a.a_2.a_3("episode_title", "TEXT", true, 0));
                historyColumns.put("episode_id", new android.arch.b.b.a.a_2.a_3("episode_id", "INTEGER", true, 0));
                historyColumns.put("index", new android.arch.b.b.a.a_2.a_3("index", "INTEGER", true, 0));
                HashSet<android.arch.b.b.a.a_2.b_2> historyForeignKeys = new HashSet<>(0);
                HashSet<android.arch.b.b.a.a_2.d_2> historyIndices = new HashSet<>(0);
                android.arch.b.b.a.a_2 historyExpected = new android.arch.b.b.a.a_2("history", historyColumns, historyForeignKeys, historyIndices);
                android.arch.b.b.a.a_2 historyInfo = android.arch.b.b.a.a_2.a(db, "history");
                if (!historyExpected.equals(historyInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle history(com.pelrito.audio.cache.model.CacheHistory).\n"
                            + " Expected:\n" + historyExpected + "\n"
                            + " Found:\n" + historyInfo);
                }
            }

            @Override
            public final void a(android.arch.b.a.b_2 db) {
                // Drops all six schema tables. It does not touch room_master_table or the
                // temporary modification log.
                db.c("DROP TABLE IF EXISTS `authorization`");
                db.c("DROP TABLE IF EXISTS `user`");
                db.c("DROP TABLE IF EXISTS `cache`");
                db.c("DROP TABLE IF EXISTS `audio`");
                db.c("DROP TABLE IF EXISTS `auto_purchase`");
                db.c("DROP TABLE IF EXISTS `history`");
            }

            @Override
            public final void b(android.arch.b.a.b_2 db) {
                // Every column is NOT NULL. This agrees with the third argument being true for
                // every column in the expectations of d(db).
                db.c("CREATE TABLE IF NOT EXISTS `authorization` (`uid` INTEGER NOT NULL, `access_token` TEXT NOT NULL, `refresh_token` TEXT NOT NULL, PRIMARY KEY(`uid`))");
                db.c("CREATE TABLE IF NOT EXISTS `user` (`uid` INTEGER NOT NULL, `nick` TEXT NOT NULL, `balance` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `phone` TEXT NOT NULL, PRIMARY KEY(`uid`))");
                db.c("CREATE TABLE IF NOT EXISTS `cache` (`id` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, `exp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.c("CREATE TABLE IF NOT EXISTS `audio` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `cover` TEXT NOT NULL, `count` INTEGER NOT NULL, `firstEpisodeId` INTEGER NOT NULL, `category` TEXT NOT NULL, `caption` TEXT NOT NULL, `purchase_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // After the composite-key table come its two single-column indices, which must
                // exist for the check in d(db) to pass.
                db.c("CREATE TABLE IF NOT EXISTS `auto_purchase` (`id` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `auto` INTEGER NOT NULL, PRIMARY KEY(`id`, `uid`))");
                db.c("CREATE  INDEX `index_auto_purchase_id` ON `auto_purchase` (`id`)");
                db.c("CREATE  INDEX `index_auto_purchase_uid` ON `auto_purchase` (`uid`)");
                // The column names `index` and `key` are SQL keywords, which is why every
                // identifier in these statements is wrapped in backticks.
                db.c("CREATE TABLE IF NOT EXISTS `history` (`hid` INTEGER NOT NULL, `time` INTEGER NOT NULL, `episode_title` TEXT NOT NULL, `episode_id` INTEGER NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`hid`))");
                // room_master_table holds one row under a fixed id. INSERT OR REPLACE overwrites
                // that row instead of adding a second one each time this runs.
                db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"cefecbd8edd279f25abc520ac045f5c9\")");
            }

            // Keeps db in the inherited field a before setting up the modification log, so later
            // code reading field a sees the same connection that the log was created on.
            @Override
            public final void c(android.arch.b.a.b_2 db) {
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.initInvalidationTracker(db);
                if (AppDatabase_Impl.this.e != null) {
                    for (int i = 0, size = AppDatabase_Impl.this.e.size(); i < size; i++)
                        AppDatabase_Impl.this.e.get(i);
                }
            }
        }, "cefecbd8edd279f25abc520ac045f5c9", "a52f77c3069183e6f2d9aa81d4af884d");
        // The context and field c of config are copied into the builder together with the callback
        // built above.
        final Context context = config.b;
        final android.arch.b.a.c_2.b_2.a_2 builder = new android.arch.b.a.c_2.b_2.a_2(context);
        builder.b = config.c;
        builder.c = callback;
        // The builder's a field is checked for null here even though it is never assigned in this
        // method; the constructor call with context is what sets it.
        if (builder.c == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        }
        if (builder.a == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configuration is built only after both checks pass. The result of the factory in
        // config.a is returned as this database's helper.
        final android.arch.b.a.c_2.b_2 configuration = new android.arch.b.a.c_2.b_2(builder.a, builder.b, builder.c);
        return config.a.a(configuration);
    }

    // Sets up the temporary modification log table and its cleanup statement, once per tracker.
    private void initInvalidationTracker(android.arch.b.a.b_2 db) {
        // Field c is shared by every caller. Locking on it serializes setup across threads, and
        // its flag e makes the setup run at most once per object.
        android.arch.b.b.d_2 tracker = this.c;
        synchronized (tracker) {
            // A second call only logs the message and returns, so the temp table and the statement
            // in field f are never recreated.
            if (tracker.e) {
                Log.e("ROOM", "Invalidation tracker is initialized twice :/.");
                return;
            }
            db.a();
            try {
                // In SQLite, temp_store = MEMORY keeps temporary tables such as the modification
                // log in memory rather than in a temporary file.
                db.c("PRAGMA temp_store = MEMORY;");
                db.c("PRAGMA recursive_triggers='ON';");
                // AUTOINCREMENT gives each new row a strictly larger version number, so the
                // highest version per table_id marks that table's latest change.
                db.c("CREATE TEMP TABLE room_table_modification_log(version INTEGER PRIMARY KEY AUTOINCREMENT, table_id INTEGER)");
                db.c();
            } finally {
                db.b();
            }
            tracker.a(db);
            // Keeps only the newest row per table_id. With rows (1, t0), (2, t0) and (3, t1), it
            // deletes version 1 and keeps versions 2 and 3. What db.a returns for this statement
            // is stored in field f of the tracker for later use.
            tracker.f = db.a("DELETE FROM room_table_modification_log WHERE version NOT IN( SELECT MAX(version) FROM room_table_modification_log GROUP BY table_id)");
            // The flag is set only after every step above succeeds, so if a step throws, the flag
            // stays false and a later call repeats the setup.
            tracker.e = true;
        }
    }
}
