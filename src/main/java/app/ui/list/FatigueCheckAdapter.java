/*
 * RecyclerView adapter for fatigue-check rows, each bound to one ClsFTWCheckFatigue taken by
 * position from visibleItems. Binding first detaches the four text watchers the holder stored on
 * its previous bind, then writes the item's values into the edit fields and check boxes. It then
 * picks indicator colours and enablement from the add flag and the status box. Last it attaches
 * fresh click listeners and watchers that carry this adapter and the row position. visibleItems
 * and originalItems start as the same list, and getItemCount and binding both read visibleItems.
 */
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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.onepama.general.R;

import java.util.Calendar;
import java.util.List;

public class FatigueCheckAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Set only by the five-argument constructor.
     */
    public List<ClsFTWCheckFatigue> sourceItems;
    /**
     * List the rows are counted and bound from; it starts as the same list object as
     * originalItems.
     */
    public List<ClsFTWCheckFatigue> visibleItems;
    /**
     * Refers to the same list as visibleItems after either constructor.
     */
    public List<ClsFTWCheckFatigue> originalItems;
    /**
     * Last row view inflated; each onCreateViewHolder call overwrites it.
     */
    public View rowView;
    public Context context;

    public FatigueCheckAdapter(Context context, List<ClsFTWCheckFatigue> items, ArrayAdapter<String> spinnerShift, ArrayAdapter<String> spinnerLoader, FatigueCheckListener activity) {

        // Both constructors call ViewUtils.createDatesF before storing any field.
        ViewUtils.createDatesF();
        this.context = context;
        this.sourceItems = items;
        this.visibleItems = items;
        this.originalItems = items;
    }

    /**
     * This constructor leaves sourceItems null.
     */
    public FatigueCheckAdapter(Context context, List<ClsFTWCheckFatigue> items) {

        ViewUtils.createDatesF();
        this.context = context;
        this.visibleItems = items;
        this.originalItems = items;
    }

    @Override
    public Filter getFilter() {
        // A new filter is made on each call, each holding a reference to this adapter.
        return new FatigueCheckFilter(this);
    }

    @Override
    public int getItemCount() {
        // Throws if the constructor was given a null list.
        return visibleItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final FatigueCheckViewHolder fatigueCheckHolder = (FatigueCheckViewHolder) holder;

        // item is captured once for the delete listener; the other steps read visibleItems again
        // by position.
        ClsFTWCheckFatigue item = visibleItems.get(position);

        // Watchers come off before any setText, because they still hold the old row's position: a
        // holder recycled from row 3 to row 7 would otherwise write row 7's name, unit, remark and
        // NRP into row 3.
        fatigueCheckHolder.nameEdit.removeTextChangedListener(fatigueCheckHolder.nameWatcher);
        fatigueCheckHolder.unitEdit.removeTextChangedListener(fatigueCheckHolder.unitWatcher);
        fatigueCheckHolder.remarkEdit.removeTextChangedListener(fatigueCheckHolder.remarkWatcher);
        fatigueCheckHolder.nrpEdit.removeTextChangedListener(fatigueCheckHolder.nrpWatcher);

        // The NRP button shows when the operator NRP is null or empty, and the NRP field shows
        // otherwise. If the check throws, both views keep the visibility from the holder's
        // previous bind.
        try {
            if (visibleItems.get(position).getNrpoperator() == null || visibleItems.get(position).getNrpoperator().equals("")) {
                fatigueCheckHolder.nrpButton.setVisibility(View.VISIBLE);
                fatigueCheckHolder.nrpEdit.setVisibility(View.GONE);
            } else {
                fatigueCheckHolder.nrpEdit.setVisibility(View.VISIBLE);
                fatigueCheckHolder.nrpButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.toString();

        }
        fatigueCheckHolder.nameEdit.setText(visibleItems.get(position).getOprnama());
        fatigueCheckHolder.unitEdit.setText(visibleItems.get(position).getUnit());

        if (visibleItems.get(position).getIsfatigue() == true)
            fatigueCheckHolder.fatigueCheck.setChecked(true);
        else
            fatigueCheckHolder.fatigueCheck.setChecked(false);

        // setChecked does not fire an OnClickListener, so setting the boxes while the previous
        // bind's listeners are still attached writes nothing back to an item.
        fatigueCheckHolder.checkBox.setChecked(visibleItems.get(position).isStatus());
        fatigueCheckHolder.rainCheck.setChecked(visibleItems.get(position).isHujan());
        fatigueCheckHolder.concentrationCheck.setChecked(visibleItems.get(position).isKonsentrasi());
        fatigueCheckHolder.visualCheck.setChecked(visibleItems.get(position).isVisualtubuh());
        fatigueCheckHolder.responseCheck.setChecked(visibleItems.get(position).isResponse());
        fatigueCheckHolder.readyCheck.setChecked(visibleItems.get(position).isSiapbekerja());
        fatigueCheckHolder.nappingCheck.setChecked(visibleItems.get(position).isNapping());
        // Remark and NRP text are written with no watcher attached, for the same reason as the
        // removal above.
        fatigueCheckHolder.remarkEdit.setText(visibleItems.get(position).getUpdateremark());
        fatigueCheckHolder.nrpEdit.setText(visibleItems.get(position).getNrpoperator());

        // FatigueCheckPrintoutClickListener gets this adapter and the position, not the item.
        fatigueCheckHolder.masterLayout.setOnClickListener(new FatigueCheckPrintoutClickListener(this, position));

        // Rows with the add flag show blue and allow editing of name and unit. Other rows show red
        // with both fields locked, unless the status check below turns them green.
        if (visibleItems.get(position).isAddstatus()) {
            fatigueCheckHolder.greenIndicator.setVisibility(View.GONE);
            fatigueCheckHolder.redIndicator.setVisibility(View.GONE);
            fatigueCheckHolder.blueIndicator.setVisibility(View.VISIBLE);
            fatigueCheckHolder.unitEdit.setEnabled(true);
            fatigueCheckHolder.nameEdit.setEnabled(true);
        } else {
            fatigueCheckHolder.greenIndicator.setVisibility(View.GONE);
            fatigueCheckHolder.redIndicator.setVisibility(View.VISIBLE);
            fatigueCheckHolder.blueIndicator.setVisibility(View.GONE);
            fatigueCheckHolder.unitEdit.setEnabled(false);
            fatigueCheckHolder.nameEdit.setEnabled(false);
        }

        // A checked status box locks every check and shows green, overriding the colour set just
        // above. An unchecked status box enables the checks again.
        if (fatigueCheckHolder.checkBox.isChecked()) {
            // The status box also disables itself, so once checked it cannot be unchecked from
            // this row; it becomes enabled again only on a bind where the item's status is false.
            fatigueCheckHolder.checkBox.setEnabled(false);
            fatigueCheckHolder.fatigueCheck.setEnabled(false);
            fatigueCheckHolder.rainCheck.setEnabled(false);
            fatigueCheckHolder.concentrationCheck.setEnabled(false);
            fatigueCheckHolder.responseCheck.setEnabled(false);
            fatigueCheckHolder.readyCheck.setEnabled(false);
            fatigueCheckHolder.visualCheck.setEnabled(false);
            fatigueCheckHolder.nappingCheck.setEnabled(false);

            fatigueCheckHolder.greenIndicator.setVisibility(View.VISIBLE);
            fatigueCheckHolder.redIndicator.setVisibility(View.GONE);
            fatigueCheckHolder.blueIndicator.setVisibility(View.GONE);
        } else {
            fatigueCheckHolder.checkBox.setEnabled(true);
            fatigueCheckHolder.fatigueCheck.setEnabled(true);
            fatigueCheckHolder.rainCheck.setEnabled(true);
            fatigueCheckHolder.concentrationCheck.setEnabled(true);
            fatigueCheckHolder.responseCheck.setEnabled(true);
            fatigueCheckHolder.readyCheck.setEnabled(true);
            fatigueCheckHolder.visualCheck.setEnabled(true);
            fatigueCheckHolder.nappingCheck.setEnabled(true);
        }

        // Setting a new OnClickListener replaces the one from the previous bind, so each listener
        // built here with the current position keeps a recycled holder from acting on its old row.
        fatigueCheckHolder.checkBox.setOnClickListener(new StatusCheckListener(this, fatigueCheckHolder, position));

        fatigueCheckHolder.fatigueCheck.setOnClickListener(new GlFatigueCheckListener(this, fatigueCheckHolder, position));

        // The rain box uses StatusToggleListener; each other check box has its own listener class.
        fatigueCheckHolder.rainCheck.setOnClickListener(new StatusToggleListener(this, fatigueCheckHolder, position));

        fatigueCheckHolder.concentrationCheck.setOnClickListener(new GlKonsentrasiClickListener(this, fatigueCheckHolder, position));

        fatigueCheckHolder.readyCheck.setOnClickListener(new WorkReadyClickListener(this, fatigueCheckHolder, position));

        fatigueCheckHolder.responseCheck.setOnClickListener(new ResponseClickListener(this, fatigueCheckHolder, position));

        fatigueCheckHolder.visualCheck.setOnClickListener(new VisualCheckClickListener(this, fatigueCheckHolder, position));

        fatigueCheckHolder.nappingCheck.setOnClickListener(new GlNappingClickListener(this, fatigueCheckHolder, position));

        // Each watcher is kept on the holder so it is removed before the holder is rebound.
        fatigueCheckHolder.nameWatcher = new NameTextWatcher(this, position, fatigueCheckHolder);
        fatigueCheckHolder.nameEdit.addTextChangedListener(fatigueCheckHolder.nameWatcher);

        fatigueCheckHolder.unitWatcher = new UnitTextWatcher(this, position, fatigueCheckHolder);
        fatigueCheckHolder.unitEdit.addTextChangedListener(fatigueCheckHolder.unitWatcher);

        fatigueCheckHolder.remarkWatcher = new RemarkTextWatcher(this, position, fatigueCheckHolder);
        fatigueCheckHolder.remarkEdit.addTextChangedListener(fatigueCheckHolder.remarkWatcher);

        fatigueCheckHolder.nrpWatcher = new NrpTextWatcher(this, position, fatigueCheckHolder);
        fatigueCheckHolder.nrpEdit.addTextChangedListener(fatigueCheckHolder.nrpWatcher);

        // FatigueDeleteListener receives the item object captured at the top of this method rather
        // than its position.
        fatigueCheckHolder.rootLayout.setOnClickListener(new FatigueDeleteListener(this, item));

        // FatigueBarcodeClickListener receives the position, so it reads whichever item is at that
        // index when clicked.
        fatigueCheckHolder.nrpButton.setOnClickListener(new FatigueBarcodeClickListener(this, position));
        // When getOprnrp matches the operator NRP, the NRP field is disabled; otherwise it is
        // enabled.
        if (visibleItems.get(position).getOprnrp() != null && visibleItems.get(position).getOprnrp().equals(visibleItems.get(position).getNrpoperator())) {
            fatigueCheckHolder.nrpEdit.setEnabled(false);
        } else {
            fatigueCheckHolder.nrpEdit.setEnabled(true);
        }

    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Row layout inflated without attaching; RecyclerView attaches it when the holder is used.
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_cek_fatigue_gl_disposal, parent, false);
        return new FatigueCheckViewHolder(rowView);
    }

    /**
     * Callbacks for delete, rain and status changes, scan and NRP change; this adapter calls none
     * of them directly.
     */
    public interface FatigueCheckListener {
        void onvalueDelete(ClsFTWCheckFatigue ft);

        void onValueHujanChanged(int position, boolean checked);

        void onValueStatusChanged(int position, boolean checked);

        void onvalueScan(ClsFTWCheckFatigue fHashmap);

        void onValueNRPChange(int position, String nrp);
    }

    /**
     * Holder that looks up every row view once and keeps the watchers of its latest bind so the
     * next bind can detach them.
     */
    public class FatigueCheckViewHolder extends RecyclerView.ViewHolder {
        public EditText nameEdit, unitEdit, remarkEdit, nrpEdit;

        public CheckBox fatigueCheck, rainCheck, checkBox, visualCheck, readyCheck, concentrationCheck, nappingCheck, responseCheck;

        public View greenIndicator, redIndicator, blueIndicator;

        public RelativeLayout rootLayout;
        public LinearLayout masterLayout;
        public Button nrpButton;

        /**
         * Replaced on every bind; onBindViewHolder removes these before setting any text.
         */
        public TextWatcher nameWatcher, unitWatcher, remarkWatcher, nrpWatcher;

        /**
         * Each lookup needs its id in the row layout; a missing id leaves that field null, and the
         * first bind that uses it then throws.
         */
        public FatigueCheckViewHolder(View itemView) {
            super(itemView);


            Context context = itemView.getContext();
            Calendar calendar = Calendar.getInstance();

            nameEdit = itemView.findViewById(R.id.txt_nama);
            unitEdit = itemView.findViewById(R.id.txt_unit);

            checkBox = (CheckBox) ViewUtils.findViewsChain(itemView, R.id.v_checkbox, R.id.v_checkboxfatigue, R.id.checkbox
            );

            concentrationCheck = itemView.findViewById(R.id.checkboxkonsentrasi);

            visualCheck = itemView.findViewById(R.id.checkboxkondisivisual);

            nappingCheck = itemView.findViewById(R.id.checkboxnapping);

            responseCheck = itemView.findViewById(R.id.checkboxresponse);

            readyCheck = itemView.findViewById(R.id.checkboxsiapbekerja);

            remarkEdit = itemView.findViewById(R.id.edt_remark);

            nrpEdit = itemView.findViewById(R.id.edt_nrp);

            checkBox = itemView.findViewById(R.id.checkboxcek);

            fatigueCheck = itemView.findViewById(R.id.checkboxfatigue);

            rainCheck = itemView.findViewById(R.id.checkboxhujan);

            rootLayout = itemView.findViewById(R.id.rv_master);

            masterLayout = itemView.findViewById(R.id.lnr_master);

            greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);

            redIndicator = itemView.findViewById(R.id.v_indicatormerah);

            blueIndicator = itemView.findViewById(R.id.v_indicatorbiru);

            rootLayout = itemView.findViewById(R.id.rv_x);

            nrpButton = itemView.findViewById(R.id.btn_nrp);
        }
    }
}
