/*
 * Shows saved translation history as RecyclerView rows and binds each History's source text,
 * translated text and id into a HistoryListRowHolder. Tapping either text sends both texts and
 * both language values to the TranslateListener that the caller supplies. Tapping the delete icon
 * animates the row, tells the RecyclerView that the row is gone, deletes the record through
 * HistoryRepo by its id, and removes it from the list. It then reloads a list from the repository
 * and swaps it in if the size differs. The adapter keeps the caller's list reference until a
 * delete swaps in a reloaded one.
 */
package com.zenvavio.kamuskutranslator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zenvavio.kamuskutranslator.R;
import com.zenvavio.kamuskutranslator.model.History;
import com.zenvavio.kamuskutranslator.repository.HistoryRepo;
import com.zenvavio.kamuskutranslator.utils.TranslateListener;

import java.sql.SQLException;
import java.util.List;

public class HistoryListAdapter extends RecyclerView.Adapter<HistoryListRowHolder> {

    //digunakan tuk menyimpan data history
    private List<History> historyList;

    private Context mContext;

    /**
     * Created from the context in the constructor and used only by the delete handler.
     */
    private HistoryRepo historyDao;

    private TranslateListener translateListener;

    //contructor adapter
    public HistoryListAdapter(Context context, List<History> historyList, TranslateListener translateListener) {
        this.historyList = historyList;
        this.mContext = context;
        this.translateListener = translateListener;
        this.historyDao = new HistoryRepo(context);
    }

    /**
     * Only redraws every row from the current historyList and does not reload from the repository,
     * so the caller changes the list before calling this.
     */
    public void refreshItem() {
        notifyDataSetChanged();
        Log.d("HistoryListRowHolder", "refresh berhasil ");
    }

    @Override
    public HistoryListRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item, null);
        return new HistoryListRowHolder(v);
    }

    @Override
    public void onBindViewHolder(final HistoryListRowHolder historyListRowHolder, final int i) {
        // The History is captured as final so that each listener below acts on the item bound
        // here. Listeners are set again on every bind, which replaces those left on a recycled
        // holder.
        final History history = historyList.get(i);
        historyListRowHolder.resultSource.setText(Html.fromHtml(history.getSourceText()));
        historyListRowHolder.resultTranslate.setText(Html.fromHtml(history.getTranslateText()));
        // getId() returns an object and toString is called on it, so every History shown needs a
        // non-null id.
        historyListRowHolder.idTranslate.setText(history.getId().toString());

        //actiond ari OnClick di view sourcetext element
        historyListRowHolder.resultSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("historyListRowHolder", "onClick lihat id yang ada " + v.getId());
                // Both text listeners send the same four values, so tapping the source text or the
                // translation has the same effect.
                switch (v.getId()) {
                    case R.id.result_source:
                        Log.d("historyListRowHolder", "onClick send " + history.getSourceText());
                        translateListener.callback(history.getSourceText().toString(),
                                history.getTranslateText().toString(),
                                history.getFromLanguange(),
                                history.getToLanguange());
                        break;
                    default:
                        Log.d("historyListRowHolder", "onClick else default " + history.getSourceText());
                        break;
                }
            }
        });
        //actiond ari OnClick di view targettext element
        historyListRowHolder.resultTranslate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("historyListRowHolder", "onClick lihat id yang ada " + v.getId());
                switch (v.getId()) {
                    case R.id.result_translate:
                        Log.d("historyListRowHolder", "onClick send " + history.getSourceText());
                        translateListener.callback(history.getSourceText().toString(),
                                history.getTranslateText().toString(),
                                history.getFromLanguange(),
                                history.getToLanguange());
                        break;
                    default:
                        Log.d("historyListRowHolder", "onClick else default " + history.getSourceText());
                        break;
                }
            }
        });


        //action saat tombol delete di klik
        historyListRowHolder.iconResultDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("historyListRowHolder", "onClick lihat id yang ada " + v.getId());
                switch (v.getId()) {
                    case R.id.historyDelete:
                        // The id is read from the captured History before the list changes, so the
                        // record deleted is the one this row was bound to.
                        int idDelete = history.getId().intValue();
                        int articlePosition;
                        try {
                            // The adapter position indexes historyList and is passed to the
                            // notify calls. It is -1 once the row has been removed, and such a
                            // tap does nothing.
                            articlePosition = historyListRowHolder.getAdapterPosition();
                            if (articlePosition == RecyclerView.NO_POSITION) {
                                break;
                            }
                            Log.d("historyListRowHolder", "History count " + historyList.size());

                            //jalankan animasi ke view untuk delete data
                            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_delete_row);
                            historyListRowHolder.view.startAnimation(animation);


                            //Tambahkan action notify ke adapter utk memberikan perubahan pada rv
                            notifyItemRemoved(articlePosition);
                            //mengahpus data history
                            historyDao.delete(idDelete);
                            //hapus data pada arrayList
                            historyList.remove(articlePosition);
                            // The rows after the removed one move up one place.
                            notifyItemRangeChanged(articlePosition, historyList.size() - articlePosition);

                            //update data pada list adapter
                            List<History> newsHistory = historyDao.fetchLatest(50);
                            // Only the sizes are compared. For example, if the list held 50 items,
                            // now holds 49, and fetchLatest(50) returns 50, the reloaded list
                            // replaces historyList and one insert is notified at position 49.
                            if (historyList.size() != newsHistory.size()) {
                                historyList = newsHistory;
                                // getItemCount() now reads the replaced list, so this marks its
                                // last position.
                                notifyItemInserted(getItemCount() - 1);
                            }

                            Log.d("historyListRowHolder", "onClick delete berhasil ");

                        } catch (SQLException e) {
                            e.printStackTrace();
                            Log.d("historyListRowHolder", "onClick delete gagal " + e);
                        }
                        break;
                    default:
                        Log.d("historyListRowHolder", "onClick else default " + history.getSourceText());
                        break;
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return (null != historyList ? historyList.size() : 0);
    }

}
