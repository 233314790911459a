/*
 * Shows a list of parameters, each as a description with an OK and a NOT OK radio button. Binding
 * sets the buttons from the stored value. Clicks go to OkClickListener or NotOkClickListener,
 * which write the value back into parameters. If listener is set, they also push the list to the
 * owning group through ParameterRefresher.
 */
package app.occ.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.onepama.occ.R;
import com.calnovik.onepama.table.occ.tbl_occ_parameter;

import java.util.List;

public class ParameterAdapter extends RecyclerView.Adapter {


    public List<tbl_occ_parameter> parameters;
    /**
     * Declared as the empty ParameterListener interface, but the click listeners cast it to
     * ParameterRefresher before they use it.
     */
    public ParameterListener listener;

    public ParameterAdapter(Context context, List<tbl_occ_parameter> parameters) {
        this.parameters = parameters;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = ViewUtils.inflateLayout(parent, R.layout.rv_occ_parameter, parent, false);

        return new ParameterHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ParameterHolder parameterHolder = (ParameterHolder) holder;

        parameterHolder.descText.setText(ApiContainer.valueOrNotAvailable(parameters.get(position).getParam_desc(), ""));

        // Both buttons are set on every path because row views are recycled. Only the exact
        // strings "OK" and "NOT OK" check a button; null, empty or any other value leaves both
        // unchecked.
        if (!TextUtils.isEmpty(parameters.get(position).getValue())) {
            if (parameters.get(position).getValue().equals("OK")) {
                parameterHolder.okButton.setChecked(true);
                parameterHolder.notOkButton.setChecked(false);
            } else if (parameters.get(position).getValue().equals("NOT OK")) {
                parameterHolder.okButton.setChecked(false);
                parameterHolder.notOkButton.setChecked(true);
            } else {
                parameterHolder.okButton.setChecked(false);
                parameterHolder.notOkButton.setChecked(false);
            }
        } else {
            parameterHolder.okButton.setChecked(false);
            parameterHolder.notOkButton.setChecked(false);
        }

        // Listeners are replaced on each bind, so they hold this holder and the current position.
        parameterHolder.okButton.setOnClickListener(new OkClickListener(this, parameterHolder, position));
        parameterHolder.notOkButton.setOnClickListener(new NotOkClickListener(this, parameterHolder, position));

    }

    @Override
    public int getItemCount() {
        return parameters.size();
    }

    /**
     * Static, so it keeps no reference to an adapter; the click listeners receive the adapter
     * separately.
     */
    public static class ParameterHolder extends RecyclerView.ViewHolder {

        public RadioButton okButton;
        public RadioButton notOkButton;
        public TextView descText;

        public ParameterHolder(View itemView) {
            super(itemView);

            descText = itemView.findViewById(R.id.tv_parameter);

            RadioGroup radioGroup = itemView.findViewById(R.id.rg_parameter);

            okButton = itemView.findViewById(R.id.rb_ok);
            notOkButton = itemView.findViewById(R.id.rb_not_ok);
        }
    }

    public interface ParameterListener {

    }
}
