/*
 * Opens the detail screen for one subordinate row. On a click it reads the row at the stored
 * position from the adapter's current items, turns it into JSON with Gson, and passes that JSON to
 * ListCncPertamaActivity as the "data" extra.
 */
package app.subordinate.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.calnovik.general.jiep.pertama_online.activity.CnCPertamaActivity;
import com.calnovik.general.jiep.pertama_online.activity.ListCncPertamaActivity;
import com.calnovik.general.jiep.pertama_online.model.ClsListSubOrdinatCnc;

public class CncItemClickListener implements View.OnClickListener {
    public final SubordinatAdapter adapter;
    public final int position;

    public CncItemClickListener(SubordinatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter must be built with a CnCPertamaActivity as its context, or this cast throws
        // when the row is clicked.
        Activity activity = (CnCPertamaActivity) adapter.context;
        // items is the list that SubordinatFilter last published, so the position indexes the rows
        // on screen, not the full list.
        ClsListSubOrdinatCnc.Datum datum = adapter.items.get(position);
        Intent intent = new Intent(activity, ListCncPertamaActivity.class);
        intent.putExtra("data", new Gson().toJson(datum));
        activity.startActivity(intent);
    }
}
