package views;

import android.view.View;

import androidx.core.view.ViewCompat;

import callbacks.ViewCallback;

public abstract class ViewHelper {
    public static void setInsetsListener(View view, ViewCallback callback) {
        ViewCompat.setOnApplyWindowInsetsListener(view, callback);
    }
}
