/*
 * Creates SavedState objects from a parcel for the kind fixed at construction. Kind 2 is the only
 * kind handled, and any other kind yields null from both creation and array allocation.
 */
package app.layout;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (kind) {
            case 2:
                return new SavedState(source, loader);
            default:
                return null;
        }
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // The overload without a loader passes a null loader, so both entry points go through one
        // switch.
        return createFromParcel(source, null);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 2:
                return new SavedState[size];
            default:
                return null;
        }
    }
}
