package app.sap.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.calnovik.onepama.PreviewImage;
import com.calnovik.onepama.PreviewVideo;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.onepama.table.sap.tbl_sap_image;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsTicketSAP;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

import app.util.ApiContainer;

/**
 * The photo slider of a ticket in the SAP ticket feed (TicketAdapter and TicketAdapter2 build one per row, handing it
 * the row's photos, the ticket and the feed's preferences). A page shows one photo of the ticket from the SAP photo
 * address (a path that is already an address through the crypt file address, as the ticket detail's play mark does; else by
 * its name with the session token); a video (.mp4) shows its picture with the play frame. A tap on a photo opens it
 * in PreviewImage, a tap on the play mark the video in PreviewVideo, both headed by the ticket's id.
 */
public class TicketImageAdapter extends SliderViewAdapter<TicketImageAdapter.PhotoViewHolder> {

    public final Context context;
    public final List<tbl_sap_image> images;
    public final ClsTicketSAP ticket;
    /** The feed's preferences (the session token); the rows set it after building the adapter. */
    public SecurePreferences preferences;

    public TicketImageAdapter(Context context, List<tbl_sap_image> images, ClsTicketSAP ticket) {
        this.context = context;
        this.images = images;
        this.ticket = ticket;
    }

    public static class PhotoViewHolder extends SliderViewAdapter.ViewHolder {
        public final ImageView imageView;
        public final LinearLayout videoFrame;
        public final ImageView playbackIcon;

        public PhotoViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.img);
            videoFrame = view.findViewById(R.id.video_frame);
            playbackIcon = view.findViewById(R.id.playback);
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent) {
        return new PhotoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sap_image_create, parent, false));
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        final tbl_sap_image image = images.get(position);
        final boolean video = ApiContainer.fileExtensionOrEmpty(image.getPATH_IMAGE()).equals(".mp4");
        final String photoUrl = photoUrl(image);
        Glide.with(context)
                .load(video ? photoUrl(ApiContainer.nullToBlank(image.getPATH_IMAGE()).replace(".mp4", ".jpg")) : photoUrl)
                .placeholder(R.drawable.picture_add)
                .error(R.drawable.picture_error)
                .into(holder.imageView);

        if (video) {
            holder.videoFrame.setVisibility(View.VISIBLE);
            holder.playbackIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(PreviewVideo.class, videoUrl(image));
                }
            });
        } else {
            holder.videoFrame.setVisibility(View.GONE);
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video) open(PreviewVideo.class, videoUrl(image));
                else open(PreviewImage.class, photoUrl);
            }
        });
    }

    @Override
    public int getCount() {
        return images != null ? images.size() : 0;
    }

    /** The photo's address: an address kept as such goes through the crypt address, a name to the photo address with the token. */
    public String photoUrl(tbl_sap_image image) {
        return photoUrl(ApiContainer.nullToBlank(image.getPATH_IMAGE()));
    }

    private String photoUrl(String path) {
        if (path.startsWith("http")) {
            return ServiceSAP.urlFileUrl + ApiContainer.toHexString(path);
        }
        String token = preferences != null ? preferences.getString("token") : new SecurePreferences(context).getString("token");
        return ServiceSAP.urlFoto + path + "?token=" + token;
    }

    /** The video's address, as the ticket detail's play mark (VideoClickListener) opens it. */
    public static String videoUrl(tbl_sap_image image) {
        String path = ApiContainer.nullToBlank(image.getPATH_IMAGE());
        return path.startsWith("http") ? ServiceSAP.urlFileUrl + ApiContainer.toHexString(path) : ServiceSAP.urlVideo + path;
    }

    private void open(Class<?> screen, String url) {
        Intent intent = new Intent(context, screen);
        intent.putExtra("header", ticket != null ? ApiContainer.nullToBlank(ticket.getID_TICKET()) : "");
        intent.putExtra("urls", url);
        context.startActivity(intent);
    }
}
