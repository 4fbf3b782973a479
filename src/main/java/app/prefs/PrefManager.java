/*
 * Wraps one private SharedPreferences file behind string and boolean getters and setters. init, or
 * its aliases open, openEditor and edit, must run first: it loads the preferences and creates the
 * single editor on which every setter and remove stage their changes, and until then both fields
 * are null. Staged changes stay invisible to the getters until save, or its aliases commit, close
 * and commitChanges, writes them with a synchronous commit.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    private Context context;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public PrefManager(Context context) {
        this.context = context;
    }

    public void save() {
        editor.commit();
    }

    public void setString(String key, String value) {
        editor.putString(key, value);
    }

    public void setBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    /**
     * Returns false when the key is absent.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public String getString(String key) {
        // Returns an empty string rather than null when the key is absent.
        return preferences.getString(key, "");
    }

    public void init() {
        preferences = context.getSharedPreferences("mcimPref", Context.MODE_PRIVATE);
        // Each call replaces the editor, so changes staged on the previous editor and not yet
        // saved are dropped.
        editor = preferences.edit();
    }

    public void remove(String key) {
        editor.remove(key);
    }

    // the same calls under the names the screens use
    public void open() {
        init();
    }

    public void openEditor() {
        init();
    }

    public void edit() {
        init();
    }

    public void putString(String key, String value) {
        setString(key, value);
    }

    public void putValue(String key, String value) {
        setString(key, value);
    }

    public void setValue(String key, String value) {
        setString(key, value);
    }

    public void put(String key, String value) {
        setString(key, value);
    }

    public void putBoolean(String key, boolean value) {
        setBoolean(key, value);
    }

    public String getValue(String key) {
        return getString(key);
    }

    public String get(String key) {
        return getString(key);
    }

    public void close() {
        save();
    }

    public void commit() {
        save();
    }

    public void commitChanges() {
        save();
    }
}
