/*
 * Shows certifier records, with name and NRP, in a RecyclerView that supports text filtering.
 * items is the list currently shown, and AmpList is the full list given to the constructor. Both
 * start as the same list. UserFilter searches AmpList and puts its result into items, so
 * getItemCount, binding and row taps follow the current filter while AmpList stays the source for
 * every search. A tap on a row's header hands the row's position to UserItemClickListener.
 */
package app.subordinate.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.pertama_online.model.ClsSertifikator;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class UserAdapter extends RecyclerView.Adapter implements Filterable {
        /**
         * items is replaced by each filter result; AmpList is never reassigned.
         */
        public List<ClsSertifikator.Datum> items, AmpList;
        public UserAdapter(List<ClsSertifikator.Datum> items, Context context) {
            this.items = items;
            // Both names point to the same list object until the first filter result arrives.
            this.AmpList = items;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = ViewUtils.inflateLayout(parent, R.layout.rv_item_user, parent, false);
            return new UserViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            UserViewHolder userViewHolder = (UserViewHolder) holder;

            // Rows read from items, so positions refer to the filtered list.
            userViewHolder.nameView.setText(items.get(position).getNAMA_ASESOR());
            userViewHolder.nrpView.setText(items.get(position).getNRP());
            // The email view is hidden on every bind and is never filled.
            userViewHolder.emailView.setVisibility(View.GONE);

            // The listener reads adapter.items at this position, matching the row that was bound.
            userViewHolder.headerLayout.setOnClickListener(new UserItemClickListener(this,position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public Filter getFilter() {
            // A new filter object on each call; its only state is this adapter.
            return new UserFilter(this);
        }

        /**
         * Holds the views of one row, looked up once when the row is inflated.
         */
        public class UserViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public TextView nrpView;
            public TextView emailView;
            public View headerLayout;

            public UserViewHolder(View itemView) {
                super(itemView);
                this.nameView = itemView.findViewById(R.id.nama);
                this.nrpView = itemView.findViewById(R.id.nrp);
                this.emailView = itemView.findViewById(R.id.email);
                this.headerLayout = itemView.findViewById(R.id.lnr_header);
            }
        }
    }
