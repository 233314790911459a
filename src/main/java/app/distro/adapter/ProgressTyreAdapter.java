/*
 * Lists tyres with their repair progress. Each row shows the serial number, the percentage as text
 * with a "%" suffix, and the same value on a progress bar. A click on a row goes to
 * TyreDetailClickListener, which reads this adapter's tyres list and context to open that tyre's
 * detail screen.
 */
package app.distro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.distro.model.ClsProgressTyre;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class ProgressTyreAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The click listener looks up its bind-time position in this list when clicked. A list changed
     * without rebinding can therefore make that lookup land on a different tyre.
     */
    public List<ClsProgressTyre> tyres;

    public ProgressTyreAdapter(Context context, List<ClsProgressTyre> tyres) {
        this.context = context;
        this.tyres = tyres;
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {

        public TextView serialText, percentText;
        public ProgressBar progressBar;
        public LinearLayout rowLayout;

        public ProgressViewHolder(@NonNull View itemView) {
            super(itemView);

            serialText = itemView.findViewById(R.id.tv_serial_number);
            percentText = itemView.findViewById(R.id.tv_percent);
            progressBar = itemView.findViewById(R.id.pb_progress);
            rowLayout = itemView.findViewById(R.id.lnr_master);
        }
    }

    @Override
    public int getItemCount() {
        return tyres.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProgressViewHolder holders = (ProgressViewHolder) holder;

        holders.serialText.setText(tyres.get(position).getSERIAL_NUMBER());
        // For example, PERSENTASE 45 shows "45%" and sets the bar to 45. The bar's maximum is not
        // set here, so it comes from the layout.
        holders.percentText.setText(String.valueOf(tyres.get(position).getPERSENTASE())+"%");
        holders.progressBar.setProgress(tyres.get(position).getPERSENTASE());

        // The listener keeps the position from this bind, not the holder.
        holders.rowLayout.setOnClickListener(new TyreDetailClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_distro_progress_tyre_temp, parent, false);
        return new ProgressViewHolder(view);
    }
}
