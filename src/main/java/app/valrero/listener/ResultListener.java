package app.valrero.listener;

import c.a.a.u;

public interface ResultListener {
    public void onResult(String result, u error);
    public void onResultObject(String key, Object object);
}
