/*
 * Opens kamusku.db through ORMLite and, when the database is first created, builds the History
 * table from that class's field mapping. Other code reaches the table through getHistoryDao, which
 * creates the DAO once and then returns the same object from this helper.
 */
package com.zenvavio.kamuskutranslator.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zenvavio.kamuskutranslator.model.History;

import java.sql.SQLException;

/**
 * Opens the app's database and creates the history table from the History class.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "kamusku.db";
    private static final int DATABASE_VERSION = 1;

    private Dao<History, Integer> historyDao;

    public DatabaseHelper(Context context) {
        // The null cursor factory makes SQLite use its default cursors.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, History.class);
        } catch (SQLException e) {
            // onCreate cannot declare SQLException, so a failed table creation surfaces unchecked
            // and the database does not open.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    public Dao<History, Integer> getHistoryDao() throws SQLException {
        // ORMLite's getDao also caches DAOs per class, so this field only saves the repeated
        // lookup.
        if (historyDao == null) {
            historyDao = getDao(History.class);
        }
        return historyDao;
    }
}
