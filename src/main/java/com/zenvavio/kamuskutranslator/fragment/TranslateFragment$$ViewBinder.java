/*
 * Wires the translate screen's views into a TranslateFragment. bind looks up each layout id in the
 * given source and stores the cast view in the matching field, and unbind clears those same
 * fields. The fields are assigned directly, so they must stay non-private and this class must stay
 * in the fragment's package. bind has to run before any of the fields are touched, and unbind
 * undoes it.
 */
package com.zenvavio.kamuskutranslator.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.zenvavio.kamuskutranslator.R;

public class TranslateFragment$$ViewBinder<T extends com.zenvavio.kamuskutranslator.fragment.TranslateFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a required view by id and casts it to the field's declared type. The
   * quoted field name is only used in the error message, so a missing id or a wrong view type
   * fails here during binding rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageClear, "field 'clearImageView'");
    target.clearImageView = finder.castView(view, R.id.imageClear, "field 'clearImageView'");
    view = finder.findRequiredView(source, R.id.text_original, "field 'sourceEditText'");
    target.sourceEditText = finder.castView(view, R.id.text_original, "field 'sourceEditText'");
    view = finder.findRequiredView(source, R.id.processButton, "field 'processButton'");
    target.processButton = finder.castView(view, R.id.processButton, "field 'processButton'");
    view = finder.findRequiredView(source, R.id.ic_speaker, "field 'SourcespeakerButton'");
    target.SourcespeakerButton = finder.castView(view, R.id.ic_speaker, "field 'SourcespeakerButton'");
    view = finder.findRequiredView(source, R.id.actionSpeak, "field 'TargetspeakerButton'");
    target.TargetspeakerButton = finder.castView(view, R.id.actionSpeak, "field 'TargetspeakerButton'");
    view = finder.findRequiredView(source, R.id.imageMic, "field 'recognizeButton'");
    target.recognizeButton = finder.castView(view, R.id.imageMic, "field 'recognizeButton'");
    view = finder.findRequiredView(source, R.id.actionCopy, "field 'translateCopy'");
    target.translateCopy = finder.castView(view, R.id.actionCopy, "field 'translateCopy'");
    view = finder.findRequiredView(source, R.id.actionShare, "field 'translateShare'");
    target.translateShare = finder.castView(view, R.id.actionShare, "field 'translateShare'");
    view = finder.findRequiredView(source, R.id.text_translate, "field 'translateTextView'");
    target.translateTextView = finder.castView(view, R.id.text_translate, "field 'translateTextView'");
    view = finder.findRequiredView(source, R.id.card_result, "field 'resultCardView'");
    target.resultCardView = finder.castView(view, R.id.card_result, "field 'resultCardView'");
    view = finder.findRequiredView(source, R.id.adViewMain, "field 'mAdView'");
    target.mAdView = finder.castView(view, R.id.adViewMain, "field 'mAdView'");
    view = finder.findRequiredView(source, R.id.cardview_ads, "field 'adsCardView'");
    target.adsCardView = finder.castView(view, R.id.cardview_ads, "field 'adsCardView'");
  }

  /**
   * Nulls every field set in bind so the fragment keeps no references to a destroyed view
   * hierarchy; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.clearImageView = null;
    target.sourceEditText = null;
    target.processButton = null;
    target.SourcespeakerButton = null;
    target.TargetspeakerButton = null;
    target.recognizeButton = null;
    target.translateCopy = null;
    target.translateShare = null;
    target.translateTextView = null;
    target.resultCardView = null;
    target.mAdView = null;
    target.adsCardView = null;
  }
}
