/*
 * On a certifier row tap, copies the record's NRP and name into the form fields of
 * DetailPendaftaranWelnezaActivity.current, then dismisses that activity's popup. The record is
 * read from adapter.items, so the position refers to the currently filtered list.
 */
package app.subordinate.list;

import android.view.View;

import com.calnovik.general.jiep.pertama_online.activity.DetailPendaftaranWelnezaActivity;
import com.calnovik.general.jiep.pertama_online.model.ClsSertifikator;

public class UserItemClickListener implements View.OnClickListener {
    public final UserAdapter adapter;
    public final int position;

    public UserItemClickListener(UserAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A static reference, so the activity must have set current and created its popup before
        // the list is shown.
        DetailPendaftaranWelnezaActivity activity = DetailPendaftaranWelnezaActivity.current;
        ClsSertifikator.Datum item = adapter.items.get(position);

        activity.nrpField.setText(item.getNRP());
        activity.namaField.setText(item.getNAMA_ASESOR());
        // Closing the popup ends the selection once the fields have been filled.
        activity.popup.dismiss();
    }
}
