/*
 * Shows one editable tyre row per ClsFormItem: a serial-number field with remote suggestions, six
 * text fields, and class and package spinners. Each view holder wires its own listeners when it is
 * created, and assigns new adapters to the outer fields serialAdapter, classAdapter and
 * packageAdapter, so those fields hold the adapters of the most recently created holder. Typing a
 * long enough serial calls searchTyre, and its ListTyreResponseCallback refills serialAdapter;
 * picking a suggestion fills the text fields and copies them into the row's item. Spinner
 * selections write the chosen class or package into the item. Only read-only rows are filled from
 * the items during binding, with the serial field and spinners disabled.
 */
package app.distro.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.ApiClient;
import app.text.ViewUtils;

import com.calnovik.general.jiep.distro.model.ClsClass;
import com.calnovik.general.jiep.distro.model.ClsFormItem;
import com.calnovik.general.jiep.distro.model.ClsListTyre;
import com.calnovik.general.jiep.distro.model.ClsPackage;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

public class FormItemAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The adapter stores this list reference, and the listeners change its item objects in place,
     * so whoever passed the list sees the user's edits.
     */
    public ArrayList<ClsFormItem> formItems;
    public List<ClsClass> classes;
    public List<ClsPackage> packages;
    /**
     * When true, onBindViewHolder copies each item into its row and locks the serial field and
     * both spinners; when false, binding sets no field.
     */
    public boolean readOnly;
    /**
     * Replaced by every new FormItemViewHolder; ListTyreResponseCallback refills whichever
     * instance this field holds when a search answer arrives.
     */
    public ArrayAdapter<ClsListTyre> serialAdapter;
    /**
     * Also replaced per holder, but every instance wraps the same classes list, so the read-only
     * bind can search any of them for a key's position.
     */
    public ArrayAdapter<ClsClass> classAdapter;
    public ArrayAdapter<ClsPackage> packageAdapter;
    /**
     * Backing list for the suggestion adapters: every holder's serialAdapter is built on this one
     * list, and ArrayAdapter's clear and addAll change it in place.
     */
    public List<ClsListTyre> serialItems = new ArrayList<>();

    public FormItemAdapter(Context context, ArrayList<ClsFormItem> formItems, List<ClsClass> classes, List<ClsPackage> packages, boolean readOnly) {
        this.context = context;
        this.formItems = formItems;
        this.classes = classes;
        this.packages = packages;
        this.readOnly = readOnly;
    }

    @Override
    public int getItemCount() {
        return formItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FormItemViewHolder viewHolder = (FormItemViewHolder) holder;

        // Editable rows keep whatever their listeners wrote; only this branch reads values out of
        // formItems.
        if (readOnly) {
            ClsFormItem formItem = formItems.get(position);

            viewHolder.serialNumberField.setText(formItem.getSerial_number());
            viewHolder.serialNumberField.setEnabled(false);
            viewHolder.serialNumberField.setClickable(false);
            viewHolder.hoursMeter.setText(formItem.getHours_meter());
            viewHolder.rtd.setText(formItem.getRtd());
            viewHolder.size.setText(formItem.getSize());
            viewHolder.brand.setText(formItem.getBrand());
            viewHolder.pattern.setText(formItem.getPattern());
            viewHolder.compound.setText(formItem.getCompound());

            // Linear search for the entry whose key_class equals the item's key, for example key B
            // in [A, B, C] gives position 1; with no match spnClassPos stays -1, and that is the
            // value passed to setSelection. equals is called on each list entry's key, so those
            // keys must be non-null.
            String classKey = formItem.getClass_tyre().getKey_class();
            int spnClassPos = -1;
            for (int i = 0; i < classAdapter.getCount(); i++) {
                if (classAdapter.getItem(i).getKey_class().equals(classKey)) {
                    spnClassPos = i;
                    break;
                }
            }
            viewHolder.classSpinner.setSelection(spnClassPos);
            viewHolder.classSpinner.setEnabled(false);
            viewHolder.classSpinner.setClickable(false);

            // Same search for the package, matched by pid_package instead of key_class.
            String packageId = formItem.getPackage_tyre().getPid_package();
            int spnPackagePos = -1;
            for (int i = 0; i < packageAdapter.getCount(); i++) {
                if (packageAdapter.getItem(i).getPid_package().equals(packageId)) {
                    spnPackagePos = i;
                    break;
                }
            }
            viewHolder.packageSpinner.setSelection(spnPackagePos);
            viewHolder.packageSpinner.setEnabled(false);
            viewHolder.packageSpinner.setClickable(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_distro_propose_form_item_temp, parent, false);
        return new FormItemAdapter.FormItemViewHolder(view);
    }

    /**
     * Holds one row's views; its constructor also builds the adapters and registers every
     * listener, so this wiring happens once per holder, not once per bind.
     */
    public class FormItemViewHolder extends RecyclerView.ViewHolder {
        public AutoCompleteTextView serialNumberField;
        public EditText hoursMeter;
        public EditText rtd;
        public EditText size;
        public EditText brand;
        public EditText pattern;
        public EditText compound;
        public Spinner classSpinner;
        public Spinner packageSpinner;

        public FormItemViewHolder(View itemView) {
            super(itemView);
            serialNumberField = itemView.findViewById(R.id.actv_serial_number);
            hoursMeter = itemView.findViewById(R.id.edt_hours_meter);
            rtd = itemView.findViewById(R.id.edt_rtd);
            size = itemView.findViewById(R.id.edt_size);
            brand = itemView.findViewById(R.id.edt_brand);
            pattern = itemView.findViewById(R.id.edt_pattern);
            compound = itemView.findViewById(R.id.edt_compound);
            classSpinner = itemView.findViewById(R.id.spn_class);
            packageSpinner = itemView.findViewById(R.id.spn_package);

            // ArrayAdapter shows each ClsListTyre suggestion through its toString in this platform
            // one-line layout.
            serialAdapter = new ArrayAdapter<>(context, android.R.layout.simple_expandable_list_item_1, serialItems);
            serialNumberField.setAdapter(serialAdapter);
            serialNumberField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // getThreshold is the AutoCompleteTextView minimum length for suggestions, 2
                    // by default, so with the default a search starts at the second character and
                    // repeats on each later change. setText in the read-only bind also passes
                    // through here, so binding a long enough serial starts a search as well.
                    if (s.length() >= serialNumberField.getThreshold()) {
                        Log.d("Serial", ViewUtils.newBuilder("Serial Number: ").append(s.toString()).toString());
                        searchTyre(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            serialNumberField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The suggestion is taken from the adapter at the clicked position, so it is
                    // the same ClsListTyre the list showed.
                    ClsListTyre selected = (ClsListTyre) parent.getAdapter().getItem(position);
                    // Tyre life hours and RTD go through String.valueOf because they are written
                    // into text fields.
                    hoursMeter.setText(String.valueOf(selected.getTyre_life_hours()));
                    rtd.setText(String.valueOf(selected.getRtd()));
                    size.setText(selected.getSize());
                    brand.setText(selected.getBrand());
                    pattern.setText(selected.getPattern());
                    compound.setText(selected.getCompound());

                    // Values are read back from the views rather than from selected, so the item
                    // gets exactly the strings the fields show, serial included.
                    ClsFormItem item = outer().formItems.get(getAdapterPosition());
                    item.setSerial_number(serialNumberField.getText().toString());
                    item.setHours_meter(hoursMeter.getText().toString());
                    item.setRtd(rtd.getText().toString());
                    item.setSize(size.getText().toString());
                    item.setBrand(brand.getText().toString());
                    item.setPattern(pattern.getText().toString());
                    item.setCompound(compound.getText().toString());

                    // Puts the same object back at the same index, so the list keeps its size and
                    // order.
                    outer().formItems.set(getAdapterPosition(), item);
                }
            });

            // New adapters per holder over the shared classes and packages lists; each entry is
            // shown through its toString.
            classAdapter = new ArrayAdapter<>(context, R.layout.temp_item_spinner, classes);
            packageAdapter = new ArrayAdapter<>(context, R.layout.temp_item_spinner, packages);
            classSpinner.setAdapter(classAdapter);
            packageSpinner.setAdapter(packageAdapter);

            // onItemSelected also runs when the spinner reports an initial or programmatic
            // selection, so the item's class follows whatever the spinner shows, not only user
            // choices.
            classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ClsClass selected = (ClsClass) parent.getSelectedItem();
                    // getAdapterPosition gives the row this holder shows at the moment of
                    // selection, which after recycling differs from the row it was created for.
                    ClsFormItem item = outer().formItems.get(getAdapterPosition());
                    item.setClass_tyre(selected);
                    formItems.set(getAdapterPosition(), item);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            packageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ClsPackage selected = (ClsPackage) parent.getSelectedItem();
                    ClsFormItem item = outer().formItems.get(getAdapterPosition());
                    item.setPackage_tyre(selected);
                    formItems.set(getAdapterPosition(), item);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        /**
         * Returns the enclosing adapter, whose formItems the listeners of this holder edit.
         */
        final FormItemAdapter outer() {
            return FormItemAdapter.this;
        }
    }

    // Looks up tyres matching the typed serial number and fills the suggestion list
    private void searchTyre(String searchKey) {
        // The request carries the value saved under "token" in SecurePreferences; enqueue returns
        // at once, and the callback gets this adapter so it can reach serialAdapter when the
        // answer arrives.
        ApiClient.getService()
                .getItemTyre(new SecurePreferences(context).getString("token"), searchKey)
                .enqueue(new ListTyreResponseCallback(this));
    }
}
