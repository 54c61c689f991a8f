/*
 * Stand-in for the shadowsocks core's PrivateDatabase (the library is not served here): the
 * profiles in one SQLite table of the app, values always passed as parameters.
 */
package com.github.shadowsocks.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.github.shadowsocks.Core;

import java.util.ArrayList;
import java.util.List;

public final class PrivateDatabase extends SQLiteOpenHelper implements Profile.Dao {
    public static final Companion Companion = new Companion();
    private static final String[] COLUMNS = {"id", "name", "host", "remotePort", "password", "method", "userOrder"};

    private final Context context;

    private PrivateDatabase(Context context) {
        super(context, "profile.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table keeps only the seven columns listed in COLUMNS. The shadowsocks core's Profile
        // table also stores the routing and traffic options, which this stub drops.
        db.execSQL("CREATE TABLE Profile (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, host TEXT NOT NULL, "
                + "remotePort INTEGER NOT NULL, password TEXT NOT NULL, method TEXT NOT NULL, userOrder INTEGER NOT NULL)");
    }

    /**
     * Upgrades change nothing in this stub, whose schema stays at version 1; the shadowsocks
     * core's PrivateDatabase is a Room database that migrates the Profile table between schema
     * versions.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public Profile get(long id) {
        List<Profile> found = query("id = ?", new String[]{String.valueOf(id)});
        return found.isEmpty() ? null : found.get(0);
    }

    @Override
    public List<Profile> list() {
        return query(null, null);
    }

    @Override
    public Long nextOrder() {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT MAX(userOrder) + 1 FROM Profile", null)) {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : null;
        }
    }

    @Override
    public long create(Profile value) {
        return getWritableDatabase().insertOrThrow("Profile", null, values(value));
    }

    @Override
    public int update(Profile value) {
        return getWritableDatabase().update("Profile", values(value), "id = ?",
                new String[]{String.valueOf(value.getId())});
    }

    private List<Profile> query(String selection, String[] args) {
        List<Profile> profiles = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("Profile", COLUMNS, selection, args, null, null, "userOrder")) {
            while (cursor.moveToNext()) {
                Profile profile = new Profile();
                profile.setId(cursor.getLong(0));
                profile.setName(cursor.getString(1));
                profile.setHost(cursor.getString(2));
                profile.setRemotePort(cursor.getInt(3));
                profile.setPassword(cursor.getString(4));
                profile.setMethod(cursor.getString(5));
                profile.setUserOrder(cursor.getLong(6));
                profiles.add(profile);
            }
        }
        return profiles;
    }

    private static ContentValues values(Profile profile) {
        ContentValues values = new ContentValues();
        if (profile.getId() != 0L) {
            values.put("id", profile.getId());
        }
        values.put("name", profile.getName());
        values.put("host", profile.getHost());
        values.put("remotePort", profile.getRemotePort());
        values.put("password", profile.getPassword());
        values.put("method", profile.getMethod());
        values.put("userOrder", profile.getUserOrder());
        return values;
    }

    public static final class Companion {
        private PrivateDatabase database;

        private Companion() {
        }

        public synchronized Profile.Dao getProfileDao() {
            if (database == null || database.context != Core.INSTANCE.getApp()) {
                if (database != null) {
                    database.close();
                }
                database = new PrivateDatabase(Core.INSTANCE.getApp());
            }
            return database;
        }
    }
}
