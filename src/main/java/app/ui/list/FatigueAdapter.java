package app.ui.list;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

/**
 * The subcontractors' offline barcode fatigue check list (FTWCheckFatigueSubcontBarcode; SubcontBarcodeCheckClickListener
 * and its row listeners knew it as FatigueCheckListAdapter): one row an operator and his unit, the checks, remark and
 * the scanned nrp; an operator not scanned yet shows the scan button, which opens FatigueCheckBarcodeSubcontV2.
 */
public class FatigueAdapter extends RecyclerView.Adapter<FatigueAdapter.FatigueViewHolder> implements Filterable {
    public final Context context;
    public List<ClsFTWCheckFatigue> items;
    public final List<ClsFTWCheckFatigue> originalItems;
    private Filter filter;

    public FatigueAdapter(Context context, List<ClsFTWCheckFatigue> items) {
        this.context = context;
        this.items = items;
        this.originalItems = items;
    }

    /** The two spinner adapters and the listener are taken as the screen hands them; the rows use none of them. */
    public FatigueAdapter(Context context, List<ClsFTWCheckFatigue> items, ArrayAdapter<String> pit, ArrayAdapter<String> pit2, ItemListener listener) {
        this(context, items);
    }

    @NonNull
    @Override
    public FatigueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FatigueViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_cek_fatigue_gl_disposal, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FatigueViewHolder holder, int position) {
        ClsFTWCheckFatigue item = items.get(position);
        if (holder.nameWatcher != null) holder.nameEdit.removeTextChangedListener(holder.nameWatcher);
        if (holder.nrpWatcher != null) holder.nrpEdit.removeTextChangedListener(holder.nrpWatcher);
        boolean scanned = item.getNrpoperator() != null && !item.getNrpoperator().isEmpty();
        holder.nrpButton.setVisibility(scanned ? View.GONE : View.VISIBLE);
        holder.nrpEdit.setVisibility(scanned ? View.VISIBLE : View.GONE);
        holder.nameEdit.setText(item.getOprnama());
        holder.unitEdit.setText(item.getUnit());
        holder.cekCheckBox.setChecked(item.isStatus());
        holder.fatigueCheckBox.setChecked(item.isIsfatigue());
        holder.hujanCheckBox.setChecked(item.isHujan());
        holder.konsentrasiCheckBox.setChecked(item.isKonsentrasi());
        holder.visualCheckBox.setChecked(item.isVisualtubuh());
        holder.responseCheckBox.setChecked(item.isResponse());
        holder.siapBekerjaCheckBox.setChecked(item.isSiapbekerja());
        holder.nappingCheckBox.setChecked(item.isNapping());
        holder.fatigueRemarkText.setText(item.getUpdateremark());
        holder.nrpEdit.setText(item.getNrpoperator());
        // checked rows are green and locked, rows added by hand blue, the others red
        boolean checked = item.isStatus();
        holder.greenIndicator.setVisibility(checked ? View.VISIBLE : View.GONE);
        holder.blueIndicator.setVisibility(!checked && item.isAddstatus() ? View.VISIBLE : View.GONE);
        holder.redIndicator.setVisibility(!checked && !item.isAddstatus() ? View.VISIBLE : View.GONE);
        holder.nameEdit.setEnabled(item.isAddstatus());
        holder.unitEdit.setEnabled(item.isAddstatus());
        for (CheckBox box : new CheckBox[]{holder.cekCheckBox, holder.hujanCheckBox, holder.konsentrasiCheckBox, holder.visualCheckBox,
                holder.responseCheckBox, holder.siapBekerjaCheckBox, holder.nappingCheckBox}) box.setEnabled(!checked);
        holder.fatigueCheckBox.setEnabled(checked && !item.isHujan());

        holder.statusCheckBox.setOnClickListener(new FatigueStatusClickListener(this, holder, position));
        holder.fatigueCheckBox.setOnClickListener(new FatigueCheckboxClickListener(this, holder, position));
        holder.hujanCheckBox.setOnClickListener(new RainCheckClickListener(this, holder, position));
        holder.responseCheckBox.setOnClickListener(new ResponseToggleListener(this, holder, position));
        holder.siapBekerjaCheckBox.setOnClickListener(new SiapKerjaClickListener(this, holder, position));
        holder.nappingCheckBox.setOnClickListener(new NappingCheckListener(this, holder, position));
        holder.nameWatcher = new OprnamaTextWatcher(this, position, holder);
        holder.nameEdit.addTextChangedListener(holder.nameWatcher);
        holder.nrpWatcher = new SubcontNrpWatcher(this, position, holder);
        holder.nrpEdit.addTextChangedListener(holder.nrpWatcher);
        holder.nrpButton.setOnClickListener(new SubcontBarcodeCheckClickListener(this, position));
    }

    /** Narrows the rows to those whose operator, nrp or unit holds the text; an empty text shows them all again. */
    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence text) {
                    String key = text == null ? "" : text.toString().toLowerCase();
                    List<ClsFTWCheckFatigue> found = new ArrayList<>();
                    for (ClsFTWCheckFatigue o : originalItems) {
                        if (key.isEmpty() || contains(o.getOprnama(), key) || contains(o.getOprnrp(), key) || contains(o.getUnit(), key)) found.add(o);
                    }
                    FilterResults results = new FilterResults();
                    results.values = found;
                    results.count = found.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence text, FilterResults results) {
                    items = (List<ClsFTWCheckFatigue>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }

    private static boolean contains(String value, String key) {
        return value != null && value.toLowerCase().contains(key);
    }

    /** What the screen hands the list; its rows report nothing back through it. */
    public interface ItemListener {
    }

    public class FatigueViewHolder extends RecyclerView.ViewHolder {
        public EditText nameEdit, unitEdit, nrpEdit, fatigueRemarkText, fatigueNoteText;
        public CheckBox cekCheckBox, statusCheckBox, fatigueCheckBox, hujanCheckBox, konsentrasiCheckBox, visualCheckBox,
                responseCheckBox, siapBekerjaCheckBox, nappingCheckBox;
        public View greenIndicator, redIndicator, blueIndicator;
        public LinearLayout masterLayout;
        public Button nrpButton;
        private TextWatcher nameWatcher, nrpWatcher;

        public FatigueViewHolder(View view) {
            super(view);
            nameEdit = view.findViewById(R.id.txt_nama);
            unitEdit = view.findViewById(R.id.txt_unit);
            nrpEdit = view.findViewById(R.id.edt_nrp);
            // the remark is the row's one note field
            fatigueRemarkText = view.findViewById(R.id.edt_remark);
            fatigueNoteText = fatigueRemarkText;
            cekCheckBox = view.findViewById(R.id.checkboxcek);
            statusCheckBox = cekCheckBox;
            fatigueCheckBox = view.findViewById(R.id.checkboxfatigue);
            hujanCheckBox = view.findViewById(R.id.checkboxhujan);
            konsentrasiCheckBox = view.findViewById(R.id.checkboxkonsentrasi);
            visualCheckBox = view.findViewById(R.id.checkboxkondisivisual);
            responseCheckBox = view.findViewById(R.id.checkboxresponse);
            siapBekerjaCheckBox = view.findViewById(R.id.checkboxsiapbekerja);
            nappingCheckBox = view.findViewById(R.id.checkboxnapping);
            greenIndicator = view.findViewById(R.id.v_indicatorhijau);
            redIndicator = view.findViewById(R.id.v_indicatormerah);
            blueIndicator = view.findViewById(R.id.v_indicatorbiru);
            masterLayout = view.findViewById(R.id.lnr_master);
            nrpButton = view.findViewById(R.id.btn_nrp);
        }
    }
}
