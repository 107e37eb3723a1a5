/*
 * Wraps a local SQLite file named by DATABASE_NAME, with helpers that create DownloadMaster, count
 * rows, look up single values, and insert or delete rows in DownloadMaster, AllApps and TagMaster.
 * The context given to the constructor and the open database handle are both static fields, so all
 * instances share them and the latest constructor call decides which context is used. Every method
 * except getNoOfRecord opens the database, runs its statement and closes it in finally, so no
 * connection stays open between calls. Errors are printed; counts then fall back to 0 and text
 * lookups to an empty string.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.Add_Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

@SuppressLint("StaticFieldLeak")
public class OurAppDatabaseAdapter {
    /**
     * There is no primary key or unique constraint, so insertDownloadMaster can store the same AId
     * and PackageName pair more than once. IF NOT EXISTS lets createDatabase be called repeatedly
     * without an error.
     */
    private static final String CREATE_DownloadMaster = "CREATE TABLE IF NOT EXISTS DownloadMaster(AId INTEGER, PackageName Text);";
    /**
     * Shared by every instance and reassigned on each call; each finally block closes whatever
     * handle this field holds at that moment.
     */
    static SQLiteDatabase myDatabase;
    public static String DATABASE_NAME = "EarnOurApp.db";
    private static Context context;
    public String TAG = "DatabaseAdapter";

    /**
     * Overwrites the static context for all instances.
     */
    public OurAppDatabaseAdapter(Context context) {
        OurAppDatabaseAdapter.context = context;
    }

    public void createDatabase() {
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            Log.e(this.TAG, "Step 1");
            myDatabase.execSQL(CREATE_DownloadMaster);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
    }

    /**
     * Removes every row from the named table but keeps the table itself. The name is placed into
     * the SQL text inside single quotes.
     */
    public void DeleteAllRecordByTableName(String tableName) {
        String sql = "DELETE FROM '" + tableName + "'";
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            myDatabase.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
    }

    /**
     * Counts TagMaster rows on a database the caller has already opened. The handle is neither
     * opened nor closed here, so the caller stays its owner. Returns 0 on any failure.
     */
    public int getNoOfRecord(SQLiteDatabase database) {
        int count = 0;
        try {
            Cursor rawQuery = database.rawQuery("SELECT * FROM TagMaster", null);
            count = rawQuery.getCount();
            rawQuery.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * If several rows match, the loop keeps the last Views value. If a value cannot be parsed as
     * an int, the exception skips the remaining rows and the method returns the value parsed so
     * far, or 0 if there is none.
     */
    public int getView(String appId) {
        int views = 0;
        try {
            String sql = "SELECT Views FROM AllApps WHERE AId=" + appId;
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            Cursor rawQuery = myDatabase.rawQuery(sql, null);
            try {
                while (rawQuery.moveToNext()) {
                    views = Integer.parseInt(rawQuery.getString(0));
                }
            } finally {
                rawQuery.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return views;
    }

    /**
     * The count is read before finally closes the database, so the close does not change the
     * returned value.
     */
    public int getDownloadMasterSize() {
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            Cursor rawQuery = myDatabase.rawQuery("SELECT * FROM DownloadMaster", null);
            int count = rawQuery.getCount();
            rawQuery.close();
            return count;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            myDatabase.close();
        }
    }

    /**
     * Returns the AllApps row count: 0 when the table is empty or the query fails, otherwise the
     * number of rows.
     */
    public int getRecordFoundOrNot() {
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            Cursor rawQuery = myDatabase.rawQuery("SELECT * FROM AllApps", null);
            int count = rawQuery.getCount();
            rawQuery.close();
            return count;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            myDatabase.close();
        }
    }

    /**
     * The package name is bound as a parameter. Returns an empty string when no row matches; with
     * duplicate package rows, the AId of the last row read wins.
     */
    public String getAppIdFromPackageName(String packageName) {
        String appId = "";
        try {
            String sql = "SELECT AId FROM DownloadMaster WHERE PackageName=?";
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            Cursor rawQuery = myDatabase.rawQuery(sql, new String[]{packageName});
            while (rawQuery.moveToNext()) {
                appId = rawQuery.getString(0);
            }
            rawQuery.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return appId;
    }

    /**
     * Both values are bound as parameters. Because AId is an INTEGER column, SQLite type affinity
     * stores numeric strings as integers.
     */
    public void insertDownloadMaster(String appId, String packageName) {
        String sql = "INSERT INTO DownloadMaster(AId, PackageName) VALUES (?, ?)";
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            myDatabase.execSQL(sql, new Object[]{appId, packageName});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
    }

    /**
     * Deletes every row with this AId, duplicates included.
     */
    public void deleteFromDownloadMaster(String appId) {
        String sql = "DELETE FROM DownloadMaster where AId = ?";
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            myDatabase.execSQL(sql, new Object[]{appId});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
    }

    /**
     * Returns the tag_name of the last matching row, or an empty string if no row matches or the
     * query fails.
     */
    public String getTagById(String id) {
        String tagName = "";
        try {
            String sql = "SELECT tag_name FROM TagMaster WHERE TId=?";
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            Cursor rawQuery = myDatabase.rawQuery(sql, new String[]{id});
            while (rawQuery.moveToNext()) {
                tagName = rawQuery.getString(0);
            }
            rawQuery.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return tagName;
    }

    /**
     * ORDER BY RANDOM() LIMIT 1 returns at most one row, so the loop runs at most once; an empty
     * TagMaster gives an empty string.
     */
    public String getTagByRandom() {
        String tagName = "";
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            Cursor rawQuery = myDatabase.rawQuery("SELECT tag_name FROM TagMaster ORDER BY RANDOM() LIMIT 1", null);
            while (rawQuery.moveToNext()) {
                tagName = rawQuery.getString(0);
            }
            rawQuery.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        return tagName;
    }
}
