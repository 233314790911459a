/*
 * Loads the question set for TestSoalHighrisk and builds the question form in code. When the
 * server says a test is required, each question becomes a card in dataLayout holding a numbered
 * title, the question text, and a RadioGroup of its answers. When no test is required, the screen
 * passes its context extras on to TasklistHighRisk and finishes. The other paths switch the four
 * state views (noDataView, masterLayout, failedView, loadingView), and the error paths write a
 * status code through ApiContainer.setErrorCode. The tags set here record the question number on
 * each card body and the question number plus answer code on each answer button.
 */
package app.sap.callback;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.calnovik.onepama.R;
import com.calnovik.sap.activity.TasklistHighRisk;
import com.calnovik.sap.activity.TestSoalHighrisk;
import com.calnovik.sap.models.ClsSoalHighrisk;

import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestSoalLoadCallback implements Callback<ClsSoalHighrisk.ClsResponse>
{

    private final TestSoalHighrisk activity;

    public TestSoalLoadCallback(final TestSoalHighrisk activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(final Call<ClsSoalHighrisk.ClsResponse> c, final Throwable t)
    {
        // A transport failure shows only failedView, with the code fixed at 522.
        this.activity.noDataView.setVisibility(View.GONE);
        this.activity.masterLayout.setVisibility(View.GONE);
        this.activity.failedView.setVisibility(View.VISIBLE);
        this.activity.loadingView.setVisibility(View.GONE);
        ApiContainer.setErrorCode(this.activity, 522, this.activity.statusCodeText);
    }

    @Override
    public void onResponse(final Call<ClsSoalHighrisk.ClsResponse> c, final Response<ClsSoalHighrisk.ClsResponse> r)
    {
        if (r.body() != null)
        {
            if (r.body().isStatus())
            {
                // A true status with no test required skips the form entirely and goes to the else
                // branch further down.
                if (r.body().isTestSoal())
                {
                    // An empty question list goes to the no-data branch rather than building
                    // nothing.
                    if (r.body().getSoalHr().size() > 0)
                    {
                        this.activity.noDataView.setVisibility(View.GONE);
                        this.activity.masterLayout.setVisibility(View.VISIBLE);

                        // soalList is replaced, not appended to, so it matches the server's order.
                        // The loop below numbers the cards in that order.
                        this.activity.soalList.clear();
                        this.activity.soalList.addAll(r.body().getSoalHr());

                        // no starts at 1 and goes up once per card, so the first card is titled
                        // "SOAL 1" and tagged "soal_1".
                        int no = 1;
                        for (
                            final ClsSoalHighrisk.ClsSoal soal :
                            this.activity.soalList
                        )
                        {
                            final CardView cardView = new CardView(this.activity);
                            final LinearLayout.LayoutParams cardParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // Multiplying by display density turns dp values into pixels. For
                            // example, at density 2.0 the margins become 30 px left and right, 16
                            // px top and 2 px bottom. The int cast truncates, so 1 dp at density
                            // 1.5 gives 1 px.
                            cardParam.setMargins((int) (15 * this.activity.getResources().getDisplayMetrics().density),
                                    (int) (8 * this.activity.getResources().getDisplayMetrics().density),
                                    (int) (15 * this.activity.getResources().getDisplayMetrics().density),
                                    (int) (1 * this.activity.getResources().getDisplayMetrics().density)
                            );
                            cardView.setLayoutParams(cardParam);
                            // The same conversion gives an 8 dp corner radius, for example 16 px
                            // at density 2.0.
                            cardView.setRadius((int) (8 * this.activity.getResources().getDisplayMetrics().density));
                            cardView.setCardBackgroundColor(this.activity.getResources().getColor(R.color.white));
                            //CARDVIEW

                            final LinearLayout child =new LinearLayout(this.activity);
                            child.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                            child.setOrientation(LinearLayout.VERTICAL);
                            // Adds 10 dp of padding on every side of the card body.
                            child.setPadding((int) (10 * this.activity.getResources().getDisplayMetrics().density), (int) (10 * this.activity.getResources().getDisplayMetrics().density), (int) (10 * this.activity.getResources().getDisplayMetrics().density), (int) (10 * this.activity.getResources().getDisplayMetrics().density));
                            // The tag carries the question number, for example "soal_2" for the
                            // second card.
                            child.setTag("soal_" + no);

                            final TextView txtNo = new TextView(this.activity);
                            txtNo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            txtNo.setTextColor(this.activity.getResources().getColor(R.color.text1));
                            txtNo.setTextSize(15);
                            txtNo.setTypeface(null, Typeface.BOLD);
                            txtNo.setText("SOAL " + no);

                            // Used for the question text below, placing 5 dp above and below it,
                            // between the title and the answers.
                            final LinearLayout.LayoutParams noParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            noParam.setMargins((int) (0 * this.activity.getResources().getDisplayMetrics().density),
                                    (int) (5 * this.activity.getResources().getDisplayMetrics().density),
                                    (int) (0 * this.activity.getResources().getDisplayMetrics().density),
                                    (int) (5 * this.activity.getResources().getDisplayMetrics().density));

                            final TextView txtSoal = new TextView(this.activity);
                            txtSoal.setLayoutParams(noParam);
                            txtSoal.setTextColor(this.activity.getResources().getColor(R.color.text1));
                            txtSoal.setTextSize(15);
                            txtSoal.setText(soal.getSoal());

                            child.addView(txtNo);
                            child.addView(txtSoal);

                            // A separate RadioGroup for each card keeps the questions independent,
                            // while the buttons of one question stay mutually exclusive.
                            final RadioGroup rg = new RadioGroup(this.activity);
                            rg.setOrientation(LinearLayout.VERTICAL);

                            // The array is sized to the answer count, so x runs from 0 to size − 1
                            // as the inner loop advances.
                            final RadioButton[] rb = new RadioButton[soal.getJawaban().size()];
                            int x = 0;
                            for (
                                final ClsSoalHighrisk.CLsJawaban j :
                                soal.getJawaban()
                            )
                            {
                                final LinearLayout.LayoutParams rparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                rparam.setMargins((int) (0 * this.activity.getResources().getDisplayMetrics().density),
                                        (int) (5 * this.activity.getResources().getDisplayMetrics().density),
                                        (int) (0 * this.activity.getResources().getDisplayMetrics().density),
                                        (int) (0 * this.activity.getResources().getDisplayMetrics().density));
                                // Wrapping the context in a ContextThemeWrapper applies
                                // CheckBoxTheme to each button without a layout file.
                                rb[x] = new RadioButton(new ContextThemeWrapper(this.activity, R.style.CheckBoxTheme));
                                rb[x].setLayoutParams(rparam);
                                rb[x].setTextColor(this.activity.getResources().getColor(R.color.text1));
                                rb[x].setTextSize(15);
                                rb[x].setGravity(Gravity.TOP);
                                rb[x].setText(j.getJawaban_deskripsi());
                                rb[x].setPadding((int) (3 * this.activity.getResources().getDisplayMetrics().density),
                                        (int) (3 * this.activity.getResources().getDisplayMetrics().density),
                                        (int) (3 * this.activity.getResources().getDisplayMetrics().density),
                                        (int) (3 * this.activity.getResources().getDisplayMetrics().density));
                                // The tag is built from "jawaban_no_", the question number, "_"
                                // and the answer code, which ties each button to both its question
                                // and its answer.
                                rb[x].setTag(ViewUtils.buildThree("jawaban_no_", no, "_").append(j.getJawaban_kode())
                                                                                      .toString()
                                );
                                rg.addView(rb[x]);
                                x++;

                            }
                            child.addView(rg);

                            cardView.addView(child);

                            // Cards are added to dataLayout in question order, one for each entry
                            // in soalList.
                            this.activity.dataLayout.addView(cardView);
                            no++;

                        }
                    }
                    else
                    {
                        this.activity.noDataView.setVisibility(View.VISIBLE);
                        this.activity.masterLayout.setVisibility(View.GONE);
                    }
                    // Reached from both the built form and the empty list, so the loading and
                    // failure views are hidden in either case.
                    this.activity.failedView.setVisibility(View.GONE);
                    this.activity.loadingView.setVisibility(View.GONE);

                }
                else
                {
                    // No test required: the same six fields the activity holds are passed on as
                    // extras, and finish takes the test screen off the back stack.
                    final Intent i = new Intent(this.activity, TasklistHighRisk.class);

                    i.putExtra("lokasi_hr", this.activity.lokasiHr);
                    i.putExtra("lokasi_pelaksanaan", this.activity.lokasiPelaksanaan);
                    i.putExtra("distrik", this.activity.distrik);
                    i.putExtra("posisi", this.activity.posisi);
                    i.putExtra("pid_hr", this.activity.pidHr);
                    i.putExtra("activity", this.activity.activity);
                    this.activity.startActivity(i);
                    this.activity.finish();
                }
            }
            else
            {
                // A false status shows only failedView, with the code fixed at 500.
                this.activity.noDataView.setVisibility(View.GONE);
                this.activity.masterLayout.setVisibility(View.GONE);
                this.activity.failedView.setVisibility(View.VISIBLE);
                this.activity.loadingView.setVisibility(View.GONE);
                ApiContainer.setErrorCode(this.activity, 500, this.activity.statusCodeText);
            }

        }
        else
        {
            this.activity.noDataView.setVisibility(View.GONE);
            this.activity.masterLayout.setVisibility(View.GONE);
            this.activity.failedView.setVisibility(View.VISIBLE);
            this.activity.loadingView.setVisibility(View.GONE);
            // A missing body shows the HTTP status from the raw response, for example 404.
            ApiContainer.setErrorCode(this.activity, r.raw().code(), this.activity.statusCodeText);
        }
    }

}
