/*
 * Adds the tapped employee as a member of the host screen. Its VALUE_ and TEXT_ become the NRP and
 * name of a new AnggotaQR appended to the activity's member list, whose adapter is refreshed. The
 * picker dialog then closes and the employee is dropped from the activity's employee list. The
 * adapter's qrMode decides whether the host is the QR or the ICELL creation activity, and the
 * context must be of that type or the cast fails.
 */
package app.adapter2;

import android.view.View;

import com.calnovik.cdo.model.qr.AnggotaQR;
import com.calnovik.cdo.model.registrasi.Employee;
import com.calnovik.cdo.views.menu.icell.CreateICELLActivity;
import com.calnovik.cdo.views.menu.qr.CreateQrTahap1Activity;

public class EmployeeSelectListener implements View.OnClickListener {
    public final SelectEmployeeAdapter adapter;
    public final Employee employee;
    public final int position;

    public EmployeeSelectListener(SelectEmployeeAdapter adapter, Employee employee, int position) {
        this.adapter = adapter;
        this.employee = employee;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Both branches run the same steps and differ only in the activity class they cast to.
        if (adapter.qrMode) {
            CreateQrTahap1Activity activity = (CreateQrTahap1Activity) adapter.context;
            AnggotaQR anggotaQR = new AnggotaQR();
            anggotaQR.setNRP_OBJEK(employee.getVALUE_());
            anggotaQR.setNAMA_OBJEK(employee.getTEXT_());
            activity.anggotaList.add(anggotaQR);
            activity.anggotaAdapter.notifyDataSetChanged();
            activity.anggotaDialog.dismiss();
            // Removes the tapped employee itself, so filtering or shifting the list does not change
            // who is removed.
            activity.employeeList.remove(employee);
        } else {
            CreateICELLActivity activity = (CreateICELLActivity) adapter.context;
            AnggotaQR anggotaQR = new AnggotaQR();
            anggotaQR.setNRP_OBJEK(employee.getVALUE_());
            anggotaQR.setNAMA_OBJEK(employee.getTEXT_());
            activity.anggotaList.add(anggotaQR);
            activity.anggotaAdapter.notifyDataSetChanged();
            activity.anggotaDialog.dismiss();
            activity.employeeList.remove(employee);
        }
    }
}
