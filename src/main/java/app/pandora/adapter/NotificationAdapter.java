/*
 * Renders ClsPandoraMail messages in a RecyclerView as cards with a header, body, date and type
 * icon. onCreateViewHolder inflates temp_rv_notification into a NotificationHolder, which looks up
 * the child views once. onBindViewHolder fills those views from the mail at the given position.
 * Every text field goes through Html.fromHtml, so markup in the header, body or date shows as
 * styled text, and getIcon_type picks the drawable.
 */
package app.pandora.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.adro.pandora.model.ClsPandoraMail;
import com.calnovik.onepama.general.R;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter {

    /**
     * Read on every bind and for the item count. The adapter keeps the caller's list rather than a
     * copy.
     */
    public List<ClsPandoraMail> mails;

    public NotificationAdapter(Context context, List<ClsPandoraMail> mails) {
        this.mails = mails;
    }

    @Override
    public int getItemCount() {
        return mails.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        NotificationHolder holder = (NotificationHolder)holder2;

        ClsPandoraMail mail = mails.get(position);

        // A null header, body or date becomes an empty string before it is parsed as HTML, so that
        // row shows blank text in that slot.
        String title = mail.getMessage_header() == null ? "" : mail.getMessage_header();
        String body = mail.getMessage_body()==null?"":mail.getMessage_body();
        String time = mail.getMessage_date()==null?"":mail.getMessage_date();
        holder.titleText.setText(Html.fromHtml(title));
        holder.bodyText.setText(Html.fromHtml(body));
        holder.timeText.setText(Html.fromHtml(time));

        // Types 1 to 6 each select their own drawable, and any other value, such as 0 or 7, falls
        // to the default SMS icon. Every branch sets an image, so a recycled holder never keeps
        // the icon of its previous mail.
        switch(mail.getIcon_type()){
            case 1: // camera
                holder.iconView.setImageResource(R.drawable.ic_notif_camera_retro);
                break;
            case 2: // film
                holder.iconView.setImageResource(R.drawable.ic_notif_film);
                break;
            case 3: // link
                holder.iconView.setImageResource(R.drawable.ic_notif_link);
                break;
            case 4: // warning
                holder.iconView.setImageResource(R.drawable.ic_notif_exclamation);
                break;
            case 5: // location
                holder.iconView.setImageResource(R.drawable.ic_notif_map_pin);
                break;
            case 6: // bullhorn
                holder.iconView.setImageResource(R.drawable.ic_notif_bullhorn);
                break;
            default: // sms
                holder.iconView.setImageResource(R.drawable.ic_notif_sms);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.temp_rv_notification, parent, false);
        return new NotificationHolder(v);
    }

    public class NotificationHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView bodyText;
        public TextView timeText;
        public ImageView iconView;
        public ImageView infoIcon;

        /**
         * Only the title, body, time and two icon views are kept as fields for binding. The other
         * views are looked up locally, and binding relies on each kept id existing in
         * temp_rv_notification.
         */
        public NotificationHolder(View v) {
            super(v);
            LinearLayout masterLayout = v.findViewById(R.id.lnr_master);
            titleText = v.findViewById(R.id.tv_title);
            bodyText = v.findViewById(R.id.tv_body);
            timeText = v.findViewById(R.id.tv_time);
            TextView urlText = v.findViewById(R.id.tv_url);
            iconView = v.findViewById(R.id.img_icon);
            infoIcon = v.findViewById(R.id.img_info);
            CardView infoCard = v.findViewById(R.id.cv_info);

            infoIcon.layout(0, 0, 0, 0);
        }
    }

}
