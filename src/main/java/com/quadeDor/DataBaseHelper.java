/*
 * Keeps a history of played channels in a local SQLite table: addHistory appends one row per play,
 * and getHistory reads every row back in reverse insertion order. Both open the database on demand
 * through the helper, so onCreate runs once, on first access, to create the table.
 */
package com.quadeDor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel history: Tab_channel adds each channel played, TabFragment_history lists them.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    public DataBaseHelper(Context context) {
        super(context, "quadeDor.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The autoincrement _id records insertion order, which getHistory sorts on; a channel
        // played twice gets two rows.
        db.execSQL("CREATE TABLE history (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url TEXT, description TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addHistory(String name, String url, String description) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("url", url);
        values.put("description", description);
        getWritableDatabase().insert("history", null, values);
    }

    /** Each played channel as {name, url, description}, newest first. */
    public List<String[]> getHistory() {
        List<String[]> rows = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query("history", new String[]{"name", "url", "description"},
                null, null, null, null, "_id DESC");
        // Columns are read by their position in the projection above: 0 is name, 1 is url, 2 is
        // description.
        while (cursor.moveToNext()) {
            rows.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2)});
        }
        cursor.close();
        return rows;
    }
}
