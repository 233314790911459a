/*
 * Removes one registration member when its delete icon is tapped. It removes the stored position
 * from the RegistrasiSel activity's members list, then calls notifyDataSetChanged on that
 * activity's member adapter so every row rebinds with a fresh number.
 */
package app.adapter2;

import android.view.View;

import com.calnovik.cdo.views.menu.registrasi.RegistrasiSel;

public class DeleteMemberClickListener implements View.OnClickListener {
    public final AnggotaRegAdapter adapter;
    public final int position;

    public DeleteMemberClickListener(AnggotaRegAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((RegistrasiSel) adapter.context).members.remove(position);
        ((RegistrasiSel) adapter.context).memberAdapter.notifyDataSetChanged();
    }
}
