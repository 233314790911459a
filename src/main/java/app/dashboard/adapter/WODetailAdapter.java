/*
 * Lists work orders for validation, showing equipment, progress, date, number, group leader,
 * remark and a red or green validation indicator, and supports search by mechanic NRP or
 * equipment. Unlike the mechanic adapters, the rows come from allItems, which WODetailFilter
 * overwrites with each result. filteredItems is never reassigned and serves as the search source.
 * Each bind sets a ValidasiOrderSelectListener on the row view and a ValidateOrderClickListener
 * with the row's position on the master layout; the latter reads allItems and context when tapped.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.quarotix.model.ClsVwQuarotixWODetail;
import com.calnovik.onepama.general.R;

import java.util.List;

public class WODetailAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * The displayed list: counted, bound and read by ValidateOrderClickListener, and replaced by
     * every published search.
     */
    public List<ClsVwQuarotixWODetail> allItems;
    /**
     * The search source, starting as the same object as allItems. Searches read this and write
     * allItems, so typing "a" then "ab" scans the original list both times rather than the
     * previous result.
     */
    public List<ClsVwQuarotixWODetail> filteredItems;

    public View rv;
    /**
     * Null with the first constructor; ValidasiOrderSelectListener then throws on a row tap.
     */
    public WODetailCallback callback;
    /**
     * Used by ValidateOrderClickListener to start the validation screen.
     */
    public Context context;

    /**
     * Declares no methods.
     */
    public interface WODetailCallback{

    }

    public WODetailAdapter(Context context, List<ClsVwQuarotixWODetail> allItems) {
        this.context = context;
        this.allItems = allItems;
        this.filteredItems = allItems;
    }
    public WODetailAdapter(Context context, List<ClsVwQuarotixWODetail> allItems, WODetailCallback callback) {
        this.context = context;
        this.allItems = allItems;
        this.filteredItems = allItems;
        this.callback = callback;
    }
    public class WODetailViewHolder extends RecyclerView.ViewHolder {
        public TextView unitText,keteranganText,tanggalText,glText,
                noWoText,validasiText,tglText,blnText,thnText;
        public View merahIndicator,hijauIndicator;
        public LinearLayout masterLayout;
        public WODetailViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            TextView namaText= itemView.findViewById(R.id.txt_nama);
            unitText= itemView.findViewById(R.id.txt_unit);
            keteranganText= itemView.findViewById(R.id.txt_keterangan);
            tanggalText= itemView.findViewById(R.id.txt_tanggal);
            noWoText= itemView.findViewById(R.id.txt_no_wo);
            glText= itemView.findViewById(R.id.txt_gl);
            validasiText= itemView.findViewById(R.id.txt_keterangan_validasi);
            masterLayout = itemView.findViewById(R.id.rv_master);
            merahIndicator = itemView.findViewById(R.id.v_indicatormerah);
            hijauIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            tglText= itemView.findViewById(R.id.tv_tgl);
            blnText= itemView.findViewById(R.id.tv_bln);
            thnText= itemView.findViewById(R.id.tv_thn);
        }
    }

    @Override
    public Filter getFilter() {
        return new WODetailFilter(this);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return allItems != null ? allItems.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null validate status shows the red indicator and hides the green one; any non-null
        // value, even an empty one, shows green. Both are set every time because recycled holders
        // keep the previous row's visibility. The tgl, bln and thn date parts are hidden for every
        // row.
        if(allItems.get(position).getValidatestatus() == null){
            ((WODetailAdapter.WODetailViewHolder)holder).merahIndicator.setVisibility(View.VISIBLE);
            ((WODetailAdapter.WODetailViewHolder)holder).hijauIndicator.setVisibility(View.GONE);
        }else{
            ((WODetailAdapter.WODetailViewHolder)holder).merahIndicator.setVisibility(View.GONE);
            ((WODetailAdapter.WODetailViewHolder)holder).hijauIndicator.setVisibility(View.VISIBLE);
        }
        ((WODetailViewHolder) holder).unitText.setText(allItems.get(position).getEquipno());
        ((WODetailViewHolder) holder).keteranganText.setText(allItems.get(position).getProgress());
        ((WODetailViewHolder) holder).tanggalText.setText(allItems.get(position).getTanggal());
        ((WODetailViewHolder) holder).noWoText.setText(allItems.get(position).getWonumber());
        ((WODetailViewHolder) holder).glText.setText(allItems.get(position).getNamaGL());
        ((WODetailViewHolder) holder).validasiText.setText(allItems.get(position).getValidateremark());
        final ClsVwQuarotixWODetail detail = allItems.get(position);


        // Same listener as the one set below, which replaces it, on this row's own view.
        holder.itemView.setOnClickListener(new ValidasiOrderSelectListener(this, callback, detail));

        ((WODetailViewHolder) holder).tglText.setVisibility(View.GONE);
        ((WODetailViewHolder) holder).blnText.setVisibility(View.GONE);
        ((WODetailViewHolder) holder).thnText.setVisibility(View.GONE);
        // detail1 is the same element as detail. Setting the listener again replaces the one set
        // above, so itemView ends with a single ValidasiOrderSelectListener.
        final ClsVwQuarotixWODetail detail1 = allItems.get(position);

        // After this, the master layout gets a ValidateOrderClickListener holding the bound
        // position, which is looked up again in allItems at tap time.
        holder.itemView.setOnClickListener(new ValidasiOrderSelectListener(this, callback, detail1));

        ((WODetailAdapter.WODetailViewHolder) holder).masterLayout.setOnClickListener(new ValidateOrderClickListener(this, position));
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation replaces rv.
        rv = ViewUtils.inflateLayout(parent, R.layout.rv_list_quarotix_validasi_order_list, parent, false);
        return new WODetailViewHolder(rv);
    }


}
