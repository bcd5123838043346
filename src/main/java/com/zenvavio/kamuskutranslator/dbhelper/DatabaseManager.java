/*
 * Holds one lazily made instance per process, which asks OpenHelperManager for the shared
 * DatabaseHelper when it is created.
 */
package com.zenvavio.kamuskutranslator.dbhelper;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;

/**
 * Keeps one manager of the app's DatabaseHelper for the process.
 */
public class DatabaseManager {

    private static DatabaseManager instance;

    private final DatabaseHelper helper;

    private DatabaseManager(Context context) {
        helper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
    }

    public static void init(Context context) {
        // Later calls are ignored, so the helper stays tied to the context given first.
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
    }
}
