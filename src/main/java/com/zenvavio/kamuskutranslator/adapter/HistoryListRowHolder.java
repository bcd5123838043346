/*
 * Holds the views of one list_item row, each looked up once by id when the holder is built. This
 * lets HistoryListAdapter set text and click listeners on every bind without calling findViewById
 * again.
 */
package com.zenvavio.kamuskutranslator.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvavio.kamuskutranslator.R;

//penggunanan class ini menjelaskan bahwa ini sebagai row holder pada recycle view
public class HistoryListRowHolder extends RecyclerView.ViewHolder {

    protected TextView resultSource;
    protected TextView resultTranslate;
    protected ImageView iconResultDelete;
    protected TextView idTranslate;
    protected String result;
    protected View view;

    public HistoryListRowHolder(View view) {
        super(view);

        //definisikan view id item
        this.iconResultDelete = (ImageView) view.findViewById(R.id.historyDelete);
        this.resultSource =  (TextView) view.findViewById(R.id.result_source);
        this.resultTranslate = (TextView) view.findViewById(R.id.result_translate);
        this.idTranslate = (TextView) view.findViewById(R.id.id_translate);
        // The whole row view is kept so that the adapter can run the delete animation on the
        // entire row.
        this.view = view;
    }

}
