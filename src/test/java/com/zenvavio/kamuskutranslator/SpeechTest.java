/*
 * Tests speech in both directions through Robolectric shadows: reading the source and translation
 * aloud, the toast when no engine is ready, the dialogs that lead from a missing language to
 * Google's engine, its settings or voice data, and voice input filling the source text. The
 * fragment first starts a TTS data check for a result; passDataCheck answers it and then runs
 * onInit by hand, and no speaker tap works before that. Each dialog step is reached by changing
 * what the package manager and settings report and tapping the speaker again.
 */
package com.zenvavio.kamuskutranslator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class SpeechTest extends AppTestBase {

    /** Answers the TTS data check that the fragment starts, and lets the engine come up. */
    private ShadowTextToSpeech passDataCheck() {
        // The data check must be the first activity started for a result; if another one comes
        // first, this fails.
        Intent check = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
        // Passes the check with no data; the engine read next is the one created after this
        // result.
        shadowOf(activity).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The shadow does not call onInit on its own, so the ready signal is sent by hand.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    /** Taps a speaker with a language the engine lacks, and the positive button of the dialog. */
    private Intent installDialogLeadsTo(String message) {
        // click idles, so the dialog is already showing when it is read.
        click(R.id.ic_speaker);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button starts an activity, and the caller checks which one.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void speakersReadSourceAndTranslationInTheirLanguages() throws Exception {
        start();
        // Added before the engine comes up, so the check at speak time finds both locales
        // available.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("id"));
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        ShadowTextToSpeech tts = passDataCheck();
        ((EditText) view(R.id.text_original)).setText("saya suka kopi");
        click(R.id.ic_speaker);
        assertEquals("saya suka kopi", tts.getLastSpokenText());
        // The source follows the Indonesian default and is spoken with the bare "id" locale.
        assertEquals(new Locale("id"), tts.getCurrentLanguage());

        // Called directly, as a history row would call it, so the target becomes English without
        // any translation request.
        activity.callback("kopi", "coffee", "id", "en");
        click(R.id.actionSpeak);
        assertEquals("coffee", tts.getLastSpokenText());
        // The translation is spoken with Locale.US for English.
        assertEquals(Locale.US, tts.getCurrentLanguage());
    }

    @Test
    public void speakerWithoutEngineToasts() throws Exception {
        start();
        // Without passDataCheck no engine is ready, so the tap only shows a toast.
        click(R.id.ic_speaker);
        assertEquals(activity.getString(R.string.tts_not_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingLanguageOffersGoogleTtsThenSettingsThenData() throws Exception {
        // No language is made available here, so every speaker tap finds its language missing and
        // shows a dialog; which dialog depends on the engine state.
        start();
        passDataCheck();
        Intent store = installDialogLeadsTo(activity.getString(R.string.recommend_install_google_tts));
        // Step one: Google's engine is not installed, so the dialog leads to its store page.
        assertEquals("market://details?id=com.google.android.tts", store.getDataString());

        ComponentName google = new ComponentName("com.google.android.tts", "GoogleTtsService");
        // getEngines finds engines by querying services for INTENT_ACTION_TTS_SERVICE, so the
        // service entry and the matching filter together make Google's engine count as installed.
        shadowOf(activity.getPackageManager()).addServiceIfNotPresent(google);
        IntentFilter ttsService = new IntentFilter(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE);
        // The default category lets the filter match queries that are limited to default
        // components.
        ttsService.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForService(google, ttsService);
        // Step two: the engine is installed but is not the default, so the dialog leads to the TTS
        // settings.
        Intent settings = installDialogLeadsTo(activity.getString(R.string.recommend_activate_google_tts));
        assertEquals("com.android.settings.TTS_SETTINGS", settings.getAction());

        // Step three: with this setting Google's engine is the default, so the dialog offers to
        // install the missing voice data.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.TTS_DEFAULT_SYNTH, "com.google.android.tts");
        Intent data = installDialogLeadsTo("Language is not available. Do you want to install it?");
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, data.getAction());
    }

    @Test
    public void voiceInputFillsSourceOrAsksToInstallVoiceSearch() throws Exception {
        start();
        // With no app handling RECOGNIZE_SPEECH, the mic shows a dialog offering Voice Search
        // instead of starting anything.
        click(R.id.imageMic);
        assertEquals("Install Voice Search from Google Play?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "com.example.voice";
        recognizer.activityInfo.name = "Recognizer";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
        click(R.id.imageMic);
        Intent recognize = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognize.getAction());
        // The language comes from the source language, Indonesian by default, as its id-ID tag.
        assertEquals("id-ID", recognize.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Intent results = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("saya minum teh", "saya minum")));
        shadowOf(activity).receiveResult(recognize, Activity.RESULT_OK, results);
        assertEquals("saya minum teh", text(R.id.text_original));
    }
}
