/*
 * Builds ViewModels for ViewModelProvider from a map of class-to-provider entries. An exact class
 * match wins. Otherwise the first entry whose key is a subclass of the requested class is used, so
 * if several subclasses qualify, the map's iteration order decides which one.
 */
package com.selraria.postutme.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Provider

class ViewModelFactory(private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = creators[modelClass]

        // Fall back to a creator registered for a subclass of the requested model
        if (creator == null) {
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        if (creator == null) {
            // This is thrown outside the try, so it reaches the caller unwrapped, while failures
            // inside a provider come back wrapped in RuntimeException.
            throw IllegalArgumentException("unknown model class $modelClass")
        }

        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
