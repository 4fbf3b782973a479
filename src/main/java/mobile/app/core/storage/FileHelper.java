package mobile.app.core.storage;

import android.content.Context;

import app.valrero.dao.DatabaseHelper;

/**
 * The local table of the profile photo's path.
 */
public class FileHelper extends TableHelper {

    public FileHelper(Context context) {
        super(context, DatabaseHelper.TABLE_USER_IMAGE);
    }
}
