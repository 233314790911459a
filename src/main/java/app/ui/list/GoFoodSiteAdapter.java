/*
 * Renders a read-only list of site entries, one row per ClsGoFoodSite, each with a name, a
 * combined info line and a request date. The adapter keeps the caller's list as is and has no
 * filtering or click handling. Changes to that list show up only after the caller notifies the
 * adapter.
 */
package app.ui.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsGoFoodSite;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class GoFoodSiteAdapter extends RecyclerView.Adapter {


    public List<ClsGoFoodSite> sites;

    public GoFoodSiteAdapter(Context parent, List<ClsGoFoodSite> sites) {
        this.sites = sites;
        SharedPreferences opage = parent.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // TODO
        // opage tidak terpakai
    }

    @Override public int getItemCount() {
        // sites must be non-null; there is no null guard.
        return sites.size();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoFoodSiteViewHolder goFoodSiteViewHolder = (GoFoodSiteViewHolder) holder;
        ClsGoFoodSite site = sites.get(position);
        goFoodSiteViewHolder.nameText.setText(site.getNama());
        // Joins three fields with " | ". String concatenation prints a null field as the text
        // null, so the values 123, null and A give "123 | null | A".
        goFoodSiteViewHolder.infoText.setText(site.getNrp() + " | " + site.getDivisi() + " | " + site.getJenis_lembur());
        goFoodSiteViewHolder.dateText.setText(site.getTanggal_req());
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_menu_malam, parent, false);
        return new GoFoodSiteViewHolder(itemView);
    }

    public class GoFoodSiteViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, infoText, dateText;

        public GoFoodSiteViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nama);
            infoText = itemView.findViewById(R.id.info);
            dateText = itemView.findViewById(R.id.tgl);
        }
    }
}
