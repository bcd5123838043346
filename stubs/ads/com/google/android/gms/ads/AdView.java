/*
 * Stand-in for the Google Mobile Ads SDK's AdView (the ads service can't be had here): a view a
 * layout can inflate, whose loadAd takes the request and keeps it, with no network and no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdRequest loadedRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only keeps the request in this stub, unlike the real AdView, which fetches an ad over the
     * network and shows it.
     */
    public void loadAd(AdRequest request) {
        loadedRequest = request;
    }
}
