/*
 * Displays a plain list of TAHU items, one text row each, showing the item's DEVIASI_TAHU_DESC
 * value. The list is held by reference, so changes the caller makes to it appear once the adapter
 * is notified.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.qr.TAHU;
import com.calnovik.onepama.cdo.R;
import app.text.ViewUtils;

import java.util.List;

public class ProblemAdapter extends RecyclerView.Adapter {
    public List<TAHU> items;
    public Context context;

    public ProblemAdapter(Context context, List<TAHU> items){
        this.context = context;
        this.items = items;
    }

    public class ProblemHolder extends RecyclerView.ViewHolder {
        public TextView problemText;

        public ProblemHolder(View itemView) {
            super(itemView);
            problemText = itemView.findViewById(R.id.tvProblem);
        }
    }

    @Override
    public ProblemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_item_problem, parent, false);
        return new ProblemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ProblemHolder problemHolder = (ProblemHolder) holder;
        // The item is read by position alone, so the list must hold an entry for every position
        // that getItemCount reports.
        problemHolder.problemText.setText(items.get(position).getDEVIASI_TAHU_DESC());
    }

    @Override
    public int getItemCount() {
        // Logs the current size under the tag SIZE each time RecyclerView asks for the count.
        // RecyclerView can ask several times per layout pass.
        Log.d("SIZE", ViewUtils.newBuilder("").append(items.size()).toString());
        return items.size();
    }

}
