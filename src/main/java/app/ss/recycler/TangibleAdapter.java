/*
 * Shows editable tangible rows, each with a parameter spinner, a numeric value, a description and
 * a delete button. Binding first fills the views from the row's ClsTangible. It then attaches
 * listeners that write edits back: a spinner listener for the parameter code, text watchers for
 * the description and the value, and a delete listener. listType chooses which activity list a
 * delete affects, and activityType chooses the hosting screen. getTotalValue sums the stored
 * values.
 */
package app.ss.recycler;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.new_points.model.ClsParameter;
import com.calnovik.general.jiep.new_points.model.ClsTangible;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;

public class TangibleAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<ClsTangible> tangibles;
    public ArrayList<ClsParameter> parameters;
    /**
     * 0 makes deletes act on the activity's biayaList and 1 on its manfaatList; other values
     * remove nothing.
     */
    public int listType;
    /**
     * 1 means RegistrasiSSActivity hosts the list; any other value means RevisiSSActivity.
     */
    public int activityType;

    public TangibleAdapter(Context context, ArrayList<ClsTangible> tangibles, ArrayList<ClsParameter> parameters, int listType, int activityType) {
        this.context = context;
        this.tangibles = tangibles;
        this.parameters = parameters;
        this.listType = listType;
        this.activityType = activityType;
    }

    /**
     * Sums PERHITUNGAN over all rows, and an empty list gives 0. Values typed as 10 and 2.7 are
     * stored by the value watcher as 10 and 2, so the total is 12.
     */
    public double getTotalValue() {
        double total = 0;
        for (ClsTangible tangible : tangibles) {
            double value = tangible.getPERHITUNGAN();
            total += value;
        }
        return total;
    }

    @Override
    public int getItemCount() {
        return tangibles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TangibleHolder tangibleHolder = (TangibleHolder) holder;
        // The old watchers come off before setText, so filling the views does not fire them, write
        // back into the model or trigger a total update.
        tangibleHolder.descEdit.removeTextChangedListener(tangibleHolder.keteranganWatcher);
        tangibleHolder.valueEdit.removeTextChangedListener(tangibleHolder.calculationWatcher);

        //set value
        tangibleHolder.descEdit.setText(tangibles.get(position).getKETERANGAN());
        tangibleHolder.valueEdit.setText(String.valueOf(tangibles.get(tangibleHolder.getAdapterPosition()).getPERHITUNGAN()));
        // The row's stored parameter is shown selected, so the listener below keeps its code.
        for (int i = 0; i < parameters.size(); i++) {
            // Selects the parameter whose code equals the row's stored code; with no match, the
            // spinner keeps its previous selection.
            if (parameters.get(i).getKODE_PARAMETER().equals(tangibles.get(position).getPARAMETER_CODE())) {
                tangibleHolder.parameterSpinner.setSelection(i);
            }
        }
        // A new listener is attached on each bind; setOnItemSelectedListener replaces the one from
        // the holder's previous row.
        tangibleHolder.parameterSpinner.setOnItemSelectedListener(new ParameterSelectedListener(this, tangibleHolder));

        //update model on change
        tangibleHolder.keteranganWatcher = new KeteranganTextWatcher(this, tangibleHolder);
        // The new watchers are kept in the holder so the next bind can remove exactly these.
        tangibleHolder.calculationWatcher = new CalculationTextWatcher(this, tangibleHolder);
        tangibleHolder.descEdit.addTextChangedListener(tangibleHolder.keteranganWatcher);
        tangibleHolder.valueEdit.addTextChangedListener(tangibleHolder.calculationWatcher);

        //delete
        tangibleHolder.deleteButton.setOnClickListener(new TangibleDeleteClickListener(this, tangibleHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_registrasi_ss_tangible, parent, false);
        return new TangibleHolder(view);
    }

    /**
     * Holds one row's views plus the watchers currently attached to its two text fields.
     */
    public class TangibleHolder extends RecyclerView.ViewHolder{
        public Spinner parameterSpinner;
        public EditText valueEdit;
        public EditText descEdit;
        public Button deleteButton;
        private TextWatcher keteranganWatcher;
        private TextWatcher calculationWatcher;

        public TangibleHolder(View itemView) {
            super(itemView);
            parameterSpinner = itemView.findViewById(R.id.spinner_parameter);
            valueEdit = itemView.findViewById(R.id.edt_perhitungan);
            descEdit = itemView.findViewById(R.id.edt_keterangan);
            deleteButton = itemView.findViewById(R.id.btn_delete);

            // Each holder gets its own ArrayAdapter over the shared parameters list, which
            // displays each ClsParameter through its toString.
            ArrayAdapter<ClsParameter> parameterArrayAdapter = new ArrayAdapter<>(context, R.layout.item_spinner5, parameters);
            parameterArrayAdapter.setDropDownViewResource(R.layout.item_spinner5);
            parameterSpinner.setAdapter(parameterArrayAdapter);
            // These defaults apply before any bind; no watchers are attached yet, so they never
            // reach the model.
            parameterSpinner.setSelection(0);
            valueEdit.setText("0");
            descEdit.setText("");

        }
    }
}
