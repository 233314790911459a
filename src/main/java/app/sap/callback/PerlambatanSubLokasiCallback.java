/*
 * Feeds sub-location suggestions into the atKeteranganLokasi autocomplete field of
 * CreateSAPPerlambatan. The reply replaces the contents of the activity's shared items list, and a
 * new adapter over that list is installed on the field. The dropdown opens only if the field still
 * has focus. It uses no loading dialog and shows no messages.
 */
package app.sap.callback;

import android.widget.ArrayAdapter;

import com.calnovik.sap.activity.CreateSAPPerlambatan;
import com.calnovik.sap.models.ResponseSAP;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Refreshes the sub-location suggestions. A failure or a missing body or list leaves the current
 * suggestions in place.
 */
public class PerlambatanSubLokasiCallback implements Callback<ResponseSAP>
{

    private final CreateSAPPerlambatan activity;

    public PerlambatanSubLokasiCallback(final CreateSAPPerlambatan activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(final Call<ResponseSAP> call, final Throwable t)
    {
        //do nothing
    }

    @Override
    public void onResponse(final Call<ResponseSAP> call, final Response<ResponseSAP> response)
    {
        // Both the body and its sub-location list must be present; a null in either skips the
        // whole update.
        if (response.body() != null && response.body().getSubLokasi() != null)
        {
            // The list is cleared and refilled in place, so the activity keeps holding the same
            // list object. For example, an empty server list removes every suggestion.
            this.activity.items.clear();
            this.activity.items.addAll(response.body().getSubLokasi());
            this.activity.suggestionAdapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_dropdown_item_1line, this.activity.items);
            this.activity.atKeteranganLokasi.setAdapter(this.activity.suggestionAdapter);

            // Without this check, the dropdown would open over a field the user has already left.
            if (this.activity.atKeteranganLokasi.hasFocus())
            {
                this.activity.atKeteranganLokasi.showDropDown();
            }
        }
    }

}
