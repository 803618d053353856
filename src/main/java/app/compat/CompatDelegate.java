package app.compat;

import androidx.activity.ComponentActivity;

public class CompatDelegate {
	public final ComponentActivity activity;

	public CompatDelegate(ComponentActivity activity) {
		this.activity = activity;
	}

	// The activity's own back press: with nothing else to go back to, it finishes.
	public void onBackPressed() {
		activity.getOnBackPressedDispatcher().onBackPressed();
	}
}
