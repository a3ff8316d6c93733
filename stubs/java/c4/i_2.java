package c4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for AdMob's AdView (banner): b(request) loads without network and reports onAdLoaded
 * later on the main looper to the listener set by then; a() destroys, c() pauses, d() resumes.
 */
public class i_2 extends FrameLayout {
    public f_2 request;
    private c_2 listener;

    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(g_2 size) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void b(f_2 request) {
        this.request = request;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoaded();
        });
    }

    public void a() {
        listener = null;
    }

    public void c() {
    }

    public void d() {
    }
}
