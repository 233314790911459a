/*
 * Loads DPI master data into a BlastingDpiForm. It fills the shift spinner from the reply. When
 * the form's action is 2, it also copies the stored inspection in editingDpi into every field,
 * finds and shows its photo, and makes the form read-only. A reply with a false status shows its
 * remarks in a snackbar. A reply that is unsuccessful or has no body changes nothing.
 */
package app.blasting;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.blastmob.activity.BlastingDpiForm;
import com.calnovik.blastmob.model.ClsMasterDPI;
import com.calnovik.onepama.R;

import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlastingDpiLoadCallback implements Callback<ClsMasterDPI> {
    public final BlastingDpiForm form;

    public BlastingDpiLoadCallback(BlastingDpiForm form) {
        this.form = form;
    }

    @Override
    public void onResponse(Call<ClsMasterDPI> call, Response<ClsMasterDPI> response) {
        ClsMasterDPI body = response.body();
        if (response.isSuccessful() && body != null) {
            if (body.isStatus()) {
                // The reply's blast references and shift list replace the form's lists. The shift
                // list is also used below to find the index of the saved shift.
                form.headers = body.getBlast_ref();
                form.spareStrings = body.getShift();
                // With an empty shift list the spinner keeps whatever adapter it had.
                if (form.spareStrings.size() > 0) {
                    ArrayAdapter<String> sparepartAdapter = new ArrayAdapter<>(
                            form,
                            R.layout.item_spinner,
                            form.spareStrings
                    );
                    sparepartAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                    form.shiftSpinner.setAdapter(sparepartAdapter);
                }

                // Action 2 displays an existing record held in form.editingDpi. Other actions get
                // only the reference and spinner data.
                if (form.action == 2) {
                    form.nrpInput.setText(form.cek_null(form.editingDpi.getPic_nrp()));
                    form.namaInput.setText(form.cek_null(form.editingDpi.getPic_name()));
                    form.distrikInput.setText(form.cek_null(form.editingDpi.getDstrct_code()));
                    form.tglInput.setText(form.cek_null(form.editingDpi.getInspection_date()));
                    form.blastcodeInput.setText(form.cek_null(form.editingDpi.getLocation_id()));
                    form.locationInput.setText(form.cek_null(form.editingDpi.getLocation_ket()));

                    Log.i("TAG", "setData: " + form.editingDpi.getShift_desc());
                    // Each spinner selects the index of the saved value in its own options list.
                    // For example, a saved shift equal to the third entry of spareStrings selects
                    // index 2. The seven item scores look up nilaiOptions the same way.
                    form.shiftSpinner.setSelection(form.spareStrings.indexOf(form.cek_null(form.editingDpi.getShift_desc())));
                    form.kebersihanSpinner.setSelection(form.nilaiOptions.indexOf(form.editingDpi.getItem_01_nilai()));
                    form.kerataanSpinner.setSelection(form.nilaiOptions.indexOf(form.editingDpi.getItem_02_nilai()));
                    form.barikadeSpinner.setSelection(form.nilaiOptions.indexOf(form.editingDpi.getItem_03_nilai()));
                    form.elevasiSpinner.setSelection(form.nilaiOptions.indexOf(form.editingDpi.getItem_04_nilai()));
                    form.demarkasiSpinner.setSelection(form.nilaiOptions.indexOf(form.editingDpi.getItem_05_nilai()));
                    form.aksesSpinner.setSelection(form.nilaiOptions.indexOf(form.editingDpi.getItem_06_nilai()));
                    form.parkiranSpinner.setSelection(form.nilaiOptions.indexOf(form.editingDpi.getItem_07_nilai()));

                    // The inspection value is a number, turned into text with String.valueOf
                    // before display.
                    form.inspectionValueInput.setText(form.cek_null(String.valueOf(form.editingDpi.getInspection_value())));
                    form.catatanInput.setText(form.cek_null(form.editingDpi.getRemarks()));

// photo
                    form.photoFilePath = TextUtils.isEmpty(form.editingDpi.getPhotourl())? "" : form.editingDpi.getPhotourl();
                    // photoFilePath has already been set to "" if the record's photo URL is null
                    // or empty. photoName is taken from it with ViewUtils.substringAfterLast.
                    form.photoName = ViewUtils.substringAfterLast(form.photoFilePath, 47, 1);
                    form.tvNamaPhoto.setText(form.photoName);
                    StringBuilder sourceImagePath = new StringBuilder();
                    // The local copy is looked for in the public Pictures folder, under
                    // /1Site/Blasting/Actual/ followed by the photo name.
                    ViewUtils.appendPublicStoragePathWith(Environment.DIRECTORY_PICTURES, sourceImagePath, "/1Site/Blasting/Actual/");
                    File sourceImageFile = new File(sourceImagePath.append(form.photoName).toString());
                    // photoPath is set only when a file of the same name exists in the app's own
                    // external Pictures folder. Otherwise it is empty.
                    File externalAppFileImage = new File(form.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + form.photoName);
                    form.photoPath = externalAppFileImage.exists() ? externalAppFileImage.getAbsolutePath() : "";
                    // If there is a URL, a local copy in the public folder is shown with Glide and
                    // its path kept in sourcePhotoPath. If there is no local copy, Picasso
                    // downloads the URL into a DpiPhotoTarget.
                    if (!TextUtils.isEmpty(form.photoFilePath)) {
                        if (sourceImageFile.exists()) {
                            form.sourcePhotoPath = sourceImageFile.getAbsolutePath();
                            Glide.with(form).asBitmap().load(sourceImageFile).into(form.photoImage);
                        } else {
                            DpiPhotoTarget photoTarget = new DpiPhotoTarget(form);
                            Picasso
                                    .with(form)
                                    .load(form.photoFilePath)
                                    .into(photoTarget);
                            // Picasso keeps targets only by weak reference. Storing the target as
                            // the view's tag keeps it alive until the download arrives.
                            form.photoImage.setTag(photoTarget);
                        }
                    } else {
                        // A record with no photo URL shows "No Photo" and a broken-image icon.
                        form.tvNamaPhoto.setText("No Photo");
                        form.photoImage.setImageResource(R.drawable.ic_broken_image);
                    }

                    // Disables all spinners and the notes field and hides the submit, draft,
                    // picker and photo-taking controls, leaving only the photo preview visible.
                    form.shiftSpinner.setEnabled(false);
                    form.kebersihanSpinner.setEnabled(false);
                    form.kerataanSpinner.setEnabled(false);
                    form.barikadeSpinner.setEnabled(false);
                    form.elevasiSpinner.setEnabled(false);
                    form.demarkasiSpinner.setEnabled(false);
                    form.aksesSpinner.setEnabled(false);
                    form.parkiranSpinner.setEnabled(false);
                    form.catatanInput.setEnabled(false);

                    form.catatanInput.setBackgroundResource(R.drawable.bg_edt_disable);

                    form.submitButton.setVisibility(View.GONE);
                    form.saveDraftButton.setVisibility(View.GONE);
                    form.pickBlastcodeLayout.setVisibility(View.GONE);
                    form.pickTglLayout.setVisibility(View.GONE);
                    form.ambilPhotoLayout.setVisibility(View.GONE);
                    form.cancelPhotoImage.setVisibility(View.GONE);
                    form.prePhotoLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // A false status shows the server remarks in the "merah" snackbar and leaves the
                // form's lists unchanged.
                new SnackbarHelper(form, body.getRemarks(), "merah");
            }
        }
    }

    /**
     * A load failure shows an error; in view mode the submit and draft controls are hidden.
     */
    @Override
    public void onFailure(Call<ClsMasterDPI> call, Throwable t) {
        new SnackbarHelper(form, "Gagal memuat data DPI", "merah");
        if (form.action == 2) {
            form.submitButton.setVisibility(View.GONE);
            form.saveDraftButton.setVisibility(View.GONE);
        }
    }
}
