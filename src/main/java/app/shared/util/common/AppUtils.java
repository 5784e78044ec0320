package app.shared.util.common;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import katex.hourglass.in.mathlib.MathView;

/**
 * Small helpers shared by the screens: list layout, text building, colours and ad requests.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * orientation is a LinearLayoutManager orientation: 0 is horizontal, 1 vertical.
     */
    public static void setLinearLayoutManager(int orientation, boolean reverseLayout, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout));
    }

    public static void setupRecyclerView(int orientation, boolean reverseLayout, RecyclerView recyclerView) {
        setLinearLayoutManager(orientation, reverseLayout, recyclerView);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder stringBuilderOf(String start) {
        return newBuilder(start);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static void setTextColor(Context context, int colorRes, TextView view) {
        view.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public static void setMathColor(Context context, int colorRes, MathView view) {
        setTextColor(context, colorRes, view);
    }

    /**
     * The ad view and slot are not needed to build a request; every slot gets a plain one.
     */
    public static AdRequest.Builder adRequestBuilder(AdView adView, int slot) {
        return new AdRequest.Builder();
    }
}
