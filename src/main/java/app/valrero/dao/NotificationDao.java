/*
 * Stores notification items and reads them all back. The constructor gets the shared writable
 * database. save adds one row per call with no duplicate check, and getAll returns every row,
 * including the id SQLite generated for it.
 */
package app.valrero.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.valrero.model.NotificationItem;

// Database operations for table 'notification'
public class NotificationDao {

    /**
     * Set by open; stays unset if the constructor's open call throws an SQLException.
     */
    private SQLiteDatabase database;
    private DatabaseHelper helper;

    public NotificationDao(Context context) {
        helper = DatabaseHelper.getInstance(context);
        try {
            open();
        } catch (SQLException e) {
            Log.e("NotificationDAO", "Sql exception on opening database " + e.getMessage());
        }
    }

    /**
     * True only when some row was deleted; an empty table gives false.
     */
    public boolean deleteAll() {
        return database.delete(DatabaseHelper.TABLE_NAME_NOTIFICATION,
                null, null) > 0;
    }

    /**
     * id_notification is left out so that AUTOINCREMENT assigns it; insert returns that rowid,
     * which is positive on success, or -1 on failure.
     */
    public boolean save(NotificationItem record) {
            ContentValues cv = new ContentValues();
            cv.put(DatabaseHelper.COLUMN_TITLE_NOTIFICATION, record.getTitle());
            cv.put(DatabaseHelper.COLUMN_TYPE_NOTIFICATION, record.getType());
            cv.put(DatabaseHelper.COLUMN_BODY_NOTIFICATION, record.getBody());
            cv.put(DatabaseHelper.COLUMN_DATE_NOTIFICATION, record.getDate());
            return database.insert(DatabaseHelper.TABLE_NAME_NOTIFICATION, null, cv) > 0;
    }

    /**
     * The query has no ORDER BY, so the row order is not guaranteed; an empty table yields an
     * empty list.
     */
    public List<NotificationItem> getAll() {
        List<NotificationItem> list = new ArrayList<NotificationItem>();
        Cursor cursor = database.query(DatabaseHelper.TABLE_NAME_NOTIFICATION, null,
                null, null, null, null, null);
        if (cursor.moveToFirst() && cursor.getCount() > 0) {
            do {
                NotificationItem mdl = new NotificationItem();
                // getString turns the INTEGER id into its decimal text, so 7 becomes "7".
                mdl.setId(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_ID_NOTIFICATION)));
                mdl.setType(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_TYPE_NOTIFICATION)));
                mdl.setTitle(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_TITLE_NOTIFICATION)));
                mdl.setBody(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_BODY_NOTIFICATION)));
                mdl.setDate(cursor.getString(cursor
                        .getColumnIndex(DatabaseHelper.COLUMN_DATE_NOTIFICATION)));
                list.add(mdl);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public void open() {
        database = helper.getWritableDatabase();
    }
}
