package mobile.app.core.storage;

import android.content.Context;

import app.valrero.dao.DatabaseHelper;

/**
 * The local table of the practitioner's qualification details.
 */
public class CacheHelper extends TableHelper {

    public CacheHelper(Context context) {
        super(context, DatabaseHelper.TABLE_NAME_QUALIFICATION_DETAILS);
    }
}
