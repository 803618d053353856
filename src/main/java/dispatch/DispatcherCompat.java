package dispatch;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class DispatcherCompat {
	public static void register(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
		dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
	}
}
