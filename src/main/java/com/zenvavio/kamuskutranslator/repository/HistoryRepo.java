/*
 * Stores, deletes and reads History rows through the ORMLite DAO of a DatabaseHelper. The
 * constructor initialises DatabaseManager with the context. Each method then gets the history DAO
 * from the same cached helper.
 */
package com.zenvavio.kamuskutranslator.repository;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zenvavio.kamuskutranslator.dbhelper.DatabaseHelper;
import com.zenvavio.kamuskutranslator.dbhelper.DatabaseManager;
import com.zenvavio.kamuskutranslator.model.History;

import java.sql.SQLException;
import java.util.List;

public class HistoryRepo {

	private DatabaseHelper databaseHelper = null;
	private Context context;
	
	public HistoryRepo(Context context){
		DatabaseManager.init(context);
		this.context = context;
	}

	private DatabaseHelper getHelper() {
		// The helper is fetched on first use and reused by later calls on this repository.
		if(databaseHelper==null){
			databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
		}
		return databaseHelper;
	}

	public void save(History tempHistory) throws SQLException {
		// Rows with empty source text are skipped without telling the caller.
		if(tempHistory.getSourceText().length() > 0){
			Dao<History, Integer> historyDao = getHelper().getHistoryDao();
			historyDao.create(tempHistory);
		}
	}

	public boolean delete(int id) throws SQLException {
		Dao<History, Integer> historyDao = getHelper().getHistoryDao();
		// Returns true whether or not a row with that id existed; database errors come out as
		// SQLException instead.
		historyDao.deleteById(id);
		return true;
	}

	public List<History> fetchLatest(int number){
		Dao<History, Integer> historyDao;
		List<History> history = null;
		try {
			historyDao = getHelper().getHistoryDao();
			QueryBuilder<History,Integer> queryBuilder = historyDao.queryBuilder();
			queryBuilder.limit((long) number);
			// Descending id gives newest first, so number 3 over ids 1 to 5 yields 5, 4, 3.
			queryBuilder.orderBy("id", false);
			history = historyDao.query(queryBuilder.prepare());
			Log.v("test array", history.toString());
		} catch (SQLException e) {
			// On failure the error is printed and null is returned, so callers must handle a null
			// list.
			e.printStackTrace();
		}
		return history;
	}
}
