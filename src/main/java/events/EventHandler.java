package events;

import android.app.Activity;

import listeners.ActionListener;

/**
 * Hands each posted event to its listener on the activity's main thread.
 */
public final class EventHandler implements EventBus {
    public final Activity activity;
    public final ActionListener listener;

    public EventHandler(Activity activity, ActionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void post(Object event) {
        activity.runOnUiThread(() -> listener.onEvent(event));
    }
}
