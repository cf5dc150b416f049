package com.selraria.postutme.factory;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public final class FybLayoutHelper {
    public static final void makeFullscreen(View view, Activity activity) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // Both blocks apply only from API 21; older devices keep their default system UI.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "activity.window");
            View statusBarView = window.getDecorView();
            Intrinsics.checkExpressionValueIsNotNull(statusBarView, "activity.window.decorView");
            // layout stable | layout fullscreen
            statusBarView.setSystemUiVisibility(1280);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            // draws system bar backgrounds
            window.addFlags(-2147483648);
            Intrinsics.checkExpressionValueIsNotNull(window, "window");
            // Color 0 is fully transparent, so the content drawn behind the bar shows through.
            window.setStatusBarColor(0);
        }

    }
}
