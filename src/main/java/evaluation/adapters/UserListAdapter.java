/*
 * Lists people to be evaluated by NRP and name, supports search through UserFilter, and opens the
 * evaluation screen when a row is tapped. items is what the list shows and allItems is the full
 * set. The filter reads allItems and replaces items, while getItemCount and onBindViewHolder read
 * only items.
 */
package evaluation.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.penilaian_presentasi.model.ClsPenilaianHeader;
import com.calnovik.onepama.general.R;

import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {


    public Context context;
    public List<ClsPenilaianHeader> items;
    /**
     * This starts as the same list object as items. Filtering reassigns items but never allItems.
     */
    public List<ClsPenilaianHeader> allItems;

    public UserListAdapter(Context context, List<ClsPenilaianHeader> items) {
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new filter whose only state is this adapter.
        return new UserFilter(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {

        public TextView nrpText, nameText;
        public View contentView;

        public UserViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.txtName);
            nrpText = view.findViewById(R.id.txtNrp);
            contentView = view.findViewById(R.id.content);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder viewHolder = (UserViewHolder) holder;

        // position counts within the currently filtered list, not within allItems.
        final ClsPenilaianHeader header = items.get(position);

        viewHolder.nrpText.setText(header.getNrp());
        viewHolder.nameText.setText(header.getNama());

        // The listener keeps the header object itself, not its position, so later filtering does
        // not change which person a bound row opens.
        viewHolder.contentView.setOnClickListener(new UserClickListener(this, header));



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  ViewUtils.inflateLayout(parent, R.layout.rv_user_presentasi, parent, false);
        RecyclerView.ViewHolder viewHolder = new UserViewHolder(view);
        return viewHolder;
    }
}
