/*
 * Dagger members injector for Login; the static helper writes the view model factory straight into
 * Login's field, while injectMembers itself does nothing.
 */
package com.selraria.postutme.ui.authentication;

import com.selraria.postutme.factory.ViewModelFactory;

import dagger.MembersInjector;

public final class LoginMembersInjector implements MembersInjector<Login> {
    public static void injectFybViewModelFactory(Login instance, ViewModelFactory viewModelFactory){
        instance.fybViewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(Login instance) {
        // No providers are held here; injection goes through injectFybViewModelFactory.
    }
}
