/*
 * Callbacks that report a progress percentage, status ids, loaded option lists and errors.
 */
package app.valrero.listener;

import java.util.ArrayList;

public interface StatusListener {
    public void onProgress(int percentage);
    public void onStatusChanged(int id);
    public void onListLoaded(int list, ArrayList<String> options);
    public void onError(int id);
}
