/*
 * Fills the observed person's number, name, position and district on FormSafetyLeadershipGLReview
 * from the transaction header returned by the request that ReviewAboutMeCallback chains.
 */
package app.review.callback;

import androidx.annotation.NonNull;

import com.calnovik.general.mtbu.newssp.model.ClsDocsTransHeader;
import com.calnovik.general.mtbu.safetyleadership.activity.FormSafetyLeadershipGLReview;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewTransHeaderCallback implements Callback<ClsDocsTransHeader> {

    // Reference
    public final FormSafetyLeadershipGLReview review;

    public ReviewTransHeaderCallback(FormSafetyLeadershipGLReview review) {
        this.review = review;
    }

    @Override
    public void onResponse(@NonNull Call<ClsDocsTransHeader> call,
                           @NonNull Response<ClsDocsTransHeader> response) {
        // Unlike the other review callbacks, it does not touch the progress or failure views. An
        // unsuccessful response leaves the observed fields as they were.
        if (response.isSuccessful()) {
            ClsDocsTransHeader docsTransHeader = response.body();

            review.nrpObsText.setText(docsTransHeader.getTarget_nrp());
            review.namaObsText.setText(docsTransHeader.getTarget_nama());
            review.posisiObsText.setText(docsTransHeader.getTarget_posisi());
            review.districtObsText.setText(docsTransHeader.getDistrict());
        }
    }

    /**
     * Network failures are ignored and show no message, so the observed fields keep their earlier
     * content.
     */
    @Override
    public void onFailure(@NonNull Call<ClsDocsTransHeader> call, @NonNull Throwable t) {

    }
}
