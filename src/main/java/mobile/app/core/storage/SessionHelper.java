package mobile.app.core.storage;

import android.content.Context;

import app.valrero.dao.DatabaseHelper;

/**
 * The local table of the practitioner's contact details.
 */
public class SessionHelper extends TableHelper {

    public SessionHelper(Context context) {
        super(context, DatabaseHelper.TABLE_NAME_CONTACT_DETAILS);
    }
}
