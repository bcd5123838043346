/*
 * Drives the translation screen. Text that is typed or dictated into the source field is sent as a
 * URL-encoded query to an HTTP translation service, and the returned "result" string is shown,
 * spoken on request, copied, shared and saved as a History row. onCreateView binds the views and
 * registers this fragment as the click listener for its own buttons and for the host
 * MainActivity's swap control. It also installs a text watcher that enables translation and hides
 * the result cards whenever the text changes. The source and target language fields are shared by
 * swap, speech input, speech output and the request itself. The text-to-speech engine follows the
 * lifecycle: onStart asks for a voice data check, onActivityResult creates the engine when the
 * check passes, onInit sets English, and onStop shuts it down.
 */
package com.zenvavio.kamuskutranslator.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zenvavio.kamuskutranslator.R;
import com.zenvavio.kamuskutranslator.activity.MainActivity;
import com.zenvavio.kamuskutranslator.adapter.HistoryListAdapter;
import com.zenvavio.kamuskutranslator.data.LanguageEnum;
import com.zenvavio.kamuskutranslator.model.History;
import com.zenvavio.kamuskutranslator.repository.HistoryRepo;
import com.zenvavio.kamuskutranslator.utils.AdsListener;
import com.zenvavio.kamuskutranslator.utils.LanguageEnumUtils;
import com.zenvavio.kamuskutranslator.utils.TextToSpeechUtils;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main  fragment to do translation
 */
public class TranslateFragment extends Fragment implements View.OnClickListener,TextToSpeech.OnInitListener {

    /**
     * Request code for the speech recognizer; it must differ from MY_DATA_CHECK_CODE (0), because
     * onActivityResult tells the two results apart only by this number.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    private String LOG_TAG = "TranslateFragment";
    private HistoryListAdapter adapter;
    /**
     * The default direction is INDONESIA to ENGLISH. Swap and setSourceAndTargetLanguage change
     * it, while a request already in flight keeps the pair it captured when it started.
     */
    private LanguageEnum sourceLanguage = LanguageEnum.INDONESIA;
    private LanguageEnum targetLanguage = LanguageEnum.ENGLISH;
    /**
     * The bound view fields are filled by the generated ViewBinder during ButterKnife.bind in
     * onCreateView, and they are package-visible so that it can assign them.
     */
    @Bind(R.id.imageClear)
    ImageView clearImageView;
    @Bind(R.id.text_original)
    EditText sourceEditText;
    @Bind(R.id.processButton)
    ImageView processButton;
    @Bind(R.id.ic_speaker)
    ImageView SourcespeakerButton;
    @Bind(R.id.actionSpeak)
    ImageView TargetspeakerButton;
    @Bind(R.id.imageMic)
    ImageView recognizeButton;
    @Bind(R.id.actionCopy)
    ImageView translateCopy;
    @Bind(R.id.actionShare)
    ImageView translateShare;
    @Bind(R.id.text_translate)
    TextView translateTextView;
    @Bind(R.id.card_result)
    CardView resultCardView;
    @Bind(R.id.adViewMain)
    AdView mAdView;
    @Bind(R.id.cardview_ads)
    CardView adsCardView;
    /**
     * Null until onActivityResult sees a passing voice data check; speakWords treats null as
     * text-to-speech being unavailable.
     */
    private TextToSpeech textToSpeech;
    private MainActivity mainActivity;
    /**
     * Stores each successful translation as a History row, called on the UI thread from
     * getTranslate's response handler.
     */
    private HistoryRepo historyDao;
    private AdsListener adsListener;

