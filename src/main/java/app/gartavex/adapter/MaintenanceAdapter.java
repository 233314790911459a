/*
 * Lists maintenance checklist rows, each with a YES/NO radio pair, and reports answers through
 * MaintenanceResultCallback via MaintenanceResultListener. The listener is attached before the
 * stored result is restored, so setting a button during binding can itself send a result. A mode
 * of 0, fixed at construction, makes the buttons unclickable.
 */
package app.gartavex.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.mon_unit_standby.model.ClsCheckListUnitStandbyMaintenance;
import com.calnovik.onepama.general.R;

import java.util.List;

public class MaintenanceAdapter extends RecyclerView.Adapter {
    public List<ClsCheckListUnitStandbyMaintenance> items;
    public MaintenanceResultCallback listener;
    /**
     * Only the value 0 changes binding, making the row read-only.
     */
    public int mode;

    public interface MaintenanceResultCallback {
        void onResult(String id_detail, String id_header, String no, String maintenance, int urutan, String result);
    }

    public MaintenanceAdapter(Context context, List<ClsCheckListUnitStandbyMaintenance> items, MaintenanceResultCallback listener, int mode) {
        this.items = items;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MaintenanceViewHolder vHolder = (MaintenanceViewHolder) holder;

        vHolder.activityText.setText(items.get(position).getActivity_maintenance());

        // Attached before the state is restored. Each setChecked below that changes the checked
        // button therefore calls onCheckedChanged and reaches the callback with this row's fields.
        vHolder.resultGroup.setOnCheckedChangeListener(new MaintenanceResultListener(MaintenanceAdapter.this, position));

        // Only exact "YES" and "NO" check a button, and any other non-null value unchecks both. A
        // null result checks NO, which can report "NO" to the callback during binding.
        if (items.get(position).getResult() != null) {
            if (items.get(position).getResult().equals("YES")) {
                Log.d("CHECKED YES",items.get(position).getPid_detail()+" - "+items.get(position).getResult());
                vHolder.yesButton.setChecked(true);
            } else if (items.get(position).getResult().equals("NO")) {
                Log.d("CHECKED NO",items.get(position).getPid_detail()+" - "+items.get(position).getResult());
                vHolder.noButton.setChecked(true);
            } else {
                Log.d("CHECKED NULL",items.get(position).getPid_detail()+" - "+items.get(position).getResult());
                vHolder.noButton.setChecked(false);
                vHolder.yesButton.setChecked(false);
            }
        } else {
            // null status
            vHolder.noButton.setChecked(true);

        }
        // mode 0 makes the answers read-only
        if(mode==0) {
            // Unclickable buttons ignore taps, but setChecked calls made while binding still
            // change them.
            vHolder.yesButton.setClickable(false);
            vHolder.noButton.setClickable(false);
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Reuses the monitoring checklist row layout; the maintenance text goes into the same
        // activity text view.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_mon_unit_standby_rv_checklist, parent, false);
        return new MaintenanceViewHolder(layout);


    }


    /**
     * Looks up the row's text view and radio controls once per inflated layout.
     */
    public class MaintenanceViewHolder extends RecyclerView.ViewHolder {
        public TextView activityText;
        public RadioButton yesButton, noButton;
        public RadioGroup resultGroup;

        public MaintenanceViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            LinearLayout masterLayout = itemView.findViewById(R.id.lnr_master);
            activityText = itemView.findViewById(R.id.tv_activity_monitoring);
            resultGroup = itemView.findViewById(R.id.radio_result);
            yesButton = itemView.findViewById(R.id.result_yes);
            noButton = itemView.findViewById(R.id.result_no);

        }
    }

}
