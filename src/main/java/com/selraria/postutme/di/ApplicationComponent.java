/*
 * Defines the top-level injector for FaceyourbookApplication, created through a builder that must
 * receive the Application before build is called.
 */
package com.selraria.postutme.di;

import android.app.Application;

import com.selraria.postutme.FaceyourbookApplication;

import dagger.android.AndroidInjector;

public interface ApplicationComponent extends AndroidInjector<FaceyourbookApplication> {

    interface ApplicationComponentBuilder {
        ApplicationComponent build();

        ApplicationComponentBuilder setApplication(Application application);
    }
}
