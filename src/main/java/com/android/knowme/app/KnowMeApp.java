package com.android.knowme.app;

import android.app.Application;

import com.android.knowme.data.entity.name.NameListEntity;
import com.android.utils.context.AppclicationContextHelper;
import com.fm.openinstall.OpenInstall;

/**
 * The Application: sets up the context helper and OpenInstall, and carries the name that the
 * name share screens hand to each other.
 */
public class KnowMeApp extends Application {
    /**
     * Null until onCreate runs, so nothing may call getInstance() before the Application has been
     * created.
     */
    private static KnowMeApp instance;

    /**
     * Held only in memory: null until a screen sets it, and lost when the process ends.
     */
    private NameListEntity.NameListBean nameListBean;

    public static KnowMeApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the SDK init calls, so getInstance() already returns this app while they
        // run.
        instance = this;
        AppclicationContextHelper.init(this);
        OpenInstall.init(this);
    }

    public NameListEntity.NameListBean getNameListBean() {
        return nameListBean;
    }

    public void setNameListBean(NameListEntity.NameListBean nameListBean) {
        this.nameListBean = nameListBean;
    }
}
