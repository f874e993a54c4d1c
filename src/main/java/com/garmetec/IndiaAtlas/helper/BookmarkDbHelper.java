/*
 * Keeps map bookmarks in a local SQLite table, one row per saved map with its name, type, state,
 * url and holder. addBookmark writes a row, isBookmarked checks for a map name, getAllBookmark
 * reads every row back into BookMarkModel objects, and deleteBookmark removes a row by its integer
 * id. Each method opens the database itself through getWritableDatabase, so callers only need to
 * construct the helper with a Context first.
 */
package com.garmetec.IndiaAtlas.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garmetec.IndiaAtlas.model.BookMarkModel;

import java.util.ArrayList;
import java.util.List;

public class BookmarkDbHelper extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which drops and recreates the table,
     * discarding all saved bookmarks.
     */
    private static final int BOOKMARK_DB_VERSION = 1;
    private static final String BOOKMARK_DB_NAME = "bookmark.db";
    private static final String TABLE_NAME = "bookmarks";

    /**
     * Declared INTEGER PRIMARY KEY, so SQLite assigns it when addBookmark leaves it out;
     * deleteBookmark matches on it.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_MAP_NAME = "mapname";
    private static final String KEY_TYPE = "type";
    private static final String KEY_STATE = "state";
    private static final String KEY_URL = "url";
    private static final String KEY_HOLDER = "holder";

    public BookmarkDbHelper(Context context) {
        super(context, BOOKMARK_DB_NAME, null, BOOKMARK_DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order here is the order getAllBookmark reads by index 0 to 5; reordering columns
        // would shift those reads.
        String sql = "CREATE TABLE " + TABLE_NAME + "(" + KEY_ID + " INTEGER PRIMARY KEY," +
                KEY_MAP_NAME + " TEXT," + KEY_TYPE + " TEXT," + KEY_STATE + " TEXT," +
                KEY_URL + " TEXT," +
                KEY_HOLDER + " TEXT" + ")";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void addBookmark(BookMarkModel bookMarkModel) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_MAP_NAME, bookMarkModel.getMapName());
        values.put(KEY_URL, bookMarkModel.getMapUrl());
        values.put(KEY_TYPE, bookMarkModel.getType());
        // getType must be non-null for this equals call. A bookmark of type "state" records
        // "india" as its state; any other type records its own map name there.
        if (bookMarkModel.getType().equals("state")) {
            values.put(KEY_STATE, "india");
        } else {
            values.put(KEY_STATE, bookMarkModel.getMapName());
        }
        values.put(KEY_HOLDER, bookMarkModel.getHolder());
        // insert returns the new row id, or -1 on failure; the value is only logged.
        long inserted = db.insert(TABLE_NAME, null, values);
        Log.e("insered bookmark", "" + inserted);
        db.close();
    }

    public boolean isBookmarked(String mapName) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_MAP_NAME + " = ?";
        // The name is bound as a parameter and matched exactly; any count above zero, duplicates
        // included, counts as bookmarked.
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(mapName)});
        if (cursor.getCount() > 0) {
            cursor.close();
            db.close();
            return true;
        }
        cursor.close();
        db.close();
        return false;
    }

    public List<BookMarkModel> getAllBookmark() {
        List<BookMarkModel> bookMarkModelList = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        String selectquery = "Select * from "+TABLE_NAME;
        Cursor cursor = db.rawQuery(selectquery,null);

        // On an empty table moveToFirst is false and an empty list is returned.
        if(cursor != null && cursor.moveToFirst()){
            do{
                BookMarkModel bookMarkModel = new BookMarkModel();
                // Reads by position, relying on onCreate's column order: id, mapname, type, state,
                // url, holder.
                bookMarkModel.setKeyId(cursor.getInt(0));
                bookMarkModel.setMapName(cursor.getString(1));
                bookMarkModel.setType(cursor.getString(2));
                bookMarkModel.setState(cursor.getString(3));
                bookMarkModel.setMapUrl(cursor.getString(4));
                bookMarkModel.setHolder(cursor.getString(5));
                bookMarkModelList.add(bookMarkModel);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return bookMarkModelList;
    }

    public void deleteBookmark(int keyId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The int id is placed straight into the where clause; an id with no row deletes nothing.
        db.delete(TABLE_NAME,KEY_ID+"="+keyId,null);
    }

}
