/*
 * Builds one editable form row per pond entry, where the user enters pH, TSS and debit, picks up
 * to three chemicals with their totals, or marks the row as having no activity with a reason. The
 * response supplies the chemical list and the no-activity reasons. The items list holds the
 * per-row data that bind reads and fills with "-" defaults, and the watcher and listener classes
 * are each handed this adapter and the row position. onBindViewHolder wires every input of the
 * holder to those listeners, creates three fresh ChemicalPickerAdapter instances over the same
 * chemical list, and restores any stored selection. Each position has its own view type, so
 * RecyclerView keeps holders apart per row.
 */
package app.monitor.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.InputRangeFilter;
import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.custom_library.GridRadioPicker;
import com.calnovik.onepama.helper.CustomSpinnerData;
import com.calnovik.reids.model.ResponseDataInputDrabeTra;

import java.util.ArrayList;
import java.util.List;

public class DrabeTraAdapter extends RecyclerView.Adapter {
    /**
     * Source of the chemical names shown in every picker and of the no-activity reasons offered in
     * the spinner.
     */
    public final ResponseDataInputDrabeTra response;
    /**
     * Row data read and changed in place during bind, indexed by the same position as the
     * response's data list.
     */
    public final List<ResponseDataInputDrabeTra.Data> items;
    public final Context context;

    public DrabeTraAdapter(Context context, ResponseDataInputDrabeTra response, List<ResponseDataInputDrabeTra.Data> items) {
        this.context = context;
        this.response = response;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The count comes from the response rather than items, so items must have at least as many
        // entries for items.get(position) in onBindViewHolder to stay in range.
        return response.getData().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.location.setText(items.get(position).getOuter_drainase());
        // setFilters replaces any filters already on the pH field, including ones declared in the
        // layout, with this single InputRangeFilter built from the bounds "1" and "10".
        vh.ph.setFilters(new InputFilter[]{
                new InputRangeFilter("1", "10")
        });
        // Each watcher is constructed with the adapter, the row position and the holder; the
        // position is captured here at bind time rather than read from the holder later.
        vh.ph.addTextChangedListener(new PondPhWatcher(this, position, vh));
        vh.tss.addTextChangedListener(new PondTssWatcher(this, position, vh));
        vh.debit.addTextChangedListener(new PondDebitWatcher(this, position, vh));
        vh.total1.addTextChangedListener(new Chemical1TotalWatcher(this, position, vh));
        vh.total2.addTextChangedListener(new Chemical2TotalWatcher(this, position, vh));

        //picker 1
        ChemicalPickerAdapter chemical1Adapter = new ChemicalPickerAdapter(context);
        // All three pickers share the one chemical list from the response, but each gets its own
        // adapter, so their selections stay separate.
        chemical1Adapter.items = response.getChemical();
        vh.chemical1Picker.setAdapter(chemical1Adapter);
        if (items.get(position).getChemical_1() != null) {
            // indexOf compares with equals; a stored name that is not in the chemical list gives
            // -1, so selectedPosition becomes -1 while hasSelection is still set to true.
            chemical1Adapter.selectedPosition = response.getChemical().indexOf(items.get(position).getChemical_1());
            chemical1Adapter.hasSelection = true;
            // The selection is set after setAdapter, so the picker is told to redraw with it.
            chemical1Adapter.notifyDataSetChanged();
        }
        // This runs after the stored selection has been read, so the "-" overwrite does not hide
        // it from the picker. The "-" is only stored when no chemical was chosen, so a second
        // bind of the same row still finds the real value.
        if (items.get(position).getChemical_1() == null) {
            items.get(position).setChemical_1("-");
        }
        // The click listener gets the same adapter instance that was just attached, so it works on
        // the selection this picker shows.
        vh.chemical1Picker.setOnItemClickListener(new Chemical1ItemClickListener(this, chemical1Adapter, position));

        //picker 2
        ChemicalPickerAdapter chemical2Adapter = new ChemicalPickerAdapter(context);
        chemical2Adapter.items = response.getChemical();
        vh.chemical2Picker.setAdapter(chemical2Adapter);
        if (items.get(position).getChemical_2() != null) {
            chemical2Adapter.selectedPosition = response.getChemical().indexOf(items.get(position).getChemical_2());
            chemical2Adapter.hasSelection = true;
            chemical2Adapter.notifyDataSetChanged();
        }
        if (items.get(position).getChemical_2() == null) {
            items.get(position).setChemical_2("-");
        }
        vh.chemical2Picker.setOnItemClickListener(new Chemical2ItemClickListener(this, chemical2Adapter, position));


        //picker 3
        ChemicalPickerAdapter chemical3Adapter = new ChemicalPickerAdapter(context);
        chemical3Adapter.items = response.getChemical();
        vh.chemical3Picker.setAdapter(chemical3Adapter);
        if (items.get(position).getChemical_3() != null) {
            chemical3Adapter.selectedPosition = response.getChemical().indexOf(items.get(position).getChemical_3());
            chemical3Adapter.hasSelection = true;
            chemical3Adapter.notifyDataSetChanged();
        }
        if (items.get(position).getChemical_3() == null) {
            items.get(position).setChemical_3("-");
        }
        // Picker 3 is wired the same way as pickers 1 and 2, with its own adapter and listener.
        vh.chemical3Picker.setOnItemClickListener(new Chemical3ItemClickListener(this, chemical3Adapter, position));

        vh.total3.addTextChangedListener(new Chemical3TotalWatcher(this, position, vh));
        // With the third chemical row shown, the add button is made unclickable. With it hidden,
        // the third chemical and its total are reset to "-" and 0.0 on every bind.
        if (vh.chemical3Layout.getVisibility() == View.VISIBLE) {
            vh.addChemicalButton.setClickable(false);
        }else {
            items.get(position).setChemical_3("-");
            items.get(position).setTotal_chemical_3(0.0);
        }

        //startSpinner
        ArrayList<String> MetodeIjinPinjam = ViewUtils.listOfOne("-Pilih-");
        // The placeholder sits at index 0 and the reasons follow, so spinner index i + 1 is reason
        // i of getNo_activity().
        MetodeIjinPinjam.addAll(response.getNo_activity());
        ArrayAdapter<String> metodePinjamAdapter = new ArrayAdapter<>(context,
                R.layout.item_spinner4, MetodeIjinPinjam);

        metodePinjamAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        vh.noActivitySpinner.setAdapter(metodePinjamAdapter);


        // The spinner is usable only while the row's no-activity flag is true; the check listener
        // is handed the holder and all three chemical adapters created above.
        vh.noActivitySpinner.setEnabled(items.get(position).isIs_no_activity());
        vh.noActivityCheck.setOnCheckedChangeListener(new NoActivityCheckedListener(this, position, vh, chemical1Adapter, chemical2Adapter, chemical3Adapter));
        // Example: with reasons [A, B] the spinner holds [-Pilih-, A, B]; a stored reason B gives
        // indexOf 1 and selection 2.
        if (items.get(position).getReason_no_activity() != null){
            // This index is taken from the list without the placeholder, so it is shifted by one
            // to match the spinner. A missing reason selects "-Pilih-".
            vh.noActivitySpinner.setSelection(response.getNo_activity().indexOf(items.get(position).getReason_no_activity()) + 1);
        }
        // A "-" is stored only when no reason was chosen.
        if (items.get(position).getReason_no_activity() == null) {
            items.get(position).setReason_no_activity("-");
        }
        // ReasonSpinnerListener receives the list that includes the placeholder, so its indexes
        // match the spinner's, not those of getNo_activity().
        vh.noActivitySpinner.setOnClickListener(new ReasonSpinnerListener(this, position, MetodeIjinPinjam));
        //endSpinner

        vh.addChemicalButton.setOnClickListener(new ShowChemicalClickListener(this, vh));
        // The add button and the delete image get listeners built from this adapter and the
        // holder, with no position; the visibility check above reads the third chemical layout as
        // it stands at bind time.
        vh.deleteChemical3Image.setOnClickListener(new HideChemicalClickListener(this, vh));


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.reids.R.layout.view_rv_setting_pond, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type; RecyclerView pools holders by
        // type, so a holder is only rebound to the position it was created for and no holder moves
        // between rows.
        return position;
    }

