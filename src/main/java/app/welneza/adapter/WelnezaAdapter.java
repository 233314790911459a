/*
 * Binds the record list to rv_welneza rows: the two dates reformatted for display, document
 * number, name and category, up to two file rows with a PDF or image icon, a status strip, and
 * edit and delete icons. Every bind attaches a new listener to each of the four clickable views,
 * each holding this adapter and the row's record; the listeners read the context, and for deleting
 * the fragment, back from this adapter. What is visible depends on the document count, the
 * certificate's WARNING value and showActions.
 */
package app.welneza.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.welneza.model.ClsWelneza;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.List;

public class WelnezaAdapter extends
        RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {

    public Context context;
    public List<ClsWelneza.ListWelneza> welnezaList;
    /**
     * When false, the edit and delete icons are hidden on every row, though their listeners are
     * still attached.
     */
    public boolean showActions;
    /**
     * Read by DeleteWelnezaClickListener, which casts it to WelnezaPersonalFragment, so a delete
     * tap needs that fragment type here.
     */
    public Fragment fragment;

    public WelnezaAdapter(Context context,
                              List<ClsWelneza.ListWelneza> welnezaList,
                              boolean showActions,
                              Fragment fragment) {
        this.context = context;
        this.welnezaList = welnezaList;
        this.showActions = showActions;
        this.fragment = fragment;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        // There is a single layout and view type; viewType is not consulted.
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_welneza, parent, false);
        return new WelnezaAdapter.WelnezaViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return welnezaList.size();
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder,
                                 int position) {
        // Only one layout is ever inflated, so every holder is a WelnezaViewHolder and the
        // cast holds.
        WelnezaViewHolder welnezaViewHolder = ((WelnezaViewHolder) holder);
        ClsWelneza.ListWelneza mWelneza = welnezaList.get(position);

        // Both date texts go from yyyy-MM-dd'T'hh:mm:ss to dd MMMM yyyy through
        // ApiContainer.reformatDate.
        welnezaViewHolder.tvTglBerakhir.setText(
                ApiContainer.reformatDate(
                        "yyyy-MM-dd'T'hh:mm:ss", "dd MMMM yyyy",
                        mWelneza.getSertifikat().getTGL_BERAKHIR()));
        welnezaViewHolder.tvTglTerbit.setText(
                ApiContainer.reformatDate(
                        "yyyy-MM-dd'T'hh:mm:ss", "dd MMMM yyyy",
                        mWelneza.getSertifikat().getTGL_TERBIT()));
        welnezaViewHolder.tvNoDokumen.setText(mWelneza.getSertifikat().DOKUMEN_NOMOR);
        welnezaViewHolder.tvNamaDokumen.setText(mWelneza.getSertifikat().getDOKUMEN_NAMA());
        welnezaViewHolder.tvKategori.setText(mWelneza.getSertifikat().getKATEGORI_DESC());

        // Only counts of one and two show file rows: one shows the first row and hides the second,
        // two show both.
        if (mWelneza.getDokumen().size() == 1) {
            welnezaViewHolder.lnrFile1.setVisibility(View.VISIBLE);
            welnezaViewHolder.tvFile1.setText(mWelneza.getDokumen().get(0).PATH_FILE);
            welnezaViewHolder.lnrFile2.setVisibility(View.GONE);
            // The icon is chosen per file: a ".pdf" extension gets ic_pdf and anything else
            // ic_image, matching how the click listeners choose between the PDF opener and the
            // image viewer.
            if (ApiContainer.fileExtension(mWelneza.getDokumen().get(0).PATH_FILE).equals(".pdf")) {
                ViewUtils.setImageDrawableFromRes(context, R.drawable.ic_pdf, welnezaViewHolder.imgFile1);
            } else {
                ViewUtils.setImageDrawableFromRes(context, R.drawable.ic_image, welnezaViewHolder.imgFile1);
            }
        } else if (mWelneza.getDokumen().size() == 2) {
            welnezaViewHolder.lnrFile1.setVisibility(View.VISIBLE);
            welnezaViewHolder.tvFile1.setText(mWelneza.getDokumen().get(0).PATH_FILE);
            welnezaViewHolder.lnrFile2.setVisibility(View.VISIBLE);
            welnezaViewHolder.tvFile2.setText(mWelneza.getDokumen().get(1).PATH_FILE);

            if (ApiContainer.fileExtension(mWelneza.getDokumen().get(0).PATH_FILE).equals(".pdf")) {
                ViewUtils.setImageDrawableFromRes(context, R.drawable.ic_pdf, welnezaViewHolder.imgFile1);
            } else {
                ViewUtils.setImageDrawableFromRes(context, R.drawable.ic_image, welnezaViewHolder.imgFile1);
            }

            if (ApiContainer.fileExtension(mWelneza.getDokumen().get(1).PATH_FILE).equals(".pdf")) {
                ViewUtils.setImageDrawableFromRes(context, R.drawable.ic_pdf, welnezaViewHolder.imgFile2);
            } else {
                ViewUtils.setImageDrawableFromRes(context, R.drawable.ic_image, welnezaViewHolder.imgFile2);
            }
        } else {
            // Zero documents or more than two hide both file rows, so neither file listener can be
            // tapped for this record.
            welnezaViewHolder.lnrFile1.setVisibility(View.GONE);
            welnezaViewHolder.lnrFile2.setVisibility(View.GONE);
        }

        // The status strip shows only when WARNING equals 1; any other value hides it, and the
        // else branch also resets a recycled row.
        if (mWelneza.getSertifikat().getWARNING() == 1) {
            welnezaViewHolder.lnrStatus.setVisibility(View.VISIBLE);
        } else {
            welnezaViewHolder.lnrStatus.setVisibility(View.GONE);
        }

        // Both file listeners are set whatever the count; a row hidden with GONE takes no taps, so
        // the second listener's index 1 is reached only when two documents were bound.
        welnezaViewHolder.lnrFile1.setOnClickListener(
                new FirstDocumentClickListener(this, mWelneza));
        welnezaViewHolder.lnrFile2.setOnClickListener(
                new SecondDocumentClickListener(this, mWelneza));

        // Visibility is set in both branches because holders are recycled and would otherwise keep
        // the previous row's state.
        if (showActions) {
            welnezaViewHolder.imgEdit.setVisibility(View.VISIBLE);
            welnezaViewHolder.imgDelete.setVisibility(View.VISIBLE);
        } else {
            welnezaViewHolder.imgEdit.setVisibility(View.GONE);
            welnezaViewHolder.imgDelete.setVisibility(View.GONE);
        }
        // The edit and delete listeners get the same record object as this row, so they act on the
        // record that was at this position when it was bound.
        welnezaViewHolder.imgEdit.setOnClickListener(
                new EditWelnezaClickListener(this, mWelneza));
        welnezaViewHolder.imgDelete.setOnClickListener(
                new DeleteWelnezaClickListener(this, mWelneza));
    }

    /**
     * Views are looked up once when the row is inflated; onBindViewHolder only fills them and
     * shows or hides them.
     */
    public class WelnezaViewHolder
            extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public TextView tvTglBerakhir;
        public TextView tvTglTerbit;
        public TextView tvNoDokumen;
        public TextView tvNamaDokumen;
        public TextView tvKategori;
        public TextView tvFile1;
        public TextView tvFile2;
        public LinearLayout lnrFile1;
        public LinearLayout lnrFile2;
        public ImageView imgFile1;
        public ImageView imgFile2;
        public ImageView imgEdit;
        public ImageView imgDelete;
        public LinearLayout lnrStatus;

        public WelnezaViewHolder(View view) {
            super(view);
            tvTglBerakhir = view.findViewById(R.id.tgl_berakhir);
            tvTglTerbit = view.findViewById(R.id.tgl_terbit);
            tvNoDokumen = view.findViewById(R.id.no_dokumen);
            tvNamaDokumen = view.findViewById(R.id.nama_dokumen);
            tvKategori = view.findViewById(R.id.kategori);
            tvFile1 = view.findViewById(R.id.tv_file_1);
            tvFile2 = view.findViewById(R.id.tv_file_2);
            lnrFile1 = view.findViewById(R.id.lnr_file_1);
            lnrFile2 = view.findViewById(R.id.lnr_file_2);
            imgFile1 = view.findViewById(R.id.img_file_1);
            imgFile2 = view.findViewById(R.id.img_file_2);
            imgEdit = view.findViewById(R.id.img_edit);
            imgDelete = view.findViewById(R.id.img_delete);
            lnrStatus = view.findViewById(R.id.lnr_status);
        }
    }
}
