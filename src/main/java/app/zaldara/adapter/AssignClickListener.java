/*
 * Handles a tap on a technician row of TechnicianAssignAdapter by opening a LovelyStandardDialog
 * confirmation, and the adapter's mode picks which flow runs. In mode 3 it writes the tapped
 * technician's employee id into the static PengalihanAssigmentActivity instance. It then gives
 * that activity's yes and no choices to ConfirmClickListener and CancelClickListener. In any other
 * mode it shows the technician's name and id, and on OK it passes the adapter's pid, both
 * references, selectedPosition and the id to AssignConfirmClickListener.
 */
package app.zaldara.adapter;

import android.text.Html;
import android.view.View;

import com.calnovik.general.jiep.zaldara.activity.PengalihanAssigmentActivity;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import app.zaldara.listeners.CancelClickListener;
import app.zaldara.listeners.ConfirmClickListener;
import app.text.ViewUtils;

public class AssignClickListener implements View.OnClickListener
{
    public final TechnicianAssignAdapter adapter;
    public final int position;

    public AssignClickListener(TechnicianAssignAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        if (this.adapter.mode == 3) { // reassignment: ask whether spareparts move along
            PengalihanAssigmentActivity pt = PengalihanAssigmentActivity.instance;
            // The id is stored on the activity before the dialog opens, so whichever button
            // handler later runs can read assigneeNrp from that same instance.
            pt.assigneeNrp = adapter.technicians.get(position).getEmployee_id();
            LovelyStandardDialog dialog = new LovelyStandardDialog(pt, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            ViewUtils.bindIconRow(dialog, R.color.colorPrimary, R.color.colorPrimary, com.calnovik.onepama.R.drawable.ic_info);
            dialog.setTitle("Confirmation");
            dialog.setMessage(Html.fromHtml("Apakah ada sparepart yang dialihkan? Tekan kembali untuk membatalkannya. <br />Tekan <b>ya</b> untuk memindahkan berikut sparepartnya. <br />Tekan <b>tidak</b> untuk memindahkan tanpa sparepart."));
            dialog.setNegativeButton("Tidak", new CancelClickListener(pt));
            dialog.setPositiveButton("Ya", new ConfirmClickListener(pt));
            dialog.show();
        } else {
            // The confirmation text puts the tapped row's name and id on their own lines after the
            // question.
            String text = ViewUtils.newBuilder("Anda yakin untuk assign \nNama: ")
                    .append(this.adapter.technicians.get(position).getEmployee_name())
                    .append("\nNRP: ")
                    .append(this.adapter.technicians.get(position).getEmployee_id())
                    .toString();
            LovelyStandardDialog dialog = new LovelyStandardDialog(adapter.context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            // These values are copied into locals now, so the OK handler gets the adapter state as
            // it was when the dialog opened, even if the adapter's fields are reassigned before
            // the button is pressed.
            String pid = adapter.pid;
            String sparepartRef = adapter.sparepartRef;
            String extraRef = adapter.extraRef;
            String nrp = adapter.technicians.get(position).getEmployee_id();
            int selectedPosition = adapter.selectedPosition;
            ViewUtils.bindIconRow(dialog, R.color.colorPrimary, R.color.colorPrimary, R.drawable.temp_ic_true_saving);
            dialog.setTitle("Confirmation");
            dialog.setMessage(text);
            dialog.setPositiveButton("OK", new AssignConfirmClickListener(selectedPosition,
                    pid,
                    sparepartRef,
                    extraRef,
                    nrp));
            // No handler is attached to CANCEL, so no code of this class runs when it is pressed.
            dialog.setNegativeButton("CANCEL", null);
            dialog.show();
        }
    }
}
