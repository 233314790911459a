/*
 * Binds leave-request detail rows into a RecyclerView: category, day count, trip flag as YA or
 * TIDAK, start and end dates as day/month/year, and notes. A checkMode flag set at construction
 * decides whether each row offers a delete icon or a checkbox. Ticking the checkbox flips an
 * isCheck flag stored on the item itself, so the caller's list carries the selection. Delete first
 * asks for confirmation. It then uses the host create activity's loading dialog and token to send
 * a detail delete, and DetailDeleteCallback reloads details and categories on success.
 */
package app.valrolin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;
import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.hcis_site.activity.ValroLinCreate;
import com.calnovik.onepama.jiep.hcis_site.api.ServiceHcisSite;
import com.calnovik.onepama.jiep.hcis_site.models.ClsValroLin;

import app.valrolin.callback.DetailDeleteCallback;

import java.util.List;

public class IzinPelaksanaanAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsValroLin.ClsPengajuan> items;
    /**
     * Read in the holder constructor, not during bind, so changing it later affects only holders
     * created afterwards.
     */
    public boolean checkMode;

    public IzinPelaksanaanAdapter(Context context, List<ClsValroLin.ClsPengajuan> items, boolean checkMode) {
        this.context = context;
        this.items = items;
        this.checkMode = checkMode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An inner (non-static) class so its constructor can read the adapter's checkMode field.
     */
    public class PelaksanaanViewHolder extends RecyclerView.ViewHolder {

        public TextView categoryText, dayCountText, tripText, startDateText, endDateText, notesText;
        public ImageView deleteIcon;
        public CheckBox checkBox;

        public PelaksanaanViewHolder(View itemView) {
            super(itemView);

            categoryText = itemView.findViewById(R.id.tv_kategori);
            dayCountText = itemView.findViewById(R.id.tv_jml_hari);
            tripText = itemView.findViewById(R.id.tv_perjalanan);
            startDateText = itemView.findViewById(R.id.tv_awal_ijin);
            endDateText = itemView.findViewById(R.id.tv_akhir_ijin);
            notesText = itemView.findViewById(R.id.tv_catatan);
            deleteIcon = itemView.findViewById(R.id.img_delete);
            checkBox = itemView.findViewById(R.id.cb_check);

            // In check mode rows are selectable instead of deletable
            if (checkMode) {
                deleteIcon.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
            } else {
                deleteIcon.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout; viewType is ignored.
        return new PelaksanaanViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_izin_site_pelaksanaan, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PelaksanaanViewHolder pelHolder = (PelaksanaanViewHolder) holder;
        pelHolder.categoryText.setText(items.get(position).getKategori_deskripsi());
        pelHolder.dayCountText.setText(String.valueOf(items.get(position).getJml_hari()));
        pelHolder.tripText.setText(items.get(position).isIs_perjalanan() ? "YA" : "TIDAK");
        // The start and end filter dates are reparsed from the full timestamp pattern and shown as
        // day/month/year with no time part.
        pelHolder.startDateText.setText(DateFormatter.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", items.get(position).getTgl_awal_filter()));
        pelHolder.endDateText.setText(DateFormatter.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", items.get(position).getTgl_akhir_filter()));
        pelHolder.notesText.setText(items.get(position).getCatatan());

        // The listener is attached in both modes; in check mode the icon is GONE, so it cannot be
        // tapped.
        pelHolder.deleteIcon.setOnClickListener(view ->
                ApiContainer.showProblemBanner(context, "Konfirmasi", "Apakah anda yakin ?", "Ya", "Batal", (SweetAlertDialog.OnSweetClickListener) (sDialog) -> {
                    // The cast throws unless this adapter was built with an ValroLinCreate
                    // context.
                    ValroLinCreate createActivity = (ValroLinCreate) this.context;
                    String pid = items.get(position).getPid();
                    // DetailDeleteCallback dismisses this loading dialog on both response and
                    // failure.
                    createActivity.loadingDialog.show("Mohon Tunggu", "Delete data...");
                    // Only the detail's pid and the stored token are sent; the callback refreshes
                    // the create screen on success.
                    ServiceHcisSite.getClientHcisSite().DeleteIjinDetail(createActivity.securePrefs.getString("token"), pid).enqueue(new DetailDeleteCallback(createActivity));
                }));

        // Restores the tick from the item, so a recycled row does not show the previous row's
        // state.
        pelHolder.checkBox.setChecked(items.get(position).isCheck());
        // A CheckBox toggles its own visual state on click, so only the model flag needs updating
        // here and no notify call is made.
        pelHolder.checkBox.setOnClickListener(view -> {
            // Flips the stored flag on each click; the checkbox view is set from the item
            // during bind.
            if (items.get(position).isCheck())
                items.get(position).setCheck(false);
            else
                items.get(position).setCheck(true);
        });
    }
}
