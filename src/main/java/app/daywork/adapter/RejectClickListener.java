/*
 * Assembles a rejection for the clicked task row and bundles its two records into a ParamApproval.
 * The approval record has approve set to false, and the note record carries the text typed into
 * the row's note field. Both records share the row's daywork id and the stored approval level.
 */
package app.daywork.adapter;

import android.view.View;

import app.util.ApiContainer;
import com.calnovik.general.baya.daywork.activity.DayworkTaskList;
import com.calnovik.general.baya.daywork.model.ParamApproval;
import com.calnovik.onepama.table.general.tbl_dw_aproval;
import com.calnovik.onepama.table.general.tbl_dw_catatan;

import java.util.UUID;

public class RejectClickListener implements View.OnClickListener {
    public final TaskAdapter holder;
    public final TaskAdapter.TaskViewHolder item;
    public RejectClickListener(TaskAdapter adapter,TaskAdapter.TaskViewHolder item){
        this.holder = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        tbl_dw_aproval dataApprove = new tbl_dw_aproval();
        // Each record gets its own random UUID, so the approval and the note are keyed
        // independently.
        dataApprove.setPid(UUID.randomUUID().toString());
        dataApprove.setNrp(((DayworkTaskList) holder.context).securePreferences.getString(""));
        dataApprove.setApprove(false);
        dataApprove.setTanggal(ApiContainer.formatWithPattern("yyyy-MM-dd HH:mm:ss"));
        dataApprove.setLevel_approval(Integer.parseInt(((DayworkTaskList) holder.context).securePreferences.getString("daywork_user_gp")));
        dataApprove.setId_dw(item.dwIdView.getText().toString());

        tbl_dw_catatan dataCatatan = new tbl_dw_catatan();
        dataCatatan.setID_DW(item.dwIdView.getText().toString());
        dataCatatan.setCREATED_BY(((DayworkTaskList) holder.context).securePreferences.getString(""));
        // The note's timestamp is formatted separately from the approval's. The two can differ by
        // a second if the click straddles a second boundary.
        dataCatatan.setCREATEF_DATE(ApiContainer.formatWithPattern("yyyy-MM-dd HH:mm:ss"));
        // As with the approval, parseInt throws if the stored group value is missing or
        // non-numeric.
        dataCatatan.setLEVEL_CATATAN(Integer.parseInt(((DayworkTaskList) holder.context).securePreferences.getString("daywork_user_gp")));
        dataCatatan.setPID(UUID.randomUUID().toString());
        dataCatatan.setCATATAN(item.noteInput.getText().toString());
        System.out.println("rejected");
        ParamApproval approval = new ParamApproval();
        approval.setApproval(dataApprove);
        approval.setCatatan(dataCatatan);
    }
}
