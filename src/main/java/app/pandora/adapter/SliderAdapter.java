package app.pandora.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnovik.general.adro.pandora.model.ClsPandoraHomeInfoSlider;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.net.insecure.ApiUrls;

/**
 * The Pandora home's info slider (HomeFragment, a horizontal list): a card per info with its picture (from
 * the news image address) and its title.
 */
public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderHolder> {
    public final Context context;
    public final List<ClsPandoraHomeInfoSlider> infos;

    public SliderAdapter(Context context, List<ClsPandoraHomeInfoSlider> infos) {
        this.context = context;
        this.infos = infos;
    }

    @Override
    public SliderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SliderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_pandora_slider, parent, false));
    }

    @Override
    public void onBindViewHolder(SliderHolder holder, int position) {
        ClsPandoraHomeInfoSlider info = infos.get(position);
        holder.titleText.setText(info.getJudul());
        Glide.with(context.getApplicationContext()).load(ApiUrls.newsImageUrl + info.getGambar())
                .placeholder(R.drawable.temp_ic_placeholder_menu_home).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    public static class SliderHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleText;

        public SliderHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.img_slider);
            titleText = v.findViewById(R.id.txt_judul);
        }
    }
}
