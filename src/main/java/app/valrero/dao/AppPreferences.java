/*
 * Stores and reads a profile image path in a single-column table through the shared DatabaseHelper
 * connection. saveImagePath appends a row on each call, getProfileImage reads the row the cursor
 * returns last, and clear empties the table. The constructor opens the database first, and every
 * method relies on that connection.
 */
package app.valrero.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

// Database operations for table 'user_image': the path of the uploaded profile photo
public class AppPreferences {

    private SQLiteDatabase database;
    private DatabaseHelper helper;

    public AppPreferences(Context context) {
        helper = DatabaseHelper.getInstance(context);
        try {
            open();
        } catch (SQLException e) {
            Log.e("AppPreferences", "Sql exception on opening database " + e.getMessage());
            throw e;
        }
    }

    public void clear() {
        database.delete(DatabaseHelper.TABLE_USER_IMAGE, null, null);
    }

    public boolean saveImagePath(String path) {
        ContentValues cv = new ContentValues();
        cv.put(DatabaseHelper.COLUMN_USER_IMAGE, path);
        // insert returns the new row id, or -1 on failure, so true means a row was added; earlier
        // rows are kept and not replaced.
        return database.insert(DatabaseHelper.TABLE_USER_IMAGE, null, cv) > 0;
    }

    public String getProfileImage() {
        String path = "";
        Cursor cursor = database.query(DatabaseHelper.TABLE_USER_IMAGE, null, null, null, null, null, null);
        if (cursor.moveToLast()) {
            path = cursor.getString(cursor.getColumnIndex(DatabaseHelper.COLUMN_USER_IMAGE));
        }
        cursor.close();
        return path;
    }

    public void open() {
        database = helper.getWritableDatabase();
    }
}
