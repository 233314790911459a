/*
 * Shows settling pond verification records as editable rows in a RecyclerView. Each bind fills the
 * location, average pH, TSS and debit fields from the record, tints their backgrounds by range,
 * hides the chemical, add-chemical and no-activity sections, and then attaches fresh pH, TSS and
 * debit text watchers built for that record. The watcher references live on the view holder so the
 * next bind of the same holder can detach them.
 */
package app.monitor.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.InputRangeFilter;
import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.reids.tbl_reids_verifikasi_settling_pond;

import java.util.List;

public class SettingPondAdapter extends RecyclerView.Adapter<SettingPondAdapter.SettingPondViewHolder> {

    public final Context context;
    public final List<tbl_reids_verifikasi_settling_pond> settlingPonds;

    public SettingPondAdapter(Context context, List<tbl_reids_verifikasi_settling_pond> settlingPonds) {
        this.context = context;
        this.settlingPonds = settlingPonds;
    }

    @NonNull
    @Override
    public SettingPondViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, com.calnovik.onepama.reids.R.layout.view_rv_setting_pond, parent, false);

        return new SettingPondViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingPondViewHolder holder, int position) {
        tbl_reids_verifikasi_settling_pond settlement = settlingPonds.get(position);
        // Detaching before the setText calls below keeps the old watchers from reacting to the new
        // record's values; the new watchers are attached only after the text is set, so filling
        // the fields fires none of them.
        holder.ph.removeTextChangedListener(holder.phWatcher);
        holder.tss.removeTextChangedListener(holder.tssWatcher);
        holder.debit.removeTextChangedListener(holder.debitWatcher);
        holder.location.setText(settlement.getLokasi_sp());
        // Double.toString always writes a decimal point, so a stored 7 is shown as "7.0".
        holder.ph.setText(Double.toString(settlement.getNilai_avg_ph()));
        // Inclusive 6 to 9 gives green: 6.0 and 9.0 are green, 5.5 red.
        holder.ph.getBackground().setTint(ContextCompat.getColor(context, (settlement.getNilai_avg_ph() >= 6 && settlement.getNilai_avg_ph() <= 9) ? R.color.colorIconGreen : R.color.colorIconRed));
        holder.tss.setText(Integer.toString(settlement.getNilai_avg_tss()));
        // 200 or less is green, so 200 is green and 201 red; the debit tint below is green for
        // every value.
        holder.tss.getBackground().setTint(ContextCompat.getColor(context, (settlement.getNilai_avg_tss() <= 200) ? R.color.colorIconGreen : R.color.colorIconRed));
        holder.debit.setText(Integer.toString(settlement.getNilai_avg_debit()));
        holder.debit.getBackground().setTint(ContextCompat.getColor(context, R.color.colorIconGreen));

        // Hidden on every bind, so a reused holder never keeps sections shown for an earlier
        // record.
        holder.layoutChemical1.setVisibility(View.GONE);
        holder.layoutChemical2.setVisibility(View.GONE);
        holder.btnAddChemical.setVisibility(View.GONE);
        holder.layoutNoActivity.setVisibility(View.GONE);

        // setFilters replaces the field's whole filter array, so binding again does not stack
        // range filters.
        holder.ph.setFilters(new InputFilter[]{new InputRangeFilter("1", "10")});
        // Earlier watchers are removed at the start of each bind, so a reused row only keeps
        // watchers bound to the record it shows now.
        holder.phWatcher = new PhTextWatcher(this, settlement, holder);
        holder.tssWatcher = new TssTextWatcher(this, settlement, holder);
        holder.debitWatcher = new DebitTextWatcher(this, settlement, holder);
        holder.ph.addTextChangedListener(holder.phWatcher);
        holder.tss.addTextChangedListener(holder.tssWatcher);
        holder.debit.addTextChangedListener(holder.debitWatcher);
    }

    @Override
    public int getItemCount() {
        return settlingPonds.size();
    }

    public static class SettingPondViewHolder extends RecyclerView.ViewHolder {
        public Button btnAddChemical;
        public EditText debit;
        public EditText location;
        public EditText ph;
        public LinearLayout layoutChemical1;
        public LinearLayout layoutChemical2;
        public LinearLayout layoutNoActivity;
        public EditText tss;
        /**
         * Set on each bind and read at the start of the next, so a recycled holder can detach
         * exactly the watchers it added; null until the first bind.
         */
        private TextWatcher phWatcher;
        private TextWatcher tssWatcher;
        private TextWatcher debitWatcher;

        public SettingPondViewHolder(@NonNull View itemView) {
            super(itemView);
            location = itemView.findViewById(com.calnovik.onepama.reids.R.id.edt_sp_location);
            ph = itemView.findViewById(com.calnovik.onepama.reids.R.id.edt_avg_ph);
            tss = itemView.findViewById(com.calnovik.onepama.reids.R.id.edt_avg_tss);
            debit = itemView.findViewById(com.calnovik.onepama.reids.R.id.edt_avg_debit);
            layoutChemical1 = itemView.findViewById(com.calnovik.onepama.reids.R.id.layout_chemical_1);
            layoutChemical2 = itemView.findViewById(com.calnovik.onepama.reids.R.id.layout_chemical_2);
            layoutNoActivity = itemView.findViewById(com.calnovik.onepama.reids.R.id.layout_sp_no_activity);
            btnAddChemical = itemView.findViewById(com.calnovik.onepama.reids.R.id.btn_add_chemical);
        }
    }
}
