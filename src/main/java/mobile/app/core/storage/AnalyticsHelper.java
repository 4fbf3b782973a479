package mobile.app.core.storage;

import android.content.Context;

import app.valrero.dao.DatabaseHelper;

/**
 * The local table of the CCIM qualifications.
 */
public class AnalyticsHelper extends TableHelper {

    public AnalyticsHelper(Context context) {
        super(context, DatabaseHelper.TABLE_CCIM_QUALIFICATION);
    }
}
