/*
 * Handles a tap on a PU row of RegistrasiPuAdapter by storing that row's value and text as the
 * chosen PU on the RegistrasiSel screen and showing both in its PU field.
 */
package app.adapter2;

import android.view.View;

import com.calnovik.cdo.views.menu.registrasi.RegistrasiSel;

public class RegistrasiSelClickListener implements View.OnClickListener {

    public final RegistrasiPuAdapter holder;
    public final int position;

    public RegistrasiSelClickListener(RegistrasiPuAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter's context must be a RegistrasiSel, or this cast throws ClassCastException.
        RegistrasiSel activity = (RegistrasiSel) holder.context;
        String value = holder.employees.get(position).getVALUE_();
        String text = holder.employees.get(position).getTEXT_();
        activity.puId = value;
        activity.puName = text;
        // For value "P01" and text "Unit A", the field shows "P01 | Unit A".
        activity.edtPU.setText(value + " | " + text);
        // Called last: the PU is picked, so the search lists close.
        activity.hideResultLists();
    }
}
