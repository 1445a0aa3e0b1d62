// Part of the LitePal 3.x stand-in (org.litepal): maps model classes to SQLite tables by reflection
// (one column per stored field plus the "id" key) and runs the statements; values always go as '?'.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.Xml;

import org.litepal.LitePalDB;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SQLiteStore {
    private static final String TAG = "LitePal";
    private static Context context;
    private static LitePalDB defaultDb;
    private static LitePalDB usedDb;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> tablesReady = new HashSet<>();

    private SQLiteStore() {
    }

    public static synchronized void initialize(Context appContext) {
        close();
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        defaultDb = null;
        usedDb = null;
    }

    public static synchronized void use(LitePalDB db) {
        close();
        usedDb = db;
    }

    public static synchronized boolean deleteDatabase(String dbName) {
        if (database != null && fileName(dbName).equals(fileName(current().getDbName()))) {
            close();
        }
        return requireContext().deleteDatabase(fileName(dbName));
    }

    // ---- statements ----

    public static <T> List<T> find(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        SQLiteDatabase db = open(modelClass);
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db.query(quote(tableName(modelClass)), null, clause(conditions), args(conditions),
                null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                rows.add(read(cursor, modelClass));
            }
        }
        return rows;
    }

    static List<Long> findIds(Class<?> modelClass, String[] conditions) {
        SQLiteDatabase db = open(modelClass);
        List<Long> ids = new ArrayList<>();
        try (Cursor cursor = db.query(quote(tableName(modelClass)), new String[]{"id"}, clause(conditions),
                args(conditions), null, null, "id")) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        }
        return ids;
    }

    public static int update(Class<?> modelClass, ContentValues values, String[] conditions) {
        return open(modelClass).update(quote(tableName(modelClass)), values, clause(conditions), args(conditions));
    }

    public static int delete(Class<?> modelClass, String[] conditions) {
        return open(modelClass).delete(quote(tableName(modelClass)), clause(conditions), args(conditions));
    }

    public static Cursor rawQuery(String[] sql) {
        return database().rawQuery(sql[0], args(sql));
    }

    static long insert(LitePalSupport model) {
        return open(model.getClass()).insert(quote(tableName(model.getClass())), null, values(model, null));
    }

    static int updateRow(LitePalSupport model, long id) {
        return open(model.getClass()).update(quote(tableName(model.getClass())), values(model, null), "id = ?",
                new String[]{String.valueOf(id)});
    }

    /** The fields whose values differ from those of a newly made instance. */
    static ContentValues changedValues(LitePalSupport model) {
        return values(model, newInstance(model.getClass()));
    }

    static void assignId(Object model, long id) {
        if (model instanceof LitePalSupport) {
            ((LitePalSupport) model).baseObjId = id;
        }
        Field idField = idField(model.getClass());
        if (idField != null) {
            try {
                if (idField.getType() == int.class || idField.getType() == Integer.class) {
                    idField.set(model, (int) id);
                } else if (idField.getType() == long.class || idField.getType() == Long.class) {
                    idField.set(model, id);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    // ---- database and tables ----

    private static synchronized SQLiteDatabase database() {
        if (database == null || !database.isOpen()) {
            LitePalDB db = current();
            // The version read from litepal.xml is never used here, so raising it runs no upgrade
            // step; in LitePal a higher version drops the tables of classes taken off the mapping
            // list and the columns of removed fields.
            database = requireContext().openOrCreateDatabase(fileName(db.getDbName()), Context.MODE_PRIVATE, null);
            tablesReady.clear();
            for (String className : db.getClassNames()) {
                try {
                    ensureTable(database, Class.forName(className));
                } catch (ClassNotFoundException e) {
                    Log.w(TAG, "litepal.xml names a missing model class: " + className);
                }
            }
        }
        return database;
    }

    private static synchronized SQLiteDatabase open(Class<?> modelClass) {
        SQLiteDatabase db = database();
        ensureTable(db, modelClass);
        return db;
    }

    private static void close() {
        if (database != null) {
            database.close();
            database = null;
        }
        tablesReady.clear();
    }

    private static LitePalDB current() {
        if (usedDb != null) {
            return usedDb;
        }
        if (defaultDb == null) {
            defaultDb = readConfig();
        }
        return defaultDb;
    }

    private static Context requireContext() {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        return context;
    }

    private static String fileName(String dbName) {
        return dbName.endsWith(".db") ? dbName : dbName + ".db";
    }

    /** assets/litepal.xml: <dbname value>, <version value> and <list><mapping class/></list>. */
    private static LitePalDB readConfig() {
        String name = null;
        int version = 1;
        List<String> classes = new ArrayList<>();
        try (InputStream in = requireContext().getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("dbname".equals(parser.getName())) {
                    name = parser.getAttributeValue(null, "value");
                } else if ("version".equals(parser.getName())) {
                    version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                } else if ("mapping".equals(parser.getName())) {
                    classes.add(parser.getAttributeValue(null, "class"));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml cannot be read", e);
        }
        if (name == null) {
            throw new IllegalStateException("assets/litepal.xml names no dbname");
        }
        LitePalDB db = new LitePalDB(name, version);
        db.getClassNames().addAll(classes);
        return db;
    }

    /** Creates the class's table, or adds the columns that fields added since then need. */
    private static void ensureTable(SQLiteDatabase db, Class<?> modelClass) {
        if (tablesReady.contains(modelClass)) {
            return;
        }
        String table = tableName(modelClass);
        Set<String> existing = new HashSet<>();
        try (Cursor info = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null)) {
            while (info.moveToNext()) {
                existing.add(info.getString(info.getColumnIndexOrThrow("name")).toLowerCase(Locale.ROOT));
            }
        }
        List<Field> fields = columns(modelClass);
        if (existing.isEmpty()) {
            StringBuilder sql = new StringBuilder("CREATE TABLE ").append(quote(table))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields) {
                sql.append(", ").append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
            }
            db.execSQL(sql.append(')').toString());
        } else {
            // Only adds missing columns, so a removed field's column stays in the table, where an
            // upgrade in LitePal drops it.
            for (Field field : fields) {
                if (!existing.contains(field.getName().toLowerCase(Locale.ROOT))) {
                    db.execSQL("ALTER TABLE " + quote(table) + " ADD COLUMN " + quote(field.getName()) + ' '
                            + sqlType(field.getType()));
                }
            }
        }
        tablesReady.add(modelClass);
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    private static String quote(String identifier) {
        return '"' + identifier + '"';
    }

    // ---- fields and rows ----

    private static final Map<Class<?>, List<Field>> columnCache = new HashMap<>();

    /** The stored fields: instance, non-transient fields of a plain type, the id field left out. */
    private static synchronized List<Field> columns(Class<?> modelClass) {
        List<Field> fields = columnCache.get(modelClass);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                            || sqlType(field.getType()) == null || isIdName(field.getName())) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            columnCache.put(modelClass, fields);
        }
        return fields;
    }

    private static boolean isIdName(String name) {
        return name.equalsIgnoreCase("id") || name.equalsIgnoreCase("_id");
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && isIdName(field.getName())) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        return null;
    }

    /** Column values of the model; with a base instance, only the fields whose values differ from it. */
    private static ContentValues values(Object model, Object base) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                if (base != null && Objects.equals(value, field.get(base))) {
                    continue;
                }
                String key = quote(field.getName());
                if (value == null) {
                    if (base == null) {
                        continue; // as LitePal saves: a null field leaves its column as it is
                    }
                    values.putNull(key);
                } else if (value instanceof Boolean) {
                    values.put(key, (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(key, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(key, ((Number) value).longValue());
                } else {
                    values.put(key, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static <T> T read(Cursor cursor, Class<T> modelClass) {
        T model = newInstance(modelClass);
        try {
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0) {
                    continue;
                }
                Class<?> type = field.getType();
                if (cursor.isNull(index)) {
                    if (!type.isPrimitive()) {
                        field.set(model, null);
                    }
                } else if (type == int.class || type == Integer.class) {
                    field.set(model, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(model, cursor.getLong(index));
                } else if (type == short.class || type == Short.class) {
                    field.set(model, cursor.getShort(index));
                } else if (type == byte.class || type == Byte.class) {
                    field.set(model, (byte) cursor.getInt(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(model, cursor.getInt(index) != 0);
                } else if (type == float.class || type == Float.class) {
                    field.set(model, cursor.getFloat(index));
                } else if (type == double.class || type == Double.class) {
                    field.set(model, cursor.getDouble(index));
                } else if (type == char.class || type == Character.class) {
                    String text = cursor.getString(index);
                    field.set(model, text.isEmpty() ? '\0' : text.charAt(0));
                } else {
                    field.set(model, cursor.getString(index));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        int idIndex = cursor.getColumnIndex("id");
        if (idIndex >= 0) {
            assignId(model, cursor.getLong(idIndex));
        }
        return model;
    }

    /** A new instance: by the no-argument constructor, else by the shortest one given zero values. */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> modelClass) {
        Constructor<?> chosen = null;
        for (Constructor<?> constructor : modelClass.getDeclaredConstructors()) {
            if (!constructor.isSynthetic()
                    && (chosen == null || constructor.getParameterTypes().length < chosen.getParameterTypes().length)) {
                chosen = constructor;
            }
        }
        if (chosen == null) {
            throw new IllegalStateException(modelClass + " has no constructor");
        }
        Class<?>[] types = chosen.getParameterTypes();
        Object[] arguments = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            arguments[i] = zero(types[i]);
        }
        try {
            chosen.setAccessible(true);
            return (T) chosen.newInstance(arguments);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make a " + modelClass.getName(), e);
        }
    }

    private static Object zero(Class<?> type) {
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return '\0';
        }
        if (type == String.class) {
            return "";
        }
        if (!type.isPrimitive()) {
            return null;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == short.class) {
            return (short) 0;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == float.class) {
            return 0f;
        }
        return 0d;
    }
}
