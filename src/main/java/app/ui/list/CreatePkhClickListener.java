/*
 * Opens FormCreatePKH for one ClsListPKH row by copying the row's fields into Intent extras. The
 * activity that builds and starts the intent is reached through the adapter's listener, so this
 * listener only works in lists whose adapter listener comes from FormListPKH.
 */
package app.ui.list;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.calnovik.general.model.ClsListPKH;
import com.calnovik.general.mtbu.fpt.activity.FormCreatePKH;
import com.calnovik.general.mtbu.fpt.activity.FormListPKH;

/**
 * Click listener for create PKH item from the list.
 */
public class CreatePkhClickListener implements View.OnClickListener {
    public final ClsListPKH pkh;
    public final PkhAdapter.PkhViewHolder holder;
    public final PkhAdapter adapter;

    public CreatePkhClickListener(PkhAdapter pkhAdapter, PkhAdapter.PkhViewHolder holder, ClsListPKH pkh) {
        this.adapter = pkhAdapter;
        this.holder = holder;
        this.pkh = pkh;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener must be FormListPKH's ListCallback.PkhClickListener, since the cast
        // requires it. Its listOwner supplies the activity.
        FormListPKH.ListCallback.PkhClickListener pkhListener = (FormListPKH.ListCallback.PkhClickListener) adapter.listener;
        ClsListPKH item = pkh;

        Intent intent = new Intent(pkhListener.listOwner.activity, FormCreatePKH.class);
        intent.putExtra("header", "Form Create PKH");

        intent.putExtra("lokasi", item.getLokasi());
        intent.putExtra("district", item.getDistrict());
        intent.putExtra("status", item.getStatus());
        intent.putExtra("equip_no", item.getEquip_no());
        intent.putExtra("pid", item.getPid());
        intent.putExtra("tanggal", item.getTanggal());
        // The value of getWo_number travels under the key "no_wo", while the other keys match
        // their getter names.
        intent.putExtra("no_wo", item.getWo_number());
        intent.putExtra("link", item.getLink());

        pkhListener.listOwner.activity.startActivity(intent);

        // toString is called on district and status, so both must be non-null; otherwise the click
        // throws after FormCreatePKH has already been started.
        Log.d("Berhasil", pkh.getDistrict().toString() + " - " + pkh.getStatus().toString());
    }
}
