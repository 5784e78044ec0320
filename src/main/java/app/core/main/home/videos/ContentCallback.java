package app.core.main.home.videos;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;
import app.shared.util.common.AppUtils;

import com.alsavia.rankershome.ConnectionFail;
import com.alsavia.rankershome.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the reply of a content screen's call to show; a missing body or a failure closes the
 * screen for ConnectionFail, as Videos does.
 */
public class ContentCallback<T> implements Callback<T> {

    public interface Reply<T> {
        void show(T body);
    }

    public static final String API_KEY = "YOUR_API_KEY";

    public final Activity activity;
    public final Reply<T> reply;

    public ContentCallback(Activity activity, Reply<T> reply) {
        this.activity = activity;
        this.reply = reply;
    }

    public static ApiService api() {
        return ApiClient.getClient().create(ApiService.class);
    }

    /** Lists the adapter's items in the screen's listRV. */
    public static void list(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = activity.findViewById(R.id.listRV);
        AppUtils.setLinearLayoutManager(RecyclerView.VERTICAL, false, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    /** The date the days before today, as the server writes dates. */
    public static String date(int daysBefore) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysBefore);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.body() != null) {
            reply.show(response.body());
        } else {
            onFailure(call, null);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}
