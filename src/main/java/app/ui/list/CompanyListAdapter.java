/*
 * Lists ClsFTWSubconListPerusahaan records in a RecyclerView, one rv_list_perusahaan row each,
 * showing the record's getCOMPANY value. Each bound row gets an OpenStatusClickListener that holds
 * the record and opens the status screen for it. The CompanyClickListener given to the constructor
 * is only handed along to that listener. The list is read on every bind and count, and a null list
 * shows no rows.
 */
package app.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsFTWSubconListPerusahaan;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class CompanyListAdapter extends RecyclerView.Adapter {

    public CompanyClickListener listener;

    public CompanyListAdapter(List<ClsFTWSubconListPerusahaan> companies, CompanyClickListener listener) {
        this.companies = companies;
        this.listener=listener;
    }

    public List<ClsFTWSubconListPerusahaan> companies;
    /**
     * Keeps only the last inflated row; binding uses the holder's own views instead.
     */
    public View view;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        this.view = ViewUtils.inflateLayout(parent, R.layout.rv_list_perusahaan, parent, false);
        return new CompanyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final CompanyViewHolder h = (CompanyViewHolder)holder;

        // Only the company value is shown, since the row holder has a single text view.
        h.field.setText(companies.get(position).getCOMPANY());

        ClsFTWSubconListPerusahaan item = companies.get(position);
        // The click listener goes on this holder's own row, so a tap opens this company.
        h.itemView.setOnClickListener(new OpenStatusClickListener(this, listener, item));
    }

    @Override
    public int getItemCount() {

        // A null companies list is treated as empty rather than failing the count.
        if(companies != null) {
            return companies.size();
        } else {
            return 0;
        }
    }

    public class CompanyViewHolder extends RecyclerView.ViewHolder {

        public TextView field;

        public CompanyViewHolder(View itemView) {

            super(itemView);
            itemView.getContext();
            this.field = itemView.findViewById(R.id.txt_field);
        }
    }

    /**
     * The company screen's handler; OpenStatusClickListener opens the status list from the row's
     * context and asks nothing of it.
     */
    public interface CompanyClickListener {

    }
}
