package app.main.sap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.sap.R;
import com.calnovik.sap.models.ClsSAPKomentar;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.List;

/** The comments of a ticket (SAPKomentar, SAPDetailOutstanding): who wrote it, when, and the text. */
public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ClsSAPKomentar> comments;

    public CommentAdapter(Context context, List<ClsSAPKomentar> comments) {
        this.comments = comments;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder viewHolder = (CommentViewHolder) holder;

        ClsSAPKomentar item = comments.get(position);
        viewHolder.nameView.setText(item.getNRP() + " - " + item.getNAME());
        viewHolder.dateView.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy HH:mm", item.getCREATED_DATE()));
        viewHolder.textView.setText(item.getDESKRIPSI());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_sap_komentar, parent, false);
        return new CommentViewHolder(view);
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView, dateView, textView;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_nama);
            dateView = itemView.findViewById(R.id.tv_tanggal);
            textView = itemView.findViewById(R.id.tv_komentar);
        }
    }
}
