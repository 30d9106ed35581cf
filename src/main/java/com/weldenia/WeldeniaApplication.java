package com.weldenia;

import android.content.Context;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import com.weldenia.data.presence.OnlinePresenceCoordinator;
import com.weldenia.data.sync.SyncScheduler;

/**
 * The application. Hilt_WeldeniaApplication builds the component and fills the three fields below
 * through WeldeniaApplication_MembersInjector. Written in Java so that Kotlin callers can read the
 * application context both as {@code appContext} and as {@code getAppContext()}.
 */
public class WeldeniaApplication extends Hilt_WeldeniaApplication implements Configuration.Provider {
    public static Context appContext;

    public HiltWorkerFactory workerFactory;

    public SyncScheduler syncScheduler;

    // Injected only for its construction: it registers itself as the process lifecycle observer.
    public OnlinePresenceCoordinator onlinePresenceCoordinator;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate, which injects and so builds the bindings that read it.
        appContext = getApplicationContext();
        super.onCreate();
        // KEEP leaves an existing schedule alone, so this runs on every start.
        syncScheduler.schedulePeriodicSync(this);
    }

    /**
     * WorkManager is initialised on demand with the injected factory, so DataSyncWorker gets its
     * DataSyncCoordinator; the manifest removes WorkManager's own initializer.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }
}
