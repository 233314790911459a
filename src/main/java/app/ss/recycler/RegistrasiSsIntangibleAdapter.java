/*
 * Shows a list of ClsIntangible entries as rows of three EditTexts (parameter, MANFAAT,
 * KETERANGAN) and an icon. A row can be drawn in one of two states. In the compact state the three
 * end margins are 0 and the icon is hidden; this applies when mode is 2, or when the entry's
 * MANFAAT is null or empty. Otherwise a row is drawn with the margins and icon visibility its
 * layout had when inflated. Each view holder records those layout values in its constructor, so
 * onBindViewHolder can restore them on a recycled row that was last drawn compact.
 */
package app.ss.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.new_points.model.ClsIntangible;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.ArrayList;

public class RegistrasiSsIntangibleAdapter extends RecyclerView.Adapter {


    public Context context;
    public ArrayList<ClsIntangible> items;
    /**
     * Fixed for the adapter's lifetime. A value of 2 forces every row into the compact state, and
     * any other value lets each entry's MANFAAT decide.
     */
    public int mode;

    public RegistrasiSsIntangibleAdapter(Context context, ArrayList<ClsIntangible> items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_registrasi_ss_intangible, parent, false);
        return new IntangibleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final IntangibleViewHolder viewHolder = (IntangibleViewHolder) holder;

        // These are the views' own LayoutParams objects, changed in place. setLayoutParams is then
        // called so each view requests a new layout with the changed margin.
        MarginLayoutParams manfaatLayoutParams = (MarginLayoutParams) viewHolder.manfaatLayout.getLayoutParams();
        MarginLayoutParams parameterLayoutParams = (MarginLayoutParams) viewHolder.parameterLayout.getLayoutParams();
        MarginLayoutParams keteranganLayoutParams = (MarginLayoutParams) viewHolder.keteranganLayout.getLayoutParams();

        // All three texts are set on every bind, so a recycled row does not show the previous
        // entry's values.
        viewHolder.parameterInput.setText(items.get(position).getPARAMETER_CODE());
        viewHolder.keteranganInput.setText(items.get(position).getKETERANGAN());
        viewHolder.manfaatInput.setText(items.get(position).getMANFAAT());

        // With mode 2, MANFAAT is not checked at all, so even a filled MANFAAT gets zero margins
        // and no icon.
        if (mode == 2) {

            parameterLayoutParams.setMarginEnd(0);
            manfaatLayoutParams.setMarginEnd(0);
            keteranganLayoutParams.setMarginEnd(0);
            viewHolder.manfaatLayout.setLayoutParams(manfaatLayoutParams);
            viewHolder.parameterLayout.setLayoutParams(parameterLayoutParams);
            viewHolder.keteranganLayout.setLayoutParams(keteranganLayoutParams);

            viewHolder.showKeteranganIcon.setVisibility(View.GONE);

        } else {
            // Outside mode 2, only a null or empty MANFAAT strips the margins. Otherwise the
            // margins and icon go back to the values the layout gave them.
            if (items.get(position).getMANFAAT() == null || items.get(position).getMANFAAT().isEmpty()) {

                parameterLayoutParams.setMarginEnd(0);
                manfaatLayoutParams.setMarginEnd(0);
                keteranganLayoutParams.setMarginEnd(0);
                viewHolder.manfaatLayout.setLayoutParams(manfaatLayoutParams);
                viewHolder.parameterLayout.setLayoutParams(parameterLayoutParams);
                viewHolder.keteranganLayout.setLayoutParams(keteranganLayoutParams);

                viewHolder.showKeteranganIcon.setVisibility(View.GONE);

            } else {

                parameterLayoutParams.setMarginEnd(viewHolder.parameterMarginEnd);
                manfaatLayoutParams.setMarginEnd(viewHolder.manfaatMarginEnd);
                keteranganLayoutParams.setMarginEnd(viewHolder.keteranganMarginEnd);
                viewHolder.manfaatLayout.setLayoutParams(manfaatLayoutParams);
                viewHolder.parameterLayout.setLayoutParams(parameterLayoutParams);
                viewHolder.keteranganLayout.setLayoutParams(keteranganLayoutParams);

                viewHolder.showKeteranganIcon.setVisibility(viewHolder.keteranganIconVisibility);
            }
        }


        // A new listener is attached on each bind, so the click acts with the holder currently
        // showing this row rather than one captured at inflation.
        viewHolder.showKeteranganIcon.setOnClickListener(new ImprovementClickListener(this, viewHolder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class IntangibleViewHolder extends RecyclerView.ViewHolder {

        public EditText parameterInput;
        public EditText manfaatInput;
        public EditText keteranganInput;

        public ImageView showKeteranganIcon;

        public LinearLayout parameterLayout;
        public LinearLayout manfaatLayout;
        public LinearLayout keteranganLayout;

        /**
         * The layout's original end margins and icon visibility, read once in the constructor
         * before any bind changes them. For example, a holder first bound to an entry with empty
         * MANFAAT has its margins set to 0; when it is rebound to an entry with MANFAAT, these
         * values restore the layout's margins.
         */
        private int parameterMarginEnd;
        private int manfaatMarginEnd;
        private int keteranganMarginEnd;
        private int keteranganIconVisibility;

        public IntangibleViewHolder(View itemView) {
            super(itemView);


            parameterInput = itemView.findViewById(R.id.edt_parameter);
            manfaatInput = itemView.findViewById(R.id.edt_manfaat);
            keteranganInput = itemView.findViewById(R.id.edt_keterangan);

            showKeteranganIcon = itemView.findViewById(R.id.ic_show_keterangan);

            parameterLayout = itemView.findViewById(R.id.ll_parameter);
            manfaatLayout = itemView.findViewById(R.id.ll_manfaat);
            keteranganLayout = itemView.findViewById(R.id.ll_keterangan);

            // The MANFAAT field is disabled in every row, whatever the mode, so it only displays
            // the entry's value.
            manfaatInput.setEnabled(false);

            parameterMarginEnd = ((MarginLayoutParams) parameterLayout.getLayoutParams()).getMarginEnd();
            manfaatMarginEnd = ((MarginLayoutParams) manfaatLayout.getLayoutParams()).getMarginEnd();
            keteranganMarginEnd = ((MarginLayoutParams) keteranganLayout.getLayoutParams()).getMarginEnd();
            keteranganIconVisibility = showKeteranganIcon.getVisibility();

        }
    }
}
