package app.inpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.inpro.model.ClsSettingan;
import com.calnovik.onepama.inpro.R;

import java.util.List;

/**
 * Lists the unit settings of GetSettingan: the operator (nrp - name), the unit with its loader,
 * and the location with the shift.
 */
public class SettinganAdapter extends RecyclerView.Adapter<SettinganAdapter.SettinganViewHolder> {

    public Context context;
    public List<ClsSettingan> settings;

    public SettinganAdapter(Context context, List<ClsSettingan> settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public int getItemCount() {
        return settings != null ? settings.size() : 0;
    }

    @Override
    public SettinganViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_inpro_settingan, parent, false);
        return new SettinganViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SettinganViewHolder holder, int position) {
        ClsSettingan setting = settings.get(position);
        holder.namaText.setText(setting.getNrp() + " - " + setting.getNama());
        holder.unitText.setText(setting.getUnit() + " - " + setting.getLoader());
        holder.lokasiText.setText(setting.getLokasi() + " | Shift " + setting.getShift());
    }

    public class SettinganViewHolder extends RecyclerView.ViewHolder {
        public TextView namaText;
        public TextView unitText;
        public TextView lokasiText;

        public SettinganViewHolder(View view) {
            super(view);
            namaText = view.findViewById(R.id.tv_nama);
            unitText = view.findViewById(R.id.tv_unit);
            lokasiText = view.findViewById(R.id.tv_lokasi);
        }
    }
}
