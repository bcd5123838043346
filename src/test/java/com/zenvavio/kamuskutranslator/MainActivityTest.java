/*
 * Drives MainActivity through its views: the start state, the language swap, clear, copy, share,
 * loading a history row back into the translate screen, deleting rows and the ad banner. Rows are
 * saved through start, so position 0 is always the last History passed in. The delete tests
 * compare the list with the database after every step, checking the adapter count, the laid-out
 * rows and each row's text together.
 */
package com.zenvavio.kamuskutranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.zenvavio.kamuskutranslator.model.History;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startsOnOneScreenWithNewestHistoryFirst() throws Exception {
        // kopi is saved last, so it is row 0, and saya, translated "i", is row 1.
        start(new History("saya", "i", "id", "en"), new History("kopi", "coffee", "id", "en"));
        assertEquals("Indonesian", text(R.id.source_language));
        assertEquals("English", text(R.id.target_language));
        // The fragment's views exist because start idled after the commit.
        assertNotNull(view(R.id.text_original));
        assertEquals(2, ((RecyclerView) view(R.id.history_list)).getAdapter().getItemCount());
        assertEquals("kopi", rowText(0, R.id.result_source));
        assertEquals("i", rowText(1, R.id.result_translate));
    }

    @Test
    public void swapTurnsLanguagesAndLabels() throws Exception {
        start();
        click(R.id.swap);
        assertEquals("English", text(R.id.source_language));
        assertEquals("Indonesian", text(R.id.target_language));
    }

    @Test
    public void clearEmptiesTextsAndHidesCards() throws Exception {
        start(new History("kopi", "coffee", "id", "en"));
        // Tapping a row loads it into the translate screen, so there is text to clear and a result
        // card to hide; click below idles itself, so no idle is needed first.
        row(0).findViewById(R.id.result_source).performClick();
        click(R.id.imageClear);
        assertEquals("", text(R.id.text_original));
        assertEquals("", text(R.id.text_translate));
        assertEquals(View.GONE, view(R.id.card_result).getVisibility());
        // Clear hides the ad card along with the result card.
        assertEquals(View.GONE, view(R.id.cardview_ads).getVisibility());
    }

    @Test
    public void copyPutsTranslationOnClipboard() throws Exception {
        start(new History("kopi", "coffee", "id", "en"));
        row(0).findViewById(R.id.result_source).performClick();
        click(R.id.actionCopy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("coffee", clipboard.getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTranslationThroughChooser() throws Exception {
        start(new History("kopi", "coffee", "id", "en"));
        // Tapping a row's translation text loads the row too, just as its source text does.
        row(0).findViewById(R.id.result_translate).performClick();
        click(R.id.actionShare);
        // Share goes through a chooser whose EXTRA_INTENT carries the SEND intent, so the test
        // unwraps it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("coffee", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void historyRowGoesBackIntoTranslateScreenWithItsLanguages() throws Exception {
        start(new History("coffee", "kopi", "en", "id"), new History("saya", "i", "id", "en"));
        // Row 1 is coffee, which was saved first; loading it must set English to Indonesian from
        // the row's own codes, though the screen started the other way.
        row(1).findViewById(R.id.result_translate).performClick();
        idle();
        assertEquals("coffee", text(R.id.text_original));
        assertEquals("kopi", text(R.id.text_translate));
        assertEquals("English", text(R.id.source_language));
        assertEquals("Indonesian", text(R.id.target_language));
        assertEquals(View.VISIBLE, view(R.id.card_result).getVisibility());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void deleteRemovesRowsFromDatabaseAndList() throws Exception {
        start(new History("satu", "one", "id", "en"), new History("dua", "two", "id", "en"),
                new History("tiga", "three", "id", "en"), new History("empat", "four", "id", "en"),
                new History("lima", "five", "id", "en"));
        // Positions count in the shrinking list: starting from lima, empat, tiga, dua, satu,
        // deleting at 0, 2, 1 and 1 removes lima, dua, tiga and satu, which leaves empat.
        for (int position : new int[]{0, 2, 1, 1}) {
            View deleted = row(position);
            deleted.findViewById(R.id.historyDelete).performClick();
            // The delete first animates the tapped row; the list and the database agree only after
            // idle.
            assertNotNull(deleted.getAnimation());
            idle();
            assertListShowsDatabase();
        }
        assertEquals("empat", repo.fetchLatest(50).get(0).getSourceText());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void quickDeletesBeforeTheListRedrawsRemoveOnlyTheTappedRows() throws Exception {
        start(new History("satu", "one", "id", "en"), new History("dua", "two", "id", "en"),
                new History("tiga", "three", "id", "en"), new History("empat", "four", "id", "en"));
        // Both buttons are taken before any tap, while empat is row 0 and dua is row 2.
        View first = row(0).findViewById(R.id.historyDelete);
        View third = row(2).findViewById(R.id.historyDelete);
        first.performClick();
        // Both taps land before idle, so the second comes before the list has redrawn after the
        // first.
        third.performClick();
        // A second tap on a row that is already going away.
        first.performClick();
        idle();
        assertListShowsDatabase();
        // Two of four rows remain, so the repeated tap on empat deleted nothing more.
        assertEquals(2, repo.fetchLatest(50).size());
        // tiga and satu are left, newest first.
        assertEquals("tiga", rowText(0, R.id.result_source));
        assertEquals("satu", rowText(1, R.id.result_source));
    }

    private void assertListShowsDatabase() {
        RecyclerView list = view(R.id.history_list);
        List<History> saved = repo.fetchLatest(50);
        assertEquals(saved.size(), list.getAdapter().getItemCount());
        // Counts laid-out rows, so this holds only when every row fits on the screen.
        assertEquals(saved.size(), list.getChildCount());
        for (int i = 0; i < saved.size(); i++) {
            assertEquals(saved.get(i).getSourceText(), rowText(i, R.id.result_source));
        }
    }

    @Test
    public void bannerIsLoadedInAdsCard() throws Exception {
        start();
        AdView banner = view(R.id.adViewMain);
        assertSame(view(R.id.cardview_ads), banner.getParent());
        // AdView here keeps the request given to loadAd in a private loadedRequest field; reading
        // it by reflection shows the activity loaded the banner.
        assertNotNull(ReflectionHelpers.getField(banner, "loadedRequest"));
    }
}
