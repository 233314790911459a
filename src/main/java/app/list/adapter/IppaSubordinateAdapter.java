/*
 * Shows a RecyclerView list of IPPA subordinates, one row per item, with name and NRP, position,
 * and final result with predicate. Tapping a row opens that subordinate's report through
 * IppaReportClickListener. The list is used exactly as given, with no filtering.
 */
package app.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsIPPABawahan;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The raw adapter type means each holder is cast to IppaViewHolder in onBindViewHolder. This works
 * because onCreateViewHolder only ever creates that holder type.
 */
public class IppaSubordinateAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsIPPABawahan> items;

    public IppaSubordinateAdapter(Context context, List<ClsIPPABawahan> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the given list, so an empty list shows no rows and a null
        // list throws here.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IppaViewHolder viewHolder = (IppaViewHolder) holder;
        ClsIPPABawahan current = items.get(position);

        // Name and NRP are joined with no space, so name "A" with NRP "12" shows "A(12)".
        viewHolder.nameText.setText(current.getEMP_NAME()+"("+current.getNRP()+")");
        viewHolder.positionText.setText(current.getPOSITION_DESC());
        // Shows the final result, then the predicate, separated by a slash, for example "B/Good".
        viewHolder.predikatText.setText(current.getFINAL_RESULTS() + "/" + current.getPREDIKAT());

        // A new listener is set on every bind, so a recycled row never keeps the listener for the
        // item it showed before.
        viewHolder.contentView.setOnClickListener(new IppaReportClickListener(this, current));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is built from item_ippa_bawahan and is not attached to the parent; RecyclerView
        // adds it itself.
        View view = ViewUtils.inflateLayout(parent, R.layout.item_ippa_bawahan, parent, false);

        return new IppaViewHolder(view);
    }

    public class IppaViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView positionText;
        public TextView predikatText;

        public View contentView;

        public IppaViewHolder(View itemView) {
            super(itemView);

            // These IDs must exist in item_ippa_bawahan, or the matching field stays null and
            // setText fails when the row is bound.
            contentView = itemView.findViewById(R.id.content);

            nameText = itemView.findViewById(R.id.txtUser);
            positionText = itemView.findViewById(R.id.txtPosition);
            predikatText = itemView.findViewById(R.id.txtPredikat);
        }

    }
}
