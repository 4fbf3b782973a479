package mobile.app.core.storage;

import android.content.Context;

import app.valrero.dao.DatabaseHelper;

/**
 * The local table of the practitioner's occupation details.
 */
public class SyncHelper extends TableHelper {

    public SyncHelper(Context context) {
        super(context, DatabaseHelper.TABLE_NAME_OCCUPATION_DETAILS);
    }
}
