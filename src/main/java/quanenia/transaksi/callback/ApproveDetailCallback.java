package quanenia.transaksi.callback;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;
import com.calnovik.general.brcb.quanenia.activity.ApproveSafetyLeader;
import com.calnovik.general.brcb.quanenia.model.ClsAproveDetailQuanenia;

import app.text.ViewUtils;

import app.util.DateFormatter;

/**
 * Fills the approval detail screen from the response and loads its four photos, each clearing its
 * own shimmer.
 */
public class ApproveDetailCallback implements v.d_2<ClsAproveDetailQuanenia> {

    public final ApproveSafetyLeader activity;

    public ApproveDetailCallback(ApproveSafetyLeader approveSafetyLeader) {
        activity = approveSafetyLeader;
    }

    @Override
    public void onFailure(v.b<ClsAproveDetailQuanenia> call, Throwable t) {
        // Unlike a successful response, the content layout is not touched on failure.
        activity.connectFailedLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(v.b<ClsAproveDetailQuanenia> call, v.n_2<ClsAproveDetailQuanenia> response) {
        if (response.b()) {
            ClsAproveDetailQuanenia data = response.b;
            try {
                String nrp = data.getNrp();
                String name = response.b.getNama_pengaju();
                String department = response.b.getDEPT_CODE();
                String category = response.b.getApd();
                String size = response.b.getUkuran();
                String colour = response.b.getWarna();
                String urlImage = response.b.getImage();
                String urlImage2 = response.b.getImage2();
                String urlImage3 = response.b.getImage3();
                String urlImage4 = response.b.getImage4();

                activity.nrpText.setText(nrp);
                activity.nameText.setText(name);
                // The date arrives as yyyyMMdd and is shown as yyyy-MM-dd, e.g. 20240105 becomes
                // 2024-01-05.
                activity.dateText.setText(DateFormatter.convert("yyyyMMdd", "yyyy-MM-dd", data.getTanggal()));
                activity.departmentText.setText(department);
                activity.typeText.setText(category);
                activity.sizeText.setText(size);
                activity.colorText.setText(colour);

                // Each of the four image requests below follows the same pattern: a listener for
                // success and failure, then loading into the matching photo view.
                com.bumptech.glide.RequestBuilder<Drawable> imageRequest1 = com.bumptech.glide.Glide.a(activity).a(data.getImage());
                imageRequest1.a(new com.bumptech.glide.request.RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                        activity.photoShimmer1.a();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        activity.photoShimmer1.setVisibility(View.GONE);
                        return false;
                    }
                });
                imageRequest1.a(activity.photo1);

                com.bumptech.glide.RequestBuilder<Drawable> imageRequest2 = com.bumptech.glide.Glide.a(activity).a(data.getImage2());
                imageRequest2.a(new com.bumptech.glide.request.RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                        activity.photoShimmer2.a();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        activity.photoShimmer2.setVisibility(View.GONE);
                        return false;
                    }
                });
                imageRequest2.a(activity.photo2);

                com.bumptech.glide.RequestBuilder<Drawable> imageRequest3 = com.bumptech.glide.Glide.a(activity).a(data.getImage3());
                imageRequest3.a(new com.bumptech.glide.request.RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                        activity.photoShimmer3.a();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        activity.photoShimmer3.setVisibility(View.GONE);
                        return false;
                    }
                });
                imageRequest3.a(activity.photo3);

                com.bumptech.glide.RequestBuilder<Drawable> imageRequest4 = com.bumptech.glide.Glide.a(activity).a(data.getImage4());
                imageRequest4.a(new com.bumptech.glide.request.RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                        activity.photoShimmer4.a();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        activity.photoShimmer4.setVisibility(View.GONE);
                        return false;
                    }
                });
                imageRequest4.a(activity.photo4);
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
            // Runs for every successful response, even when the try block above threw.
            activity.loadingLayout.setVisibility(View.GONE);
            activity.contentLayout.setVisibility(View.VISIBLE);
        } else {
            activity.connectFailedLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }
}
