/*
 * Opens ListRekomendasiTeknikalActivity for a tapped technical-IDP row and passes the row's record
 * as Gson JSON under "data".
 */
package app.subordinate.list;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.calnovik.general.jiep.pertama_online.activity.ListIdpTeknikalActivity;
import com.calnovik.general.jiep.pertama_online.activity.ListRekomendasiTeknikalActivity;
import com.calnovik.general.jiep.pertama_online.model.ClsListIdpTeknikal;

public class RekomendasiClickListener implements View.OnClickListener {
    public final IdpTeknikalAdapter adapter;
    public final int position;

    public RekomendasiClickListener(IdpTeknikalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be a ListIdpTeknikalActivity, or this cast throws.
        ListIdpTeknikalActivity activity = (ListIdpTeknikalActivity) adapter.context;

        // The record is read from filteredData, so the position must index the filtered list that
        // was bound, not the full one.
        ClsListIdpTeknikal.Datum datum = adapter.filteredData.get(position);

        Intent intent = new Intent(activity, ListRekomendasiTeknikalActivity.class);
        intent.putExtra("data", new Gson().toJson(datum));
        activity.startActivity(intent);
    }
}
