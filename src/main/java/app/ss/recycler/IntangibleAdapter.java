/*
 * Lists intangible-benefit entries as editable rows. On bind, the parameter and keterangan texts
 * are filled from each ClsIntangible. Edits to the manfaat field flow back into the same list
 * through ManfaatTextWatcher. Because the list is held by reference, whoever passed it in sees the
 * typed values in its own objects. mode affects only the layout: value 2 removes the end margins
 * and hides the keterangan icon.
 */
package app.ss.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.new_points.model.ClsIntangible;
import com.calnovik.general.jiep.new_points.model.ClsParameter;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.ArrayList;

public class IntangibleAdapter extends RecyclerView.Adapter {
    /**
     * ManfaatTextWatcher also writes here, setting MANFAAT on the item at the row's current
     * position.
     */
    public ArrayList<ClsIntangible> intangibles;

    public int mode;

    public IntangibleAdapter(Context context, ArrayList<ClsIntangible> intangibles,
                             ArrayList<ClsParameter> header, int mode) {
        this.intangibles = intangibles;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return intangibles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        IntangibleViewHolder holder = (IntangibleViewHolder) viewHolder;
        holder.parameterEdit.setText(intangibles.get(i).getText());
        holder.keteranganEdit.setText(intangibles.get(i).getKETERANGAN());
        // Each bind removes the previous watcher before adding a new one, so a recycled row keeps
        // a single watcher; it writes to the current position.
        if (holder.manfaatWatcher != null) {
            holder.manfaatEdit.removeTextChangedListener(holder.manfaatWatcher);
        }
        holder.manfaatWatcher = new ManfaatTextWatcher(this, holder);
        holder.manfaatEdit.addTextChangedListener(holder.manfaatWatcher);

        // Mode 2: drop the end margins and hide the keterangan icon
        if (mode == 2) {
            // Each layout's params are cast to MarginLayoutParams and then set back after the
            // change, so the rows lay out again with the new margins.
            ViewGroup.MarginLayoutParams parameterParams =
                    (ViewGroup.MarginLayoutParams) holder.parameterLayout.getLayoutParams();
            ViewGroup.MarginLayoutParams manfaatParams =
                    (ViewGroup.MarginLayoutParams) holder.manfaatLayout.getLayoutParams();
            ViewGroup.MarginLayoutParams keteranganParams =
                    (ViewGroup.MarginLayoutParams) holder.keteranganLayout.getLayoutParams();

            parameterParams.setMarginEnd(0);
            manfaatParams.setMarginEnd(0);
            keteranganParams.setMarginEnd(0);

            holder.manfaatLayout.setLayoutParams(manfaatParams);
            holder.parameterLayout.setLayoutParams(parameterParams);
            holder.keteranganLayout.setLayoutParams(keteranganParams);

            holder.keteranganIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = ViewUtils.inflateLayout(viewGroup, R.layout.rv_registrasi_ss_intangible, viewGroup,
                false);

        return new IntangibleViewHolder(itemView);
    }

    public class IntangibleViewHolder extends RecyclerView.ViewHolder {
        public EditText parameterEdit;

        public EditText manfaatEdit;

        public EditText keteranganEdit;

        public ImageView keteranganIcon;

        public LinearLayout manfaatLayout;

        public LinearLayout parameterLayout;

        public LinearLayout keteranganLayout;

        /**
         * Null until the first bind; after that, only onBindViewHolder swaps it.
         */
        private ManfaatTextWatcher manfaatWatcher;

        /**
         * The views are looked up once per holder and reused on every later bind.
         */
        public IntangibleViewHolder(View itemView) {
            super(itemView);

            parameterEdit = itemView.findViewById(R.id.edt_parameter);
            manfaatEdit = itemView.findViewById(R.id.edt_manfaat);
            keteranganEdit = itemView.findViewById(R.id.edt_keterangan);
            keteranganIcon = itemView.findViewById(R.id.ic_show_keterangan);

            parameterLayout = itemView.findViewById(R.id.ll_parameter);
            manfaatLayout = itemView.findViewById(R.id.ll_manfaat);
            keteranganLayout = itemView.findViewById(R.id.ll_keterangan);
        }
    }
}
