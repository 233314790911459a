/*
 * Renders a tyre's process steps as a timeline, one row per ClsStepTyre. Each row shows the
 * process name, a connector view and a date line built from the step's start and end timestamps.
 * The context argument is not kept; only the list is stored and used.
 */
package app.distro.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.distro.model.ClsStepTyre;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.util.List;

public class StepAdapter extends RecyclerView.Adapter<StepAdapter.StepViewHolder>{

    public List<ClsStepTyre> steps;

    public StepAdapter(Context context, List<ClsStepTyre> steps) {

        this.steps = steps;

    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    @Override
    public void onBindViewHolder(StepViewHolder holder, int position) {

        holder.step.setText(steps.get(position).getPROCESS_NAME());

        // The connector is hidden for the FINISHING step and shown for every other step;
        // a null process name throws here.
        if (steps.get(position).getPROCESS_NAME().equals("FINISHING")) {
            holder.v_process_tyre.setVisibility(View.GONE);
        } else {
            holder.v_process_tyre.setVisibility(View.VISIBLE);
        }

        // Each missing timestamp becomes an empty string, so a step with no end date shows the
        // start date followed by " - " and nothing after it.
        String start_date = "";
        if (steps.get(position).getPROCESS_STARTDATE() != null) {
            // Converts the server's timestamp layout, with milliseconds and a zone offset, into
            // day/month/year with 24-hour time; how text that does not match that layout is
            // handled is decided inside DateFormatter.
            start_date = DateFormatter.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd/MM/yyyy HH:mm:ss", steps.get(position).getPROCESS_STARTDATE());
        }

        String end_date = "";
        if (steps.get(position).getPROCESS_ENDDATE() != null) {
            end_date = DateFormatter.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd/MM/yyyy HH:mm:ss", steps.get(position).getPROCESS_ENDDATE());
        }

        holder.date.setText("Take Up Date: " + start_date + " - " + end_date);

    }

    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = ViewUtils.inflateLayout(parent, R.layout.rv_distro_step_tyre, parent, false);
        return new StepViewHolder(v);
    }

    public class StepViewHolder extends RecyclerView.ViewHolder {

        public TextView step, date;
        public View v_process_tyre;

        public StepViewHolder(View v) {
            super(v);

            step = (TextView) v.findViewById(R.id.tv_step);
            date = (TextView) v.findViewById(R.id.tv_date);
            v_process_tyre = (View) v.findViewById(R.id.v_process_tyre);

        }
    }

}
