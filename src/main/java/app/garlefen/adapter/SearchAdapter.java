package app.garlefen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovik.general.jiep.garlefen.activity.PseSearch;
import com.calnovik.general.model.SearchModel;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;

public class SearchAdapter extends ArrayAdapter<SearchModel> {
    public ArrayList<SearchModel> items, allItems, filteredItems;
    public Context context;
    public int layoutResId;

    public SearchAdapter(Context context, int layoutResId, ArrayList<SearchModel> items) {
        super(context, layoutResId, items);

        this.context = context;
        this.items = items;
        allItems = (ArrayList<SearchModel>) items.clone();
        filteredItems = new ArrayList<>();

        this.layoutResId = layoutResId;
    }

    public Filter filter = new Filter() {

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((SearchModel) resultValue).getText();
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            if(constraint != null) {
                ArrayList<SearchModel> filteredItems = new ArrayList<>();

                for(SearchModel item: allItems) {
                    if(item.getText().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        filteredItems.add(item);
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredItems;
                filterResults.count = filteredItems.size();

                return filterResults;
            } else {
                ArrayList<SearchModel> filteredItems = new ArrayList<>();
                filteredItems.addAll(allItems);

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredItems;
                filterResults.count = filteredItems.size();

                return filterResults;
            }
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<SearchModel> filterList = (ArrayList<SearchModel>) results.values;

            if(results.count > 0) {
                clear();

                for(SearchModel item : filterList) {
                    add(item);
                }

                notifyDataSetChanged();
            }
        }
    };

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(layoutResId, null);
        }

        SearchModel searchModel = items.get(position);

        if(searchModel != null) {
            TextView text_name = view.findViewById(android.R.id.text1);

            if(text_name != null) {
                text_name.setText(searchModel.getText());
            }

            ImageView img1 = view.findViewById(R.id.img1);
            if(img1 != null) {
                if (searchModel.getType().equalsIgnoreCase("1-HISTORY")) {
                    img1.setImageResource(com.calnovik.onepama.R.drawable.ic_history);
                } else {
                    img1.setImageResource(com.calnovik.onepama.R.drawable.ic_search);
                }
            }

            ImageView img2 = view.findViewById(R.id.img2);
            if(img2 != null) {
                if(searchModel.getType().equalsIgnoreCase("1-HISTORY")) {
                    img2.setVisibility(View.VISIBLE);
                } else {
                    img2.setVisibility(View.GONE);
                }
            }

            img2.setOnClickListener(view1 -> {
                PseSearch activity = ((PseSearch) context);
                activity.deleteSearchHistory(searchModel.getText());
            });
        }

        return view;
    }
}
