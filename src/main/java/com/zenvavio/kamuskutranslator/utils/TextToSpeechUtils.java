/*
 * Static helpers that tell whether Google's text-to-speech engine is installed or is the default,
 * and that open its store page or the system TTS settings so the user can change either.
 */
package com.zenvavio.kamuskutranslator.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;

/**
 * Checks for Google's text-to-speech engine and opens the places where it is installed or chosen.
 */
public class TextToSpeechUtils {

    private static final String GOOGLE_TTS_PACKAGE = "com.google.android.tts";

    public static boolean isGoogleTtsAvailable(TextToSpeech textToSpeech) {
        // getEngines lists the installed engines, and each engine's name is its package name, so
        // one match means installed.
        for (TextToSpeech.EngineInfo engine : textToSpeech.getEngines()) {
            if (GOOGLE_TTS_PACKAGE.equals(engine.name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isGoogleTtsActive(TextToSpeech textToSpeech) {
        // The default engine is the one chosen in system settings (SpeechTest sets
        // Settings.Secure.TTS_DEFAULT_SYNTH for it), so an installed but unchosen engine gives
        // false.
        return GOOGLE_TTS_PACKAGE.equals(textToSpeech.getDefaultEngine());
    }

    public static void redirectToGoogleTtsPlayStore(Activity activity) {
        // A market: link opens the listing in a store app rather than a browser.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + GOOGLE_TTS_PACKAGE)));
    }

    public static void redirectToTtsSetting(Activity activity) {
        activity.startActivity(new Intent("com.android.settings.TTS_SETTINGS"));
    }
}
