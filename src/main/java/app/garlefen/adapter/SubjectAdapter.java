/*
 * Shows a list of subjects. Each row holds the subject's title and a nested vertical list of its
 * detail entries, drawn by DetailAdapter. The outer context is passed down unchanged, so taps on
 * detail rows still reach the hosting screen through DetailClickListener's cast.
 */
package app.garlefen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsGarlefen;
import com.calnovik.onepama.general.R;

import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsGarlefen.ClsListSubject> subjects;

    public SubjectAdapter(Context context, List<ClsGarlefen.ClsListSubject> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent,R.layout.rv_garlefen_subject_title, parent, false);
        return new SubjectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubjectViewHolder viewHolder = (SubjectViewHolder) holder;

        viewHolder.txtSubject.setText(subjects.get(position).getTitle().getSUBJECT());

        // A new DetailAdapter is built on every bind because the holder may be reused for another
        // subject. swapAdapter with true removes and recycles the inner list's existing views, so
        // rows from the previous subject are not reused.
        viewHolder.detailAdapter = new DetailAdapter(context, subjects.get(position).getListDetail());
        viewHolder.rvDetail.swapAdapter(viewHolder.detailAdapter, true);
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder {

        public TextView txtSubject;
        public RecyclerView rvDetail;

        /**
         * Kept on the holder only as a reference to the adapter of the subject bound last.
         */
        public DetailAdapter detailAdapter;

        public SubjectViewHolder(View itemView) {
            super(itemView);

            txtSubject = itemView.findViewById(R.id.txt_subject);
            rvDetail = itemView.findViewById(R.id.rv_detail);

            // The layout manager is set once per holder, not on every bind. Nested scrolling is
            // off so that the inner list does not scroll on its own inside the outer list.
            rvDetail.setLayoutManager(new LinearLayoutManager(context));
            rvDetail.setNestedScrollingEnabled(false);
        }
    }
}
