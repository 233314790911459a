/*
 * Binds a list of flow-meter readings into RecyclerView cards and lets the list be narrowed by a
 * text search. The constructor makes filteredItems point at the same list as items.
 * onBindViewHolder and getItemCount always read filteredItems, while the filter reads items, swaps
 * in a new filteredItems in publishResults and asks for a full redraw. Tapping a card starts the
 * manual flow-meter detail activity with the row's fields as intent extras, after first filling
 * empty debit and SG values on the model itself. Each empty check sets a value in both branches,
 * so a recycled holder never keeps the previous row's text.
 */
package app.p2h.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.digitalpump.activity.ManualFlowMeterDetailActivity;
import com.calnovik.digitalpump.model.ClsFlowMeter;
import com.calnovik.onepama.digitalpump.R;

import app.text.ViewUtils;

import java.util.ArrayList;

public class FlowMeterAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * items is the full list and the source for filtering; filteredItems is what the list shows.
     * It starts as the very same list object, so the two stay one list until a non-empty search
     * replaces filteredItems with a new one.
     */
    public ArrayList<ClsFlowMeter> items, filteredItems;
    /**
     * Passed unchanged to the detail activity as the blInputManualFlowMeter extra; nothing in this
     * adapter branches on it.
     */
    public Boolean inputManual;

    public class FlowMeterViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public TextView equipmentId, lokasiPit, cnUnit, district, debit1, debit2, planDebit, sg1, sg2, status, inputan1UpdatedAt, inputan2UpdatedAt, inputan1UpdatedBy, inputan2UpdatedBy;
        public LinearLayout lnrStatus;
        /**
         * Captured once from the freshly inflated layout, before any binding, so the else branch
         * of the status check can restore the layout's own text after this holder showed "Close".
         */
        private final CharSequence defaultStatus;

        public FlowMeterViewHolder(View v) {
            super(v);
            cardView = v.findViewById(R.id.card_view);
            equipmentId = v.findViewById(R.id.tv_equipment_id);
            lokasiPit = v.findViewById(R.id.tv_lokasi);
            cnUnit = v.findViewById(R.id.tv_cn_unit);
            district = v.findViewById(R.id.tv_district);
            debit1 = v.findViewById(R.id.tv_debit_1);
            debit2 = v.findViewById(R.id.tv_debit_2);
            sg1 = v.findViewById(R.id.tv_sg_1);
            sg2 = v.findViewById(R.id.tv_sg_2);
            planDebit = v.findViewById(R.id.tv_plan_debit);
            status = v.findViewById(R.id.tv_status);
            inputan1UpdatedAt = v.findViewById(R.id.tv_inputan1_updated_at);
            inputan2UpdatedAt = v.findViewById(R.id.tv_inputan2_updated_at);
            inputan1UpdatedBy = v.findViewById(R.id.tv_inputan1_updated_by);
            inputan2UpdatedBy = v.findViewById(R.id.tv_inputan2_updated_by);
            lnrStatus = v.findViewById(R.id.lnr_status);
            defaultStatus = status.getText();
        }

    }

    /**
     * No copy is made: the caller's list is shared, and later edits to it appear after the next
     * notify.
     */
    public FlowMeterAdapter(ArrayList<ClsFlowMeter> items, Boolean blInputManual) {
        this.items = items;
        this.filteredItems = this.items;
        this.inputManual = blInputManual;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_flow_meter, parent, false);
        return new FlowMeterAdapter.FlowMeterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final FlowMeterViewHolder vh = (FlowMeterViewHolder) holder;
        // position indexes filteredItems, which is also what getItemCount counts, so the two stay
        // in step as long as filteredItems is only replaced together with notifyDataSetChanged.
        final ClsFlowMeter daily = filteredItems.get(position);

        // Empty or null debit and SG text is shown as a zero, 0.0 for debits and 0.00 for SG
        // values, while the model itself is left untouched here.
        if (TextUtils.isEmpty(daily.getDebit_1())) {
            vh.debit1.setText("0.0");
        } else {
            vh.debit1.setText(daily.getDebit_1());
        }

        if (TextUtils.isEmpty(daily.getDebit_2())) {
            vh.debit2.setText("0.0");
        } else {
            vh.debit2.setText(daily.getDebit_2());
        }

        if (TextUtils.isEmpty(daily.getSg_1())) {
            vh.sg1.setText("0.00");
        } else {
            vh.sg1.setText(daily.getSg_1());
        }

        if (TextUtils.isEmpty(daily.getSg_2())) {
            vh.sg2.setText("0.00");
        } else {
            vh.sg2.setText(daily.getSg_2());
        }

        // Marked "Close" only when both inputs have a timestamp; otherwise a recycled view is
        // reset to the layout's status text and untinted background.
        if (! TextUtils.isEmpty(daily.getInputan1_updated_at()) && ! TextUtils.isEmpty(daily.getInputan2_updated_at())) {
            vh.status.setText("Close");
            vh.lnrStatus.getBackground().setTint(ContextCompat.getColor(vh.itemView.getContext(), R.color.color_hijau));
        } else {
            vh.status.setText(vh.defaultStatus);
            vh.lnrStatus.getBackground().setTintList(null);
        }

        vh.equipmentId.setText(daily.getEquipment_id());
        vh.cnUnit.setText(daily.getCn_unit());
        // The location line joins pit and sump, so pit A and sump 2 give "A - SUMP 2".
        vh.lokasiPit.setText(daily.getLokasi_pit() + " - SUMP " + daily.getNama_sump());
        vh.planDebit.setText(daily.getPlan_debit());
        vh.district.setText(daily.getDistrict());

        // Timestamps are cut to date and minutes by taking characters 0 to 9 and 11 to 15, so text
        // shaped yyyy-MM-dd HH:mm:ss becomes yyyy-MM-dd HH:mm. A non-empty value needs at least 16
        // characters or substring throws.
        if (! TextUtils.isEmpty(daily.getInputan1_updated_at())) {
            vh.inputan1UpdatedAt.setText(daily.getInputan1_updated_at().substring(0, 10) + " " + daily.getInputan1_updated_at().substring(11, 16));
        } else {
            vh.inputan1UpdatedAt.setText("");
        }

        if (! TextUtils.isEmpty(daily.getInputan2_updated_at())) {
            vh.inputan2UpdatedAt.setText(daily.getInputan2_updated_at().substring(0, 10) + " " + daily.getInputan2_updated_at().substring(11, 16));
        } else {
            vh.inputan2UpdatedAt.setText("");
        }

        vh.inputan1UpdatedBy.setText(daily.getInputan1_updated_by());
        vh.inputan2UpdatedBy.setText(daily.getInputan2_updated_by());
        // The listener captures this row's model object. It is set again on every bind, so a
        // recycled card opens the row it currently shows.
        vh.cardView.setOnClickListener(v -> {
            Intent intent = new Intent(vh.itemView.getContext(), ManualFlowMeterDetailActivity.class);
            intent.putExtra("pid", daily.getFlow_meter_pid());
            intent.putExtra("district", daily.getDistrict());
            // Only the first ten characters of tanggal, the date part, are sent; tanggal must be
            // non-null and at least ten characters long.
            intent.putExtra("tanggal", daily.getTanggal().substring(0, 10));
            intent.putExtra("shift", daily.getShift());
            intent.putExtra("equipment_id", daily.getEquipment_id());
            intent.putExtra("cn_unit", daily.getCn_unit());

            // Unlike the display code above, these defaults are written into the model, so the
            // item keeps them afterwards. SG values get 0.0 here, not the 0.00 shown on screen.
            if (TextUtils.isEmpty(daily.getDebit_1())) {
                daily.setDebit_1("0.0");
            }

            if (TextUtils.isEmpty(daily.getDebit_2())) {
                daily.setDebit_2("0.0");
            }

            if (TextUtils.isEmpty(daily.getSg_1())) {
                daily.setSg_1("0.0");
            }

            if (TextUtils.isEmpty(daily.getSg_2())) {
                daily.setSg_2("0.0");
            }

            intent.putExtra("debit_1", daily.getDebit_1());
            intent.putExtra("sg_1", daily.getSg_1());
            intent.putExtra("debit_2", daily.getDebit_2());
            intent.putExtra("sg_2", daily.getSg_2());
            intent.putExtra("plan_debit", daily.getPlan_debit());
            intent.putExtra("lokasi_pit", daily.getLokasi_pit());
            intent.putExtra("nama_sump", daily.getNama_sump());

            // The timestamp extras are added only when present, so the detail activity finds no
            // extra at all for a missing input rather than an empty string.
            if (! TextUtils.isEmpty(daily.getInputan1_updated_at())) {
                intent.putExtra("inputan1_updated_at", daily.getInputan1_updated_at().substring(0, 10) + " " + daily.getInputan1_updated_at().substring(11, 16));
            }

            if (! TextUtils.isEmpty(daily.getInputan2_updated_at())) {
                intent.putExtra("inputan2_updated_at", daily.getInputan2_updated_at().substring(0, 10) + " " + daily.getInputan2_updated_at().substring(11, 16));
            }

            intent.putExtra("inputan1_updated_by", daily.getInputan1_updated_by());
            intent.putExtra("inputan2_updated_by", daily.getInputan2_updated_by());
            intent.putExtra("blInputManualFlowMeter", inputManual);
            vh.itemView.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        // A new filter is built on each call; it holds no state besides the adapter reference.
        return new FlowMeterFilter(this);
    }

    public class FlowMeterFilter extends Filter {
        private final FlowMeterAdapter adapter;

        public FlowMeterFilter(FlowMeterAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // A null constraint would throw here; an empty one selects the whole unfiltered list.
            String filterPattern = constraint.toString();
            ArrayList<ClsFlowMeter> result;
            if (filterPattern.isEmpty()) {
                // Only the result is chosen here; publishResults sets filteredItems on the UI
                // thread.
                result = this.adapter.items;
            } else {
                ArrayList<ClsFlowMeter> filteredList = new ArrayList<>();
                for (ClsFlowMeter p : this.adapter.items) {
                    // A row matches on a case-insensitive substring test against equipment ID,
                    // pit, CN unit or sump name; for example, the query "pit" keeps a row whose
                    // pit is "PIT 3". A null value in any of these fields would throw.
                    if (
                            p.getEquipment_id().toLowerCase().contains(filterPattern.toLowerCase()) ||
                            p.getLokasi_pit().toLowerCase().contains(filterPattern.toLowerCase()) ||
                            p.getCn_unit().toLowerCase().contains(filterPattern.toLowerCase()) ||
                            p.getNama_sump().toLowerCase().contains(filterPattern.toLowerCase())
                    ) {
                        filteredList.add(p);
                    }
                }
                result = filteredList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Replacing the list and then calling notifyDataSetChanged keeps getItemCount and
            // binding consistent. For an empty query this puts back the original items object
            // itself.
            this.adapter.filteredItems = (ArrayList<ClsFlowMeter>) results.values;
            this.adapter.notifyDataSetChanged();
        }
    }

}
