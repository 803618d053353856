/*
 * Forwards a platform back invocation by kind: kind 1 casts its target to a CompatDelegate, and
 * every other kind ignores the invocation.
 */
package callbacks;

import android.window.OnBackInvokedCallback;

import app.compat.CompatDelegate;

public final class BackCallback implements OnBackInvokedCallback {
	public final int kind;
	public final Object target;

	public BackCallback(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onBackInvoked() {
		switch (kind) {
			case 1:
				// Kind 1 hands the back invocation to its delegate.
				((CompatDelegate) target).onBackPressed();
				return;
			default:
		}
	}
}
