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

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void init() {
        preferences = context.getSharedPreferences("mcimPref", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
