/*
 * Displays travel tickets as rv_list_tiket rows with the booking code, name, date, route, airline,
 * departure time and a status coloured by its value. A menu button per row opens a popup whose
 * only handled item sends a cancel request through ServiceHrga. Whether that popup may open
 * depends on the stored district, the caller's userRole and the ticket's TravelAuthorizeNo. In the
 * MTBU district only, rows that have a booking code also show a ticket section, and every row gets
 * a TicketLinkClickListener for its file link. The preferences given to the constructor supply the
 * district and the token.
 */
package app.talrevio.adapter;

import android.content.Context;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.api.ServiceHrga;
import com.calnovik.onepama.aria.hrga.model.ClsTiket;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.List;

public class TiketAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsTiket> tikets;
    /**
     * Read for "district" on every bind and menu click, and for "token" when cancelling.
     */
    public SecurePreferences preferences;
    /**
     * Set by unboxing the constructor's Boolean, so a null argument throws there. It decides the
     * menu button's visibility.
     */
    public boolean menuEnabled;
    /**
     * Compared with "Atasan" and "Draft" to decide who may open the cancel menu in the MTBU
     * district.
     */
    public String userRole;

    public TiketAdapter(Context context, List<ClsTiket> tikets, String userRole, SecurePreferences securePreferences, Boolean menuEnabled) {
        this.context = context;
        this.tikets = tikets;
        this.preferences = securePreferences;
        this.menuEnabled = menuEnabled.booleanValue();
        this.userRole = userRole;
    }

    @Override
    public int getItemCount() {
        return this.tikets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TiketViewHolder tiketViewHolder = (TiketViewHolder) viewHolder;
        try {
            // A null or empty booking code shows "-" rather than blank text.
            if (this.tikets.get(i).getKode_booking() == null || this.tikets.get(i).getKode_booking().isEmpty()) {
                tiketViewHolder.kodeBookingText.setText("-");
            } else {
                tiketViewHolder.kodeBookingText.setText(this.tikets.get(i).getKode_booking());
            }
            tiketViewHolder.namaText.setText(this.tikets.get(i).getNama());
            // Shows only the first ten characters of the date. A missing or shorter date shows
            // empty, and the other fields of this row are still set.
            try {
                tiketViewHolder.tanggalText.setText(this.tikets.get(i).getTanggal().substring(0, 10));
            } catch (Exception e) {
                tiketViewHolder.tanggalText.setText("");
            }
            tiketViewHolder.dariText.setText(this.tikets.get(i).getDari());
            tiketViewHolder.pesawatText.setText(this.tikets.get(i).getMaskapai());
            tiketViewHolder.tujuanText.setText(this.tikets.get(i).getTujuan());
            tiketViewHolder.jamBerangkatText.setText(this.tikets.get(i).getBerangkat());
            // Reset on every bind because holders are reused, and a canceled row bound earlier may
            // have hidden the button.
            tiketViewHolder.menuButton.setVisibility(this.menuEnabled ? View.VISIBLE : View.GONE);
            if (this.tikets.get(i).getStatus() != null) {
                tiketViewHolder.statusText.setText(this.tikets.get(i).getStatus());
                // Matching ignores case, so "Issued" and "ISSUED" both take the approve
                // background.
                if (this.tikets.get(i).getStatus().equalsIgnoreCase("issued")) {
                    tiketViewHolder.statusText.setBackgroundResource(R.drawable.back_btn_approve);
                } else if (this.tikets.get(i).getStatus().equalsIgnoreCase("reject")) {
                    tiketViewHolder.statusText.setBackgroundResource(R.drawable.back_btn_reject);
                } else if (this.tikets.get(i).getStatus().equalsIgnoreCase("canceled")) {
                    // 8 is View.GONE. The menu is hidden for canceled tickets only. Other rows get
                    // their visibility from menuEnabled above.
                    tiketViewHolder.menuButton.setVisibility(View.GONE);
                    tiketViewHolder.statusText.setBackgroundResource(R.color.black1);
                } else {
                    tiketViewHolder.statusText.setBackgroundResource(R.drawable.back_btn_panding);
                }
            } else {
                // A null status gets the pending background, as does an unrecognised non-null
                // status.
                tiketViewHolder.statusText.setBackgroundResource(R.drawable.back_btn_panding);
            }
        } catch (Exception e) {
            Log.d("Azzz", e.getMessage());
        }
        // Only the MTBU district shows the ticket section, and only when the booking code is
        // non-null. Unlike the "-" case above, an empty code still shows the section.
        if (this.preferences.getString("district").equals("MTBU")) {
            if (this.tikets.get(i).getKode_booking() != null) {
                tiketViewHolder.tiketLayout.setVisibility(View.VISIBLE);
                try {
                    // The section's text is the booking code, and a failure while setting it is
                    // ignored.
                    tiketViewHolder.fileStText.setText(this.tikets.get(i).getKode_booking());
                } catch (Exception e2) {
                }
            } else {
                tiketViewHolder.tiketLayout.setVisibility(View.GONE);
            }
        } else {
            tiketViewHolder.tiketLayout.setVisibility(View.GONE);
        }
        // The link listener gets the bind-time index i, whereas the menu handlers below read
        // getAdapterPosition at click time.
        tiketViewHolder.fileStLayout.setOnClickListener(new TicketLinkClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TiketViewHolder(ViewUtils.inflateLayout(viewGroup, R.layout.rv_list_tiket, viewGroup, false));
    }

    public class TiketViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
        public TextView dariText;
        public TextView fileStText;
        public LinearLayout fileStLayout;
        public TextView jamBerangkatText;
        public TextView kodeBookingText;
        public LinearLayout tiketLayout;
        public ImageButton menuButton;
        public TextView namaText;
        public TextView pesawatText;
        public TextView statusText;
        public TextView tanggalText;
        public TextView tujuanText;

        public TiketViewHolder(View view) {
            super(view);
            view.getContext();
            this.kodeBookingText = view.findViewById(R.id.txt_kode_booking);
            this.fileStLayout = view.findViewById(R.id.lnr_file_st);
            this.tiketLayout = view.findViewById(R.id.lnr_file_tiket);
            this.namaText = view.findViewById(R.id.txt_nama);
            this.dariText = view.findViewById(R.id.txt_dari);
            this.tujuanText = view.findViewById(R.id.txt_tujuan);
            this.tanggalText = view.findViewById(R.id.txt_tanggal);
            this.pesawatText = view.findViewById(R.id.txt_pesawat);
            this.statusText = view.findViewById(R.id.status);
            LinearLayout linearLayout = view.findViewById(R.id.lnr_master);
            this.jamBerangkatText = view.findViewById(R.id.txt_jam_berangkat);
            this.fileStText = view.findViewById(R.id.tv_file_st);
            this.menuButton = view.findViewById(R.id.btn_menu_tiket);
            // The holder handles both the menu-button click and the popup's item clicks.
            this.menuButton.setOnClickListener(this);
            // The menu visibility is set per holder from menuEnabled, and set again on each bind.
            if (!TiketAdapter.this.menuEnabled) {
                this.menuButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // In MTBU, only the Atasan and Draft roles get the popup, and only while the ticket
            // has no TravelAuthorizeNo. Otherwise a toast is shown and no popup opens. Other
            // districts get the popup with no checks.
            if (TiketAdapter.this.preferences.getString("district").equals("MTBU")) {
                if (TiketAdapter.this.userRole.equals("Atasan") || TiketAdapter.this.userRole.equals("Draft")) {
                    if (TiketAdapter.this.tikets.get(getAdapterPosition()).getTravelAuthorizeNo() != null) {
                        Toast.makeText(TiketAdapter.this.context, "Hapus Gagal!, tiket sudah di proses HC!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                    popupMenu.inflate(R.menu.hrga_tiket_popup);
                    popupMenu.setOnMenuItemClickListener(this);
                    popupMenu.show();
                    return;
                }
                Toast.makeText(TiketAdapter.this.context, "Anda tidak boleh hapus tiket karena sudah di approve Atasan!", Toast.LENGTH_SHORT).show();
                return;
            }
            PopupMenu popupMenu2 = new PopupMenu(view.getContext(), view);
            popupMenu2.inflate(R.menu.hrga_tiket_popup);
            popupMenu2.setOnMenuItemClickListener(this);
            popupMenu2.show();
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Returning false leaves any other item unhandled here. Only the delete item is
            // consumed.
            if (menuItem.getItemId() != R.id.action_delete_tiket) {
                return false;
            }
            // Sends a cancel request for the selected ticket
            ClsTiket clsTiket = TiketAdapter.this.tikets.get(getAdapterPosition());
            Log.d("hrga", ViewUtils.newBuilder("tiket pid ").append(clsTiket.getPid()).toString());
            // The request carries a new ClsTiket with only pid and status set, so no other field
            // of the row is sent. The value "Canceled" matches the canceled branch of
            // onBindViewHolder, since that check ignores case.
            ClsTiket clsTiket2 = new ClsTiket();
            clsTiket2.setPid(clsTiket.getPid());
            clsTiket2.setStatus("Canceled");
            // Enqueued asynchronously with the stored token. TiketDeleteCallback receives this
            // adapter and the original ticket object.
            ServiceHrga.getClientHrga().CancelTiket(TiketAdapter.this.preferences.getString("token"), clsTiket2).enqueue(new TiketDeleteCallback(TiketAdapter.this, clsTiket));
            return true;
        }
    }
}
