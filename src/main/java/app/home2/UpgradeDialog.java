package app.home2;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.dialog.FinishActivityListener;

import com.alsavia.rankershome.R;

/**
 * Asks the user to update the app once the server reports a version newer than this one; its
 * button finishes the screen (the context must be an Activity).
 */
public class UpgradeDialog extends AlertDialog {

    public UpgradeDialog(Context context) {
        super(context);
        setTitle(R.string.upgrade_title);
        setMessage(context.getString(R.string.upgrade_message));
        setButton(BUTTON_POSITIVE, context.getString(R.string.ok), new FinishActivityListener((Activity) context));
    }
}
