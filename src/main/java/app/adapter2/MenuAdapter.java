/*
 * Shows each Menu as a button whose taps go to MenuItemClickListener, which is given this adapter,
 * the position and the holder. loadSubMenu swaps the same list for the submenu of the tapped
 * entry. It clears the list, shows the progress layout of the hosting CdoMenuHome and fetches the
 * submenu through ApiCDO. On success it also requests a QR or ICELL summary, whose callback
 * receives that screen. Every cast here needs the context to be a CdoMenuHome, and the menus list
 * is mutated in place.
 */
package app.adapter2;

import retrofit2.Callback;
import retrofit2.Call;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.home.Menu;
import com.calnovik.cdo.model.home.Submenu;
import com.calnovik.cdo.views.CdoMenuHome;
import com.calnovik.onepama.cdo.R;

import java.util.List;

import cdo.home.callbacks.IcellSummaryCallback;
import cdo.home.callbacks.QrSummaryCallback;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<Menu> menus;
    public int viewType;
    public boolean isIcell = false; // false QR, true ICELL
    public String menuKey;
    /**
     * Set true after the first successful submenu response; nothing here sets it back to false.
     */
    public boolean loaded = false;

    public MenuAdapter(Context context, List<Menu> menus, int viewType) {
        this.context = context;
        this.menus = menus;
        this.viewType = viewType;
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public Button button;

        public MenuViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.btnMenu);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_menu, viewGroup, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MenuViewHolder mViewHolder = (MenuViewHolder) viewHolder;

        mViewHolder.button.setText(menus.get(i).getNAMA_MENU());
        // A new listener is made on each bind, so it carries the position this holder is showing
        // now.
        mViewHolder.button.setOnClickListener(new MenuItemClickListener(this, i, mViewHolder));
    }

    public void loadSubMenu(int pos, String key) {
        // Only the exact string "QR" selects QR; any other key, such as "ICELL", selects ICELL,
        // and a null key throws NullPointerException.
        if (key.equals("QR")) {
            isIcell = false;
        } else {
            isIcell = true;
        }
        // Read before clear(), which would otherwise leave nothing at pos to read.
        int id = menus.get(pos).getPRIMER();

        // The list stays empty until a successful response, so after a failure getItemCount
        // returns 0 and no buttons remain.
        menus.clear();

        ((CdoMenuHome) context).failedLayout.setVisibility(View.GONE);
        ((CdoMenuHome) context).noDataLayout.setVisibility(View.GONE);
        ((CdoMenuHome) context).contentLayout.setVisibility(View.GONE);
        ((CdoMenuHome) context).progressLayout.setVisibility(View.VISIBLE);
        ApiCDO.getClient().getSubMenu(((CdoMenuHome) context).token, ((CdoMenuHome) context).profileId, id).enqueue(new Callback<Submenu>() {
            @Override
            public void onResponse(Call<Submenu> call, retrofit2.Response<Submenu> response) {
                if (response.isSuccessful()) {
                    loaded = true;
                    // Submenu entries take the parent menus' place in the same list, so later taps
                    // index into the submenu.
                    menus.addAll(response.body().getData());
                    notifyDataSetChanged();

                    // Both branches show progress and hide the other layouts, but the lines after
                    // this if show content and hide progress at once, without waiting for the
                    // summary request to finish.
                    if (key.equals("QR")) {
                        ((CdoMenuHome) context).progressLayout.setVisibility(View.VISIBLE);
                        ((CdoMenuHome) context).failedLayout.setVisibility(View.GONE);
                        ((CdoMenuHome) context).noDataLayout.setVisibility(View.GONE);
                        ((CdoMenuHome) context).contentLayout.setVisibility(View.GONE);
                        // The summary call reads its token from prefs, while the submenu call
                        // above used the screen's token field.
                        String token = ((CdoMenuHome) context).prefs.getString("token", "");
                        int primer = ((CdoMenuHome) context).profileId;
                        ApiCDO.getClient()
                                .getSummaryQR(token, primer)
                                .enqueue(new QrSummaryCallback(((CdoMenuHome) context)));
                    } else {
                        ((CdoMenuHome) context).progressLayout.setVisibility(View.VISIBLE);
                        ((CdoMenuHome) context).failedLayout.setVisibility(View.GONE);
                        ((CdoMenuHome) context).noDataLayout.setVisibility(View.GONE);
                        ((CdoMenuHome) context).contentLayout.setVisibility(View.GONE);
                        ApiCDO.getClient()
                                .getSummaryICELL(((CdoMenuHome) context).prefs.getString("token", ""), ((CdoMenuHome) context).profileId)
                                .enqueue(new IcellSummaryCallback((CdoMenuHome) context));
                    }

                    ((CdoMenuHome) context).contentLayout.setVisibility(View.VISIBLE);
                } else {
                    ((CdoMenuHome) context).failedLayout.setVisibility(View.VISIBLE);
                }
                ((CdoMenuHome) context).progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Submenu> call, Throwable t) {
                // On a network failure the progress layout is hidden and the failed layout shown;
                // the list stays cleared.
                Log.d("Error", t.toString());
                ((CdoMenuHome) context).progressLayout.setVisibility(View.GONE);
                ((CdoMenuHome) context).failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return menus.size();

    }

}
