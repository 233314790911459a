/*
 * Fills the upload screen's category spinner from the server's category list. A body with a true
 * status rebuilds both the spinner items and the upload.categoryIds map from description to id, so
 * a chosen description can later be turned back into its id. A null body or a false status shows
 * an info alert instead. In update mode "U" the callback preselects the category named in
 * upload.categoryName.
 */
package app.welneza;

import android.widget.ArrayAdapter;

import com.calnovik.general.jiep.welneza.activity.WelnezaUpload;
import com.calnovik.general.jiep.welneza.model.ClsWelneza;
import com.calnovik.onepama.R;

import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryCallback implements Callback<ClsWelneza.ResponseWelneza> {

    public final WelnezaUpload upload;

    public CategoryCallback(WelnezaUpload upload) {
        this.upload = upload;
    }

    @Override
    public void onResponse(Call<ClsWelneza.ResponseWelneza> call,
                           Response<ClsWelneza.ResponseWelneza> response) {
        // Any exception from dismissing the shared progress dialog is swallowed, so the response
        // below is still handled.
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception ex) {
            //ignored
        }
        if (response.body() == null) {
            ApiContainer.showAlertPlain(upload, "Info", "Gagal terhubung ke server !", R.drawable.ic_info);
            return;
        }
        if (response.body().isStatus()) {
            List<String> items = new ArrayList<>();
            // Clearing first drops entries left from an earlier load before the new categories are
            // added.
            upload.categoryIds.clear();
            for (ClsWelneza.KategoriWelneza kategori : response.body().getListKategori()) {
                items.add(kategori.KATEGORI_DESC);
                upload.categoryIds.put(kategori.getKATEGORI_DESC(), kategori.getKATEGORI_ID());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    upload, android.R.layout.simple_spinner_dropdown_item, items);
            upload.categorySpinner.setAdapter(adapter);
            if (upload.mode.equals("U")) {
                // The index is looked up in the same items list the adapter was built from, so the
                // spinner position matches the item order.
                int idx = items.indexOf(upload.categoryName);
                upload.categorySpinner.setSelection(idx);
            }
        } else {
            ApiContainer.showAlertPlain(upload, "Info", response.body().getRemark(), R.drawable.ic_info);
        }
    }

    @Override
    public void onFailure(Call<ClsWelneza.ResponseWelneza> call, Throwable t) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception ex) {
            //ignored
        }
        ApiContainer.showAlertPlain(upload, "Info", "Gagal terhubung ke server !", R.drawable.ic_info);
    }
}
