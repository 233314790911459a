/*
 * Fills the non-OPA follow-up input screen with a follow-up that is already saved and locks it for
 * viewing. On a successful response whose data is present, it hides the hint and user-picker views
 * and disables the five spinners and four edit fields. Each spinner gets a one-item adapter
 * holding the stored value, and the text fields are filled in. The three photo names are stored on
 * the activity, and the three images are loaded with Picasso. A failed call, a non-2xx response or
 * null data leave the form as it was.
 */
package app.omas.ui;

import android.view.View;
import android.widget.ArrayAdapter;

import app.net.insecure.ApiUrls;

import com.calnovik.omas.activity.ActivityInputFollowupNonOpa;
import com.calnovik.omas.model.ClsFollowupNonOpa;
import com.calnovik.onepama.omas.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowupNonOpaCallback implements Callback<ClsFollowupNonOpa> {
    /**
     * Every view and adapter this callback writes is a public field of this activity, so the work
     * relies on Retrofit delivering callbacks on the Android main thread.
     */
    public final ActivityInputFollowupNonOpa activity;

    public FollowupNonOpaCallback(ActivityInputFollowupNonOpa activity) {
        this.activity = activity;
    }

    /**
     * A network error does nothing here, so the form stays editable and empty, with no message to
     * the user.
     */
    @Override
    public void onFailure(Call<ClsFollowupNonOpa> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<ClsFollowupNonOpa> call, Response<ClsFollowupNonOpa> response) {
        if (response.isSuccessful()) {
            ClsFollowupNonOpa returnValueOmas = response.body();

            // Whether data is present is the only thing that selects view mode. Without data the
            // form keeps its editable state for new input.
            if (returnValueOmas.getData() != null) {
                activity.hintText1.setVisibility(View.GONE);
                activity.hintText2.setVisibility(View.GONE);
                activity.pickUserLayout.setVisibility(View.GONE);

                // Disabled spinners still show their selected item, which here is the only item,
                // so the saved choice is visible but cannot be changed.
                activity.methodSpinner.setEnabled(false);
                activity.inspectionSpinner.setEnabled(false);
                activity.causeSpinner.setEnabled(false);
                activity.categorySpinner.setEnabled(false);
                activity.followUpSpinner.setEnabled(false);

                // Each list holds exactly one value. For example, carafolup becomes a list with
                // just the stored follow-up method, so that is the only choice its spinner can
                // show.
                List<String> carafolup = new ArrayList<>();
                List<String> pemeriksa = new ArrayList<>();
                List<String> is_tidur_kurang = new ArrayList<>();
                List<String> kategori = new ArrayList<>();
                List<String> followup = new ArrayList<>();

                carafolup.add(returnValueOmas.getData().getCara_follow_up());
                pemeriksa.add(returnValueOmas.getData().getPemeriksaan_fitness());
                is_tidur_kurang.add(returnValueOmas.getData().getAlasan_tidur_kurang());
                kategori.add(returnValueOmas.getData().getKategori());
                followup.add(returnValueOmas.getData().getFollowup());

                // Adapter names do not match their contents: AdapterPemeriksa holds the follow-up
                // method, AdapterPenyebab the fitness check, AdapterTindakLanjut the short-sleep
                // reason.
                activity.AdapterPemeriksa = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3_omas, carafolup);
                // The same item and dropdown layouts are used for all five adapters, so every
                // locked spinner looks the same.
                activity.AdapterPemeriksa.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);

                activity.AdapterPenyebab = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3_omas, pemeriksa);
                activity.AdapterPenyebab.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);

                activity.AdapterTindakLanjut = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3_omas, is_tidur_kurang);
                activity.AdapterTindakLanjut.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);

                activity.AdapterTindakKategori = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3_omas, kategori);
                activity.AdapterTindakKategori.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);

                activity.AdapterLain = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3_omas, followup);
                activity.AdapterLain.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);

                // The pairing is fixed: methodSpinner gets the follow-up method, inspectionSpinner
                // the fitness check, causeSpinner the short-sleep reason, categorySpinner the
                // category and followUpSpinner the follow-up value.
                activity.methodSpinner.setAdapter(activity.AdapterPemeriksa);
                activity.inspectionSpinner.setAdapter(activity.AdapterPenyebab);
                activity.causeSpinner.setAdapter(activity.AdapterTindakLanjut);
                activity.categorySpinner.setAdapter(activity.AdapterTindakKategori);
                activity.followUpSpinner.setAdapter(activity.AdapterLain);

                // The fields are disabled before they are filled, so the user never gets an
                // editable field holding stored data.
                activity.hasilPemeriksaanEdit.setEnabled(false);
                activity.hmAkhirEdit.setEnabled(false);
                activity.namaEdit.setEnabled(false);
                activity.catatanEdit.setEnabled(false);

                // hmAkhirEdit is filled from getAlasan_operator.
                activity.hmAkhirEdit.setText(returnValueOmas.getData().getAlasan_operator());
                activity.hasilPemeriksaanEdit.setText(returnValueOmas.getData().getHasil_pemeriksaan());
                // The note and the checker's NRP are joined into one string, for example a note
                // "Lelah" with NRP "12345" gives "Lelah Cheked By 12345". A null note shows as
                // "null".
                activity.catatanEdit.setText(returnValueOmas.getData().getCatatan() + " Cheked By " + returnValueOmas.getData().getNrp_gl());

                // These are the bare stored names. Only the Picasso requests below add the base
                // URL and the "ImageSAP/" folder to them.
                activity.photoUrl1 = returnValueOmas.getData().getImg_fu();
                activity.photoUrl2 = returnValueOmas.getData().getImg_doc();
                activity.photoUrl3 = returnValueOmas.getData().getImg_cnc();

                try {
                    // The URL is fileBaseUrl + "ImageSAP/" + the stored name, so a name "a.jpg"
                    // loads fileBaseUrl + "ImageSAP/a.jpg". Each load has its own try block, so an
                    // exception while building one request does not stop the other two images.
                    RequestCreator request = Picasso.with(activity).load(ApiUrls.fileBaseUrl
                            + "ImageSAP/" + returnValueOmas.getData().getImg_fu());
                    request.placeholder(R.drawable.temp_ic_add_photo_omas);
                    // The error image is the same add-photo icon as the placeholder, so a missing
                    // or broken image looks like an empty photo slot.
                    request.error(R.drawable.temp_ic_add_photo_omas);
                    // The null callback means nothing is told whether the image loaded or failed.
                    request.into(activity.photoView1, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Same request pattern as the first image, for the document photo into photoView2.
                try {
                    RequestCreator request = Picasso.with(activity).load(ApiUrls.fileBaseUrl
                            + "ImageSAP/" + returnValueOmas.getData().getImg_doc());
                    request.placeholder(R.drawable.temp_ic_add_photo_omas);
                    request.error(R.drawable.temp_ic_add_photo_omas);
                    request.into(activity.photoView2, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Same request pattern again, for the third photo into photoView3.
                try {
                    RequestCreator request = Picasso.with(activity).load(ApiUrls.fileBaseUrl
                            + "ImageSAP/" + returnValueOmas.getData().getImg_cnc());
                    request.placeholder(R.drawable.temp_ic_add_photo_omas);
                    request.error(R.drawable.temp_ic_add_photo_omas);
                    request.into(activity.photoView3, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
