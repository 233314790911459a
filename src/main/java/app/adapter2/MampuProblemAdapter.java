/*
 * Shows the DEVIASI_MAMPU_DESC text of each MAMPU entry in a view_item_problem row, one row per
 * entry, with no input or click handling. The list is held by reference, so the owner must notify
 * the adapter after changing it.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.qr.MAMPU;
import com.calnovik.onepama.cdo.R;

import java.util.List;

public class MampuProblemAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<MAMPU> mampuList;

    public MampuProblemAdapter(Context context, List<MAMPU> mampuList) {
        this.context = context;
        this.mampuList = mampuList;
    }

    @Override
    public int getItemCount() {

        // There is no placeholder, so an empty list gives zero rows.
        return mampuList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final ProblemMampuHolder mampuHolder = (ProblemMampuHolder) holder;

        mampuHolder.descText.setText(mampuList.get(position).getDEVIASI_MAMPU_DESC());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_item_problem, parent, false);
        return new ProblemMampuHolder(view);
    }

    /**
     * Caches the single problem TextView found in the inflated row.
     */
    public class ProblemMampuHolder extends RecyclerView.ViewHolder{
        public TextView descText;

        public ProblemMampuHolder(@NonNull View itemView) {
            super(itemView);

            descText = itemView.findViewById(R.id.tvProblem);
        }
    }
}
