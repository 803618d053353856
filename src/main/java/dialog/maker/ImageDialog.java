package dialog.maker;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ImageView;

import com.rendatix.geniusbettingtips.R;

public abstract class ImageDialog {
    /**
     * Shows one image in a dialog; its button or back closes it.
     */
    public static void show(Activity activity) {
        ImageView image = new ImageView(activity);
        image.setImageResource(R.drawable.dialog_image);
        new AlertDialog.Builder(activity)
                .setView(image)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
