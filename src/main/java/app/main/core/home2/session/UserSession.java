/*
 * Bundles a context with the user's name, phone, email and address, all set once in the
 * constructor and read through final fields.
 */
package app.main.core.home2.session;

import android.content.Context;

/**
 * Holds the signed-in user's details for a screen.
 */
public class UserSession {
    public final Context context;
    public final String userName, phone, email, address;

    public UserSession(Context context, String userName, String phone, String email, String address) {
        this.context = context;
        this.userName = userName;
        this.phone = phone;
        this.email = email;
        this.address = address;
    }
}
