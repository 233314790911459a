/*
 * Renders one form row per ClsFormItem for a tyre proposal, in one of two modes fixed at
 * construction. In edit mode each row is filled from its item, the serial field is locked, the
 * delete control is hidden and the inspection button gets a ViewInspectionClickListener. Otherwise
 * the row is left for entry: the delete control, the serial number auto-complete and the
 * inspection button get listeners that hold this adapter, and the shared suggestions list feeds
 * the drop-down. Of the constructor arguments, only the context, the items and the mode are kept.
 */
package app.distro.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.general.jiep.distro.model.ClsClass;
import com.calnovik.general.jiep.distro.model.ClsFormItem;
import com.calnovik.onepama.jiep.distro.model.ClsInspection;
import com.calnovik.general.jiep.distro.model.ClsPackage;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ProposeFormAdapter extends RecyclerView.Adapter<ProposeFormAdapter.ProposeFormViewHolder>{

    public Context context;
    /**
     * Set once in the constructor and read on every bind; changing it later affects rows only as
     * they are rebound.
     */
    public boolean edit_mode;

    public ArrayList<ClsFormItem> formItems;
    public ArrayAdapter<ClsInspection> suggestionAdapter;

    public ProposeFormAdapter(Context context, ArrayList<ClsFormItem> formItems, List<ClsClass> classes, List<ClsPackage> packages, boolean edit_mode) {
        this.context = context;
        this.formItems = formItems;
        this.edit_mode = edit_mode;
    }

    @Override
    public int getItemCount() {
        return formItems.size();
    }

    @Override
    public void onBindViewHolder(final ProposeFormViewHolder holder, int position) {
        if (edit_mode) {
            holder.lnr_hapus.setVisibility(View.GONE);

            ClsFormItem formItem = formItems.get(position);

            holder.actv_serial_number.setText(formItem.getSerial_number());
            // The serial number of an existing item is shown but disabled and not clickable, so it
            // cannot be changed in edit mode.
            holder.actv_serial_number.setEnabled(false);
            holder.actv_serial_number.setClickable(false);
            holder.edt_hours_meter.setText(formItem.getHours_meter());
            holder.edt_rtd.setText(formItem.getRtd());
            holder.edt_size.setText(formItem.getSize());
            holder.edt_brand.setText(formItem.getBrand());
            holder.edt_pattern.setText(formItem.getPattern());
            holder.edt_compound.setText(formItem.getCompound());

            holder.edt_class.setText(formItem.getClass_tyre().getValue_class());
            holder.edt_package.setText(formItem.getPackage_tyre().getPackage_name());

            holder.btn_inspeksi.setOnClickListener(new ViewInspectionClickListener(this, holder));
        } else {
            holder.lnr_hapus.setOnClickListener(new DeleteClickListener(this, position));

            // Each bind builds a fresh ArrayAdapter over the same suggestions list and stores it
            // in the field, so the field refers to the one from the most recent bind while every
            // row's drop-down reads the same list.
            suggestionAdapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, suggestions);
            holder.actv_serial_number.setAdapter(suggestionAdapter);
            // The text watcher and the item-click listener are given this row's holder, and the
            // item-click listener also gets the bind position, so they can act on this row's
            // fields.
            holder.actv_serial_number.addTextChangedListener(new SerialNumberWatcher(this, holder));
            holder.actv_serial_number.setOnItemClickListener(new SuggestionClickListener(this, holder, position));

            holder.btn_inspeksi.setOnClickListener(new NewInspectionClickListener(this, holder));
        }

    }

    /**
     * Shared by the drop-down of every non-edit row, so whatever fills this list changes the
     * suggestions offered in all of them.
     */
    public List<ClsInspection> suggestions = new ArrayList<>();

    @Override
    public ProposeFormViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_distro_propose_form_item, parent, false);

        return new ProposeFormViewHolder(v);
    }

    public class ProposeFormViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout lnr_hapus;
        public EditText edt_hours_meter, edt_rtd, edt_size,
                edt_brand, edt_pattern, edt_compound, edt_class, edt_package;
        public AutoCompleteTextView actv_serial_number;
        public Button btn_inspeksi;
        public EditText edt_inspector;

        public ProposeFormViewHolder(View v) {
            super(v);

            lnr_hapus = v.findViewById(R.id.lnr_hapus);
            actv_serial_number = v.findViewById(R.id.actv_serial_number);
            edt_hours_meter = v.findViewById(R.id.edt_hours_meter);
            edt_rtd = v.findViewById(R.id.edt_rtd);
            edt_size = v.findViewById(R.id.edt_size);
            edt_brand = v.findViewById(R.id.edt_brand);
            edt_pattern = v.findViewById(R.id.edt_pattern);
            edt_compound = v.findViewById(R.id.edt_compound);
            edt_class = v.findViewById(R.id.edt_class);
            edt_package = v.findViewById(R.id.edt_package);
            btn_inspeksi = v.findViewById(R.id.btn_inspeksi);
            edt_inspector = v.findViewById(R.id.edt_inspector);
        }

    }

}
