/*
 * Abstract Room database subclass whose four abstract accessors each return one DAO type to
 * callers.
 */
package com.pelrito.audio.cache.sqlite

import android.arch.persistence.room.RoomDatabase

/**
 * 数据库
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun infoDao(): AudioDao

    abstract fun historyDao(): UserDao

    abstract fun pageDao(): CacheDao

    abstract fun episodeDao(): AuthorizationDao
}
