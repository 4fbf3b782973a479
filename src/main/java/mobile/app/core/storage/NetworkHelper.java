package mobile.app.core.storage;

import android.content.Context;

import app.valrero.dao.DatabaseHelper;

/**
 * The local table of the registrations in other states.
 */
public class NetworkHelper extends TableHelper {

    public NetworkHelper(Context context) {
        super(context, DatabaseHelper.TABLE_NAME_REGISTRATION);
    }
}