    /**
     * Static, so a holder keeps no implicit reference to the adapter; the listeners receive the
     * adapter as an argument instead.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public EditText location;
        public EditText ph;
        public EditText tss;
        public EditText debit;

        public EditText total1;
        public EditText total2;
        public EditText total3;
        public Button addChemicalButton;
        public CheckBox noActivityCheck;
        public CustomSpinnerData noActivitySpinner;
        public RelativeLayout chemical3Layout;
        public ImageView deleteChemical3Image;
        public GridRadioPicker chemical1Picker;
        public GridRadioPicker chemical2Picker;
        public GridRadioPicker chemical3Picker;

        public ViewHolder(View itemView) {
            super(itemView);
            // location is an EditText, filled from the outer drainage name on each bind.
            location = itemView.findViewById(com.calnovik.onepama.reids.R.id.edt_sp_location);
            ph = itemView.findViewById(com.calnovik.onepama.reids.R.id.edt_avg_ph);
            tss = itemView.findViewById(com.calnovik.onepama.reids.R.id.edt_avg_tss);
            debit = itemView.findViewById(com.calnovik.onepama.reids.R.id.edt_avg_debit);

            total1 = itemView.findViewById(com.calnovik.onepama.reids.R.id.edt_total_jml_1);
            total2 = itemView.findViewById(com.calnovik.onepama.reids.R.id.edt_total_jml_2);
            total3 = itemView.findViewById(com.calnovik.onepama.reids.R.id.edt_total_jml_3);
            addChemicalButton = itemView.findViewById(com.calnovik.onepama.reids.R.id.btn_add_chemical);
            noActivityCheck = itemView.findViewById(com.calnovik.onepama.reids.R.id.cb_sp_no_activity);

            chemical3Layout = itemView.findViewById(com.calnovik.onepama.reids.R.id.layout_chemical_3);
            deleteChemical3Image = itemView.findViewById(com.calnovik.onepama.reids.R.id.image_delete_chemical_3);

            noActivitySpinner = itemView.findViewById(com.calnovik.onepama.reids.R.id.spn_sp_no_activity);

            chemical1Picker = itemView.findViewById(com.calnovik.onepama.reids.R.id.grid_chemical_1);
            chemical2Picker = itemView.findViewById(com.calnovik.onepama.reids.R.id.grid_chemical_2);
            chemical3Picker = itemView.findViewById(com.calnovik.onepama.reids.R.id.grid_chemical_3);
        }
    }

}
