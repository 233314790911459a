/*
 * Loads one inspection record into PengisianInspeksiActivity. After the shared progress dialog is
 * dismissed, a true status copies the fields from getInspeksi into the screen's text views and
 * inputs and reformats four date fields to yyyy-MM-dd. It also stores the two photo names in
 * pathBefore and pathAfter and asks Picasso to load both photos from CYSAVIA/GetFoto under
 * ServerConfig.ApiUrls.fileUrl. A false status shows the server remark, and a null body or a
 * failed call shows the fixed system-problem alert, leaving the fields as they were.
 */
package app.cysavia.callback;

import com.calnovik.general.jiep.fl_she.activity.PengisianInspeksiActivity;
import com.calnovik.general.model.ClsInspeksi;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.R;
import com.squareup.picasso.RequestCreator;

import com.squareup.picasso.Picasso;
import app.callbacks.ServerConfig;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InspectionDetailCallback implements Callback<ResponseData> {

    public final PengisianInspeksiActivity activity;

    public InspectionDetailCallback(PengisianInspeksiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseData> call, Throwable t) {
        try {
            // Exceptions from dismiss are swallowed so that the alert is still reached.
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e){

        }
        ApiContainer.showAlertPlain(activity,
                "Info",
                "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.",
                R.drawable.ic_info);
    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e){

        }
        // A null body shows the alert directly instead of going through onFailure. The user sees
        // the same message either way.
        if (response.body() == null) {
            ApiContainer.showAlertPlain(activity,
                    "Info",
                    "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.",
                    R.drawable.ic_info);
            return;
        }
        if (response.body().isStatus()) {
            // getInspeksi is used without a null check, so a true status must come with an
            // inspection object.
            ClsInspeksi insp = response.body().getInspeksi();
            activity.tvDistrict.setText(insp.getDISTRIK());
            activity.tvNrp.setText(insp.getNRP());
            activity.tvName.setText(insp.getNAME());
            // Each date is parsed with a pattern that has a literal T between the date and the
            // time, and only the date part is kept for display.
            activity.tvCreatedDate.setText(ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "yyyy-MM-dd", insp.getCREATE_DATE()));
            activity.tvStatus.setText(insp.getINSPECTION_STATUS());
            activity.etDeviation.setText(insp.getDEVIASI());
            activity.etLocation.setText(insp.getLOKASI());
            activity.etInspectionDate.setText(ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "yyyy-MM-dd", insp.getINSPECTION_DATE()));
            activity.etDueDate.setText(ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "yyyy-MM-dd", insp.getDUE_DATE()));
            activity.etPicDept.setText(insp.getPIC_DEPT_NRP());
            activity.etPicName.setText(insp.getPIC_DEPT_NAMA());
            activity.etCorrectiveDate.setText(ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "yyyy-MM-dd", insp.getCORECTIVE_ACTION_DATE()));
            activity.etCorrectiveAction.setText(insp.getCORECTIVE_ACTION());

            // These hold the file names the server returned, the same values that are appended to
            // the photo URLs below.
            activity.pathBefore = insp.getFOTO_BEFORE();
            activity.pathAfter = insp.getFOTO_AFTER();

            // The placeholder shows while the photo loads and the error drawable replaces it if
            // loading fails. Passing a null callback to into means no code is told which happened.
            RequestCreator imgReqBefore = Picasso.with(activity).load(ServerConfig.ApiUrls.fileUrl + "CYSAVIA/GetFoto?foto=" + insp.getFOTO_BEFORE());
            imgReqBefore.placeholder(com.calnovik.onepama.general.R.drawable.temp_ic_add_photo);
            imgReqBefore.error(com.calnovik.onepama.general.R.drawable.temp_progress);
            imgReqBefore.into(activity.imgBefore, null);

            // The after photo uses the same URL form and the same two drawables as the before
            // photo.
            RequestCreator imgReqAfter = Picasso.with(activity).load(ServerConfig.ApiUrls.fileUrl + "CYSAVIA/GetFoto?foto=" + insp.getFOTO_AFTER());
            imgReqAfter.placeholder(com.calnovik.onepama.general.R.drawable.temp_ic_add_photo);
            imgReqAfter.error(com.calnovik.onepama.general.R.drawable.temp_progress);
            imgReqAfter.into(activity.imgAfter, null);

        } else {
            ApiContainer.showAlertPlain(activity,
                    "Info",
                    response.body().getRemark(),
                    R.drawable.ic_info);
        }
    }
}
