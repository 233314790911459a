package app.base.core.feature.review.callback;

import android.view.View;
import android.widget.Toast;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.newssp.model.ClsDocsQuestion;
import com.calnovik.general.mtbu.newssp.model.ClsDocsTransHeader;
import com.calnovik.general.mtbu.safetyleadership.activity.FormObservasiGLReview;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Yes of FormObservasiGLReview's save confirmation: sends the answers shown, with the "before"
 * photo's file name, as the observation's answers (ServiceDocs/InsertAnswers).
 */
public class YesClickListener implements View.OnClickListener {

    public final FormObservasiGLReview review;

    public YesClickListener(FormObservasiGLReview review) {
        this.review = review;
    }

    @Override
    public void onClick(View v) {
        if (review.headers.isEmpty()) {
            return;
        }
        List<ClsDocsQuestion> answers = new ArrayList<>();
        for (ClsDocsTransHeader row : review.headers) {
            ClsDocsQuestion answer = new ClsDocsQuestion();
            answer.pid = row.getPid();
            answer.pid_header = row.getPid_header();
            answer.nomor_urut = row.getNomor_urut();
            answer.pertanyaan = row.getPertanyaan();
            answer.jawaban = row.getJawaban();
            answer.target_nrp = row.getTarget_nrp();
            answers.add(answer);
        }
        ClsDocsTransHeader first = review.headers.get(0);
        String photo = review.beforePath == null ? "" : new File(review.beforePath).getName();
        ApiContainer.createAuthService().insertAnswers(review.preferences.getString("token", ""),
                answers, first.getPid_header(), photo, first.getPid()).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                ReturnValue value = response.body();
                if (response.isSuccessful() && value != null && value.isStatus()) {
                    Toast.makeText(review, value.getMessage(), Toast.LENGTH_SHORT).show();
                    review.finish();
                } else {
                    ApiContainer.showAlertPlain(review, "Info", value == null ? "Gagal terhubung ke server" : value.getMessage(),
                            com.calnovik.onepama.R.drawable.ic_info);
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                ApiContainer.showAlertPlain(review, "Info", "Gagal terhubung ke server", com.calnovik.onepama.R.drawable.ic_info);
            }
        });
    }
}
