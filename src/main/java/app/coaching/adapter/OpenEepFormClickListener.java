/*
 * Opens PengisianEEPActivity for the tapped card of the EEP list, passing that card's datum.
 */
package app.coaching.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.calnovik.general.jiep.moving.activity.ListPengisianEppActivity;
import com.calnovik.general.jiep.moving.activity.PengisianEEPActivity;
import com.calnovik.general.jiep.moving.model.ClsPengisianEEP;

public class OpenEepFormClickListener implements View.OnClickListener{

    public final EepListAdapter.ViewHolder holder;
    public final EepListAdapter adapter;

    public OpenEepFormClickListener(EepListAdapter adapter, EepListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Activity activity = ((ListPengisianEppActivity) adapter.context);
        // The row is resolved from the holder at click time, so the datum matches the card
        // actually tapped.
        ClsPengisianEEP.Datum datum = adapter.items.get(holder.getAdapterPosition());
        Intent i = new Intent(((ListPengisianEppActivity) adapter.context), PengisianEEPActivity.class);
        Gson gson = new Gson();
        // The whole Datum is serialized with Gson and sent as a single string extra under the key
        // value.
        i.putExtra("value", gson.toJson(datum));
        activity.startActivity(i);
    }
}
