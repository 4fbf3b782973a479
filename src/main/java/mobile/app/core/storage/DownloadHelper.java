package mobile.app.core.storage;

import android.content.Context;

import app.valrero.dao.DatabaseHelper;

/**
 * The local table of the practitioner details of the occupation step.
 */
public class DownloadHelper extends TableHelper {

    public DownloadHelper(Context context) {
        super(context, DatabaseHelper.TABLE_NAME_PRACTITIONER);
    }
}
