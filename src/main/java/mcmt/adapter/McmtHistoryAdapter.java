/*
 * Lists the sync history of either devices or checklists, chosen by mode when the adapter is
 * built. getItemCount and onBindViewHolder branch the same way on mode, so only the matching list
 * is read. Any mode other than 1 or 2 shows no rows. Each row shows an id, a joined info line and
 * a status badge styled by the record's SUBMIT value.
 */
package mcmt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.general.tbl_mtcheck_checklist;
import com.calnovik.onepama.table.general.tbl_mtcheck_device;

import java.util.List;

public class McmtHistoryAdapter extends RecyclerView.Adapter {

    public List<tbl_mtcheck_device> devices;
    public List<tbl_mtcheck_checklist> checklists;
    public Context context;
    // 1 = device history, 2 = checklist history
    public int mode;

    /**
     * Stores both lists, but only the list that matches mode is ever read.
     */
    public McmtHistoryAdapter(Context context, List<tbl_mtcheck_device> devices, List<tbl_mtcheck_checklist> checklists, int mode, String text) {
        this.context = context;
        this.devices = devices;
        this.checklists = checklists;
        this.mode = mode;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent,R.layout.rv_mcmt_mt_history,parent,false);
        return new HistoryViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        if (mode==1){
            // There is no null check, so the list that matches mode must be non-null.
            return devices.size();
        }else if (mode==2){
            return checklists.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder holder1 = (HistoryViewHolder) holder;
        if (mode==1){
            holder1.nameTxt.setText(devices.get(position).getID_MTCH());
            // Joins two fields with " | ". For example, location "L1" and type "T" give "L1 | T".
            holder1.infoTxt.setText(devices.get(position).getLOKASI() + " | " + devices.get(position).getJENIS_MT());
            // Only a SUBMIT value of 1 counts as synchronized. Any other value, including 0, gets
            // the not-synchronized style.
            if (devices.get(position).getSUBMIT()==1){
                holder1.statusTxt.setText("Synchronized");
                // Each branch sets the text, the background and the text colour, so a recycled
                // holder never keeps the style of the other state.
                holder1.statusTxt.setBackgroundResource(R.drawable.back_accept);
                ViewUtils.setTextViewColor(context,R.color.hijau, holder1.statusTxt);
            }else {
                holder1.statusTxt.setText("Not Synchronized");
                holder1.statusTxt.setBackgroundResource(R.drawable.back_btn_reject);
                ViewUtils.setTextViewColor(context,R.color.white, holder1.statusTxt);
            }
        }else if (mode==2){
            // Uses the same row layout as mode 1. The name comes from the checklist id, and the
            // info line joins the checklist's device id with its remarks.
            holder1.nameTxt.setText(checklists.get(position).getID_CHECKLIST());
            holder1.infoTxt.setText(checklists.get(position).getID_MTCH() + " | " + checklists.get(position).getREMARKS());
            // The same SUBMIT rule as mode 1 applies: only 1 shows as synchronized.
            if (checklists.get(position).getSUBMIT()==1){
                holder1.statusTxt.setText("Synchronized");
                holder1.statusTxt.setBackgroundResource(R.drawable.back_accept);
                ViewUtils.setTextViewColor(context,R.color.hijau, holder1.statusTxt);
            }else {
                holder1.statusTxt.setText("Not Synchronized");
                holder1.statusTxt.setBackgroundResource(R.drawable.back_btn_reject);
                ViewUtils.setTextViewColor(context,R.color.white, holder1.statusTxt);
            }
        }
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameTxt;
        public TextView infoTxt;
        public TextView statusTxt;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            nameTxt = itemView.findViewById(R.id.tv_device);
            infoTxt = itemView.findViewById(R.id.info);
            statusTxt = itemView.findViewById(R.id.status);
            itemView.findViewById(R.id.body);
        }
    }

}
