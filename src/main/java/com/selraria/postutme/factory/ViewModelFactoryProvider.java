package com.selraria.postutme.factory;

import androidx.lifecycle.i0;

import java.util.Map;

/**
 * Every get() creates a new ViewModelFactory around the current map of view model providers.
 */
public final class ViewModelFactoryProvider implements e.d.d_2<ViewModelFactory> {
 private final f.a.a<Map<Class<? extends i0>, f.a.a<i0>>>
     creatorsProvider;

 public ViewModelFactoryProvider(f.a.a<Map<Class<? extends i0>, f.a.a<i0>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
 }

 @Override
 public ViewModelFactory get() {
   return newInstance(creatorsProvider.get());
 }

 public static ViewModelFactory newInstance(
     Map<Class<? extends i0>, f.a.a<i0>> creators) {
   // The map is passed in as given; it is not copied here.
   return new ViewModelFactory(creators);
 }

 public static ViewModelFactoryProvider create(
     f.a.a<Map<Class<? extends i0>, f.a.a<i0>>> creatorsProvider) {
   return new ViewModelFactoryProvider(creatorsProvider);
 }
}
