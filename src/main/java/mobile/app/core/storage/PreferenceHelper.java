package mobile.app.core.storage;

import android.content.Context;

import app.valrero.dao.DatabaseHelper;

/**
 * The local table of the practitioner's preferred locations.
 */
public class PreferenceHelper extends TableHelper {

    public PreferenceHelper(Context context) {
        super(context, DatabaseHelper.TABLE_NAME_PREFERRED_LOCATION);
    }
}