    /**
     * Reports whether any installed activity resolves the speech recognition intent; both an empty
     * query result and any exception thrown while querying give false.
     */
    private static boolean isSpeechRecognitionActivityPresented(Activity ownerActivity) {
        boolean isPresent = false;
        try {
            PackageManager pm = ownerActivity.getPackageManager();
            List<ResolveInfo> activities = pm.queryIntentActivities(
                    new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
            if (activities.size() != 0) {
                isPresent = true;
            }
        } catch (Exception e) {

        }
        return isPresent;
    }


    /**
     * Offers to open the store listing for the voice search app. The listing is started with
     * no-history and clear-when-task-reset flags so it is not kept in the back stack, and any
     * exception from startActivity is ignored.
     */
    private static void installGoogleVoiceSearch(final Activity ownerActivity) {
        Dialog dialog = new AlertDialog.Builder(ownerActivity)
                .setMessage("For recognition it’s necessary to install \"Google Voice Search\"")
                .setTitle("Install Voice Search from Google Play?")
                .setPositiveButton("Install",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=com.google.android.voicesearch"));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                                    ownerActivity.startActivity(intent);
                                } catch (Exception ex) {

                                }
                            }
                        }
                )
                .setNegativeButton("No", null).create();
        dialog.show();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_translate, container, false);
        ButterKnife.bind(this, view);
        mainActivity = (MainActivity) getActivity();
        mainActivity.swap.setOnClickListener(this);
        clearImageView.setOnClickListener(this);
        processButton.setOnClickListener(this);
        SourcespeakerButton.setOnClickListener(this);
        TargetspeakerButton.setOnClickListener(this);
        recognizeButton.setOnClickListener(this);
        translateCopy.setOnClickListener(this);
        translateShare.setOnClickListener(this);
        historyDao = new HistoryRepo(getActivity());
        processButton.setEnabled(false);
        init();
        plugAds();
        cekSourceText();
        return view;
    }

    /**
     * The watcher runs on every edit, including programmatic ones from clearing, speech input and
     * setTextValue. The process button is enabled only when the trimmed text has at least one
     * character, so "  " leaves it disabled. The result and ad cards are hidden because a shown
     * translation no longer matches the text.
     */
    public void cekSourceText() {
        TextWatcher fieldValidatorTextWatcher = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (filterLongEnough()) {
                    processButton.setEnabled(true);
                } else {
                    processButton.setEnabled(false);
                }
                onSourceTextChanged();
            }

            private boolean filterLongEnough() {
                return sourceEditText.getText().toString().trim().length() >= 1;
            }

        };
        sourceEditText.addTextChangedListener(fieldValidatorTextWatcher);
    }


    /**
     * Builds one ad request that marks the emulator and the listed devices as test devices, then
     * loads it into the bound AdView; this runs once per view creation.
     */
    public void plugAds() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("7B360AE5D880FCD2EFCA93AF168FEA4C")
                .addTestDevice("6C4BD27931A81F7CE958B0DE9BEA0068")
                .addTestDevice("38D13F5F9FFA3ED388F162F6AC2A92A5")
                .addTestDevice("4D3A9D9DD948F1CD55933A28ED6C784B")
                .addTestDevice("D3C13695E8C8A4238408CDDECF6ADEC5")
                .addTestDevice("7BA5526F42043E98BCA8A1FA83B0B093")
                .addTestDevice("DA0F0916B7C52B57CD192F5873C960A9")
                .build();
        mAdView.loadAd(adRequest);

    }





    /**
     * Launches the engine's voice data check each time the fragment starts; its result, under
     * MY_DATA_CHECK_CODE, is what creates textToSpeech in onActivityResult.
     */
    @Override
    public void onStart() {
        super.onStart();
        Intent checkTTSIntent = new Intent();
        checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        startActivityForResult(checkTTSIntent, MY_DATA_CHECK_CODE);
    }

    @Override
    public void onStop() {
        // Releases the speech engine when the fragment stops; onStart repeats the data check, so a
        // new engine is created when the fragment returns.
        super.onStop();
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
    }

    public void init() {
        // Gives the source field focus and the selected state as the screen opens, so input can
        // start right away.
        sourceEditText.requestFocus();
        sourceEditText.setSelected(true);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onClick(View v) {
        // Dispatches on the clicked view's id. The swap case comes from MainActivity's view, which
        // onCreateView also wired to this listener.
        switch (v.getId()) {
            case R.id.imageClear:
                // Clearing the text also fires the watcher, which disables the process button; the
                // cards are hidden here as well.
                sourceEditText.setText("");
                translateTextView.setText("");
                resultCardView.setVisibility(View.GONE);
                adsCardView.setVisibility(View.GONE);
                break;
            case R.id.swap:
                // Swaps only the two language fields and MainActivity's labels. A translation
                // already shown is not redone, so it keeps the old direction until the next
                // request.
                final LanguageEnum temp = sourceLanguage;
                sourceLanguage = targetLanguage;
                targetLanguage = temp;
                mainActivity.sourceLanguageTextView.setText(LanguageEnumUtils.getString(getActivity(), sourceLanguage));
                mainActivity.targetLanguageTextView.setText(LanguageEnumUtils.getString(getActivity(), targetLanguage));
                break;
            case R.id.imageMic:

                // Without a recognizer activity, the user gets the voice search install dialog
                // instead of the speech prompt.
                if (isSpeechRecognitionActivityPresented(getActivity())) {
                    promptSpeechInput();
                } else {
                    installGoogleVoiceSearch(getActivity());
                }
                break;


            case R.id.ic_speaker:
                String sourceWords = sourceEditText.getText().toString();
                speakWords(sourceWords, sourceLanguage.getLocale());
                break;
            case R.id.processButton:
                if (sourceEditText.getText().toString().length() > 0){
                    // The query carries the URL-encoded source text and only the source language
                    // code; for example, "apa kabar" is sent as apa%20kabar.
                    getTranslate("http://translate.example:8000/translate2?key=YOUR_API_KEY&app=YOUR_APP_ID&content="+Uri.encode(sourceEditText.getText().toString())+"&src="+sourceLanguage.getLangCode());
                    // The placeholder is set after the request is enqueued. The response is posted
                    // to the UI thread from a background thread, so it runs only after this
                    // handler returns, and the placeholder cannot overwrite the result.
                    translateTextView.setText(R.string.translating);
                    InputMethodManager imm = (InputMethodManager) getActivity().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard using the clicked view's window token, so the result
                    // card is not covered.
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    // The cards are shown at once with the placeholder; the failure paths in
                    // getTranslate hide them again.
                    resultCardView.setVisibility(View.VISIBLE);
                    adsCardView.setVisibility(View.VISIBLE);
                    ((MainActivity)getActivity()).refreshAdapter();
                    ((MainActivity)getActivity()).adapter.notifyDataSetChanged();

                }
                break;
            case R.id.actionCopy:
                ClipboardManager cm = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(translateTextView.getText().toString());
                Toast.makeText(getActivity(), "Copied to clipboard", Toast.LENGTH_LONG).show();
                break;
            case R.id.actionShare:
                shareIt();
                break;
            case R.id.actionSpeak:
                String TargetWords = translateTextView.getText().toString();
                speakWords(TargetWords, targetLanguage.getLocale());
                break;
            default:
                break;
        }
    }

    /**
     * Sends the current translation text through the system share chooser, with a fixed subject.
     */
    private void shareIt() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "From Kamus Translator");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, translateTextView.getText().toString());
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Speaks in the locale the caller passes: the source language for the speaker by the input,
     * the target language for the one on the result. A missing or unsupported language opens the
     * installTTS dialog, but the text is still queued. QUEUE_FLUSH drops anything still being
     * spoken, and from Lollipop onward the four-argument speak is used with no params and no
     * utterance id.
     */
    private void speakWords(String speech, Locale locale) {
        if (textToSpeech == null) {
            Toast.makeText(getActivity(), R.string.tts_not_available, Toast.LENGTH_SHORT).show();
        } else {
            int result = textToSpeech.setLanguage(locale);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                installTTS();
            } else {
                textToSpeech.setLanguage(locale);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textToSpeech.speak(speech, TextToSpeech.QUEUE_FLUSH, null, null);
            } else {
                textToSpeech.speak(speech, TextToSpeech.QUEUE_FLUSH, null);
            }
        }
    }

    /*source text changed, reset translate*/
    private void onSourceTextChanged() {
        resultCardView.setVisibility(View.GONE);
        adsCardView.setVisibility(View.GONE);
    }

    /**
     * Captures the text and both languages before the asynchronous call, so the saved History
     * matches what was sent even if the user edits or swaps in the meantime.
     */
    private void getTranslate(String url) {
        final String source = sourceEditText.getText().toString();
        final LanguageEnum fromLanguage = sourceLanguage;
        final LanguageEnum toLanguage = targetLanguage;
        Request request = new Request.Builder()
                .url(url)
                .build();

        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);

        // The callbacks run off the UI thread, so every view change and toast is posted through
        // runOnUiThread.
        call.enqueue(new Callback() {


            @Override
            public void onFailure(Request request, IOException e) {
                Log.e("ERORR", "Failed to execute " + request, e);
                mainActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(mainActivity, "Check your connection", Toast.LENGTH_SHORT).show();
                        resultCardView.setVisibility(View.GONE);
                        adsCardView.setVisibility(View.GONE);

                    }
                });

            }

            @Override
            public void onResponse(Response response) throws IOException {
                // A non-success status shows the connection toast, hides the cards, closes the
                // body and throws, which ends the callback without parsing.
                if (!response.isSuccessful()) {
                    mainActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(mainActivity, "Check your connection", Toast.LENGTH_SHORT).show();
                            resultCardView.setVisibility(View.GONE);
                            adsCardView.setVisibility(View.GONE);

                        }
                    });
                    response.body().close();
                    throw new IOException("Unexpected code " + response);
                }


                String respon = response.body().string();

                try {
                    Log.e(LOG_TAG, "" + respon);
                    // Expects a JSON object whose "result" string is the translation; a body that
                    // is not JSON or that lacks that key goes to the catch below.
                    JSONObject jObject = new JSONObject(respon);
                    final String result = jObject.getString("result");

                    mainActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            translateTextView.setText(result);
                            try{
                                // Saving happens after the text is shown, so an SQLException loses
                                // only the history row and MainActivity's list refresh, not the
                                // displayed translation.
                                History tempHistory = new History();
                                tempHistory.source = source;
                                tempHistory.translate = result;
                                tempHistory.fromlang = fromLanguage.getLangCode();
                                tempHistory.tolang = toLanguage.getLangCode();
                                historyDao.save(tempHistory);
                                mainActivity.refreshAdapter();
                            }catch (SQLException e){
                                e.printStackTrace();
                            }


                        }
                    });

                } catch (JSONException jsonException) {
                    Log.e(LOG_TAG, "Cannot process " + jsonException.getMessage());
                    // Reuses onFailure so that a parse error looks the same to the user as a
                    // network error: a toast and hidden cards.
                    onFailure(response.request(), new IOException(jsonException));
                }
            }
        });
    }

    /**
     * Changes only the fields; MainActivity's labels and any translation already shown are left as
     * they are.
     */
    public void setSourceAndTargetLanguage(LanguageEnum sourceLanguage, LanguageEnum targetLanguage) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }


    /**
     * Showing google speech input dialog
     */
    private void promptSpeechInput() {
        // All three language extras use the source language's getExtraLanguage value, so dictation
        // is recognized in the language being translated from. Up to three results are requested,
        // but onActivityResult uses only the first.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
        sourceLanguage.getExtraLanguage());
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                sourceLanguage.getExtraLanguage());
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE,
                sourceLanguage.getExtraLanguage());
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getActivity().getPackageName());

        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS,3);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getActivity(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private int MY_DATA_CHECK_CODE = 0;

    /**
     * Routes by request code. A passing data check creates the engine with this fragment as its
     * init listener. A speech result replaces the source text with the first match, which fires
     * the watcher and hides old results, and a null intent changes nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == MY_DATA_CHECK_CODE) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                textToSpeech = new TextToSpeech(getActivity(), this);

            }
        } else if (requestCode == REQ_CODE_SPEECH_INPUT) {
            if (null != data) {

                ArrayList<String> result = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                sourceEditText.setText(result.get(0));
            }
        }
    }


    //setup TTS
    public void onInit(int initStatus) {

        //check for successful instantiation
        if (initStatus == TextToSpeech.SUCCESS) {
            // Once the engine is ready, English is set as the default voice, and a missing or
            // unsupported result is only logged; speakWords sets the needed locale on each call
            // anyway. An ERROR status shows a toast, and any other status is only logged.
            int result  = textToSpeech.setLanguage(LanguageEnum.ENGLISH.getLocale());
            Log.e(LOG_TAG, "TextToSpeech.SUCCESS result "+result);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e(LOG_TAG, "TextToSpeech.SUCCESS LANG MISSING "+TextToSpeech.LANG_MISSING_DATA
                + " NOT SUPORTED"+TextToSpeech.LANG_NOT_SUPPORTED);

            }
        }

        else if (initStatus == TextToSpeech.ERROR) {
            Toast.makeText(getActivity(), "Sorry! Text To Speech failed...", Toast.LENGTH_LONG).show();
        }else{
            Log.e(LOG_TAG, "Could not initialize TextToSpeech or ");
        }

    }



    /**
     * Chooses one of three dialogs from the TextToSpeechUtils checks. It opens the store page when
     * isGoogleTtsAvailable is false, the TTS settings when isGoogleTtsActive is false, and
     * otherwise the engine's install-data action for the missing voice. Every dialog is
     * non-cancelable, so the user must press a button to close it.
     */
    public void installTTS() {
        Log.e(LOG_TAG, "LanguageEnum is not Avaliable.");
        //check if google tts is available
        if (!TextToSpeechUtils.isGoogleTtsAvailable(textToSpeech)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.recommend_install_google_tts)
                    .setCancelable(false)
                    .setPositiveButton(R.string.install_from_playstore, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            TextToSpeechUtils.redirectToGoogleTtsPlayStore(getActivity());
                        }
                    })
                    .setNegativeButton(R.string.later, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        } else if (!TextToSpeechUtils.isGoogleTtsActive(textToSpeech)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.recommend_activate_google_tts)
                    .setCancelable(false)
                    .setPositiveButton(R.string.go_to_settings, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            TextToSpeechUtils.redirectToTtsSetting(getActivity());
                        }
                    })
                    .setNegativeButton(R.string.later, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("Language is not available. Do you want to install it?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent installIntent = new Intent();
                            installIntent.setAction(
                                    TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                            startActivity(installIntent);
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Fills both fields without sending a request. Setting the source text fires the watcher,
     * which hides the cards, so showTranslate must be called after this to display them.
     */
    public void setTextValue(String source, String target){
        sourceEditText.setText(source);
        translateTextView.setText(target);

    }

    /**
     * Makes the result and ad cards visible; any later edit of the source text hides them again.
     */
    public void showTranslate(){
        resultCardView.setVisibility(View.VISIBLE);
        adsCardView.setVisibility(View.VISIBLE);
    }
}
