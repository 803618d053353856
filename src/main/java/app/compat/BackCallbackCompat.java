/*
 * Bridges callers that hold the back dispatcher and callback as plain Object to the platform
 * back-invocation API. dispatcherOf fetches an activity's dispatcher, registerBackCallback wraps a
 * delegate and registers it at default priority, and unregisterBackCallback removes it. The
 * callback returned on registration is the handle that unregistration needs.
 */
package app.compat;

import callbacks.BackCallback;

import java.util.Objects;

public abstract class BackCallbackCompat {

	public static android.window.OnBackInvokedDispatcher
	dispatcherOf(android.app.Activity activity) {
		return activity.getOnBackInvokedDispatcher();
	}

	public static android.window.OnBackInvokedCallback
	registerBackCallback(
			Object dispatcherImpl,
			CompatDelegate callback) {
		Objects.requireNonNull(callback);
		BackCallback cb = new BackCallback(1, callback);
		// The cast throws ClassCastException unless dispatcherImpl is an OnBackInvokedDispatcher,
		// such as one returned by dispatcherOf.
		android.window.OnBackInvokedDispatcher dispatcher =
				(android.window.OnBackInvokedDispatcher)
						dispatcherImpl;
		dispatcher.registerOnBackInvokedCallback(android.window.OnBackInvokedDispatcher.PRIORITY_DEFAULT, cb);
		return cb;
	}

	public static void unregisterBackCallback(
			Object dispatcherImpl, Object backCallback) {
		android.window.OnBackInvokedDispatcher dispatcher =
				(android.window.OnBackInvokedDispatcher)
						dispatcherImpl;
		android.window.OnBackInvokedCallback cb =
				(android.window.OnBackInvokedCallback)
						backCallback;
		dispatcher.unregisterOnBackInvokedCallback(cb);
	}

}
