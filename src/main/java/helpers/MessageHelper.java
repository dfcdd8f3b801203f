/*
 * Builds and shows an AlertDialog with a title, a message and one positive button.
 */
package helpers;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A plain message dialog with one button that closes it.
 */
public class MessageHelper {

    /**
     * An empty buttonText falls back to "OK". The button has no listener, so pressing it just
     * dismisses the dialog.
     */
    public static void showMessage(Activity activity, String title, String message, String buttonText) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText.isEmpty() ? "OK" : buttonText, null)
                .show();
    }
}
