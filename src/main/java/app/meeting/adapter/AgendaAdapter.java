/*
 * Lists agenda items as checkboxes in a RecyclerView, where each check state comes from and is
 * written back to the item's is_chekbox flag. Binding fills the checkbox from agendaList, and a
 * per-row AgendaCheckListener flips the flag and refreshes the list. In single-choice mode
 * checking one item clears all the others.
 */
package app.meeting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.presensi_mobile.model.ClsAgenda;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class AgendaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public List<ClsAgenda> agendaList;
    /**
     * Read by AgendaCheckListener: when true, at most one item stays checked.
     */
    public boolean singleChoice;

    public AgendaAdapter(Context context, List<ClsAgenda> agendas, boolean singleChoice){
        this.agendaList = agendas;
        this.singleChoice = singleChoice;
    }

    @Override
    public int getItemCount() {
        return agendaList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AgendaViewHolder viewHolder = (AgendaViewHolder) holder;
        viewHolder.checkBox.setText(agendaList.get(position).getAgenda_desc());
        // Only a flag value of 1 shows as checked; any other value shows unchecked.
        if (agendaList.get(position).getIs_chekbox()==1){
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }
        // A new listener is attached on every bind so it holds this row's current index and the
        // adapter that owns the list.
        viewHolder.checkBox.setOnClickListener(new AgendaCheckListener(this, position)); //clicklistener as separate object
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v0 = ViewUtils.inflateLayout(parent,R.layout.rv_agenda,parent,false);
        return new AgendaViewHolder(v0);
    }

    public class AgendaViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;

        public AgendaViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_agenda);
        }
    }

}
