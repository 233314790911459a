package app.feature.general.jaminan.rs.pic;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.surat_jaminan_rs.model.ClsPicContact;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The HC contacts of the hospital guarantee letter form (SuratJaminanRS's rv_contactPic): a row per ClsPicContact with
 * its name, its mail and its phone with the extension when it has one. Written from its caller, which hands it the
 * contact list of MobileAppsServices/getPICJaminanRS (an empty list when the answer has none).
 */
public class ContactPicAdapter extends RecyclerView.Adapter<ContactPicAdapter.ContactViewHolder> {
    public final Context context;
    public final List<ClsPicContact> contacts;

    public ContactPicAdapter(Context context, List<ClsPicContact> contacts) {
        this.context = context;
        this.contacts = contacts != null ? contacts : new ArrayList<>();
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_contact_pic_jaminan_rs, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        ClsPicContact contact = contacts.get(position);
        holder.nameText.setText(contact.getContact_name());
        holder.mailText.setText(contact.getContact_mail());
        String ext = TextUtils.isEmpty(contact.getContact_ext()) ? "" : " ext. " + contact.getContact_ext();
        holder.phoneText.setText((contact.getContact_phone() == null ? "" : contact.getContact_phone()) + ext);
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText, mailText, phoneText;

        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_contact_name);
            mailText = itemView.findViewById(R.id.txt_contact_mail);
            phoneText = itemView.findViewById(R.id.txt_contact_phone);
        }
    }
}
