package app.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Layout params of a CoordinatorLayout child: gravity, anchor, keyline, inset edges and
 * the {@link Behavior} behavior attached to the child.
 */
public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    // The package a bare behavior name is read in
    public static final String widgetPackage = CoordinatorLayout.class.getPackage().getName();

    // Behavior constructors by class name, one map per thread
    public static final ThreadLocal constructorCache = new ThreadLocal();

    public static final Class[] constructorParams = {Context.class, AttributeSet.class};

    /**
     * The {@link Behavior} created from the attributes, if any.
     */
    public Behavior behavior;

    public final Rect bounds = new Rect();

    public View dependencyView;

    public View anchorChild;

    public boolean didBlockInteraction;

    /**
     * True if the attributes name a behavior class.
     */
    public boolean hasBehavior = false;

    public boolean didBlockNested;

    public boolean didAcceptTouch;

    public boolean didChangeAfter;

    public int anchorGravity;

    public int gravity;

    public int keyline;

    /**
     * A {@link View#getId() view id} this child is anchored to.
     */
    public int anchorId;

    public int insetEdge;

    public int dodgeInsetEdges;

    public int offsetX;

    public int offsetY;

    /**
     * Every constructor sets the same defaults: no gravity, keyline -1, anchor View.NO_ID and no
     * inset edges.
     */
    public CoordinatorLayoutParams() {
        // Width and height default to WRAP_CONTENT
        super(WRAP_CONTENT, WRAP_CONTENT);
        gravity = Gravity.NO_GRAVITY;
        anchorGravity = Gravity.NO_GRAVITY;
        keyline = -1;
        anchorId = View.NO_ID;
        insetEdge = Gravity.NO_GRAVITY;
        dodgeInsetEdges = Gravity.NO_GRAVITY;
    }

    public CoordinatorLayoutParams(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        gravity = Gravity.NO_GRAVITY;
        anchorGravity = Gravity.NO_GRAVITY;
        keyline = -1;
        anchorId = View.NO_ID;
        insetEdge = Gravity.NO_GRAVITY;
        dodgeInsetEdges = Gravity.NO_GRAVITY;

        // Each read falls back to the default set above, so an absent attribute leaves that field
        // unchanged.
        final TypedArray a = context.obtainStyledAttributes(attrs, androidx.coordinatorlayout.R.styleable.CoordinatorLayout_Layout);
        gravity = a.getInteger(0, Gravity.NO_GRAVITY);
        anchorId = a.getResourceId(1, View.NO_ID);
        anchorGravity = a.getInteger(2, Gravity.NO_GRAVITY);
        keyline = a.getInteger(6, -1);
        insetEdge = a.getInt(5, Gravity.NO_GRAVITY);
        dodgeInsetEdges = a.getInt(4, Gravity.NO_GRAVITY);

        // hasBehavior is true whenever the attribute is present, even with an empty string;
        // behavior then stays null.
        hasBehavior = a.hasValue(3);
        if (hasBehavior) {
            String name = a.getString(3);
            Behavior parsed;
            if (TextUtils.isEmpty(name)) {
                parsed = null;
            } else {
                // A leading dot is relative to the app package, a bare name to the default package
                if (name.startsWith(".")) {
                    // For example, ".Foo" in app package "p.q" becomes "p.q.Foo".
                    name = context.getPackageName() + name;
                } else if (name.indexOf('.') < 0) {
                    String defaultPackage = widgetPackage;
                    // With an empty default package, a bare name is loaded as it stands.
                    if (!TextUtils.isEmpty(defaultPackage)) {
                        name = defaultPackage + "." + name;
                    }
                }
                try {
                    // Behavior constructors are cached per thread by class name
                    // Each thread creates its own map on first use, so no locking is needed around
                    // it.
                    Map constructors = (Map) constructorCache.get();
                    if (constructors == null) {
                        constructors = new HashMap<>();
                        constructorCache.set(constructors);
                    }
                    Constructor constructor = (Constructor) constructors.get(name);
                    if (constructor == null) {
                        // initialize=false delays static initialization of the class until
                        // newInstance is called.
                        constructor = Class.forName(name, false, context.getClassLoader())
                                .getConstructor(constructorParams);
                        constructor.setAccessible(true);
                        constructors.put(name, constructor);
                    }
                    // The constructor is invoked with (context, attrs), in the same order as the
                    // looked-up parameter types.
                    parsed = (Behavior) constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    // A missing class, missing constructor or failing constructor all become an
                    // unchecked exception naming the resolved class.
                    throw new RuntimeException("Could not inflate Behavior subclass " + name, e);
                }
            }
            behavior = parsed;
        }
        // Recycled only after the behavior string is read; the TypedArray must not be touched
        // afterwards.
        a.recycle();

        if (behavior != null) {
            // If we have a Behavior, dispatch that it has been attached
            behavior.onAttachedToLayoutParams(this);
        }
    }

    @SuppressWarnings("unused")
    public CoordinatorLayoutParams(final ViewGroup.LayoutParams p) {
        // Only width and height come from p; margins and the coordinator fields start at their
        // defaults.
        super(p);
        gravity = Gravity.NO_GRAVITY;
        anchorGravity = Gravity.NO_GRAVITY;
        keyline = -1;
        anchorId = View.NO_ID;
        insetEdge = Gravity.NO_GRAVITY;
        dodgeInsetEdges = Gravity.NO_GRAVITY;
    }

    public CoordinatorLayoutParams(final ViewGroup.MarginLayoutParams p) {
        super(p);
        gravity = Gravity.NO_GRAVITY;
        anchorGravity = Gravity.NO_GRAVITY;
        keyline = -1;
        anchorId = View.NO_ID;
        insetEdge = Gravity.NO_GRAVITY;
        dodgeInsetEdges = Gravity.NO_GRAVITY;
    }

    public CoordinatorLayoutParams(final CoordinatorLayoutParams p) {
        super(p);
        gravity = Gravity.NO_GRAVITY;
        anchorGravity = Gravity.NO_GRAVITY;
        keyline = -1;
        anchorId = View.NO_ID;
        insetEdge = Gravity.NO_GRAVITY;
        dodgeInsetEdges = Gravity.NO_GRAVITY;
    }

    /**
     * Returns the flag stored for the given type, 0 or 1.
     *
     * @param flag the type to check
     * @return the stored flag, false for other types
     */
    public final boolean hasFlag(final int flag) {
        return switch (flag) {
            case 0 -> didAcceptTouch;
            case 1 -> didBlockNested;
            default -> false;
        };
    }
}
