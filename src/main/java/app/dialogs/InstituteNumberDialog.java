package app.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.alsavia.rankershome.R;

/**
 * Tells a user who has not paid to contact the institute, showing its number. The number may be
 * null when none was stored, and then only the message shows.
 */
public class InstituteNumberDialog extends AlertDialog {

    public InstituteNumberDialog(Context context, String instituteNumber) {
        super(context);
        setTitle(R.string.institute_number_title);
        setMessage(instituteNumber == null ? context.getString(R.string.institute_number_message)
                : context.getString(R.string.institute_number_message) + "\n" + instituteNumber);
        setButton(BUTTON_POSITIVE, context.getString(R.string.ok), (dialog, which) -> dismiss());
    }
}
