/*
 * Lists ClsCompany entries by name in a RecyclerView, with text filtering and tap-to-select.
 * companies holds the rows shown and allCompanies the full set passed in. CompanyFilter searches
 * allCompanies and replaces companies. Binding attaches a CompanyClickListener carrying this
 * adapter and the row's position, and it sends the chosen company back to the calling Activity.
 */
package app.attendance.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.attendance_recording.model.ClsCompany;
import com.calnovik.onepama.attendance_recording.R;

import java.util.List;

public class CompanyAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Visible rows, indexed by binding, the item count and the click listener.
     */
    public List<ClsCompany> companies;

    /**
     * Full source for filtering. It starts as the same list object as companies.
     */
    public List<ClsCompany> allCompanies;

    /**
     * Cast to Activity on click, so it must be the hosting Activity.
     */
    public Context context;

    public CompanyAdapter(Context context, List<ClsCompany> companies) {
        this.companies = companies;
        this.allCompanies = companies;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_company, parent, false);
        return new CompanyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CompanyViewHolder itemView = (CompanyViewHolder) holder;

        itemView.nameView.setText(companies.get(position).getCompany_name());
        // The position is fixed when the row binds and is resolved against companies only when the
        // row is tapped.
        itemView.layout.setOnClickListener(new CompanyClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    @Override
    public Filter getFilter() {
        return new CompanyFilter(this);
    }

    public class CompanyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public TextView nameView;

        public CompanyViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.lnr_master);
            nameView = itemView.findViewById(R.id.tv_company);
        }
    }
}
