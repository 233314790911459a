/*
 * Dialog listing string suggestions in a RecyclerView that narrows as the user types. The list
 * given to the constructor is handed to SuggestionAdapter in onCreate. Each text change runs the
 * adapter's filter, and the adapter closes the dialog through dismiss when a suggestion is picked.
 */
package app.ppm.search;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;

import otms.evaluation.adapter.SuggestionAdapter;

import java.util.List;

public class SearchDialog extends Dialog {

    public EditText etSearch;
    public RecyclerView rvData;

    public Context context;
    public List<String> items;
    public SuggestionAdapter adapter;

    public SearchDialog(@NonNull Context context, List<String> items) {
        super(context);
        this.context = context;
        this.items = items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.search_view);

        etSearch = findViewById(R.id.edt_search);
        rvData = findViewById(R.id.rv_data);

        rvData.setLayoutManager(new LinearLayoutManager(context));
        // A picked suggestion closes the dialog through the adapter's Dismissible.
        adapter = new SuggestionAdapter(context, items, this::dismiss);
        rvData.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The filter runs on every keystroke with the full current text, not the changed
                // part.
                adapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
