/*
 * Chooses how WorkManager builds a worker. The requested class name is resolved and matched
 * against the injected map of worker classes, and the first matching entry's provider yields a
 * WorkerCreator that constructs the worker with the app context and parameters. No match, a null
 * provider or a null creator produces null. Any exception thrown during the lookup, including a
 * class name that does not resolve, is rethrown unchanged from the catch block.
 */
package com.selraria.postutme.factory;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.WorkerFactory;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;

/**
 * Maps worker class names to injected creators; returning null from createWorker() hands the class back to
 * the default factory.
 */
public final class AppWorkerFactory extends WorkerFactory {
    private final Map<Class<? extends ListenableWorker>, javax.inject.Provider<WorkerCreator>> workerFactories;

    public AppWorkerFactory(Map<Class<? extends ListenableWorker>, javax.inject.Provider<WorkerCreator>> workerFactories) {
        super();
        Intrinsics.checkParameterIsNotNull(workerFactories, "workerFactories");
        this.workerFactories = workerFactories;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        try {
            Intrinsics.checkParameterIsNotNull(appContext, "appContext");
            Intrinsics.checkParameterIsNotNull(workerClassName, "workerClassName");
            Intrinsics.checkParameterIsNotNull(workerParameters, "workerParameters");
            Iterator iterator = this.workerFactories.entrySet().iterator();

            Object found;
            while(true) {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    Map.Entry it = (Map.Entry)next;
                    // Resolved once per entry visited; with an empty map this never runs, so an
                    // unknown class name yields null instead of a ClassNotFoundException.
                    Class rawWorkerClass = Class.forName(workerClassName);
                    Class<? extends ListenableWorker> workerClass = (Class)it.getKey();
                    // Matches when the registered key is the requested class itself or a subclass
                    // of it; the first such entry in map iteration order wins.
                    if (!rawWorkerClass.isAssignableFrom(workerClass)) {
                        continue;
                    }

                    found = next;
                    break;
                }

                found = null;
                break;
            }

            ListenableWorker worker;
            if (found != null) {
                Map.Entry<Class<? extends ListenableWorker>, javax.inject.Provider<WorkerCreator>> entry = (Map.Entry)found;
                javax.inject.Provider<WorkerCreator> provider = entry.getValue();
                if (provider != null) {
                    WorkerCreator creator = provider.get();
                    if (creator != null) {
                        worker = creator.create(appContext, workerParameters);
                        return worker;
                    }
                }
            }

            worker = null;
            return worker;
        } catch (Throwable error) {
            // rethrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw rethrow(error);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface WorkerCreator {
        ListenableWorker create(Context context, WorkerParameters parameters);
    }
}
