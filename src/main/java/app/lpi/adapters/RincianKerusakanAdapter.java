/*
 * Lists the detailed damage entries of an incident, one row per entry. Each row shows the ampl,
 * type, damage degree, lost hours and cost estimate. Each bind attaches a
 * DeleteRincianClickListener holding this adapter and the row index, which later reads the entry's
 * pid from items and calls back through context. The delete icon is hidden when mode is
 * "readonly".
 */
package app.lpi.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI;

import app.text.ViewUtils;

import java.util.List;

public class RincianKerusakanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<ClsCreateLPI.CLsInsidenAMPL> items;
    /**
     * Must be non-null, because each new holder compares it with "readonly".
     */
    public String mode;

    public RincianKerusakanAdapter(Context context, List<ClsCreateLPI.CLsInsidenAMPL> items, String mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RincianKerusakanAdapter.RincianViewHolder rh = (RincianKerusakanAdapter.RincianViewHolder) holder;
        rh.tvAmpl.setText(this.items.get(position).getAmpl());
        rh.tvTipe.setText(this.items.get(position).getTipe());
        rh.tvDerajatKerusakan.setText(this.items.get(position).getDerajat_kerusakan());
        // Lost hours and the cost estimate go through String.valueOf, so each shows as its text
        // form whatever the getter returns; for example, a number 3 is shown as "3".
        rh.tvJamHilang.setText(String.valueOf(this.items.get(position).getJam_hilang()));
        rh.tvBiaya.setText(String.valueOf(this.items.get(position).getEstimasi_biaya()));
        // Reset on each bind, so a recycled row's icon deletes the entry now at its position.
        rh.imgDelete.setOnClickListener(new DeleteRincianClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = ViewUtils.inflateLayout(parent, R.layout.rv_rincian_kerusakan, parent, false);
        return new RincianKerusakanAdapter.RincianViewHolder(itemLayoutView);
    }

    public class RincianViewHolder extends RecyclerView.ViewHolder {

        public TextView tvAmpl, tvTipe, tvDerajatKerusakan, tvJamHilang, tvBiaya;
        public ImageView imgDelete;
        public RincianViewHolder(View itemView) {
            super(itemView);

            this.tvAmpl = itemView.findViewById(R.id.tv_ampl);
            this.tvTipe = itemView.findViewById(R.id.tv_tipe);
            this.tvDerajatKerusakan = itemView.findViewById(R.id.tv_derajat_kerusakan);
            this.tvJamHilang = itemView.findViewById(R.id.tv_jam_hilang);
            this.tvBiaya = itemView.findViewById(R.id.tv_biaya);
            this.imgDelete = itemView.findViewById(R.id.img_delete);

            // Evaluated once per holder at creation, so a later change to mode only affects
            // holders created afterwards.
            if(mode.equals("readonly")){
                this.imgDelete.setVisibility(View.GONE);
            }
        }
    }
}
