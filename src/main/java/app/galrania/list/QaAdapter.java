package app.galrania.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.kpcs.galrania.model.ClsGalraniaArray;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_galrania_item_qa;

import java.util.List;

import app.data.remote.api.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The QA1 page's rows: number, item, description, "QA 1 : " result and the remark when there is one. A tap
 * asks for the result (Qa7ClickListener's dialog) and saves it as QA1 (id_qa "1"); a saved answer shows in
 * the row.
 */
public class QaAdapter extends RecyclerView.Adapter<QaAdapter.QaHolder> {
    public final List<tbl_galrania_item_qa> items;

    public QaAdapter(Context context, List<tbl_galrania_item_qa> items) {
        this.items = items;
    }

    public class QaHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final TextView item, desc, qa1Note, number, remark;

        public QaHolder(View v) {
            super(v);
            container = v.findViewById(R.id.lin_qa);
            item = v.findViewById(R.id.tvItem);
            qa1Note = v.findViewById(R.id.qa1_keterangan);
            desc = v.findViewById(R.id.tvDesc);
            number = v.findViewById(R.id.ivTextDrawable);
            remark = v.findViewById(R.id.remark);
        }
    }

    @NonNull
    @Override
    public QaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.galrania_list_item_qa, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final QaHolder holder, int position) {
        final tbl_galrania_item_qa row = items.get(position);
        holder.number.setText(String.valueOf(position + 1));
        holder.item.setText(row.item);
        holder.desc.setText(row.desc);
        holder.qa1Note.setText("QA 1 : " + row.qa1);
        boolean hasRemark = row.remark != null && !row.remark.isEmpty();
        holder.remark.setVisibility(hasRemark ? View.VISIBLE : View.GONE);
        holder.remark.setText("Remark = " + row.remark);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                Qa7ClickListener.ask(view.getContext(), row, new Qa7ClickListener.Answer() {
                    @Override
                    public void picked(final String status, final String remark) {
                        SharedPreferences prefs = view.getContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
                        ApiClient.getGalraniaService().saveQa(prefs.getString("token", ""), Qa7ClickListener.params(row, "1", status, remark))
                                .enqueue(new Callback<ClsGalraniaArray>() {
                                    @Override
                                    public void onResponse(Call<ClsGalraniaArray> call, Response<ClsGalraniaArray> response) {
                                        if (response.isSuccessful() && response.body() != null && response.body().getStatus()) {
                                            row.qa1 = "1".equals(status) ? "OK" : "NOT_OK";
                                            row.remark = remark;
                                            notifyDataSetChanged();
                                        } else {
                                            Toast.makeText(view.getContext(), response.body() != null ? response.body().getMessage() : "Gagal, silahkan coba lagi", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ClsGalraniaArray> call, Throwable t) {
                                        Toast.makeText(view.getContext(), "OnFailure " + t, Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
