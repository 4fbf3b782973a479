package app.valrero.listener;

/**
 * A single callback that reports the boolean status of a completed operation.
 */
public interface ToggleListener {
    public void onCompleted(boolean status);
}
