package ut.com.mcim.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a picked document into a file of the app when the picker gives no path of its own.
 */
public class FileUtils {

    // Makes a new empty file of that name in the folder; null when it cannot be made
    public static File createFile(String name, File dir) {
        if (name == null || name.equals("")) {
            name = "document";
        }
        File file = new File(dir, name.replace("/", "_"));
        try {
            if (file.exists()) file.delete();
            if (file.createNewFile()) return file;
        } catch (IOException e) {
            System.out.println("FileUtils.createFile err = " + e.getMessage());
        }
        return null;
    }

    // The name the document's provider shows for it, else the last part of its address
    public static String getFileName(Context context, Uri uri) {
        String name = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) name = cursor.getString(0);
            cursor.close();
        }
        if (name == null) name = uri.getLastPathSegment();
        return name;
    }

    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    public static void copyUriToFile(Context context, Uri uri, String path) {
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(path);
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            out.close();
            in.close();
        } catch (Exception e) {
            System.out.println("FileUtils.copyUriToFile err = " + e.getMessage());
        }
    }
}
