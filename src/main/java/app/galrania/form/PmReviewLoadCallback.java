/*
 * Shows the PM review list. A non-empty reply is copied field by field into new items in the
 * screen's items list, which then gets a new adapter and is made visible. A null or empty body
 * leaves the list and recycler as they were and shows nothing. A failed call shows a toast, and
 * the dialog is dismissed on all paths.
 */
package app.galrania.form;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import app.galrania.list.InputPmRevNookAdapter;

import com.calnovik.general.kpcs.galrania.activity.GalraniaPMListReview;
import com.calnovik.general.kpcs.galrania.model.ClsInputPM;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PmReviewLoadCallback implements Callback<List<ClsInputPM>> {
    public final GalraniaPMListReview review;
    public final ProgressDialog dialog;


    public PmReviewLoadCallback(GalraniaPMListReview review, ProgressDialog dialog) {
        this.review = review;
        this.dialog = dialog;
    }


    @Override
    public void onFailure(Call<List<ClsInputPM>> call, Throwable t) {
        dialog.dismiss();
        Toast.makeText(review.getApplicationContext(), "Error jaringan", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<List<ClsInputPM>> call, Response<List<ClsInputPM>> response) {
        if (response.body() != null && response.body().size() > 0) {
            List<ClsInputPM> res = response.body();
            // Cleared first, so a reload replaces the items instead of appending to them.
            review.items.clear();
            for (ClsInputPM s : res) {
                // Each item is a fresh object with eight fields copied over; any other field keeps
                // the ClsInputPM default.
                ClsInputPM item = new ClsInputPM();
                item.setPid(s.getPid());
                item.setReff_no(s.getReff_no());
                item.setValue(s.getValue());
                item.setDeskripsi(s.getDeskripsi());
                item.setActivity(s.getActivity());
                item.setForm(s.getForm());
                item.setStd(s.getStd());
                item.setNo_urut(s.getNo_urut());
                review.items.add(item);
            }

            // A new adapter is built on each load and given the screen's items list.
            review.adapter = new InputPmRevNookAdapter(review.items);
            review.recycler.setAdapter(review.adapter);
            review.adapter.notifyDataSetChanged();
            review.recycler.setVisibility(View.VISIBLE);
        }

        dialog.dismiss();
    }
}
