package app.home2;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.alsavia.rankershome.R;

/**
 * Asks the user to update the app once the server reports a version newer than this one.
 */
public class UpgradeDialog extends AlertDialog {

    public UpgradeDialog(Context context) {
        super(context);
        setTitle(R.string.upgrade_title);
        setMessage(context.getString(R.string.upgrade_message));
        setButton(BUTTON_POSITIVE, context.getString(R.string.ok), (dialog, which) -> dismiss());
    }
}
