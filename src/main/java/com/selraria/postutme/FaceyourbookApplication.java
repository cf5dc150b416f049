package com.selraria.postutme;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.selraria.postutme.di.DaggerApplicationComponent;
import com.selraria.postutme.factory.AppWorkerFactory;

/*
* FaceyourbookApplication
* Application class that sets up dependency injection and WorkManager.
* */
public final class FaceyourbookApplication extends dagger.android.DaggerApplication {

    // Injected worker factory used to configure WorkManager.
    public AppWorkerFactory workerFactory;

    @Override
    protected dagger.android.AndroidInjector<? extends dagger.android.DaggerApplication> applicationInjector() {
        // Build the application injector, passing in this application instance.
        return DaggerApplicationComponent
                .builder()
                .setApplication(this)
                .build();
    }

    /**
     * Multidex is installed before anything else runs so classes in secondary dex files can be
     * loaded.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Enable multidex for this application.
        androidx.multidex.MultiDex.install(this);
    }

    /**
     * super.onCreate runs first so injection has set workerFactory before the configuration reads
     * it.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        Configuration config = new Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build();

        // Initializing WorkManager with custom configuration so workers
        // are created by the injected worker factory.
        WorkManager.initialize(this, config);
    }
}
