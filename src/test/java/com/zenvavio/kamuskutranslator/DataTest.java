/*
 * Checks the data classes without starting the activity: that RecordArrayAdapter fills and reuses
 * list rows, that HistoryRepo drops empty texts and returns the newest rows first up to a limit,
 * and how language codes map to LanguageEnum values.
 */
package com.zenvavio.kamuskutranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zenvavio.kamuskutranslator.adapter.RecordArrayAdapter;
import com.zenvavio.kamuskutranslator.data.LanguageEnum;
import com.zenvavio.kamuskutranslator.dbhelper.DatabaseHelper;
import com.zenvavio.kamuskutranslator.model.History;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

public class DataTest extends AppTestBase {

    @Test
    public void recordArrayAdapterFillsAndReusesRows() throws Exception {
        // Plain objects in a list; nothing is saved to the database here.
        List<History> records = Arrays.asList(new History("kopi", "coffee", "id", "en"),
                new History("tea", "teh", "en", "id"));
        // The base class cleared the cached helper, so this gets a new one bound to the current
        // application.
        DatabaseHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper.class);
        RecordArrayAdapter adapter = new RecordArrayAdapter(RuntimeEnvironment.getApplication(),
                R.layout.list_item, records, helper.getHistoryDao());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // A null convertView makes the adapter inflate a new row from list_item.
        View row = adapter.getView(0, null, parent);
        assertEquals("kopi", ((TextView) row.findViewById(R.id.result_source)).getText().toString());
        // Passing the row back in for position 1 returns the same view, rebound to the second
        // record, which the next two asserts read.
        assertSame(row, adapter.getView(1, row, parent));
        assertEquals("tea", ((TextView) row.findViewById(R.id.result_source)).getText().toString());
        assertEquals("teh", ((TextView) row.findViewById(R.id.result_translate)).getText().toString());
    }

    @Test
    public void repoSkipsEmptyTextAndFetchesNewestFirstUpToLimit() throws Exception {
        // The empty entry is not stored, so four saves leave three rows.
        repo.save(new History("", "", "id", "en"));
        repo.save(new History("satu", "one", "id", "en"));
        repo.save(new History("dua", "two", "id", "en"));
        repo.save(new History("tiga", "three", "id", "en"));
        // Newest first: with a limit of 2 the last two saved come back, tiga then dua.
        List<History> latest = repo.fetchLatest(2);
        assertEquals(2, latest.size());
        assertEquals("tiga", latest.get(0).getSourceText());
        assertEquals("dua", latest.get(1).getSourceText());
        // 3, not 4, because the empty entry never reached the table.
        assertEquals(3, repo.fetchLatest(50).size());
    }

    @Test
    public void languageCodesMapToLanguages() {
        assertSame(LanguageEnum.INDONESIA, LanguageEnum.getValueByLangCode("id"));
        assertSame(LanguageEnum.ENGLISH, LanguageEnum.getValueByLangCode("en"));
        // Any code other than "id" or "en" gives null rather than an error.
        assertNull(LanguageEnum.getValueByLangCode("fr"));
        // These tags are what voice input sends as its language; SpeechTest expects "id-ID" for
        // the Indonesian default.
        assertEquals("id-ID", LanguageEnum.INDONESIA.getExtraLanguage());
        assertEquals("en-US", LanguageEnum.ENGLISH.getExtraLanguage());
    }
}
