/*
 * Builds the single screen: it fills the language labels, loads saved history into the list and
 * puts a TranslateFragment into translate_container. The labels start as Indonesian to English,
 * and within this class they change only in callback, which a history row triggers. callback also
 * pushes that row's languages and texts into the fragment and shows its result. refreshAdapter
 * rebuilds the list from the database and needs historyRepo and the RecyclerView, which onCreate
 * sets first.
 */
package com.zenvavio.kamuskutranslator.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvavio.kamuskutranslator.R;
import com.zenvavio.kamuskutranslator.adapter.HistoryListAdapter;
import com.zenvavio.kamuskutranslator.data.LanguageEnum;
import com.zenvavio.kamuskutranslator.fragment.TranslateFragment;
import com.zenvavio.kamuskutranslator.repository.HistoryRepo;
import com.zenvavio.kamuskutranslator.utils.LanguageEnumUtils;
import com.zenvavio.kamuskutranslator.utils.TranslateListener;

/**
 * The app's one screen: the language bar, the translate fragment and the saved history.
 */
public class MainActivity extends AppCompatActivity implements TranslateListener {

    /**
     * Public and filled in onCreate, so they are null until then; code outside the activity
     * reaches the views and the adapter through these fields.
     */
    public View swap;
    public TextView sourceLanguageTextView;
    public TextView targetLanguageTextView;
    public HistoryListAdapter adapter;
    private RecyclerView historyRecyclerView;
    private HistoryRepo historyRepo;
    private TranslateFragment translateFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //views yang dibaca TranslateFragment harus ada sebelum fragment dibuat
        swap = findViewById(R.id.swap);
        sourceLanguageTextView = (TextView) findViewById(R.id.source_language);
        targetLanguageTextView = (TextView) findViewById(R.id.target_language);
        // Defaults before any history row is chosen; the tests expect "Indonesian" and "English"
        // here.
        setLanguageLabels(LanguageEnum.INDONESIA, LanguageEnum.ENGLISH);

        historyRepo = new HistoryRepo(this);
        historyRecyclerView = (RecyclerView) findViewById(R.id.history_list);
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Must come after the repo and the list are set up above, since refreshAdapter uses both.
        refreshAdapter();

        translateFragment = new TranslateFragment();
        // commit is asynchronous, so the fragment and its views exist only after the main looper
        // runs the transaction.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.translate_container, translateFragment)
                .commit();
    }

    /**
     * Reloads the newest 50 entries from the database into the history list.
     */
    public void refreshAdapter() {
        // A new adapter is made on every call rather than updating the old one, and the public
        // adapter field then points to it; only the 50 newest rows are ever shown.
        adapter = new HistoryListAdapter(this, historyRepo.fetchLatest(50), this);
        historyRecyclerView.setAdapter(adapter);
    }

    private void setLanguageLabels(LanguageEnum source, LanguageEnum target) {
        sourceLanguageTextView.setText(LanguageEnumUtils.getString(this, source));
        targetLanguageTextView.setText(LanguageEnumUtils.getString(this, target));
    }

    @Override
    public void callback(String text, String translateText, String fromLanguange, String toLanguange) {
        // A code other than "id" or "en" gives null (DataTest checks "fr"), and that null goes on
        // to the fragment and the labels.
        LanguageEnum source = LanguageEnum.getValueByLangCode(fromLanguange);
        LanguageEnum target = LanguageEnum.getValueByLangCode(toLanguange);
        translateFragment.setSourceAndTargetLanguage(source, target);
        setLanguageLabels(source, target);
        translateFragment.setTextValue(text, translateText);
        // Makes the result card visible, as the test for history rows checks.
        translateFragment.showTranslate();
    }
}
