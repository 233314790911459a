/*
 * Opens DetailListTeknikalActivity for a tapped recommended competency and passes three Gson JSON
 * extras. These are the activity's selectedIdp as "dataTeknikal", the row's competency as
 * "dataKompetensi" and the activity's selectedKeahlian as "dataKeahlian". The activity fields are
 * read at click time, so they reflect the selection current on that screen.
 */
package app.subordinate.list;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.calnovik.general.jiep.pertama_online.activity.DetailListTeknikalActivity;
import com.calnovik.general.jiep.pertama_online.activity.ListRekomendasiTeknikalActivity;
import com.calnovik.general.jiep.pertama_online.model.ClsRekomedasiTeknikal;

public class TeknikalDetailClickListener implements View.OnClickListener{
    public TeknikalDetailClickListener(RekomendasiTeknikalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final RekomendasiTeknikalAdapter adapter;
    public final int position;
    @Override
    public void onClick(View view) {
        // The adapter's context must be a ListRekomendasiTeknikalActivity, or this cast throws
        // ClassCastException.
        ListRekomendasiTeknikalActivity activity = (ListRekomendasiTeknikalActivity) adapter.context;
        ClsRekomedasiTeknikal.Kompetensi datum = adapter.items.get(position);
        Intent intent = new Intent(activity, DetailListTeknikalActivity.class);
        intent.putExtra("dataTeknikal", new Gson().toJson(activity.selectedIdp));
        intent.putExtra("dataKompetensi", new Gson().toJson(datum));
        intent.putExtra("dataKeahlian", new Gson().toJson(activity.selectedKeahlian));
        activity.startActivity(intent);
    }
}
