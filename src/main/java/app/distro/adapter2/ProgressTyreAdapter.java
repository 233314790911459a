/*
 * Lists tyre progress rows in a RecyclerView, one per ClsProgressTyre in the list it is given.
 * Each bind writes the serial number and the percentage as text with a trailing percent sign, and
 * puts the same integer into the row's progress bar. It then sets a MyOnClick listener, built from
 * this adapter and the row position, on the row's outer layout. The list is held by reference, so
 * changes to it show only after the caller notifies the adapter.
 */
package app.distro.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.distro.model.ClsProgressTyre;

import app.text.ViewUtils;

import java.util.List;

public class ProgressTyreAdapter extends RecyclerView.Adapter<ProgressTyreAdapter.ProgressTyreViewHolder> {

    public List<ClsProgressTyre> items;
    public Context context;

    public ProgressTyreAdapter(Context context, List<ClsProgressTyre> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ProgressTyreViewHolder holder, int position) {
        holder.serialNumber.setText(items.get(position).getSERIAL_NUMBER());
        // A percentage of 75 shows as "75%" and sets the bar to 75; the bar's range is not set
        // here, so its layout or default maximum decides how full that looks.
        holder.percent.setText(String.valueOf(items.get(position).getPERSENTASE())+"%");
        holder.pb_progress.setProgress(items.get(position).getPERSENTASE());
        holder.lnr_master.setOnClickListener(new MyOnClick(this, position));
    }

    @Override
    public ProgressTyreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_distro_progress_tyre, parent, false);
        return new ProgressTyreViewHolder(v);
    }

    public class ProgressTyreViewHolder extends RecyclerView.ViewHolder {

        public TextView serialNumber, percent;
        public ProgressBar pb_progress;
        public LinearLayout lnr_master;

        public ProgressTyreViewHolder(View v) {
            super(v);

            serialNumber = (TextView) v.findViewById(R.id.tv_serial_number);
            percent = (TextView) v.findViewById(R.id.tv_percent);
            pb_progress = (ProgressBar) v.findViewById(R.id.pb_progress);
            lnr_master = (LinearLayout) v.findViewById(R.id.lnr_master);

        }
    }

}
