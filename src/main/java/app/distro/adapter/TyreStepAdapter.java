/*
 * Shows a list of tyre process steps, one row per step, with the step name and a "Take Up Date"
 * range built from the step's start and end timestamps. onCreateViewHolder inflates the row
 * layout, and the holder looks up its three views once. onBindViewHolder then fills those views by
 * position from the steps list. The item count follows the list size, so the list must not change
 * without notifying the adapter.
 */
package app.distro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.auth.account.DateFormatter;

import com.calnovik.general.jiep.distro.model.ClsStepTyre;
import com.calnovik.onepama.general.R;

import java.util.List;

public class TyreStepAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, so changes made by the caller show only after a notify call.
     */
    public List<ClsStepTyre> steps;

    public TyreStepAdapter(Context context, List<ClsStepTyre> steps){
        this.steps = steps;
    }

    public class TyreStepHolder extends RecyclerView.ViewHolder{

        public TextView stepText,dateText;
        public View processView;

        /**
         * Views are found once per holder, so binding does not search the view tree again.
         */
        public TyreStepHolder(View view){
            super(view);

            stepText = view.findViewById(R.id.tv_step);
            dateText = view.findViewById(R.id.tv_date);
            processView = view.findViewById(R.id.v_process_tyre);
        }
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TyreStepHolder step = (TyreStepHolder) holder;

        step.stepText.setText(steps.get(position).getPROCESS_NAME());
        // Hides the connector on the "FINISHING" row and shows it on every other row. A null
        // process name throws here.
        if (steps.get(position).getPROCESS_NAME().equals("FINISHING")){
            step.processView.setVisibility(View.GONE);
        } else {
            step.processView.setVisibility(View.VISIBLE);
        }

        // Starts empty so that a step without a start time still gives a readable range.
        String startDate = "";
        if (steps.get(position).getPROCESS_STARTDATE() != null){
            // Turns a timestamp with milliseconds and zone offset into day/month/year with 24-hour
            // time.
            startDate = DateFormatter.formatDate(
                    "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                    "dd/MM/yyyy HH:mm:ss",
                    steps.get(position).getPROCESS_STARTDATE());
        }

        String endDate = "";
        if (steps.get(position).getPROCESS_ENDDATE() != null){
            endDate = DateFormatter.formatDate(
                    "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                    "dd/MM/yyyy HH:mm:ss",
                    steps.get(position).getPROCESS_ENDDATE());
        }

        // If both times are null this reads "Take Up Date:  - ", with empty values on both sides
        // of the dash.
        String date = "Take Up Date: " + startDate + " - " + endDate;

        step.dateText.setText(date);
    }

    /**
     * RecyclerView passes the view type as the second argument, not a position. With one row
     * layout it is ignored.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        final View view = ViewUtils.inflateLayout(parent,R.layout.rv_distro_step_tyre_temp, parent, false);

        return new TyreStepAdapter.TyreStepHolder(view);
    }
}
