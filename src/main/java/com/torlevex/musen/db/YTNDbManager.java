/*
 * Describes the app's local xUtils database (version 1, transactions allowed, write-ahead logging
 * on each open) and opens it through x.getDb.
 */
package com.torlevex.musen.db;

import android.content.Context;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class YTNDbManager {

    public static DbManager db;
    private static DbManager.DaoConfig daoConfig;
    private Context context;

    public void initDB(Context context, String name){
        this.context = context;
        //数据库初始化
        daoConfig = new DbManager.DaoConfig()
                .setDbName(name)  //库名字
                .setAllowTransaction(true)
                .setDbVersion(1)  //版本
                // 数据库更新时调用
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    // Empty, so raising the version above 1 runs no schema changes.
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {

                    }
                }).setDbOpenListener(new DbManager.DbOpenListener() {
                    @Override
                    public void onDbOpened(DbManager db) {
                        // 开启WAL
                        db.getDatabase().enableWriteAheadLogging();
                    }
                });
        try {
            // The returned config is discarded; the call is made so the database opens. A
            // DbException is only printed, and start-up carries on.
            x.getDb(daoConfig).getDaoConfig();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
