package mobile.app.core.storage;

import android.content.Context;

import app.valrero.dao.DatabaseHelper;

/**
 * One of the app's local tables, emptied when the session ends.
 */
class TableHelper {

    private DatabaseHelper helper;
    private String table;

    TableHelper(Context context, String table) {
        this.helper = DatabaseHelper.getInstance(context);
        this.table = table;
    }

    public void clear() {
        helper.getWritableDatabase().delete(table, null, null);
    }
}
