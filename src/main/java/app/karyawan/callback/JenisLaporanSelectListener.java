/*
 * Handles selection in the report-type spinner. For the chosen position it stores the option's
 * description, shows the master entry's description in the input and keeps the master entry's code
 * for the form.
 */
package app.karyawan.callback;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.onepama.jiep.simple.activity.PelaporanCreate;
import com.calnovik.onepama.jiep.simple.model.ClsMaster;

import app.util.ApiContainer;

public class JenisLaporanSelectListener implements AdapterView.OnItemSelectedListener
{
    public final PelaporanCreate pelaporanCreate;
    public final ClsMaster.GetMaster master;

    public JenisLaporanSelectListener(PelaporanCreate pelaporanCreate, ClsMaster.GetMaster master)
    {
        this.pelaporanCreate = pelaporanCreate;
        this.master = master;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        pelaporanCreate.pelanggaranDesc = pelaporanCreate.pelanggaranOptions.get(position);
        pelaporanCreate.pelanggaranInput.setText(ApiContainer.nullToBlank(master.getJenis_laporan().get(position).getPelanggaran_desc()));
        // The code comes from the master entry because the options list holds descriptions only.
        // If the two lists' orders differed, a description would be paired with the wrong code.
        pelaporanCreate.pelanggaranCode = ApiContainer.nullToBlank(master.getJenis_laporan().get(position).getPelanggaran_code());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {

    }
}
