package app.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Base of a child's behavior, named by a layout in layout_behavior.
 */
public class Behavior {
    public Behavior() {
    }

    public Behavior(Context context, AttributeSet attrs) {
    }

    /**
     * Called once the behavior is attached to its params; nothing to do in the base.
     */
    public void onAttachedToLayoutParams(CoordinatorLayoutParams params) {
    }
}
