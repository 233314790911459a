package app.dialog.list;

import android.widget.Filter;

import com.calnovik.plan_high_risk.model.ClsPicSubCont;

import java.util.ArrayList;

public class SubContFilter extends Filter {

    public final SubContAdapter2 adapter;

    public SubContFilter(SubContAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        if (charString.isEmpty()) {
            adapter.filteredSubConts = adapter.subConts;
        } else {
            ArrayList<ClsPicSubCont> filteredList = new ArrayList<>();
            for (ClsPicSubCont subCont : adapter.subConts) {
                if (subCont.getName().toLowerCase().contains(charString.toLowerCase()) || subCont.getNrp().toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(subCont);
                }
            }
            adapter.filteredSubConts = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.filteredSubConts;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.filteredSubConts = (ArrayList<ClsPicSubCont>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
