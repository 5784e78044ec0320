/*
 * Dialog shown when an unpaid course is tapped, displaying the contact number split into three
 * groups and offering two actions. Tapping the phone row dismisses the dialog and asks the course
 * list to check call permission. The OK button opens a WhatsApp chat link for the number and then
 * dismisses the dialog. The host must be the CourseList screen, because the phone action casts it.
 */
package app.home;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alsavia.rankershome.Course.CourseList;
import com.alsavia.rankershome.R;

public class NonPurchasedCourseDialog extends Dialog {
  public Context context;
  public DialogHost host;
  public String phoneNumber;

  /**
   * phoneNumber must be non-null and at least ten characters long, since onCreate takes substrings
   * up to index 10.
   */
  public NonPurchasedCourseDialog(Context context, String courseName, DialogHost host, String phoneNumber) {
    super(context);
    this.context = context;
    this.host = host;
    this.phoneNumber = phoneNumber;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.non_purchased_course);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // The number is shown in groups of 3, 3 and 4 characters, so a ten-digit number fills the
    // three views with its first three, next three and last four digits; any characters past ten
    // are not shown.
    TextView _whatsApp1 = findViewById(R.id.whatsApp1);
    _whatsApp1.setText(phoneNumber.substring(0, 3));
    TextView _whatsApp2 = findViewById(R.id.whatsApp2);
    _whatsApp2.setText(phoneNumber.substring(3, 6));
    TextView _whatsApp3 = findViewById(R.id.whatsApp3);
    _whatsApp3.setText(phoneNumber.substring(6, 10));
    LinearLayout _phoneLyt = findViewById(R.id.phoneLyt);
    _phoneLyt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
        ((CourseList) host).checkCallPermission(null);
      }
    });
    TextView _okBtn = findViewById(R.id.okBtn);
    _okBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openWhatsapp();
        dismiss();
      }
    });
  }

  private void openWhatsapp() {
    try {
      // The fixed prefix 91 is placed in front of the stored number before it goes into the chat
      // link.
      String url = "https://api.whatsapp.com/send?phone=" + "91" + phoneNumber;
      Intent i = new Intent(Intent.ACTION_VIEW);
      i.setData(Uri.parse(url));
      context.startActivity(i);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(context, "Whatsapp is not installed.", Toast.LENGTH_SHORT).show();
    }
  }

  public interface DialogHost {
  }
}
