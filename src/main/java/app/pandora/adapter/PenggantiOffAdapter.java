/*
 * Lists ClsPenggantiOff entries in a RecyclerView, showing each entry's date, description and
 * code, and makes each row tappable. The Context and list are public fields because
 * PenggantiOffClickListener reads both when a row is tapped. onBindViewHolder attaches a new
 * listener carrying the bound position on every bind.
 */
package app.pandora.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.adro.pandora.model.ClsPenggantiOff;
import com.calnovik.onepama.general.R;

import java.util.List;

public class PenggantiOffAdapter extends RecyclerView.Adapter {
    public List<ClsPenggantiOff> offs;
    /**
     * PenggantiOffClickListener uses this to build its Intent and call startActivity.
     */
    public Context context;

    public PenggantiOffAdapter(Context context, List<ClsPenggantiOff> offs){
        this.context = context;
        this.offs = offs;
        context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return offs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PenggantiOffHolder h = (PenggantiOffHolder)holder;
        // getTanggal must have at least 10 characters. substring(0,10) keeps the yyyy-MM-dd part
        // of a value such as yyyy-MM-dd hh:mm:ss, and a shorter string throws
        // StringIndexOutOfBoundsException.
        h.dateView.setText(offs.get(position).getTanggal().substring(0,10));
        h.descView.setText(offs.get(position).getKeterangan());
        h.codeView.setText(String.format("Kode kehadiran:                                                                                                                                                             %s", offs.get(position).getKode()));
        // This replaces any listener from an earlier bind, so a recycled row opens the entry now
        // at this position.
        h.layout.setOnClickListener(new PenggantiOffClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_pengganti_off, parent, false);
        return new PenggantiOffHolder(v);
    }

    public class PenggantiOffHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView descView;
        public TextView codeView;
        public RelativeLayout layout;

        public PenggantiOffHolder(View v) {
            super(v);

            dateView = v.findViewById(R.id.tanggal);
            descView = v.findViewById(R.id.keterangan);
            codeView = v.findViewById(R.id.kode);
            layout = v.findViewById(R.id.rl_pengganti);
        }
    }
}
