/*
 * Binds a list of ClsAbsensi to item_absensi rows, each with a date and three radios: hadir, ijin
 * and alfa. onBindViewHolder copies the row's flags into the radios and attaches one
 * Absensi*Listener per radio. Those listeners update the shared model and pass a copy to the
 * activity, so context must be an AbsensiActivity.
 */
package app.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsAbsensi;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class AbsensiAdapter extends RecyclerView.Adapter {

    /**
     * Read by the three radio listeners, which cast it to AbsensiActivity.
     */
    public Context context;
    /**
     * Stored as given, not copied; the listeners change its elements in place, and its size alone
     * sets the row count.
     */
    public List<ClsAbsensi> absensiList;

    public AbsensiAdapter(Context context, List<ClsAbsensi> absensiList) {
        this.context = context;
        this.absensiList = absensiList;
    }

    @Override
    public int getItemCount() {
        return absensiList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AbsensiViewHolder viewHolder = (AbsensiViewHolder) holder;
        ClsAbsensi model = absensiList.get(position);

        viewHolder.tanggal.setText(model.getDAYS());

        // Listeners are detached first so the clearing below cannot reach listeners still bound to
        // the row this holder showed before.
        viewHolder.hadirRadio.setOnCheckedChangeListener(null);
        viewHolder.ijinRadio.setOnCheckedChangeListener(null);
        viewHolder.alfaRadio.setOnCheckedChangeListener(null);

        // Radios whose flag is not set are cleared while no listener is attached.
        if (model.getHADIR() != 1) {
            viewHolder.hadirRadio.setChecked(false);
        }
        if (model.getIJIN() != 1) {
            viewHolder.ijinRadio.setChecked(false);
        }
        if (model.getALFA() != 1) {
            viewHolder.alfaRadio.setChecked(false);
        }

        // Each listener captures this holder and this model; rebinding replaces all three, so a
        // recycled holder never reports to an earlier row's model.
        viewHolder.hadirRadio.setOnCheckedChangeListener(new AbsensiHadirListener(AbsensiAdapter.this, viewHolder, model));
        viewHolder.ijinRadio.setOnCheckedChangeListener(new AbsensiIjinListener(AbsensiAdapter.this, viewHolder, model));
        viewHolder.alfaRadio.setOnCheckedChangeListener(new AbsensiAlfaListener(AbsensiAdapter.this, viewHolder, model));

        // Radios are only checked here; unset flags were already cleared above, so a recycled
        // holder does not keep a checked radio from the previous row.
        if (model.getHADIR() == 1) {
            viewHolder.hadirRadio.setChecked(true);
        }

        if (model.getIJIN() == 1) {
            viewHolder.ijinRadio.setChecked(true);
        }

        if (model.getALFA() == 1) {
            viewHolder.alfaRadio.setChecked(true);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_absensi, parent, false);
        return new AbsensiViewHolder(view);
    }

    public class AbsensiViewHolder extends RecyclerView.ViewHolder {

        public TextView tanggal;
        public RadioButton hadirRadio;
        public RadioButton ijinRadio;
        public RadioButton alfaRadio;

        public AbsensiViewHolder(@NonNull View itemView) {
            super(itemView);

            tanggal = itemView.findViewById(R.id.txtTgl);
            hadirRadio = itemView.findViewById(R.id.rdHadir);
            ijinRadio = itemView.findViewById(R.id.rdIjin);
            alfaRadio = itemView.findViewById(R.id.rdAlpha);
        }
    }
}
