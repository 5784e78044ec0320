/*
 * Chooses one of two lists by the type extra. Type 5 requests the notes and shows them through a
 * ReadingAdapter. Any other type builds a LineAdapter of subjects, labelled by sub_name, whose
 * rows open the Class screen with type, is_audio and the subject's id. The subject request is
 * picked from four API calls by type and isAudio. Both branches fill their adapter from the body
 * handed to a ContentCallback.
 */
package com.alsavia.rankershome.Home.Subjects;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.api.ApiService;
import app.core.main.home.videos.ContentCallback;
import app.core.main.home.videos.ReadingAdapter;
import app.shared.util.common.LineAdapter;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.Model.SubjectsResponse;
import com.alsavia.rankershome.Model.SubjectsResult;
import com.alsavia.rankershome.R;

import retrofit2.Call;

import static app.core.main.home.videos.ContentCallback.API_KEY;

/**
 * Type 5 lists the notes, each opening Subjects_4; types 15 and 16 list the public or private
 * subjects of the audio or video classes (is_audio), each opening its classes.
 */
public class Subjects extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects);
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int userId = preferences.getInt("user_id", 0);
        int instituteId = preferences.getInt("institute_id", 0);
        // Without a type extra the screen falls back to the notes list of type 5.
        int type = getIntent().getIntExtra("type", 5);
        boolean isAudio = getIntent().getBooleanExtra("is_audio", false);
        ApiService api = ContentCallback.api();
        if (type == 5) {
            ReadingAdapter adapter = new ReadingAdapter(Subjects_4.class);
            ContentCallback.list(this, adapter);
            // The notes request sends 0 for its three arguments between the key and the user id.
            api.getNotes(API_KEY, 0, 0, 0, userId).enqueue(new ContentCallback<>(this, body -> adapter.show(body.getResults())));
            // Returning here keeps the subject adapter below from being set up and replacing the
            // notes list.
            return;
        }
        LineAdapter<SubjectsResult> adapter = new LineAdapter<SubjectsResult>() {
            @Override
            protected CharSequence label(SubjectsResult item) {
                return item.getSub_name();
            }

            @Override
            protected void open(View view, SubjectsResult item) {
                // The fully qualified name is needed because a bare Class would resolve to
                // java.lang.Class.
                Intent intent = new Intent(Subjects.this, com.alsavia.rankershome.Home.Class.Class.class);
                // type and isAudio are effectively final locals captured by the anonymous adapter,
                // so every row forwards the values this screen was opened with.
                intent.putExtra("type", type);
                intent.putExtra("is_audio", isAudio);
                intent.putExtra("sub_id", item.getId());
                startActivity(intent);
            }
        };
        ContentCallback.list(this, adapter);
        // Any type other than 15 takes the private calls: type 16 with is_audio true calls
        // getInstPrivatSA, and type 15 with is_audio false calls getInstPublicSV.
        Call<SubjectsResponse> call = type == 15
                ? (isAudio ? api.getInstPublicSA(API_KEY, userId, instituteId) : api.getInstPublicSV(API_KEY, userId, instituteId))
                : (isAudio ? api.getInstPrivatSA(API_KEY, userId, instituteId) : api.getInstPrivatSV(API_KEY, userId, instituteId));
        call.enqueue(new ContentCallback<>(this, body -> adapter.show(body.getResults())));
    }
}
