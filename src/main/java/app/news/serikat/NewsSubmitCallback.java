package app.news.serikat;

import android.widget.Toast;

import com.calnovik.general.mtbu.newssp.activity.FormNewsSerikatKerja;
import com.calnovik.onepama.table.general.tbl_news_mtbu;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a short toast with the outcome of the news submission and closes the form on a successful response.
 */
public class NewsSubmitCallback implements Callback<tbl_news_mtbu>{

    public final FormNewsSerikatKerja activity;

    public NewsSubmitCallback(FormNewsSerikatKerja activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<tbl_news_mtbu> call, Throwable t) {
        // A transport failure keeps the form open, so the entered data stays.
        Toast.makeText(activity, "GAGAL", Toast.LENGTH_SHORT).show();
        t.getMessage();
    }

    @Override
    public void onResponse(Call<tbl_news_mtbu> call, Response <tbl_news_mtbu> response) {
        // This runs for every HTTP response, error codes included, so an error status keeps the form
        // open and only a successful status shows the success toast and finishes.
        if (!response.isSuccessful()) {
            Toast.makeText(activity, "GAGAL", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, "Berhasil", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

}
