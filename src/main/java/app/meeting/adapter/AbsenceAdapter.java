/*
 * Renders a list of attendance records in a RecyclerView, one row per ClsAbsen element.
 * onCreateViewHolder inflates the rv_member_absen row and AbsenceViewHolder looks up its text
 * views once; onBindViewHolder then fills them from the record at the given position. Rows split
 * into two styles on getIs_pama: value 1 gets an info line built from NRP and position title with
 * a blank status badge, and every other value is labelled as a guest with the institution shown
 * instead. The adapter reads the list it was given directly, so callers that change it must notify
 * the adapter themselves.
 */
package app.meeting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.presensi_mobile.model.ClsAbsen;
import com.calnovik.onepama.R;

import java.util.List;

public class AbsenceAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsAbsen> absences;
    /**
     * Keeps references to the context and list as passed; the context is later used to resolve the
     * status badge text colours.
     */
    public AbsenceAdapter(Context context,List<ClsAbsen> absences) {
        this.context =context;
        this.absences = absences;
    }
    @Override
    public int getItemCount() {
        return absences.size();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AbsenceViewHolder divHolder = (AbsenceViewHolder) holder;
        divHolder.nameView.setText(absences.get(position).getName());
        // Only exactly 1 selects the first style; 0 or any other number falls to the guest branch.
        if( absences.get(position).getIs_pama()==1){
            // Example: NRP "123" and title "Operator" give the info line "123 - Operator".
            divHolder.infoView.setText(absences.get(position).getNrp() + " - " + absences.get(position).getPos_title());
            divHolder.statusView.setText("");
            divHolder.statusView.setBackgroundResource(com.calnovik.onepama.R.drawable.back_open);
            ViewUtils.setTextViewColor(context, com.calnovik.onepama.general.R.color.colorPrimary,divHolder.statusView);
        }else{
            divHolder.infoView.setText(absences.get(position).getInstitusi());
            divHolder.statusView.setText("Tamu");
            divHolder.statusView.setBackgroundResource(com.calnovik.onepama.R.drawable.back_waiting);
            ViewUtils.setTextViewColor(context, com.calnovik.onepama.general.R.color.orange,divHolder.statusView);
        }
        // Joins date, check-in time and timezone with single spaces; string concatenation turns a
        // null getter result into the text "null".
        divHolder.timeView.setText(absences.get(position).getAbsent_date() + " " + absences.get(position).getAbsent_in() + " " + absences.get(position).getTimezone());

    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent,com.calnovik.onepama.general.R.layout.rv_member_absen,parent,false);
        return new AbsenceViewHolder(view);
    }
    /**
     * Inner class, so each holder belongs to one adapter instance; only the four text views are
     * kept as fields for binding.
     */
    public class AbsenceViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView, infoView, timeView, statusView;
        public AbsenceViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.getContext();
            LinearLayout masterLayout = itemView.findViewById(com.calnovik.onepama.general.R.id.lnr_master);
            nameView = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_name);
            infoView = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_info);
            timeView = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_time);
            statusView = itemView.findViewById(com.calnovik.onepama.general.R.id.tv_status);
            ImageView imgRemove = itemView.findViewById(com.calnovik.onepama.general.R.id.img_remove);
        }
    }
}
