/*
 * Shows the DEVIASI_MAU_DESC of each MAU entry as a read-only view_item_problem row. The list
 * passed in is kept by reference, so changes show only after the adapter is notified.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.qr.MAU;
import com.calnovik.onepama.cdo.R;

import java.util.List;

public class MauProblemAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<MAU> mauList;

    public MauProblemAdapter(Context context, List<MAU> mauList) {
        this.context = context;
        this.mauList = mauList;
    }

    @Override
    public int getItemCount() {

        // Zero entries give zero rows; there is no no-data row.
        return mauList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final ProblemMauHolder mauHolder = (ProblemMauHolder) holder;

        mauHolder.descText.setText(mauList.get(position).getDEVIASI_MAU_DESC());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_item_problem, parent, false);
        return new ProblemMauHolder(view);
    }

    /**
     * Holds the tvProblem TextView so binding only sets its text.
     */
    public class ProblemMauHolder extends RecyclerView.ViewHolder{
        public TextView descText;

        public ProblemMauHolder(@NonNull View itemView) {
            super(itemView);

            descText = itemView.findViewById(R.id.tvProblem);
        }
    }


}
