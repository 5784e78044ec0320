/*
 * Dialog click handler that finishes the activity it was given, whichever button was pressed, so
 * the dialog can close its screen.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
  public final Activity activity;

  public FinishActivityListener(Activity activity) {
    this.activity = activity;
  }


  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
