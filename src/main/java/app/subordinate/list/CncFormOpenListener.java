/*
 * Opens FormCnCActivity for a tapped CNC row. The intent carries the row's record as Gson JSON, a
 * status of 2 and the hosting activity's pid.
 */
package app.subordinate.list;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.calnovik.general.jiep.pertama_online.activity.FormCnCActivity;
import com.calnovik.general.jiep.pertama_online.activity.ListCncPertamaActivity;
import com.calnovik.general.jiep.pertama_online.model.ClsListDetailCnc;

public class CncFormOpenListener implements View.OnClickListener {
    public final CncListAdapter adapter;
    public final int position;

    public CncFormOpenListener(CncListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be a ListCncPertamaActivity, because pid is read from it and
        // it starts the form.
        ListCncPertamaActivity activity = (ListCncPertamaActivity) adapter.context;

        // The position was captured at bind time and indexes the adapter's cncList.
        ClsListDetailCnc.Datum datum = adapter.cncList.get(position);

        Intent intent = new Intent(activity, FormCnCActivity.class);
        // The receiver gets the record only as a JSON string, so it needs a model with matching
        // field names to parse it back.
        intent.putExtra("data", new Gson().toJson(datum));
        intent.putExtra("status", 2);
        intent.putExtra("pid", activity.pid);
        activity.startActivity(intent);
    }
}
