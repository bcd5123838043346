/*
 * Fills an ArrayAdapter-backed list with History records. It inflates a list_item row only when no
 * recycled view is given, and then sets the source and translated text on it.
 */
package com.zenvavio.kamuskutranslator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.zenvavio.kamuskutranslator.R;
import com.zenvavio.kamuskutranslator.model.History;

import java.util.List;

public class RecordArrayAdapter  extends ArrayAdapter<String> {

    /**
     * Holds the same list that is passed to the superclass. getView casts each element to History,
     * so the list must hold History objects even though the adapter is typed for String.
     */
    private List records;
    private Dao<History, Integer> historyDao;
    private LayoutInflater inflater;

    public RecordArrayAdapter(Context context, int resource, List objects, Dao<History, Integer> historyDao) {

        super(context, resource, objects);
        this.records = objects;
        this.historyDao = historyDao;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position,  final View convertView, ViewGroup parent) {

        View vi = convertView;
        History historyDetails = (History) records.get(position);

        // A recycled convertView is reused as it is, and only its two texts are overwritten below.
        if (convertView == null)
            vi = inflater.inflate(R.layout.list_item, parent, false);

        TextView resultSource = (TextView) vi.findViewById(R.id.result_source);
        TextView resultTranslate = (TextView) vi.findViewById(R.id.result_translate);
        resultSource.setText(historyDetails.getSourceText());
        resultTranslate.setText(historyDetails.getTranslateText());

        return vi;
    }
}
