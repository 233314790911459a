/*
 * Opens the subcontractor input screen for one employee. The stored listener is treated as
 * FTWSubconListKaryawan's KaryawanViewHolder, whose owner activity starts FTWSubconInputFTW with
 * the employee's pid, NRP and name plus the activity's COMPANY value. A toast shows the NRP.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.calnovik.general.model.ClsFTWSubconListKaryawan;
import com.calnovik.general.mtbu.ftw.activity.FTWSubconInputFTW;
import com.calnovik.general.mtbu.ftw.activity.FTWSubconListKaryawan;

public class SubconKaryawanClickListener implements View.OnClickListener {

    public final EmployeeListAdapter.ItemListener holder;
    public final ClsFTWSubconListKaryawan karyawan;

    public SubconKaryawanClickListener(EmployeeListAdapter parent, EmployeeListAdapter.ItemListener holder, ClsFTWSubconListKaryawan karyawan) {
        this.holder = holder;
        this.karyawan = karyawan;
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException if the holder passed in is any other ItemListener
        // type.
        FTWSubconListKaryawan.KaryawanCallback.KaryawanViewHolder viewHolder = (FTWSubconListKaryawan.KaryawanCallback.KaryawanViewHolder) holder;
        Intent intent = new Intent(viewHolder.owner.activity, FTWSubconInputFTW.class);
        intent.putExtra("pid", karyawan.getPid());
        intent.putExtra("nrp", karyawan.getNrp());
        intent.putExtra("nama", karyawan.getName());
        intent.putExtra("COMPANY", viewHolder.owner.activity.COMPANY);
        Toast.makeText(viewHolder.owner.activity, karyawan.getNrp().toString(), Toast.LENGTH_LONG).show();
        viewHolder.owner.activity.startActivity(intent);
    }
}
