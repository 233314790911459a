/*
 * Handles the reply to an approval-detail request for ApproveSafetyLeader. On a successful HTTP
 * status it copies the body's fields into the activity's text views and starts four Glide image
 * loads, whose listeners settle each photo's shimmer placeholder. It then swaps the loading layout
 * for the content layout. On a network failure or an unsuccessful status it shows the
 * connection-failed layout instead. All state it touches lives in the activity's public view
 * fields, so those views must exist before the request is enqueued.
 */
package quanenia.transaksi.callback;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;
import com.calnovik.general.brcb.quanenia.activity.ApproveSafetyLeader;
import com.calnovik.general.brcb.quanenia.model.ClsAproveDetailQuanenia;

import app.text.ViewUtils;

import app.util.DateFormatter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApproveDetailCallback implements Callback<ClsAproveDetailQuanenia> {

    /**
     * Activity whose public views are read and written by every callback method.
     */
    public final ApproveSafetyLeader activity;

    public ApproveDetailCallback(ApproveSafetyLeader approveSafetyLeader) {
        activity = approveSafetyLeader;
    }

    /**
     * This is a transport-level failure such as no connection. Only the failed and loading layouts
     * are toggled, and the content layout is not touched.
     */
    @Override
    public void onFailure(Call<ClsAproveDetailQuanenia> call, Throwable t) {
        activity.connectFailedLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsAproveDetailQuanenia> call, Response<ClsAproveDetailQuanenia> response) {
        // Only 2xx statuses enter this branch; any other status gets the same treatment as
        // onFailure in the else branch.
        if (response.isSuccessful()) {
            ClsAproveDetailQuanenia data = response.body();
            // Everything that reads the body sits in one try. A missing field or a null body is
            // logged, and every assignment after the failing one is skipped.
            try {
                String nrp = data.getNrp();
                String name = data.getNama_pengaju();
                String department = data.getDEPT_CODE();
                String category = data.getApd();
                String size = data.getUkuran();
                String colour = data.getWarna();
                String urlImage = data.getImage();
                String urlImage2 = data.getImage2();
                String urlImage3 = data.getImage3();
                String urlImage4 = data.getImage4();

                activity.nrpText.setText(nrp);
                activity.nameText.setText(name);
                // The raw date goes to DateFormatter with source pattern yyyyMMdd and target
                // pattern yyyy-MM-dd, so the screen shows the dashed form.
                activity.dateText.setText(DateFormatter.convert("yyyyMMdd", "yyyy-MM-dd", data.getTanggal()));
                activity.departmentText.setText(department);
                activity.typeText.setText(category);
                activity.sizeText.setText(size);
                activity.colorText.setText(colour);

                // Glide.with(activity) ties this load to the activity lifecycle, so it is cleared
                // when the activity is destroyed.
                com.bumptech.glide.RequestBuilder<Drawable> imageRequest1 = com.bumptech.glide.Glide.with(activity).load(data.getImage());
                // Both listener methods return false, so Glide still applies its default handling
                // and puts the loaded drawable, or any error drawable, into the target view.
                imageRequest1.listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        // On failure the shimmer only stops animating and keeps its visibility,
                        // unlike the success path, which hides it.
                        activity.photoShimmer1.stopShimmer();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        activity.photoShimmer1.setVisibility(View.GONE);
                        return false;
                    }
                });
                // into() starts the load asynchronously, so these listener callbacks arrive after
                // onResponse has already revealed the content layout.
                imageRequest1.into(activity.photo1);

                // The second, third and fourth photos repeat the same pattern, each pairing
                // imageRequestN with photoShimmerN and photoN.
                com.bumptech.glide.RequestBuilder<Drawable> imageRequest2 = com.bumptech.glide.Glide.with(activity).load(data.getImage2());
                imageRequest2.listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        activity.photoShimmer2.stopShimmer();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        activity.photoShimmer2.setVisibility(View.GONE);
                        return false;
                    }
                });
                imageRequest2.into(activity.photo2);

                com.bumptech.glide.RequestBuilder<Drawable> imageRequest3 = com.bumptech.glide.Glide.with(activity).load(data.getImage3());
                imageRequest3.listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        activity.photoShimmer3.stopShimmer();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        activity.photoShimmer3.setVisibility(View.GONE);
                        return false;
                    }
                });
                imageRequest3.into(activity.photo3);

                com.bumptech.glide.RequestBuilder<Drawable> imageRequest4 = com.bumptech.glide.Glide.with(activity).load(data.getImage4());
                imageRequest4.listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        activity.photoShimmer4.stopShimmer();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        activity.photoShimmer4.setVisibility(View.GONE);
                        return false;
                    }
                });
                imageRequest4.into(activity.photo4);
            } catch (Exception e) {
                // Errors are only logged. Execution falls through and reveals the content layout
                // with whatever fields were filled before the exception.
                ViewUtils.logDebugException(e, "error");
            }
            // This runs whether or not the try block completed, so a 2xx status always ends in the
            // content view, never the failure view.
            activity.loadingLayout.setVisibility(View.GONE);
            activity.contentLayout.setVisibility(View.VISIBLE);
        } else {
            activity.connectFailedLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }
}
