/*
 * Gives read access to a prebuilt SQLite database shipped in the app's assets, copied into the
 * app's databases directory before use. The constructor runs createDataBase at once: if no file
 * exists at the path, or the file's db_information table reports a version other than
 * DATABASE_VERSION, the asset is copied over it. Query methods then read state rows from
 * statemapurl into StateMapUrl objects, detail strings from state_details, and outlines from
 * india_coordinates and state_coordinates. They turn each comma-separated coordinate string into x
 * and y arrays for a Polygon. onCreate is empty because the schema arrives with the copied file.
 */
package com.garmetec.IndiaAtlas.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garmetec.IndiaAtlas.model.StateMapUrl;
import com.garmetec.IndiaAtlas.ui.Polygon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class IndiaAtlastDBhelper extends SQLiteOpenHelper {

    /**
     * Passed to SQLiteOpenHelper and compared with the version stored in db_information; a
     * mismatch makes createDataBase copy the asset again.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DB_NAME = "indiaatlas.sqlite";
    /**
     * Appended to the app data directory to build the path the asset is copied to, the databases
     * folder where SQLiteOpenHelper looks for DB_NAME.
     */
    private static final String DB_PATH_SUFFIX = "/databases/";
    /**
     * Set by openDataBase so that close() can close it.
     */
    private SQLiteDatabase myDataBase;
    private String TAG = getClass().getSimpleName();

    /**
     * Needed for asset access and the data directory, both used when copying.
     */
    private Context context;

    public IndiaAtlastDBhelper(Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
        this.context = context;
        // Runs before any query, so a file is on disk by the time a query method opens the
        // database.
        createDataBase();
    }

    private void createDataBase() {

        // A missing file is copied; a present file is copied again only when its stored version
        // differs.
        if (!checkDataBase()) {
            copyDataBase();
        } else {
            if (!checkDatabaseVersion()) {
                Log.d(TAG, "createDataBase: copy db on version upgrade");
                copyDataBase();
            }
        }
    }

    private boolean checkDatabaseVersion() {
        boolean isUpToDate = false;
        int versionDB = 0;
        // Opens the file at DB_NAME through SQLiteOpenHelper, so checkDataBase must already have
        // found or created it.
        SQLiteDatabase db = this.getReadableDatabase();
        Log.d(TAG, "checkDatabaseVersion: called");
        String selectQuery = "Select * from db_information";
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Takes the third column (index 2) of the first row; an empty table leaves versionDB at 0.
        if (cursor.getCount() > 0)
        if (cursor.moveToFirst())
            versionDB = cursor.getInt(2);
        cursor.close();

        // Zero counts as out of date. For example, stored 1 with DATABASE_VERSION 1 returns true,
        // while stored 2 or no row returns false and triggers a copy.
        if (versionDB != 0)
            isUpToDate = (DATABASE_VERSION == versionDB);
        else
            Log.d(TAG, "checkDatabaseVersion: return false");
        return isUpToDate;
    }

    /**
     * Only tests that a file exists at the path without opening it, so any file there counts as
     * present.
     */
    private boolean checkDataBase() {
        boolean checkDB = false;
        try {
            String myPath = getDatabasePath();
            File dbfile = new File(myPath);
            checkDB = dbfile.exists();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

        return checkDB;
    }

    /**
     * Overwrites the file at getDatabasePath with the asset's bytes, creating the databases
     * directory first because FileOutputStream does not create parent directories.
     */
    private void copyDataBase() {
        try {
            InputStream myInput = context.getAssets().open(DB_NAME);
            String outFileName = getDatabasePath();
            File f = new File(context.getApplicationInfo().dataDir + DB_PATH_SUFFIX);
            if (!f.exists())
                f.mkdir();
            OutputStream myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop; each pass writes only the
            // length bytes actually read into the 1024-byte buffer.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the readable database in myDataBase so close() can close it as well.
     */
    private SQLiteDatabase openDataBase() throws SQLException {

       myDataBase = this.getReadableDatabase();

        return myDataBase;
    }

    @Override
    public synchronized void close() {
        if (myDataBase != null)
            myDataBase.close();
        super.close();
    }

    /**
     * Left empty since the tables come from the copied asset rather than being created here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Called by SQLiteOpenHelper when the file's stored version is below DATABASE_VERSION; the
     * file is deleted and the asset copied back.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        System.out.println("NewVersion : " + newVersion + ", OldVersion : " + oldVersion);
        if (newVersion > oldVersion) {
            context.deleteDatabase(DB_NAME);
            copyDataBase();
        }
    }

    /**
     * Returns only rows of type 'state', sorted by state name. Any exception is printed and the
     * list built so far is returned, so an error gives a partial or empty list instead of a throw.
     */
    public List<StateMapUrl> getStateList() {
        List<StateMapUrl> stateMapUrlList = new ArrayList<>();

        try {
            SQLiteDatabase db = openDataBase();
            Cursor cursor = db.rawQuery("select * from statemapurl where type='state' order by state asc", null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        StateMapUrl stateMapUrl = new StateMapUrl();
                        // Columns are read by position 0 to 4 as name, image url, type, holder and
                        // bookmark tag.
                        stateMapUrl.setStateName(cursor.getString(0));
                        stateMapUrl.setImageUrl(cursor.getString(1));
                        stateMapUrl.setType(cursor.getString(2));
                        stateMapUrl.setHolder(cursor.getString(3));
                        stateMapUrl.setBookmarkTag(cursor.getString(4));
                        stateMapUrlList.add(stateMapUrl);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stateMapUrlList;
    }

    /**
     * Same mapping as getStateList but for rows of every type, and with no catch, so query errors
     * reach the caller.
     */
    public List<StateMapUrl> getSearch() {
        List<StateMapUrl> stateMapUrlList = new ArrayList<>();

        SQLiteDatabase db = openDataBase();
        Cursor cursor = db.rawQuery("select * from statemapurl order by state asc", null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    StateMapUrl stateMapUrl = new StateMapUrl();
                    stateMapUrl.setStateName(cursor.getString(0));
                    stateMapUrl.setImageUrl(cursor.getString(1));
                    stateMapUrl.setType(cursor.getString(2));
                    stateMapUrl.setHolder(cursor.getString(3));
                    stateMapUrl.setBookmarkTag(cursor.getString(4));
                    stateMapUrlList.add(stateMapUrl);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return stateMapUrlList;
    }

    /**
     * dataDir plus "/databases/" plus the file name; used both to test for the file and as the
     * copy target.
     */
    private String getDatabasePath() {
        return context.getApplicationInfo().dataDir + DB_PATH_SUFFIX + DB_NAME;
    }

    /**
     * LIKE makes the match case-insensitive for ASCII letters, and a % or _ in state acts as a
     * wildcard. Every column but the first of each matching row is appended in order, so two
     * matching rows of five columns give eight strings.
     */
    public List<String> getStateDetails(String state) {
        List<String> stateDetailsList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        String query = "Select * from state_details where State Like ? order by State";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(state)});
        System.out.println(query);

        if (cursor.getCount() > 0) {
            // The cursor starts before the first row, so moveToNext visits every row, including
            // the first.
            while (cursor.moveToNext()) {

                for (int i = 1; i < cursor.getColumnCount(); i++) {
                    stateDetailsList.add(cursor.getString(i));
                }
            }
        }
        cursor.close();

        return stateDetailsList;
    }

    /**
     * Returns null when no row has this exact state name; if several rows match, only the first is
     * used.
     */
    public StateMapUrl getState(String name) {

        StateMapUrl stateMapUrl = null;
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "Select * from statemapurl where State = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(name)});
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                stateMapUrl = new StateMapUrl();
                stateMapUrl.setStateName(cursor.getString(0));
                stateMapUrl.setImageUrl(cursor.getString(1));
                stateMapUrl.setType(cursor.getString(2));
                stateMapUrl.setHolder(cursor.getString(3));
                stateMapUrl.setBookmarkTag(cursor.getString(4));
            }

        }
        cursor.close();
        return stateMapUrl;
    }

    /**
     * Builds one Polygon per row of india_coordinates, taking column 1 as the coordinate string
     * and column 0 as the third constructor argument. Exceptions are printed and the array is
     * returned as it stands: null if the failure came before allocation, otherwise with null slots
     * from the failing row on.
     */
    public Polygon[] getMapCoordinate() {
        Polygon[] polygon = null;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("Select * from india_coordinates", null);
            System.out.println("Cursor : " + cursor);
            // Sized to the row count, one slot per row filled in cursor order.
            polygon = new Polygon[cursor.getCount()];

            cursor.moveToFirst();
            for (int j = 0; j < cursor.getCount(); j++) {
                String coordinates = "", str = "";


                coordinates = cursor.getString(1);

                ArrayList<Integer> pos = new ArrayList<Integer>();
                ArrayList<Integer> xarr = new ArrayList<Integer>();
                ArrayList<Integer> yarr = new ArrayList<Integer>();


                // Records the index of every comma; values are cut out between consecutive commas.
                for (int k = 0; k < coordinates.length(); k++) {

                    if (coordinates.charAt(k) == ',') {
                        pos.add(k);
                    }
                }


                // values between consecutive commas alternate between x and y
                for (int k = 0; k < pos.size(); k++) {
                    // Only text between two commas is parsed, so text before the first and after
                    // the last comma is skipped. For ",10,20,30,40," the commas sit at 0,3,6,9,12;
                    // pieces k=0 and k=2 give x=[10,30], and pieces k=1 and k=3 give y=[20,40].
                    if (k % 2 == 0) {
                        if (k + 1 < pos.size()) {
                            str = coordinates.substring(pos.get(k) + 1, pos.get(k + 1));
                            int x = Integer.parseInt(str);
                            xarr.add(x);
                        }
                    } else {

                        if (k + 1 < pos.size()) {
                            str = coordinates.substring(pos.get(k) + 1, pos.get(k + 1));
                            int y = Integer.parseInt(str);
                            yarr.add(y);
                        }
                    }
                }
                int nVertex = xarr.size();
                int[] x = new int[nVertex];
                int[] y = new int[yarr.size()];
                // Copies by xarr's length, so each x value needs a matching y value in yarr.
                for (int k = 0; k < xarr.size(); k++) {
                    x[k] = xarr.get(k);
                    y[k] = yarr.get(k);
                }
                Polygon poly = new Polygon(x, y, cursor.getString(0));
                polygon[j] = poly;
                // Advanced once per loop pass, so polygon[j] always matches row j.
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return polygon;
    }

    /**
     * Same query, parsing and result as getMapCoordinate, reading the same india_coordinates rows.
     */
    public Polygon[] getOutlineMapCoordinate() {
        Polygon[] polygon = null;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("Select * from india_coordinates", null);
            System.out.println("Cursor : " + cursor);
            polygon = new Polygon[cursor.getCount()];

            cursor.moveToFirst();
            for (int j = 0; j < cursor.getCount(); j++) {
                String coordinates = "", str = "";


                coordinates = cursor.getString(1);

                ArrayList<Integer> pos = new ArrayList<Integer>();
                ArrayList<Integer> xarr = new ArrayList<Integer>();
                ArrayList<Integer> yarr = new ArrayList<Integer>();


                for (int k = 0; k < coordinates.length(); k++) {

                    if (coordinates.charAt(k) == ',') {
                        pos.add(k);
                    }
                }


                // values between consecutive commas alternate between x and y
                for (int k = 0; k < pos.size(); k++) {
                    if (k % 2 == 0) {
                        if (k + 1 < pos.size()) {
                            str = coordinates.substring(pos.get(k) + 1, pos.get(k + 1));
                            int x = Integer.parseInt(str);
                            xarr.add(x);
                        }
                    } else {

                        if (k + 1 < pos.size()) {
                            str = coordinates.substring(pos.get(k) + 1, pos.get(k + 1));
                            int y = Integer.parseInt(str);
                            yarr.add(y);
                        }
                    }
                }
                int nVertex = xarr.size();
                int[] x = new int[nVertex];
                int[] y = new int[yarr.size()];
                for (int k = 0; k < xarr.size(); k++) {
                    x[k] = xarr.get(k);
                    y[k] = yarr.get(k);
                }
                Polygon poly = new Polygon(x, y, cursor.getString(0));
                polygon[j] = poly;
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return polygon;
    }


    /**
     * Builds polygons from the state_coordinates rows for one state, passing column 2 as the third
     * constructor argument. A state with no rows gives a zero-length array, not null.
     */
    public Polygon[] getStateCoordinate(String state) {
        Polygon[] polygon = null;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String query = "Select * from state_coordinates where state = ?";
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(state)});
            System.out.println(query);
            System.out.println("Cursor : " + cursor);
            // Allocated before the count check, so an empty result still returns an array.
            polygon = new Polygon[cursor.getCount()];

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                for (int j = 0; j < cursor.getCount(); j++) {
                    String coordinates = "", str = "";


                    coordinates = cursor.getString(1);

                    ArrayList<Integer> pos = new ArrayList<Integer>();
                    ArrayList<Integer> xarr = new ArrayList<Integer>();
                    ArrayList<Integer> yarr = new ArrayList<Integer>();


                    for (int k = 0; k < coordinates.length(); k++) {

                        if (coordinates.charAt(k) == ',') {
                            pos.add(k);
                        }
                    }


                    // values between consecutive commas alternate between x and y
                    for (int k = 0; k < pos.size(); k++) {
                        if (k % 2 == 0) {
                            if (k + 1 < pos.size()) {
                                str = coordinates.substring(pos.get(k) + 1, pos.get(k + 1));
                                int x = Integer.parseInt(str);
                                xarr.add(x);
                            }
                        } else {

                            if (k + 1 < pos.size()) {
                                // A y value that fails to parse is logged with the coordinate
                                // string as tag and skipped, leaving yarr one shorter than before.
                                try {
                                    str = coordinates.substring(pos.get(k) + 1, pos.get(k + 1));
                                    int y = Integer.parseInt(str);
                                    yarr.add(y);
                                } catch (Exception e) {
                                    Log.d(coordinates, "error cords");
                                }
                            }
                        }
                    }
                    int nVertex = xarr.size();
                    int[] x = new int[nVertex];
                    int[] y = new int[yarr.size()];
                    for (int k = 0; k < xarr.size(); k++) {
                        x[k] = xarr.get(k);
                        y[k] = yarr.get(k);
                    }
                    Polygon poly = new Polygon(x, y, cursor.getString(2));
                    polygon[j] = poly;
                    cursor.moveToNext();
                }
            }

            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return polygon;
    }

    /**
     * Same as getStateCoordinate but narrowed to rows whose polyname also matches, so usually
     * fewer polygons come back.
     */
    public Polygon[] getStateCoordinateForExisting(String state, String polyname) {
        Polygon[] polygon = null;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("Select * from state_coordinates where state = ? and polyname = ?",
                    new String[]{String.valueOf(state), String.valueOf(polyname)});
            System.out.println("Cursor : " + cursor);
            polygon = new Polygon[cursor.getCount()];

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                for (int j = 0; j < cursor.getCount(); j++) {
                    String coordinates = "", str = "";

                    // Column 1 holds the comma-separated coordinates, parsed the same way as in
                    // the other coordinate methods.
                    coordinates = cursor.getString(1);

                    ArrayList<Integer> pos = new ArrayList<Integer>();
                    ArrayList<Integer> xarr = new ArrayList<Integer>();
                    ArrayList<Integer> yarr = new ArrayList<Integer>();


                    for (int k = 0; k < coordinates.length(); k++) {

                        if (coordinates.charAt(k) == ',') {
                            pos.add(k);
                        }
                    }


                    // values between consecutive commas alternate between x and y
                    for (int k = 0; k < pos.size(); k++) {
                        if (k % 2 == 0) {
                            if (k + 1 < pos.size()) {
                                str = coordinates.substring(pos.get(k) + 1, pos.get(k + 1));
                                int x = Integer.parseInt(str);
                                xarr.add(x);
                            }
                        } else {

                            if (k + 1 < pos.size()) {
                                try {
                                    str = coordinates.substring(pos.get(k) + 1, pos.get(k + 1));
                                    int y = Integer.parseInt(str);
                                    yarr.add(y);
                                } catch (Exception e) {
                                    Log.d(coordinates, "error cords");
                                }
                            }
                        }
                    }
                    int nVertex = xarr.size();
                    int[] x = new int[nVertex];
                    int[] y = new int[yarr.size()];
                    for (int k = 0; k < xarr.size(); k++) {
                        x[k] = xarr.get(k);
                        y[k] = yarr.get(k);
                    }
                    Polygon poly = new Polygon(x, y, cursor.getString(2));
                    polygon[j] = poly;
                    cursor.moveToNext();
                }
            }

            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return polygon;
    }

}
