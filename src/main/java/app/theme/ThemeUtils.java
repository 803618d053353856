package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Index 0 of themeAttrs is read as the platform theme and index 1 as a fallback, so the order of
 * the entries matters.
 */
public abstract class ThemeUtils {
    public static final int[] themeAttrs = {android.R.attr.theme, androidx.appcompat.R.attr.theme};
    public static final int[] styleAttrs = {com.google.android.material.R.attr.materialThemeOverlay};

    /**
     * Wraps the context in the theme named by the style attribute, unless the context already
     * carries that theme, and applies the theme overlay read from the attributes.
     */
    public static Context createStyledContext(
            final Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        TypedArray ta =
                context.obtainStyledAttributes(attrs, ThemeUtils.styleAttrs, defStyleAttr, defStyleRes);
        // 0 means the style attribute is unset or names no resource; the context is then returned
        // as it is.
        int androidStyleId = ta.getResourceId(0, 0);
        ta.recycle();

        boolean useAndroidTheme;
        if ((context instanceof ContextThemeWrapper)) {
            useAndroidTheme = ((ContextThemeWrapper) context).getThemeResId() == androidStyleId;
        } else {
            useAndroidTheme = false;
        }

        // A context that is already a ContextThemeWrapper whose theme equals the style id is kept, so no second
        // wrapper is stacked on it.
        if (androidStyleId == 0 || useAndroidTheme) {
            // An explicit theme attribute was not set, or the same theme is already applied
            return context;
        }

        final ContextThemeWrapper androidThemeWrapper =
                new ContextThemeWrapper(context, androidStyleId);

        TypedArray a = context.obtainStyledAttributes(attrs, ThemeUtils.themeAttrs);
        androidStyleId = a.getResourceId(0, 0);
        int appCompatStyleId = a.getResourceId(1, 0);
        a.recycle();

        // The platform theme wins; the second attribute is used only when the first reads 0.
        int id = androidStyleId != 0 ? androidStyleId : appCompatStyleId;
        if (id != 0) {
            // force=true lets this style overwrite values the wrapper's theme already holds.
            androidThemeWrapper.getTheme().applyStyle(id, true);
        }


        return androidThemeWrapper;
    }
}
