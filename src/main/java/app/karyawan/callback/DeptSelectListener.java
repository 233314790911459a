/*
 * Handles selection in the reporter department spinner. For the chosen position it copies the
 * option text, the master entry's description and the master entry's code into the PelaporanCreate
 * screen's fields and text input.
 */
package app.karyawan.callback;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.onepama.jiep.simple.activity.PelaporanCreate;
import com.calnovik.onepama.jiep.simple.model.ClsMaster;

import app.util.ApiContainer;

public class DeptSelectListener implements AdapterView.OnItemSelectedListener
{
    public final PelaporanCreate pelaporanCreate;
    public final ClsMaster.GetMaster master;

    public DeptSelectListener(PelaporanCreate pelaporanCreate, ClsMaster.GetMaster master)
    {
        this.pelaporanCreate = pelaporanCreate;
        this.master = master;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // One position indexes both pelaporDeptOptions and master.getDept_code(), so the two lists
        // must stay in the same order, as MasterDataCallback builds them.
        pelaporanCreate.pelaporDeptDesc = pelaporanCreate.pelaporDeptOptions.get(position);
        pelaporanCreate.pelaporDeptInput.setText(ApiContainer.nullToBlank(master.getDept_code().get(position).getDEPT_DESC()));
        pelaporanCreate.pelaporDeptCode = ApiContainer.nullToBlank(master.getDept_code().get(position).getDEPT_CODE());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {

    }
}
