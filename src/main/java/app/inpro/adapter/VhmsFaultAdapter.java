/*
 * Displays VHMS fault events per operator and unit in a RecyclerView, narrowed by unit number or
 * error message through VhmsFaultFilter. The filter reads items, writes filteredItems and then
 * notifies; getItemCount and onBindViewHolder use only filteredItems. Each row shows department
 * with shift, the date part of the calendar string, operator NRP with name, and the code with its
 * count. It also shows a time cut from fixed character offsets of the time string.
 */
package app.inpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.inpro.R;
import com.calnovik.onepama.table.inpro.tbl_inpro_vhms_fault;

import java.util.List;

public class VhmsFaultAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Unfiltered source that VhmsFaultFilter searches.
     */
    public List<tbl_inpro_vhms_fault> items;
    /**
     * Starts as the same list as items; VhmsFaultFilter swaps it.
     */
    public List<tbl_inpro_vhms_fault> filteredItems;


    public VhmsFaultAdapter(Context context, List<tbl_inpro_vhms_fault> items) {
        this.items = items;
        this.filteredItems = items;
    }

    @Override
    public Filter getFilter() {
        return new VhmsFaultFilter(this);
    }

    @Override
    public int getItemCount() {
        if (filteredItems != null) {
            return filteredItems.size();
        } else {
            return 0;
        }
    }

    public class VhmsFaultViewHolder extends RecyclerView.ViewHolder {

        public TextView deptText;
        public TextView tanggalText;
        public TextView nrpText;
        public TextView timeText;
        public TextView codeErrorText;
        public TextView errorMessageText;
        public TextView noUnitText;
        public View bodyView;


        public VhmsFaultViewHolder(View view) {
            super(view);
            RelativeLayout itemLayout = view.findViewById(R.id.rlt_master);

            deptText = view.findViewById(R.id.tv_dept);
            tanggalText = view.findViewById(R.id.tv_tanggal);
            nrpText = view.findViewById(R.id.tv_nrp);
            timeText = view.findViewById(R.id.tv_time);
            codeErrorText = view.findViewById(R.id.tv_code_error);
            errorMessageText = view.findViewById(R.id.tv_error_message);
            noUnitText = view.findViewById(R.id.tv_no_unit);
            bodyView = view.findViewById(R.id.v_body);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VhmsFaultViewHolder vhmsFaultViewHolder = (VhmsFaultViewHolder) holder;
        vhmsFaultViewHolder.deptText.setText(filteredItems.get(position).getDept() + "-" + filteredItems.get(position).getShift());
        // substring(0, 10) keeps the yyyy-MM-dd part of a value shaped yyyy-MM-dd HH:mm:ss; a
        // shorter string throws.
        vhmsFaultViewHolder.tanggalText.setText(filteredItems.get(position).getCalendar().substring(0, 10));
        vhmsFaultViewHolder.nrpText.setText(filteredItems.get(position).getNrp() + "-" + filteredItems.get(position).getNama());
        // Code with its occurrence count: code "A1" with count 3 gives "Code. A1 (3)". getCount()
        // must be non-null.
        vhmsFaultViewHolder.codeErrorText.setText("Code. " + filteredItems.get(position).getCode() + " (" + filteredItems.get(position).getCount().toString() + ")");
        vhmsFaultViewHolder.errorMessageText.setText(filteredItems.get(position).getError_message());
        vhmsFaultViewHolder.noUnitText.setText(filteredItems.get(position).getNo_unit());
        // substring(11, 19) keeps the HH:mm:ss part of a yyyy-MM-dd HH:mm:ss string; strings
        // shorter than 19 characters throw.
        vhmsFaultViewHolder.timeText.setText("Time (" +filteredItems.get(position).getFromtime().substring(11,19) +" - "+ filteredItems.get(position).getFromtime().substring(11,19)+")");

        // no divider below the last shown row
        if (position == filteredItems.size() - 1) {
            vhmsFaultViewHolder.bodyView.setVisibility(View.GONE);
        } else {
            // Recycled rows need this branch so the divider shows again once a row is no longer
            // the last position.
            vhmsFaultViewHolder.bodyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_inpro_vhms_fault, parent, false);
        return new VhmsFaultViewHolder(itemLayoutView);
    }
}
