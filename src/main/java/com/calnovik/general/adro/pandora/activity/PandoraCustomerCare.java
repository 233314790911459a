package com.calnovik.general.adro.pandora.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.adro.pandora.model.ClsPandoraFAQ;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.util.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The IS care center (the Pandora home's customer care button): the frequent questions (ServicePandora/GetFAQ),
 * a question's tap showing or hiding its answer, with the loading, empty and failed (retry) states; Tanya
 * opens the question form PandoraTanyaCare, History the caller's questions PandoraCareHistoryTanya.
 */
public class PandoraCustomerCare extends AppCompatActivity {
    public SharedPreferences prefs;
    public RecyclerView recyclerView;
    public RelativeLayout loadingLayout, failedLayout, noDataLayout;
    public Button tryAgainButton, askButton, historyButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pandora_customer_care);
        prefs = getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        recyclerView = findViewById(R.id.rvItem);
        loadingLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        tryAgainButton = findViewById(R.id.btn_try_again);
        askButton = findViewById(R.id.btn_tanya);
        historyButton = findViewById(R.id.btn_history);
        askButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new android.content.Intent(PandoraCustomerCare.this, PandoraTanyaCare.class).putExtra("header", "Tanya Customer Care"));
            }
        });
        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new android.content.Intent(PandoraCustomerCare.this, PandoraCareHistoryTanya.class).putExtra("header", "History Customer Care"));
            }
        });
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        load();
    }

    public void load() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        ApiClient.createService().getFaq(prefs.getString("token", "")).enqueue(new Callback<List<ClsPandoraFAQ>>() {
            @Override
            public void onResponse(Call<List<ClsPandoraFAQ>> call, Response<List<ClsPandoraFAQ>> response) {
                loadingLayout.setVisibility(View.GONE);
                if (!response.isSuccessful()) {
                    failedLayout.setVisibility(View.VISIBLE);
                } else if (response.body().isEmpty()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setLayoutManager(new LinearLayoutManager(PandoraCustomerCare.this));
                    recyclerView.setAdapter(new FaqAdapter(response.body()));
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsPandoraFAQ>> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /** A row per question; its tap shows or hides the answer. */
    public static class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.Holder> {
        public final List<ClsPandoraFAQ> questions;

        public FaqAdapter(List<ClsPandoraFAQ> questions) {
            this.questions = questions;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_pandora_faq, parent, false));
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            ClsPandoraFAQ faq = questions.get(position);
            holder.questionText.setText(faq.getQuestion());
            holder.answerText.setText(faq.getAnswer());
            holder.answerText.setVisibility(View.GONE);
            holder.questionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.answerText.setVisibility(holder.answerText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });
        }

        @Override
        public int getItemCount() {
            return questions.size();
        }

        public static class Holder extends RecyclerView.ViewHolder {
            public TextView questionText, answerText;

            public Holder(View v) {
                super(v);
                questionText = v.findViewById(R.id.txt_question);
                answerText = v.findViewById(R.id.txt_answer);
            }
        }
    }
}
