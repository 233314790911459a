/*
 * Shows each supplier with its company name, email, PIC and address. An indicator icon shows
 * whether the supplier has an account_login. The screen fills the public suppliers list and sets
 * callback. Each row's VendorClickListener reads both of them, together with the position captured
 * at bind time, to decide what a tap does.
 */
package app.transport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.model.ClsPriodicData;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class VendorAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Filled directly by the screen. getItemCount reads its size at each call, and the list starts
     * empty.
     */
    public List<ClsPriodicData.SupplierData> suppliers = new ArrayList<>();
    /**
     * Must be a VendorActivity.VendorSelectionCallback, because VendorClickListener casts it to
     * that type to reach the activity.
     */
    public VendorCallback callback;

    public VendorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return suppliers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VendorViewHolder viewHolder = (VendorViewHolder) holder;

        // Only null counts as having no account. Any non-null login, even an empty one, shows
        // ic_account_valid.
        if (suppliers.get(position).account_login == null) {
            viewHolder.indicatorImage.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_account_indicator_24));
        } else {
            viewHolder.indicatorImage.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_account_valid));
        }

        viewHolder.textName.setText(suppliers.get(position).nama_perusahaan);


        // Each detail line starts from a label builder ("Email : ", "PIC : ", "Address : "). It is
        // passed to ViewUtils.appendToTextView together with the supplier's value and the target
        // view.
        ViewUtils.appendToTextView(ViewUtils.newBuilder("Email : "), suppliers.get(position).email_pic, viewHolder.textEmail);
        ViewUtils.appendToTextView(ViewUtils.newBuilder("PIC : "), suppliers.get(position).nama_pic, viewHolder.textPic);
        ViewUtils.appendToTextView(ViewUtils.newBuilder("Address : "), suppliers.get(position).supplier_address, viewHolder.textAddress);


        // The listener stores the position from this bind, which is correct while the list is
        // unchanged since the last notify.
        viewHolder.itemView.setOnClickListener(new VendorClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.item_view_vendor, parent, false);
        return new VendorViewHolder(v);
    }


    public class VendorViewHolder extends RecyclerView.ViewHolder {
        public TextView textName, textEmail, textPic, textAddress;
        public ImageView indicatorImage;

        public VendorViewHolder(View itemView) {
            super(itemView);
            indicatorImage = itemView.findViewById(R.id.ivIndicator);
            textName = itemView.findViewById(R.id.tv_name_vendor);
            textEmail = itemView.findViewById(R.id.tv_email_vendor);
            textPic = itemView.findViewById(R.id.tv_pic_vendor);
            textAddress = itemView.findViewById(R.id.tv_addres_vendor);
        }


    }


    /**
     * Declares no methods. It serves only as the type of callback, which VendorClickListener
     * narrows to VendorActivity.VendorSelectionCallback.
     */
    public interface VendorCallback {


    }
}
