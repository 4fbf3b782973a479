package mobile.app.core.storage;

import android.content.Context;

import app.valrero.dao.DatabaseHelper;

/**
 * The local table of the practitioner's personal details.
 */
public class AppStateHelper extends TableHelper {

    public AppStateHelper(Context context) {
        super(context, DatabaseHelper.TABLE_NAME_PERSONAL_DETAILS);
    }
}
