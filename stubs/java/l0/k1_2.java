package l0;

import android.app.Activity;

import b2.j0_2;

import g7.b_2;

import y4.f_2;
import y4.g_2;

/**
 * Stand-in for UMP's consent information update: with no consent server it stores consent_status
 * 1 ("not required") and reports success.
 */
public final class k1_2 implements Runnable {
    private final j0_2 runner;
    private final g_2 onSuccess;

    public k1_2(j0_2 runner, Activity activity, b_2 params, g_2 onSuccess, f_2 onFailure, int kind) {
        this.runner = runner;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        runner.a.edit().putInt("consent_status", 1).commit();
        onSuccess.a();
    }
}
