/*
 * Fills the user PIC screen's sub-location spinner from a Retrofit list of names. Only a
 * successful, non-empty response replaces the adapter; errors, failures and empty lists leave the
 * current entries on the spinner.
 */
package app.calvoto.listener;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.calnovik.onepama.R;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvUserPIC;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApvUserPicSubLocationCallback implements Callback<List<String>> {

    private final CalvotoApvUserPIC userPic;

    public ApvUserPicSubLocationCallback(final CalvotoApvUserPIC userPic) {
        this.userPic = userPic;
    }

    @Override
    public void onResponse(final Call<List<String>> call, final Response<List<String>> response) {

        if (response.isSuccessful()) {

            try {
                // emptyItems is replaced by the body before the size check. An empty reply
                // therefore changes the stored list while the spinner keeps its old adapter.
                this.userPic.emptyItems = response.body();

                if (this.userPic.emptyItems.size() > 0) {
                    Log.d("Asset List SubLokasi: ", String.valueOf(userPic.emptyItems.size()));

                    this.userPic.sublokasiAdapter = new ArrayAdapter<>(this.userPic,
                            R.layout.item_spinner, this.userPic.emptyItems);
                    this.userPic.sublokasiAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                    this.userPic.sublokasiSpinner.setAdapter(this.userPic.sublokasiAdapter);

                }
            } catch (Exception e) {
                // A null body fails at size() and lands here, logged as its message plus a
                // trailing space.
                Log.e("Error Draratix :", e.getMessage() + " ");
            }

        }
    }

    @Override
    public void onFailure(final Call<List<String>> call, final Throwable t) {

    }
}
