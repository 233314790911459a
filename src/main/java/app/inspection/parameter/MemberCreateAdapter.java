/*
 * Shows chosen members as single text rows, each reading the member's name and NRP joined by a
 * dash.
 */
package app.inspection.parameter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.sap.R;
import com.calnovik.sap.models.ClsInspeksi;

import java.util.List;

import app.text.ViewUtils;

/**
 * Display only: rows get no click handling, and the constructor's context argument is not kept.
 */
public class MemberCreateAdapter extends RecyclerView.Adapter<MemberCreateAdapter.MemberCreateViewHolder> {


    public List<ClsInspeksi.ClsMember> items;

    public MemberCreateAdapter(Context context, List<ClsInspeksi.ClsMember> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public MemberCreateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_inspeksi_member_create, parent, false);
        return new MemberCreateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberCreateViewHolder holder, int position) {
        // For a member named X with NRP 42 the row reads "X - 42". Because of string
        // concatenation, a null name or NRP would show as the text null.
        holder.text.setText(items.get(position).getMember_nama() + " - " + items.get(position).getMember_nrp());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Holds the single text view found under R.id.text.
     */
    public class MemberCreateViewHolder extends RecyclerView.ViewHolder {

        public TextView text;

        public MemberCreateViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }
}
