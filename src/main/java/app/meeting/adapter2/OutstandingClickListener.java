/*
 * Sends a tap on an outstanding document to the screen for its workflow step, chosen by the row's
 * DOC_POSITION_GP code. Most codes start an activity with a header title and the document number,
 * plus the team name or status where that screen takes them. Codes 14 and 16 instead ask for
 * confirmation and then hand the document to TasklistActivity. Codes not listed here do nothing.
 * The row is read from adapter.items at the bound position, so it is the filtered row the user
 * sees.
 */
package app.meeting.adapter2;

import android.content.Intent;
import android.view.View;

import com.calnovik.new_points.activity.InputFsfiActivity;
import com.calnovik.new_points.activity.PenilaianActivity;
import com.calnovik.new_points.activity.QcInputPertemuanActivity;
import com.calnovik.new_points.activity.RevisiFsfiActivity;
import com.calnovik.new_points.activity.RevisiQcActivity;
import com.calnovik.new_points.activity.TasklistActivity;
import com.calnovik.new_points.activity.UploadRisalahActivity;
import com.calnovik.new_points.activity.ValidasiActivity;
import com.calnovik.new_points.activity.ValidasiFaNasionalActivity;
import com.calnovik.new_points.activity.ValidasiFaSiteActivity;
import com.calnovik.new_points.activity.ValidasiRisalahActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

public class OutstandingClickListener implements View.OnClickListener {

    private final OutstandingAdapter adapter;
    private final int position;

    public OutstandingClickListener(OutstandingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Codes 2 and 5 share the validation screen, and the code itself goes along as the
        // "status" extra, so the screen receives which of the two applied.
        if (adapter.items.get(position).getDOC_POSITION_GP() == 2 || adapter.items.get(position).getDOC_POSITION_GP() == 5) {
            // validasi
            Intent i = new Intent(adapter.context, ValidasiActivity.class);
            i.putExtra("header", "Validasi");
            i.putExtra("no_qc", adapter.items.get(position).getNO_QC());
            // This is the only branch that sends the numeric code as an extra.
            i.putExtra("status", adapter.items.get(position).getDOC_POSITION_GP());
            adapter.context.startActivity(i);
        } else if (adapter.items.get(position).getDOC_POSITION_GP() == 8) {
            // input pertemuan
            Intent i = new Intent(adapter.context, QcInputPertemuanActivity.class);
            i.putExtra("header", "Input Pertemuan");
            i.putExtra("no_qc", adapter.items.get(position).getNO_QC());
            // Code 8 sends only the header and document number, with no team name.
            adapter.context.startActivity(i);
        } else if (adapter.items.get(position).getDOC_POSITION_GP() == 9) {
            // input fsfi
            Intent i = new Intent(adapter.context, InputFsfiActivity.class);
            i.putExtra("header", "Input FSFI");
            i.putExtra("no_qc", adapter.items.get(position).getNO_QC());
            i.putExtra("nama_tim", adapter.items.get(position).getNAMA_TIM_QC());
            adapter.context.startActivity(i);
        } else if (adapter.items.get(position).getDOC_POSITION_GP() == 10 || adapter.items.get(position).getDOC_POSITION_GP() == 22) {
            // validasi fa site
            Intent i = new Intent(adapter.context, ValidasiFaSiteActivity.class);
            i.putExtra("header", "Validasi FA");
            i.putExtra("no_qc", adapter.items.get(position).getNO_QC());
            i.putExtra("nama_tim", adapter.items.get(position).getNAMA_TIM_QC());
            adapter.context.startActivity(i);
        } else if (adapter.items.get(position).getDOC_POSITION_GP() == 11) {
            // upload risalah
            Intent i = new Intent(adapter.context, UploadRisalahActivity.class);
            i.putExtra("header", "Upload Risalah");
            i.putExtra("no_qc", adapter.items.get(position).getNO_QC());
            i.putExtra("nama_tim", adapter.items.get(position).getNAMA_TIM_QC());
            adapter.context.startActivity(i);
        } else if (adapter.items.get(position).getDOC_POSITION_GP() == 12) {
            // validasi risalah
            Intent i = new Intent(adapter.context, ValidasiRisalahActivity.class);
            i.putExtra("header", "Validasi Risalah");
            i.putExtra("no_qc", adapter.items.get(position).getNO_QC());
            i.putExtra("nama_tim", adapter.items.get(position).getNAMA_TIM_QC());
            adapter.context.startActivity(i);
        } else if (adapter.items.get(position).getDOC_POSITION_GP() == 23) {
            // penilaian
            Intent i = new Intent(adapter.context, PenilaianActivity.class);
            i.putExtra("header", "Penilaian");
            i.putExtra("no_qc", adapter.items.get(position).getNO_QC());
            i.putExtra("nama_tim", adapter.items.get(position).getNAMA_TIM_QC());
            adapter.context.startActivity(i);
        } else if (adapter.items.get(position).getDOC_POSITION_GP() == 15 || adapter.items.get(position).getDOC_POSITION_GP() == 13 || adapter.items.get(position).getDOC_POSITION_GP() == 18) {
            // revisi fsfi
            Intent i = new Intent(adapter.context, RevisiFsfiActivity.class);
            i.putExtra("header", "Revisi FSFI");
            i.putExtra("no_qc", adapter.items.get(position).getNO_QC());
            i.putExtra("nama_tim", adapter.items.get(position).getNAMA_TIM_QC());
            i.putExtra("status_doc", adapter.items.get(position).getDOC_POSITION_STATUS());
            adapter.context.startActivity(i);
        } else if (adapter.items.get(position).getDOC_POSITION_GP() == 14 || adapter.items.get(position).getDOC_POSITION_GP() == 16) {
            String title = "Anda Yakin akan melakukan pendaftaran Konvensi Distrik ?";

            if (adapter.items.get(position).getDOC_POSITION_GP() == 16) {
                title = "Anda Yakin akan melakukan pendaftaran Konvensi Tingkat Pama ?";
            }

            // konvensi
            ApiContainer.showYesNoDialog(adapter.context, "Apakah Anda Yakin?", title, new SweetAlertDialog.OnSweetClickListener() {

                @Override
                public void onClick(SweetAlertDialog dialog) {
                    // This uses TasklistActivity's static instance rather than adapter.context, so
                    // it relies on that field holding the live tasklist screen when the user
                    // confirms. openQc receives the document number and 0.
                    TasklistActivity tasklistActivity = TasklistActivity.instance;
                    tasklistActivity.openQc(adapter.items.get(position).getNO_QC(), 0);
                }
            });
        } else if (adapter.items.get(position).getDOC_POSITION_GP() == 17) {
            // validasi fa nasional
            Intent i = new Intent(adapter.context, ValidasiFaNasionalActivity.class);
            i.putExtra("header", "Validasi FA Nasional");
            i.putExtra("no_qc", adapter.items.get(position).getNO_QC());
            i.putExtra("nama_tim", adapter.items.get(position).getNAMA_TIM_QC());
            adapter.context.startActivity(i);
        } else if (adapter.items.get(position).getDOC_POSITION_GP() == 3 || adapter.items.get(position).getDOC_POSITION_GP() == 6) {
            // revisi qc
            Intent i = new Intent(adapter.context, RevisiQcActivity.class);
            i.putExtra("header", "Revisi QC");
            i.putExtra("no_qc", adapter.items.get(position).getNO_QC());
            i.putExtra("tag", "CREATE");
            adapter.context.startActivity(i);
        }
    }
}
