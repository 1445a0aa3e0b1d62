// Stand-in for LitePal 3.x (org.litepal): a small ORM that keeps each model class as a table in
// Android's SQLite (columns from the class's fields), database name and models from assets/litepal.xml.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import org.litepal.crud.SQLiteStore;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

import java.util.List;

public class LitePal {

    public static void initialize(Context context) {
        SQLiteStore.initialize(context);
    }

    /** conditions[0] is the where clause, the rest are the values of its '?' placeholders. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new FluentQuery().findFirst(modelClass);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return SQLiteStore.delete(modelClass, conditions);
    }

    public static UpdateOrDeleteExecutor deleteAllAsync(Class<?> modelClass, String... conditions) {
        return new UpdateOrDeleteExecutor(deleteAll(modelClass, conditions));
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return SQLiteStore.update(modelClass, values, conditions);
    }

    public static UpdateOrDeleteExecutor updateAllAsync(Class<?> modelClass, ContentValues values, String... conditions) {
        return new UpdateOrDeleteExecutor(updateAll(modelClass, values, conditions));
    }

    /** sql[0] is the statement, the rest are the values of its '?' placeholders. */
    public static Cursor findBySQL(String... sql) {
        return SQLiteStore.rawQuery(sql);
    }

    /** Switches to another database until useDefault() is called. */
    public static void use(LitePalDB litePalDB) {
        SQLiteStore.use(litePalDB);
    }

    public static void useDefault() {
        SQLiteStore.use(null);
    }

    public static boolean deleteDatabase(String dbName) {
        return SQLiteStore.deleteDatabase(dbName);
    }
}
