/*
 * Shows a list of checklist rows, each an activity text with a YES/NO radio pair, and reports each
 * answer through ChecklistResultCallback. Binding restores the stored result from the row's model
 * while the group has no listener. It then attaches a fresh ChecklistResultListener that holds the
 * row's bound position. That listener reads the row's fields from items and passes them to the
 * callback with "YES" or "NO". Neither class writes the answer back into items, so a rebound row
 * shows whatever getResult() returns.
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

import com.calnovik.general.jiep.mon_unit_standby.model.ClsCheckListUnitStandby;
import com.calnovik.onepama.general.R;

import java.util.List;

public class ChecklistAdapter extends RecyclerView.Adapter {
    /**
     * ChecklistResultListener reads this list by index, so the list and the bound positions must
     * stay in step.
     */
    public List<ClsCheckListUnitStandby> items;
    /**
     * Receives every answer; only ChecklistResultListener calls it, never this class.
     */
    public ChecklistResultCallback listener;

    public interface ChecklistResultCallback {
        void onResult(String id_detail, String id_header, String no, String activity, int urutan, String result);
    }

    public ChecklistAdapter(Context context, List<ClsCheckListUnitStandby> items, ChecklistResultCallback listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            ChecklistViewHolder vHolder = (ChecklistViewHolder) holder;

                Log.d("CHECKED",items.get(position).getPid_detail()+" - "+items.get(position).getResult());
                vHolder.activityText.setText(items.get(position).getActivity_monitoring());


                // A null result clears the radios, so a recycled view does not show the previous
                // row's answer.
                vHolder.resultGroup.setOnCheckedChangeListener(null);
                // Matching is exact and case-sensitive, so only "YES" and "NO" check a button.
                if (items.get(position).getResult() != null) {
                    if (items.get(position).getResult().equals("YES")) {
                        Log.d("CHECKED YES",items.get(position).getPid_detail()+" - "+items.get(position).getResult());
                        // The listener from the row's last binding is removed before setChecked
                        // runs, so restoring the state does not call the callback.
                        vHolder.yesButton.setChecked(true);
                    } else if (items.get(position).getResult().equals("NO")) {
                        Log.d("CHECKED NO",items.get(position).getPid_detail()+" - "+items.get(position).getResult());
                        vHolder.noButton.setChecked(true);
                    } else {
                        // Any other non-null value, for example "yes", unchecks both buttons one
                        // by one instead of calling clearCheck.
                        Log.d("CHECKED NULL",items.get(position).getPid_detail()+" - "+items.get(position).getResult());
                        vHolder.noButton.setChecked(false);
                        vHolder.yesButton.setChecked(false);
                    }
                } else {
                    vHolder.resultGroup.clearCheck();
                }



            // This is attached only after the state is restored. The listener keeps this bind's
            // position, so a later answer refers to items.get(position) as of this binding.
            vHolder.resultGroup.setOnCheckedChangeListener(new ChecklistResultListener(ChecklistAdapter.this, position));



    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false, since RecyclerView adds the row itself.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_mon_unit_standby_rv_checklist, parent, false);
        return new ChecklistViewHolder(layout);


    }


    /**
     * Looks up the row's views once per inflated layout; the same views are reused for whichever
     * position is bound next.
     */
    public class ChecklistViewHolder extends RecyclerView.ViewHolder {
        public TextView activityText;
        public RadioButton yesButton, noButton;
        public RadioGroup resultGroup;

        public ChecklistViewHolder(View itemView) {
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
