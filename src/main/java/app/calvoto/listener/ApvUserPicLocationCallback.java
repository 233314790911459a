/*
 * Fills the user PIC screen's location spinner from a Retrofit list of location names, then sends
 * each selection to the screen's data method. Non-success responses and failed calls leave the
 * spinner untouched.
 */
package app.calvoto.listener;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.onepama.R;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoApvUserPIC;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApvUserPicLocationCallback implements Callback<List<String>> {

    private final CalvotoApvUserPIC userPic;

    public ApvUserPicLocationCallback(final CalvotoApvUserPIC userPic) {
        this.userPic = userPic;
    }

    @Override
    public void onResponse(final Call<List<String>> call, final Response<List<String>> response) {

        if (response.isSuccessful()) {

            try {
                // The body replaces pendingList even when it is empty. A null body makes the size
                // check throw, and the catch below logs it.
                this.userPic.pendingList = response.body();

                // An empty list keeps whatever adapter the spinner already had.
                if (this.userPic.pendingList.size() > 0) {

                    Log.d("Asset List Lokasi: ", String.valueOf(userPic.pendingList.size()));
                    this.userPic.lokasiAdapter = new ArrayAdapter<>(this.userPic, R.layout.item_spinner, this.userPic.pendingList);
                    this.userPic.lokasiAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                    this.userPic.lokasiSpinner.setAdapter(userPic.lokasiAdapter);

                }

                // The selection listener is attached after the size check, so it is installed even
                // when no new adapter was set.
                this.userPic.lokasiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        final String lokasi = (String) adapterView.getItemAtPosition(position);
                        userPic.data(lokasi);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });
            } catch (final Exception e) {
                // The log shows the exception message followed by a space, so a null message
                // prints as "null ".
                Log.e("Error lokasi :", e.getMessage() + " ");
            }

        }
    }

    @Override
    public void onFailure(final Call<List<String>> call, final Throwable t) {

    }
}
