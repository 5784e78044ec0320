package app.home2.reminder;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.alsavia.rankershome.R;

/**
 * Reminds a paid user that the subscription ends, e.g. " in 2 days" or " today", and gives the
 * institute number to renew.
 */
public class ExpiryReminderDialog extends AlertDialog {

    public ExpiryReminderDialog(Context context, String number, String days) {
        super(context);
        setTitle(R.string.expiry_title);
        setMessage(context.getString(R.string.expiry_message, days, number));
        setButton(BUTTON_POSITIVE, context.getString(R.string.ok), (dialog, which) -> dismiss());
    }
}
