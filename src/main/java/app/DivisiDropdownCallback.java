/*
 * Loads the division list into the GoFoodSite spinner. The list goes into SharedPreferences as
 * JSON under "listDiv" and is then read back from there to fill the spinner. Once the spinner is
 * filled, the master layout replaces the progress layout. A non-2xx response, a null body or a
 * transport failure swaps the progress layout for the failed-connection layout instead.
 */
package app;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.general.GoFoodSite;
import com.calnovik.general.model.ClsDropDownDivisi;
import com.calnovik.onepama.general.R;

import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DivisiDropdownCallback implements Callback<ClsDropDownDivisi> {
    public final GoFoodSite site;

    public DivisiDropdownCallback(GoFoodSite site) {
        this.site = site;
    }

    @Override
    public void onResponse(Call<ClsDropDownDivisi> call, Response<ClsDropDownDivisi> response) {

        if (response.isSuccessful() && response.body() != null) {
            List<String> list = response.body().getDivisi();
            // The list is turned into JSON so that it can be stored as a single preference string.
            String json = GoFoodSite.toJson(site, list);

            SharedPreferences.Editor editor = site.prefs.edit();
            editor.putString("listDiv", json);
            // apply() updates the in-memory preferences at once, so the getString call right after
            // it already sees the new value.
            editor.apply();

            //getting list string back from SP Memory
            final List<String> listString = site.parseJsonList(site.prefs.getString("listDiv", ""));
            ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(site, R.layout.temp_item_spinner, listString);
            stringArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            site.devisiSpinner.setAdapter(stringArrayAdapter);

            site.devisiSpinner.getBackground().setColorFilter(site.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            // The saved "div" value is looked up in the list, and indexOf gives -1 when it is not
            // there.
            site.devisiSpinner.setSelection(listString.indexOf(site.prefs.getString("div", "")));

            // The master layout appears only after the adapter and the selection are in place.
            site.masterLayout.setVisibility(View.VISIBLE);
            site.progressLayout.setVisibility(View.GONE);

        } else {
            site.progressLayout.setVisibility(View.GONE);
            site.failedConnectLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onFailure(Call<ClsDropDownDivisi> call, Throwable t) {
        site.progressLayout.setVisibility(View.GONE);
        site.failedConnectLayout.setVisibility(View.VISIBLE);
    }
}
