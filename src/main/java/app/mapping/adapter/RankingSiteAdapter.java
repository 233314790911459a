/*
 * Lists ranking sites with a number, district, cluster, achievement line and district logo, and
 * lets a text query narrow the list. sites keeps the full list and filteredSites holds the shown
 * one, and both start as the same list. getItemCount and onBindViewHolder read only filteredSites.
 * The Filter returned by getFilter replaces filteredSites with the matches and refreshes the view.
 */
package app.mapping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.net.insecure.ApiUrls;
import app.text.ViewUtils;
import app.util.ApiContainer;
import com.calnovik.general.jiep.mds_ocr.model.ClsRankingSite;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class RankingSiteAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;

    public List<ClsRankingSite> sites;

    public List<ClsRankingSite> filteredSites;

    public RankingSiteAdapter(Context context, List<ClsRankingSite> sites) {
        this.context = context;
        this.sites = sites;
        this.filteredSites = sites;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // An empty query restores the full list, and because publishResults casts the
                // result to ArrayList, sites must then be an ArrayList.
                if (charString.isEmpty()) {
                    filteredSites = sites;
                } else {
                    List<ClsRankingSite> filteredList = new ArrayList<>();
                    for (ClsRankingSite site : sites) {
                        // Case-insensitive substring match on the district first, then on the
                        // cluster. The else-if adds a site only once even when both fields match,
                        // so the query nor keeps a site whose district or cluster contains Nor.
                        if (site.getD_district().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(site);
                        } else if (site.getCluster().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(site);
                        }
                    }
                    filteredSites = filteredList;
                }

                FilterResults filteredResults = new FilterResults();
                filteredResults.values = filteredSites;
                return filteredResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filteredSites = (ArrayList<ClsRankingSite>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return filteredSites.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        RankingSiteViewHolder holder = (RankingSiteViewHolder) viewHolder;
        holder.numberText.setText(ApiContainer.valueOrNotAvailable(Integer.toString(filteredSites.get(i).getPid()),""));
        holder.headerText.setText(ApiContainer.valueOrNotAvailable(filteredSites.get(i).getD_district(),""));
        holder.subHeaderText.setText(ApiContainer.valueOrNotAvailable(filteredSites.get(i).getCluster(),""));
        // Double.toString turns an achievement of 87.5 and an actual of 35 into 87.5 and 35.0, so
        // the row reads 87.5% (35.0) when the helpers pass non-empty input through unchanged.
        String result = ApiContainer.valueOrNotAvailable(Double.toString(filteredSites.get(i).getAchievement()),"0")+"% ("+ApiContainer.nullToBlank(Double.toString(filteredSites.get(i).getActual()))+")";
        holder.resultText.setText(result);

        // This AppCompat switch is process-wide, so setting it on each bind has the same effect as
        // setting it once.
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The logo URL is the file base URL followed by LogoSite/, the district and .jpg. A color
        // shows while the image loads and the district icon shows if the load fails, and
        // Glide.with(context) ties the request to that context's lifecycle.
        com.bumptech.glide.Glide.with(context)
                .load(ApiUrls.fileBaseUrl+"LogoSite/"+filteredSites.get(i).getD_district()+".jpg")
                .placeholder(com.calnovik.onepama.R.color.bg1)
                .error(R.drawable.ic_district)
                .centerCrop()
                .into(holder.logoImage);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent,R.layout.rv_ocr_ranking_site, parent, false);
        return new RankingSiteViewHolder(view);
    }

    public class RankingSiteViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText;
        public TextView headerText;
        public TextView subHeaderText;
        public TextView resultText;
        public ImageView logoImage;

        public RankingSiteViewHolder(@NonNull View view) {
            super(view);

            LinearLayout masterLayout = view.findViewById(R.id.lnr_master);
            numberText = view.findViewById(R.id.tv_no);
            headerText = view.findViewById(R.id.tv_header);
            subHeaderText = view.findViewById(R.id.tv_sub_header);
            resultText = view.findViewById(R.id.tv_result);
            logoImage = view.findViewById(R.id.img_distrik);
        }
    }
}
