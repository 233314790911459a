/*
 * Handles a tap on a CNC row's delete icon. It reads the row's record from the adapter's list,
 * shows a loading dialog, copies the record's fields into a request map and sends a delete call
 * with the session token. The reply goes to CncDeleteCallback, which gets the same activity and
 * dialog. The adapter's context must be a ListCncPertamaActivity, because both the cast and the
 * token lookup depend on it.
 */
package app.subordinate.list;

import android.view.View;

import com.calnovik.general.jiep.pertama_online.activity.ListCncPertamaActivity;
import com.calnovik.general.jiep.pertama_online.model.ClsListDetailCnc;

import app.activity.listener.CncDeleteCallback;
import app.auth.account.MessageDialogHelper;

import app.data.remote.api.ApiClient;

import java.util.HashMap;

public class CncDeleteClickListener implements View.OnClickListener {
    public final CncListAdapter adapter;
    /**
     * Row index captured when the row was bound; onClick looks the record up at this index only
     * when the tap happens.
     */
    public final int position;

    public CncDeleteClickListener(CncListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // This cast throws ClassCastException if the adapter was built with any other context.
        ListCncPertamaActivity activity = (ListCncPertamaActivity) adapter.context;

        ClsListDetailCnc.Datum datum = adapter.cncList.get(position);

        // The same dialog instance is passed to CncDeleteCallback below, so the callback can close
        // or replace it when the request finishes.
        MessageDialogHelper dialog = new MessageDialogHelper(activity);
        dialog.showMessage("Loading", "Delete Data..");
        // Each key is a request field name, and each value is read from the tapped record, so the
        // whole record is sent, not only its id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("PID_CNC", datum.getpID_CNC());
        params.put("PID_IDP_TENAGA_AHLI", datum.getpID_IDP_TENAGA_AHLI());
        params.put("PID_IDP_REKOMENDASI_KOMPETENSI", datum.getpID_IDP_REKOMENDASI_KOMPETENSI());
        params.put("PID_KOMPETENSI", datum.getpID_KOMPETENSI());
        params.put("ITEM_CNC", datum.getiTEM_CNC());
        params.put("COACHING", datum.getcOACHING());
        params.put("KOMPETENSI_NAMA", datum.getkOMPETENSI_NAMA());
        params.put("ACTIVITY_PLAN", datum.getaCTIVITY_PLAN());
        params.put("DUE_DATE", datum.getdUE_DATE());
        params.put("REMARK", datum.getrEMARK());
        // The token is read from the activity's session under the key "token". The request is
        // handed off here, and this method returns without waiting for the reply.
        ApiClient.getService().DeleteCnc(activity.session.getString("token"), params).enqueue(new CncDeleteCallback(activity, dialog));
    }
}
