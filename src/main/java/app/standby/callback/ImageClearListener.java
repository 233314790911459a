/*
 * Asks for confirmation before clearing one captured image on the CreateGartaVexActivity form.
 * Each listener is built for a single field: the image file path, its preview and placeholder
 * views, and a fieldKey string. A click shows a non-cancelable confirmation dialog whose Yes
 * button does the clearing. Clearing deletes the file at filePath when that path is non-empty,
 * hides both views, and nulls the activity's File and Arg fields that belong to fieldKey.
 */
package app.standby.callback;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.calnovik.general.jiep.mon_unit_standby.activity.CreateGartaVexActivity;
import com.calnovik.onepama.general.R;

import java.io.File;

public class ImageClearListener implements View.OnClickListener
{

    public final CreateGartaVexActivity activity;
    public final String filePath;
    public final ImageView imageView;
    public final ImageView placeholderView;
    /**
     * Decides which pair of activity fields is reset. It must equal one of the literal keys tested
     * in onClick, otherwise only the file and the views are cleared.
     */
    public final String fieldKey;

    public ImageClearListener(CreateGartaVexActivity activity, String filePath, ImageView imageView, ImageView placeholderView, String fieldKey)
    {
        this.activity = activity;
        this.filePath = filePath;
        this.imageView = imageView;
        this.placeholderView = placeholderView;
        this.fieldKey = fieldKey;
    }

    @Override
    public void onClick(View v)
    {
        // Built up front but run only from the dialog's Yes button, so nothing is deleted or reset
        // unless the user confirms.
        final View.OnClickListener clearListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // TextUtils.isEmpty treats null and "" alike, so either skips deletion. The result
                // of delete is ignored, so the fields below are cleared even if the file stays on
                // disk.
                if(!TextUtils.isEmpty(filePath))
                {
                    new File(filePath).delete();
                }

                // GONE rather than INVISIBLE, so both views stop taking up layout space.
                imageView.setVisibility(View.GONE);
                placeholderView.setVisibility(View.GONE);

                // Each key is tested in its own if rather than an else-if chain. The keys are
                // distinct, so at most one block runs for a given fieldKey.
                if(fieldKey.equals("hm_dashboard"))
                {
                    activity.hmDashboardFile = null;
                    activity.hmDashboardArg = null;
                }

                if(fieldKey.equals("lokasi_unit_standby_1"))
                {
                    activity.lokasiUnitStandby1File = null;
                    activity.lokasiUnitStandby1Arg = null;
                }
                if(fieldKey.equals("lokasi_unit_standby_2"))
                {
                    activity.lokasiUnitStandby2File = null;
                    activity.lokasiUnitStandby2Arg = null;
                }
                if(fieldKey.equals("tampak_depan"))
                {
                    activity.tampakDepanFile = null;
                    activity.tampakDepanArg = null;
                }
                if(fieldKey.equals("tampak_belakang"))
                {
                    activity.tampakBelakangFile = null;
                    activity.tampakBelakangArg = null;
                }
                if(fieldKey.equals("tampak_samping_kanan"))
                {
                    activity.tampakSampingKananFile = null;
                    activity.tampakSampingKananArg = null;
                }
                // For this key the paired Arg field is kiriArg.
                if(fieldKey.equals("tampak_samping_kiri"))
                {
                    activity.tampakSampingKiriFile = null;
                    activity.kiriArg = null;
                }
                if(fieldKey.equals("area_engine"))
                {
                    activity.areaEngineFile = null;
                    activity.areaEngineArg = null;
                }
                if(fieldKey.equals("area_transmisi"))
                {
                    activity.areaTransmisiFile = null;
                    activity.areaTransmisiArg = null;
                }
                if(fieldKey.equals("area_kabin"))
                {
                    activity.areaKabinFile = null;
                    activity.areaKabinArg = null;
                }
                if(fieldKey.equals("area_battery"))
                {
                    activity.areaBatteryFile = null;
                    activity.areaBatteryArg = null;
                }
                if(fieldKey.equals("attachment_1"))
                {
                    activity.attachment1File = null;
                    activity.attachment1Arg = null;
                }
                if(fieldKey.equals("attachment_2"))
                {
                    activity.attachment2File = null;
                    activity.attachment2Arg = null;
                }
                // The four tyre positions each have their own key and File/Arg pair, numbered 1 to
                // 4.
                if(fieldKey.equals("uc_tyre_pos_1"))
                {
                    activity.ucTyrePos1File = null;
                    activity.ucTyrePos1Arg = null;
                }
                if(fieldKey.equals("uc_tyre_pos_2"))
                {
                    activity.ucTyrePos2File = null;
                    activity.ucTyrePos2Arg = null;
                }
                if(fieldKey.equals("uc_tyre_pos_3"))
                {
                    activity.ucTyrePos3File = null;
                    activity.ucTyrePos3Arg = null;
                }
                if(fieldKey.equals("uc_tyre_pos_4"))
                {
                    activity.ucTyrePos4File = null;
                    activity.ucTyrePos4Arg = null;
                }
                if(fieldKey.equals("bucket_vessel"))
                {
                    activity.bucketVesselFile = null;
                    activity.bucketVesselArg = null;
                }
            }
        };

        // Any exception while building or showing the dialog is swallowed, which leaves the image
        // and its fields untouched.
        try
        {
            String buttonNegative = "";
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.colorPrimary);
            dialog.setButtonsColorRes(R.color.colorPrimary);
            dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
            dialog.setTitle("Confirmation");
            dialog.setMessage("Are you sure ?");
            dialog.setCancelable(false);
            dialog.setPositiveButton("Yes", clearListener);
            // The negative button gets the buttonNegative label and no listener of its own.
            dialog.setNegativeButton(buttonNegative, null);
            dialog.show();
        }
        catch (Exception e)
        {

        }
    }
}
