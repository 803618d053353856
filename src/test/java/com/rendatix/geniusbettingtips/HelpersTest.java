/*
 * Robolectric tests of the small helpers: back-callback registration through a CompatDelegate,
 * locale syncing and defaults, and CoordinatorLayout params read from XML attributes with their
 * behavior. They also cover SavedState parceling, each ViewComparator kind, and themed-context
 * creation. Each test builds its inputs directly and asserts only observable results.
 */
package com.rendatix.geniusbettingtips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.LocaleList;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;
import android.window.WindowOnBackInvokedDispatcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.customview.view.AbsSavedState;
import androidx.recyclerview.widget.RecyclerView;

import app.compat.BackCallbackCompat;
import app.compat.CompatDelegate;
import app.compat.LocaleUtils;
import app.layout.Behavior;
import app.layout.CoordinatorLayoutParams;
import app.layout.OrderedEntry;
import app.layout.PrefetchTask;
import app.layout.SavedState;
import app.layout.ViewComparator;
import app.theme.ThemeUtils;

import corecompat.LocaleSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void backCallbackReachesItsDelegateUntilUnregistered() {
        // Robolectric reads no android:enableOnBackInvokedCallback from the manifest; set it as the manifest does.
        context.getApplicationInfo().setEnableOnBackInvokedCallback(true);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OnBackInvokedDispatcher dispatcher = BackCallbackCompat.dispatcherOf(activity);
        WindowOnBackInvokedDispatcher window = activity.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher();
        OnBackInvokedCallback before = window.getTopCallback();
        // A null delegate must throw before anything is registered, so the window's top callback
        // stays the one from before.
        assertThrows(NullPointerException.class, () -> BackCallbackCompat.registerBackCallback(dispatcher, null));
        assertSame(before, window.getTopCallback());

        // A one-element array lets the anonymous subclass count calls, since it may only capture
        // effectively final locals.
        int[] calls = {0};
        Object callback = BackCallbackCompat.registerBackCallback(dispatcher, new CompatDelegate(activity) {
            @Override
            public void onBackPressed() {
                calls[0]++;
                // Counting first proves the call went through the delegate; super then performs
                // the real back press that isFinishing confirms.
                super.onBackPressed();
            }
        });
        // Calling the window's top callback mimics a system back gesture. It reaches the delegate
        // only if registration put it on top.
        window.getTopCallback().onBackInvoked();
        assertEquals(1, calls[0]);
        assertTrue(activity.isFinishing());

        // Unregistering takes the handle returned by registration, and the earlier top callback
        // comes back.
        BackCallbackCompat.unregisterBackCallback(dispatcher, callback);
        assertSame(before, window.getTopCallback());
    }

    @Test
    public void localesAreSyncedReadAppliedAndMadeDefault() {
        Configuration last = new Configuration();
        Configuration next = new Configuration();
        Configuration target = new Configuration();
        last.setLocales(LocaleList.forLanguageTags("en-US"));
        next.setLocales(LocaleList.forLanguageTags("en-US"));
        target.setLocales(LocaleList.forLanguageTags("de-DE"));
        // With last and next both en-US nothing changed, so target keeps its own de-DE list.
        LocaleUtils.syncLocales(last, next, target);
        assertEquals("de-DE", target.getLocales().toLanguageTags());
        next.setLocales(LocaleList.forLanguageTags("fr-FR,it-IT"));
        // Once next differs from last, target takes next's whole list, and its locale field
        // becomes the first entry, fr-FR.
        LocaleUtils.syncLocales(last, next, target);
        assertEquals("fr-FR,it-IT", target.getLocales().toLanguageTags());
        assertEquals(Locale.FRANCE, target.locale);

        LocaleSet set = LocaleUtils.localesOf(target);
        assertEquals("fr-FR,it-IT", set.locales.toLanguageTags());
        Configuration applied = new Configuration();
        LocaleUtils.applyLocales(applied, set);
        assertEquals("fr-FR,it-IT", applied.getLocales().toLanguageTags());
        // The process default is saved and restored so the ja-JP default set here does not leak
        // into later tests.
        LocaleList previous = LocaleList.getDefault();
        LocaleUtils.setDefaultLocales(LocaleSet.forLanguageTags("ja-JP"));
        assertEquals("ja-JP", LocaleList.getDefault().toLanguageTags());
        LocaleList.setDefault(previous);
    }

    /**
     * One attribute set covers gravity, anchor, anchor gravity, keyline, inset edge, dodge edges
     * and behavior, all of them checked below.
     */
    static CoordinatorLayoutParams params(String behavior) {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "wrap_content")
                .addAttribute(android.R.attr.layout_height, "wrap_content")
                .addAttribute(android.R.attr.layout_gravity, "bottom|end")
                .addAttribute(R.attr.layout_anchor, "@id/grid")
                .addAttribute(R.attr.layout_anchorGravity, "top")
                .addAttribute(R.attr.layout_keyline, "2")
                .addAttribute(R.attr.layout_insetEdge, "bottom")
                .addAttribute(R.attr.layout_dodgeInsetEdges, "top|left")
                .addAttribute(R.attr.layout_behavior, behavior)
                .build();
        return new CoordinatorLayoutParams(RuntimeEnvironment.getApplication(), attrs);
    }

    @Test
    public void coordinatorParamsReadTheirAttributesAndBehavior() {
        // A leading dot resolves against the application package, where MarkedBehavior lives. Its
        // onAttachedToLayoutParams records the params for the identity check.
        CoordinatorLayoutParams params = params(".MarkedBehavior");
        assertEquals(Gravity.BOTTOM | Gravity.END, params.gravity);
        assertEquals(R.id.grid, params.anchorId);
        assertEquals(Gravity.TOP, params.anchorGravity);
        assertEquals(2, params.keyline);
        assertEquals(Gravity.BOTTOM, params.insetEdge);
        assertEquals(Gravity.TOP | Gravity.LEFT, params.dodgeInsetEdges);
        assertTrue(params.hasBehavior);
        assertSame(params, ((MarkedBehavior) params.behavior).attachedTo);

        // A fully qualified name is used as written, which gives plain Behavior.
        assertEquals(Behavior.class, params("app.layout.Behavior").behavior.getClass());
        // A bare name is looked up under androidx.coordinatorlayout.widget. A missing class fails
        // with a RuntimeException naming that full class.
        RuntimeException missing = assertThrows(RuntimeException.class, () -> params("Missing"));
        assertEquals("Could not inflate Behavior subclass androidx.coordinatorlayout.widget.Missing", missing.getMessage());
    }

    @Test
    public void savedStateReadsBackItsChildStates() {
        SavedState state = new SavedState(AbsSavedState.EMPTY_STATE);
        state.childStates = new SparseArray<>();
        state.childStates.put(7, new Rect(1, 2, 3, 4));
        state.childStates.put(9, new Rect(5, 6, 7, 8));
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinding the read position is needed, or reading would start past the written data.
        parcel.setDataPosition(0);
        SavedState read = SavedState.CREATOR.createFromParcel(parcel);
        assertEquals(2, read.childStates.size());
        assertEquals(new Rect(1, 2, 3, 4), read.childStates.get(7));
        assertEquals(new Rect(5, 6, 7, 8), read.childStates.get(9));

        parcel = Parcel.obtain();
        // A state written without childStates reads back with an empty array rather than null.
        new SavedState(AbsSavedState.EMPTY_STATE).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        read = (SavedState) ((Parcelable.ClassLoaderCreator) SavedState.CREATOR).createFromParcel(parcel, getClass().getClassLoader());
        assertEquals(0, read.childStates.size());
        assertEquals(3, SavedState.CREATOR.newArray(3).length);
    }

    static PrefetchTask task(boolean immediate, int viewVelocity, int distanceToItem, RecyclerView view) {
        PrefetchTask task = new PrefetchTask();
        task.immediate = immediate;
        task.viewVelocity = viewVelocity;
        task.distanceToItem = distanceToItem;
        task.view = view;
        return task;
    }

    @Test
    public void eachComparatorKindOrdersAsItSays() {
        View low = new View(context);
        View high = new View(context);
        low.setZ(0.2f);
        high.setZ(0.5f);
        low.setTop(40);
        high.setTop(10);
        // Kind 0 orders by Z descending: high at 0.5 comes before low at 0.2, giving -1, and the
        // reverse order gives 1.
        assertEquals(-1, new ViewComparator(0).compare(high, low));
        assertEquals(1, new ViewComparator(0).compare(low, high));
        // Kind 2 subtracts tops, so 10 minus 40 gives -30 and the view higher on screen comes
        // first.
        assertEquals(-30, new ViewComparator(2).compare(high, low));

        RecyclerView list = new RecyclerView(context);
        PrefetchTask noView = task(true, 9, 0, null);
        PrefetchTask later = task(false, 9, 0, list);
        PrefetchTask fast = task(true, 5, 9, list);
        PrefetchTask near = task(true, 3, 1, list);
        PrefetchTask far = task(true, 3, 2, list);
        List<PrefetchTask> tasks = new ArrayList<>(Arrays.asList(noView, far, later, near, fast));
        // Kind 1 sorts tasks with no view last, then immediate before non-immediate, then higher
        // viewVelocity first, then smaller distanceToItem. The list starts shuffled so each rule
        // decides a pair.
        tasks.sort(new ViewComparator(1));
        assertEquals(Arrays.asList(fast, near, far, later, noView), tasks);

        // Kind 3 passes OrderedEntry.compareTo through unchanged: this entry answers 42 even
        // against itself.
        OrderedEntry asks = other -> 42;
        assertEquals(42, new ViewComparator(3).compare(asks, asks));
        assertTrue(new ViewComparator(9).compare("a", "b") < 0);
    }

    @Test
    public void styledContextWrapsOnlyWithAnOverlay() {
        // With no overlay attribute and zero style arguments, the same context comes back
        // unwrapped.
        assertSame(context, ThemeUtils.createStyledContext(context, Robolectric.buildAttributeSet().build(), 0, 0));

        // With both attributes set, the materialThemeOverlay value wins: the wrapper holds the
        // Light overlay, not Dark.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.Material3.Light")
                .addAttribute(R.attr.theme, "@style/ThemeOverlay.Material3.Dark")
                .build();
        Context styled = ThemeUtils.createStyledContext(context, attrs, 0, 0);
        assertEquals(com.google.android.material.R.style.ThemeOverlay_Material3_Light, ((ContextThemeWrapper) styled).getThemeResId());
        TypedValue light = new TypedValue();
        styled.getTheme().resolveAttribute(R.attr.isLightTheme, light, true);
        assertEquals(0, light.data);
        // Styling an already styled context returns it as is, so repeated calls do not stack
        // wrappers.
        assertSame(styled, ThemeUtils.createStyledContext(styled, attrs, 0, 0));
    }
}

/**
 * Named by ".MarkedBehavior" above. It keeps the context-and-attributes constructor that a
 * behavior named in XML needs, and remembers which params it was attached to.
 */
class MarkedBehavior extends Behavior {
    CoordinatorLayoutParams attachedTo;

    public MarkedBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToLayoutParams(CoordinatorLayoutParams params) {
        attachedTo = params;
    }
}
