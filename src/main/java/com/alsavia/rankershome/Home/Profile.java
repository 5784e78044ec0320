/*
 * Shows the profile that Home passes in. onCreate reads the name, phone, email, address and image
 * file name from the intent extras and writes them into the views. The image is loaded with
 * Picasso from a fixed uploads path with the file name appended.
 */
package com.alsavia.rankershome.Home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class Profile extends BaseActivity {

    public TextView userNameView;
    public TextView phoneView, phoneSecondaryView;
    public TextView emailView;
    public TextView addressView;

    public CircleImageView profileImageView;

    public String userName, phone, email, address, profileImageUrl;


    /**
     * Only finishes this screen, returning to the activity that opened it.
     */
    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // These keys match those Home.onClickProfile puts; a missing extra reads as null.
        userName = getIntent().getStringExtra("user_name");
        phone = getIntent().getStringExtra("phone");
        email = getIntent().getStringExtra("email");
        address = getIntent().getStringExtra("address");
        profileImageUrl = getIntent().getStringExtra("prof_image");

        userNameView = findViewById(R.id.user_name);
        phoneView = findViewById(R.id.phone);
        phoneSecondaryView = findViewById(R.id.phone2);
        emailView = findViewById(R.id.email);
        addressView = findViewById(R.id.address);
        profileImageView = findViewById(R.id.prof_image);
        SharedPreferences user_and_institute_id = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int userId = user_and_institute_id.getInt("user_id", 0);
        int instituteId = user_and_institute_id.getInt("institute_id", 0);
        //status bar color
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(),
                R.color.profile_status_bar));

        userNameView.setText(userName);
        // The same phone value fills both phone views.
        phoneSecondaryView.setText(phone);
        phoneView.setText(phone);
        emailView.setText(email);
        addressView.setText(address);
        // The file name is appended to the base path, so a prof_image of a.jpg is requested as the
        // student_reg path ending in a.jpg. No callback is attached.
        Picasso.get().load("https://portal.example/my/uploads/student_reg/" + profileImageUrl)
                .into(profileImageView, null);
        // Screenshots and recent-apps previews of this screen are blocked, as on Home.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }
}
