/*
 * Handles selection in the reported-district spinner. The option at the chosen position becomes
 * terlaporDistrikCode, and the master district string at that position is shown in the district
 * input.
 */
package app.karyawan.callback;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.onepama.jiep.simple.activity.PelaporanCreate;
import com.calnovik.onepama.jiep.simple.model.ClsMaster;

import app.util.ApiContainer;

public class DstrctSelectListener implements AdapterView.OnItemSelectedListener
{
    public final PelaporanCreate pelaporanCreate;
    public final ClsMaster.GetMaster master;

    public DstrctSelectListener(PelaporanCreate pelaporanCreate, ClsMaster.GetMaster master)
    {
        this.pelaporanCreate = pelaporanCreate;
        this.master = master;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // The options were copied one-to-one from getDstrct_code(), so both reads at this position
        // name the same district.
        pelaporanCreate.terlaporDistrikCode = pelaporanCreate.terlaporDistrikOptions.get(position);
        pelaporanCreate.terlaporDistrikInput.setText(ApiContainer.nullToBlank(master.getDstrct_code().get(position)));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {

    }
}
