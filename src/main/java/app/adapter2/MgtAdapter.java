/*
 * Lists MGT entries by their TEXT_ value and hands each tap to a TaskUserClickListener, which
 * writes the tapped entry's VALUE_ into a field of the hosting TaskListUserViewActivity. Which
 * field is used depends on selectionCode, so the owner sets that code before showing the list.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.user.MGT;
import com.calnovik.onepama.cdo.R;

import java.util.List;

public class MgtAdapter extends RecyclerView.Adapter<MgtAdapter.MgtViewHolder> {
    public Context context;
    public List<MGT> mgtList;
    /**
     * Not set by the constructor; it must be assigned before a tap, since the listener calls
     * equals on it.
     */
    public String selectionCode;

    public MgtAdapter(Context context, List<MGT> mgtList) {
        this.context = context;
        this.mgtList = mgtList;
    }

    @Override
    public int getItemCount() {
        return mgtList.size();
    }

    @Override
    public void onBindViewHolder(MgtViewHolder FilterViewHolder, int i) {
        MGT mgt = mgtList.get(i);
        FilterViewHolder.textView.setText(mgt.getTEXT_());
        // The index is fixed at bind time.
        FilterViewHolder.itemView.setOnClickListener(new TaskUserClickListener(this, i));
    }

    @Override
    public MgtViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(this.context)
                .inflate(R.layout.item_select, viewGroup, false);
        return new MgtViewHolder(itemView);
    }

    public class MgtViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public MgtViewHolder(View v) {
            super(v);
            textView = v.findViewById(R.id.tvItem);
        }
    }
}
