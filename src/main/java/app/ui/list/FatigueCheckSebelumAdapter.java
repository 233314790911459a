/*
 * Lists ClsFTWCheckFatigue rows, each with name, unit, NRP and remark fields and eight checkboxes
 * that mirror the record's flags. Binding first copies record state into the row, then attaches
 * text watchers and click listeners, each built with this adapter, the holder and the row
 * position. Searching goes through FatigueCheckFilter, which replaces items with a subset while
 * originalItems keeps the full list. A row's indicator is blue for an added entry and red
 * otherwise, and it turns green once the check box is ticked, which also locks all of the row's
 * checkboxes.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.onepama.general.R;

import java.util.Calendar;
import java.util.List;

import app.text.ViewUtils;

public class FatigueCheckSebelumAdapter extends RecyclerView.Adapter implements Filterable
{

    /**
     * Set to the row view most recently created by onCreateViewHolder.
     */
    public View inflatedView;
    /**
     * Rows currently shown; FatigueCheckFilter assigns the filtered subset here, and
     * onBindViewHolder reads every displayed value from it.
     */
    public List<ClsFTWCheckFatigue> items;
    /**
     * Keeps the list passed at construction; the filter does not reassign it.
     */
    public List<ClsFTWCheckFatigue> fatigueItems;
    /**
     * The full list that each filter query starts from, so an empty query restores every row.
     */
    public List<ClsFTWCheckFatigue> originalItems;
    public Context context;

    /**
     * Five-argument form used with spinner adapters and a callback; the lists are set up exactly
     * as in the two-argument constructor.
     */
    public FatigueCheckSebelumAdapter(Context context, List<ClsFTWCheckFatigue> items, ArrayAdapter<String> adapter, ArrayAdapter<String> adapter2, FatigueCheckCallback listener)
    {
        ViewUtils.initialize();
        this.context = context;
        // All three lists start as the same list object, so until a filter runs, a record edited
        // through any one of them is the same record in the others.
        this.items = items;
        this.originalItems = items;
        this.fatigueItems = items;
    }

    public FatigueCheckSebelumAdapter(Context context, List<ClsFTWCheckFatigue> items)
    {
        // Same set-up as the other constructor, without the extra arguments.
        ViewUtils.initialize();
        this.context = context;
        this.items = items;
        this.originalItems = items;
        this.fatigueItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        inflatedView = ViewUtils.inflateLayout(parent, R.layout.rv_cek_fatigue_gl_disposal_sebelum, parent, false);

        return new FatigueCheckViewHolder(inflatedView);
    }

    @Override
    public int getItemCount()
    {
        // No null check is made here, so items must be non-null whenever the RecyclerView asks for
        // a count.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        FatigueCheckViewHolder selectedHolder = (FatigueCheckViewHolder) holder;

        ClsFTWCheckFatigue selected = fatigueItems.get(position);

        // Every field and box is reset from the record at this position, so a recycled holder
        // shows only this row's values.
        selectedHolder.namaEdit.setText(items.get(position).getOprnama());
        selectedHolder.unitEdit.setText(items.get(position).getUnit());
        selectedHolder.fatigueCheckBox.setChecked(items.get(position).getIsfatigue());
        selectedHolder.cekCheckBox.setChecked(items.get(position).isStatus());
        selectedHolder.hujanCheckBox.setChecked(items.get(position).isHujan());
        selectedHolder.konsentrasiCheckBox.setChecked(items.get(position).isKonsentrasi());
        selectedHolder.visualCheckBox.setChecked(items.get(position).isVisualtubuh());
        selectedHolder.responseCheckBox.setChecked(items.get(position).isResponse());
        selectedHolder.siapBekerjaCheckBox.setChecked(items.get(position).isSiapbekerja());
        selectedHolder.nappingCheckBox.setChecked(items.get(position).isNapping());
        selectedHolder.remarkEdit.setText(items.get(position).getUpdateremark());
        selectedHolder.nrpEdit.setText(items.get(position).getNrpoperator());

        // The watchers are constructed with this adapter, the bound position and the holder, so
        // each one is tied to the record at that position.
        selectedHolder.remarkEdit.addTextChangedListener(new RemarkTextWatcher(this, position, selectedHolder));
        selectedHolder.nrpEdit.addTextChangedListener(new SebelumNrpWatcher(this, position, selectedHolder));

        // Tapping the row body goes to FatigueCheckClickListener with the position rather than the
        // record.
        selectedHolder.masterLayout.setOnClickListener(new FatigueCheckClickListener(this, position));

        // An added row (addstatus true) shows blue and leaves name and unit editable. Any other
        // row shows red with both fields locked; for example, a row loaded from the server with
        // addstatus false cannot have its name retyped.
        if (items.get(position).isAddstatus()==true){
            selectedHolder.hijauIndicator.setVisibility(View.GONE);
            selectedHolder.merahIndicator.setVisibility(View.GONE);
            selectedHolder.biruIndicator.setVisibility(View.VISIBLE);
            selectedHolder.unitEdit.setEnabled(true);
            selectedHolder.namaEdit.setEnabled(true);
        }else {
            selectedHolder.hijauIndicator.setVisibility(View.GONE);
            selectedHolder.merahIndicator.setVisibility(View.VISIBLE);
            selectedHolder.biruIndicator.setVisibility(View.GONE);
            selectedHolder.unitEdit.setEnabled(false);
            selectedHolder.namaEdit.setEnabled(false);
        }

        // This block must run after the addstatus block. A ticked check box overrides blue or red
        // with green and disables all eight boxes, so a completed row cannot be changed.
        if (selectedHolder.cekCheckBox.isChecked()) {
            selectedHolder.cekCheckBox.setEnabled(false);
            selectedHolder.fatigueCheckBox.setEnabled(false);
            selectedHolder.hujanCheckBox.setEnabled(false);
            selectedHolder.konsentrasiCheckBox.setEnabled(false);
            selectedHolder.responseCheckBox.setEnabled(false);
            selectedHolder.siapBekerjaCheckBox.setEnabled(false);
            selectedHolder.visualCheckBox.setEnabled(false);
            selectedHolder.nappingCheckBox.setEnabled(false);
            selectedHolder.hijauIndicator.setVisibility(View.VISIBLE);
            selectedHolder.merahIndicator.setVisibility(View.GONE);
            selectedHolder.biruIndicator.setVisibility(View.GONE);
        } else {
            selectedHolder.fatigueCheckBox.setEnabled(false);

        }

        // setOnClickListener replaces any listener the recycled holder carried, so each box acts
        // on the position bound last.
        selectedHolder.cekCheckBox.setOnClickListener(new FleetToggleListener(this, selectedHolder, position));
        selectedHolder.fatigueCheckBox.setOnClickListener(new FatigueToggleListener(this, selectedHolder, position));
        selectedHolder.hujanCheckBox.setOnClickListener(new RainCheckListener(this, selectedHolder, position));
        selectedHolder.konsentrasiCheckBox.setOnClickListener(new KonsentrasiClickListener(this, selectedHolder, position));
        selectedHolder.siapBekerjaCheckBox.setOnClickListener(new SiapBekerjaClickListener(this, selectedHolder, position));
        selectedHolder.responseCheckBox.setOnClickListener(new ResponseClickListener(this, selectedHolder, position));
        selectedHolder.visualCheckBox.setOnClickListener(new CheckboxClickListener(this,selectedHolder, position));
        selectedHolder.nappingCheckBox.setOnClickListener(new NappingClickListener(this, selectedHolder, position));
    }

    // List Search
    @Override
    public Filter getFilter() {
        // A new filter is returned on each call; it reads originalItems and writes items on this
        // adapter.
        return new FatigueCheckFilter(this);
    }

    /**
     * Has no methods; it is only the callback parameter type of the five-argument constructor.
     */
    public interface FatigueCheckCallback
    {
    }

    // View Holder
    public class FatigueCheckViewHolder extends RecyclerView.ViewHolder {
        /**
         * The views are looked up once per holder in the constructor below and reused on every
         * bind.
         */
        public EditText namaEdit;
        public EditText unitEdit;
        public EditText nrpEdit;

        public CheckBox cekCheckBox;
        public CheckBox fatigueCheckBox;
        public CheckBox hujanCheckBox;
        public CheckBox konsentrasiCheckBox;
        public CheckBox visualCheckBox;
        public CheckBox nappingCheckBox;
        public CheckBox responseCheckBox;
        public CheckBox siapBekerjaCheckBox;
        public EditText remarkEdit;
        public LinearLayout masterLayout;
        public View hijauIndicator;
        public View merahIndicator;
        public View biruIndicator;

        public FatigueCheckViewHolder(final View view) {
            super(view);

            final Context context = itemView.getContext();
            final Calendar cal = Calendar.getInstance();

            namaEdit = view.findViewById(R.id.txt_nama);
            unitEdit = view.findViewById(R.id.txt_unit);
            cekCheckBox = (CheckBox) ViewUtils.findViewsChain(view, R.id.v_checkbox, R.id.v_checkboxfatigue, R.id.checkbox);
            remarkEdit = view.findViewById(R.id.edt_remark);
            nrpEdit = view.findViewById(R.id.edt_nrp);
            cekCheckBox = view.findViewById(R.id.checkboxcek);
            fatigueCheckBox = view.findViewById(R.id.checkboxfatigue);
            hujanCheckBox = view.findViewById(R.id.checkboxhujan);
            konsentrasiCheckBox = view.findViewById(R.id.checkboxkonsentrasi);
            visualCheckBox = view.findViewById(R.id.checkboxkondisivisual);
            nappingCheckBox = view.findViewById(R.id.checkboxnapping);
            responseCheckBox = view.findViewById(R.id.checkboxresponse);
            siapBekerjaCheckBox = view.findViewById(R.id.checkboxsiapbekerja);
            RelativeLayout editLayout = view.findViewById(R.id.rv_master);
            masterLayout = view.findViewById(R.id.lnr_master);
            // The fatigue box starts disabled when the holder is created, and onBindViewHolder
            // keeps it disabled in both branches.
            fatigueCheckBox.setEnabled(false);
            hijauIndicator = view.findViewById(R.id.v_indicatorhijau);
            merahIndicator = view.findViewById(R.id.v_indicatormerah);
            biruIndicator = view.findViewById(R.id.v_indicatorbiru);

        }
    }
}
