/*
 * Shows a list of ClsAbsen attendance records in a RecyclerView, one rv_member_absen row per
 * record. onCreateViewHolder inflates a row and wraps it in AbsenceViewHolder, which looks up the
 * text views once. onBindViewHolder then fills those views from the record at the given position.
 * The row's look depends on getIs_pama(): a value of 1 gets the identity line and a
 * primary-coloured status tag, and any other value gets the institution and an orange "EXTERNAL"
 * tag.
 */
package belnotix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.presensi_mobile.model.ClsAbsen;
import com.calnovik.onepama.R;

import app.text.ViewUtils;

import java.util.List;

public class AbsenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public Context context;
    /**
     * Held by reference, not copied, so the adapter sees later changes to the caller's list; a
     * null list fails in getItemCount.
     */
    public List<ClsAbsen> list;
    public AbsenceAdapter(Context context, List<ClsAbsen> list) {
        this.context = context;
        this.list = list;
    }

    public class AbsenceViewHolder extends RecyclerView.ViewHolder {
        public TextView name, info, time, status;
        public AbsenceViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            LinearLayout lnrMaster = itemView.findViewById(com.calnovik.onepama.general.R.id.lnr_master);
            name = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_name);
            info = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_info);
            time = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_time);
            status = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_status);
            ImageView removeImage = itemView.findViewById(com.calnovik.onepama.general.R.id.img_remove);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = ViewUtils.inflateLayout(parent, com.calnovik.onepama.general.R.layout.rv_member_absen, parent, false);
        return new AbsenceViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AbsenceViewHolder instances.
        AbsenceViewHolder vh = (AbsenceViewHolder)holder;
        vh.name.setText(list.get(position).getName());
        // Only the exact value 1 selects this branch; 0, 2 or any other value falls to the
        // external layout.
        if (list.get(position).getIs_pama() == 1) {
            vh.info.setText(list.get(position).getNrp()+" - "+list.get(position).getPos_title());
            vh.status.setText("PAMA");
            vh.status.setBackgroundResource(R.drawable.back_open);
            ViewUtils.setTextViewColor(context, com.calnovik.onepama.general.R.color.colorPrimary, vh.status);
        } else {
            vh.info.setText(list.get(position).getInstitusi());
            vh.status.setText("EXTERNAL");
            vh.status.setBackgroundResource(R.drawable.back_waiting);
            ViewUtils.setTextViewColor(context, com.calnovik.onepama.general.R.color.orange, vh.status);
        }
        // Joins three fields with single spaces, e.g. date "D", check-in "T" and timezone "Z" give
        // "D T Z"; a null field shows as the text "null".
        vh.time.setText(list.get(position).getAbsent_date()+" "+list.get(position).getAbsent_in()+" "+list.get(position).getTimezone());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
