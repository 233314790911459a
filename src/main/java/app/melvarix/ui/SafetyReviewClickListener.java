package app.melvarix.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.melvarix.activity.SafetyGradingReview;
import com.calnovik.melvarix.model.ClsMelvarixSafetyGrading;

/**
 * A row of the safety grading list: opens SafetyGradingReview on that grading with the extras the review reads (pid,
 * modul, departemen, week, score, its three photos) and the caller's access that the list was loaded with.
 */
public class SafetyReviewClickListener implements View.OnClickListener {

    public final SafetyGradingAdapter adapter;
    public final int position;

    public SafetyReviewClickListener(SafetyGradingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ClsMelvarixSafetyGrading grading = adapter.filteredItems.get(position);
        Intent intent = new Intent(adapter.context, SafetyGradingReview.class);
        intent.putExtra("pid", grading.getPid());
        intent.putExtra("modul", grading.getModul());
        intent.putExtra("departemen", grading.getDepartemen());
        intent.putExtra("week", grading.getWeek());
        intent.putExtra("score", grading.getScore());
        intent.putExtra("akses", adapter.keyword);
        intent.putExtra("foto", grading.getLink_foto());
        intent.putExtra("absensi", grading.getLink_foto_absensi());
        intent.putExtra("hirapm", grading.getLink_foto_hira());
        adapter.context.startActivity(intent);
    }
}
