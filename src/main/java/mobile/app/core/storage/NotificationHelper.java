package mobile.app.core.storage;

import android.content.Context;

import app.valrero.dao.DatabaseHelper;

/**
 * The local table of the notifications.
 */
public class NotificationHelper extends TableHelper {

    public NotificationHelper(Context context) {
        super(context, DatabaseHelper.TABLE_NAME_NOTIFICATION);
    }
}
