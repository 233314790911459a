/*
 * Opens DetailIdpTahunanActivity for a tapped non-technical IDP row and passes the row's datum as
 * a Gson JSON string under the "data" extra. The adapter and position are fixed when the row is
 * bound. The datum itself is read from adapter.items at click time.
 */
package app.subordinate.list;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.calnovik.general.jiep.pertama_online.activity.DetailIdpTahunanActivity;
import com.calnovik.general.jiep.pertama_online.activity.IdpNonTeknikalActivity;
import com.calnovik.general.jiep.pertama_online.model.ClsIdpNonTeknikal;

public class IdpNonTeknikalClickListener implements View.OnClickListener{
    public IdpNonTeknikalClickListener(IdpNonTeknikalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final IdpNonTeknikalAdapter adapter;
    public final int position;
    @Override
    public void onClick(View view) {

        // The cast throws ClassCastException unless the adapter was built with an
        // IdpNonTeknikalActivity as its context.
        IdpNonTeknikalActivity activity = (IdpNonTeknikalActivity) adapter.context;
        ClsIdpNonTeknikal.Datum datum = adapter.items.get(position);
        Intent intent = new Intent(activity, DetailIdpTahunanActivity.class);
        intent.putExtra("data", new Gson().toJson(datum));
        activity.startActivity(intent);

    }
}
