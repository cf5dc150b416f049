/*
 * Dagger factory that produces a ViewModelFactory around the injected map from ViewModel class to
 * ViewModel provider. Each get() resolves the map provider afresh and builds a new
 * ViewModelFactory. newInstance is the static path for building one from an already resolved map,
 * and create() wires the factory itself.
 */
package com.selraria.postutme.factory;

import androidx.lifecycle.ViewModel;

import java.util.Map;

public final class ViewModelFactoryProvider implements dagger.internal.Factory<ViewModelFactory> {
 private final javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>>
     creatorsProvider;

 public ViewModelFactoryProvider(javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
 }

 @Override
 public ViewModelFactory get() {
   return newInstance(creatorsProvider.get());
 }

 public static ViewModelFactory newInstance(
     Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> creators) {
   return new ViewModelFactory(creators);
 }

 public static ViewModelFactoryProvider create(
     javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider) {
   return new ViewModelFactoryProvider(creatorsProvider);
 }
}
