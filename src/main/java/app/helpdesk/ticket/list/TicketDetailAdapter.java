/*
 * Binds a list of ticket history entries into rows of the rv_list_detail layout, one row per
 * entry, for the detail list nested inside each ticket card. The holder looks up its three text
 * views once when it is created. Binding then fills them by position, reformatting the header as a
 * date and rendering the sub-header and body as HTML.
 */
package app.helpdesk.ticket.list;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ApiContainer;

import com.calnovik.general.model.ClsHelpDesk;
import com.calnovik.onepama.general.R;

import java.util.List;

public class TicketDetailAdapter extends RecyclerView.Adapter{
    public class DetailViewHolder extends RecyclerView.ViewHolder{
        public TextView headerText;
        public TextView subHeaderText;
        public TextView bodyText;
        public DetailViewHolder(View v){
            super(v);
            headerText = v.findViewById(R.id.tv_header);
            subHeaderText = v.findViewById(R.id.tv_sub_header);
            bodyText = v.findViewById(R.id.tv_body);
        }
    }
    public List<ClsHelpDesk.ClsTiketDetail> details;

    /**
     * The context argument is not stored. The list is kept by reference, so the rows track that
     * same list object.
     */
    public TicketDetailAdapter(Context context, List<ClsHelpDesk.ClsTiketDetail> list){
        this.details = list;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder dholder = (DetailViewHolder)holder;
        // The header is reformatted as a timestamp. Both the source pattern and the output
        // use HH for 24 hours.
        dholder.headerText.setText(ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy HH:mm", details.get(position).getHeader()));
        dholder.subHeaderText.setText(Html.fromHtml(details.get(position).getSub_header()));
        dholder.bodyText.setText(Html.fromHtml(details.get(position).getBody()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        View vs = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_list_detail, viewGroup, false);
        return new TicketDetailAdapter.DetailViewHolder(vs);
    }
}
