/*
 * Saved view state that carries, besides the parent state, a SparseArray of child Parcelable
 * states keyed by int id. writeToParcel writes the count, then the id array, then the state array.
 * The Parcel constructor reads them back in that same order, so the two methods must stay in step.
 */
package app.layout;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.customview.view.AbsSavedState;

/**
 * Saved state that also carries the states of child views, keyed by id.
 */
public final class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR =
            new SavedStateCreator(2);

    // Child states keyed by id
    public SparseArray childStates;

    public SavedState(final Parcel source, final ClassLoader loader) {
        super(source, loader);

        final int size = source.readInt();

        final int[] ids = new int[size];
        // readIntArray needs an array of the written length, which is why the size is read first.
        source.readIntArray(ids);

        final Parcelable[] savedStates = source.readParcelableArray(loader);

        childStates = new SparseArray<>(size);
        for (int i = 0; i < size; i++) {
            // Ids were written in keyAt order, which is ascending, so each append lands at the end
            // of the array.
            childStates.append(ids[i], savedStates[i]);
        }
    }

    /**
     * childStates stays null here, and writeToParcel writes a null map as size 0.
     */
    public SavedState(final Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // With no child states, this writes 0 followed by two empty arrays.
        final int size = childStates != null ? childStates.size() : 0;
        dest.writeInt(size);

        final int[] ids = new int[size];
        final Parcelable[] savedStates = new Parcelable[size];

        for (int i = 0; i < size; i++) {
            ids[i] = childStates.keyAt(i);
            savedStates[i] = (Parcelable) childStates.valueAt(i);
        }
        dest.writeIntArray(ids);
        dest.writeParcelableArray(savedStates, flags);
    }

}
