package com.selraria.postutme.factory;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import g.x.d.g_2;

public final class FybLayoutHelper {
    public static final void makeFullscreen(View $this$makeFullscreen, Activity activity) {
        g_2.b($this$makeFullscreen, "$this$makeFullscreen");
        g_2.b(activity, "activity");
        // Both blocks apply only from API 21; older devices keep their default system UI.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            g_2.a(window, "activity.window");
            View statusBarView = window.getDecorView();
            g_2.a(statusBarView, "activity.window.decorView");
            // layout stable | layout fullscreen
            statusBarView.setSystemUiVisibility(1280);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            // draws system bar backgrounds
            window.addFlags(-2147483648);
            g_2.a(window, "window");
            // Color 0 is fully transparent, so the content drawn behind the bar shows through.
            window.setStatusBarColor(0);
        }

    }
}
