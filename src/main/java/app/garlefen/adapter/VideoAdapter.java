package app.garlefen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnovik.general.model.ClsGarlefen;
import com.calnovik.onepama.general.R;

import garlefen.listener.VideoListener;
import app.callbacks.ServerConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsGarlefen.ClsVideo> videos;
    public VideoListener listener;
    public boolean listLayout;

    public VideoAdapter(Context context, List<ClsGarlefen.ClsVideo> videos, VideoListener listener, boolean listLayout) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
        this.listLayout = listLayout;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder vh = (VideoViewHolder) holder;
        String videoTitle = videos.get(position).getUrl_video();
        String urlVideo = videos.get(position).getUrl_video();
        try {
            urlVideo = URLEncoder.encode(videos.get(position).getUrl_video(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // title is the file name without its four-character extension
        videoTitle = videoTitle.substring(0, videoTitle.length() - 4);
        vh.titleText.setText(videoTitle);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        RequestBuilder requestBuilder = Glide.with(context.getApplicationContext())
                .load(ServerConfig.fileBaseUrl + "api/Garlefen/GetThumbnail?v=" + urlVideo)
                .centerCrop();

        // loading predefined placeholder image
        requestBuilder = (RequestBuilder) requestBuilder.placeholder(
                context.getResources().getDrawable(R.drawable.temp_ic_placeholder_menu_home, null));

        requestBuilder = (RequestBuilder) requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestBuilder.into(vh.thumbnail);

        vh.container.setOnClickListener(new VideoClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VideoViewHolder videoList;
        if (listLayout) {
            View noteList = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_garlefen_video_list, parent, false);
            videoList = new VideoViewHolder(noteList);
        } else {
            View noteList = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_garlefen_video, parent, false);
            videoList = new VideoViewHolder(noteList);
        }

        return videoList;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleText;
        public LinearLayout container;

        public VideoViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.img_thumbnail);
            titleText = view.findViewById(R.id.tv_title);
            container = view.findViewById(R.id.lnr_master);
        }
    }
}
