/*
 * Opens TimesInputDataHeaderNew to edit an existing timesheet header, passing the selected
 * header's fields as intent extras. The header is read from adapter.headers at the position
 * captured when the row was bound. The activity is started from the adapter's context.
 */
package app.times.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNew;

public class EditP2hClickListener implements View.OnClickListener {

    public final MyTimesheetHeaderAdapter adapter;
    public final int position;

    public EditP2hClickListener(MyTimesheetHeaderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, TimesInputDataHeaderNew.class);

        i.putExtra("pid", adapter.headers.get(position).getPid());
        i.putExtra("tanggal", adapter.headers.get(position).getTanggal());
        i.putExtra("shift", adapter.headers.get(position).getShift());
        i.putExtra("unit", adapter.headers.get(position).getUnit());
        // hm_awal and hm_akhir are sent as strings through toString(), so a null value for either
        // throws here and the edit screen is not started.
        i.putExtra("hm_awal", adapter.headers.get(position).getHm_awal().toString());
        i.putExtra("hm_akhir", adapter.headers.get(position).getHm_akhir().toString());
        i.putExtra("lokasi", adapter.headers.get(position).getLokasi());
        i.putExtra("eqclass", adapter.headers.get(position).getEqclass());
        i.putExtra("", adapter.headers.get(position).getEgi());
        i.putExtra("produksikode", adapter.headers.get(position).getProduksiKode());

        adapter.context.startActivity(i);
    }
}
