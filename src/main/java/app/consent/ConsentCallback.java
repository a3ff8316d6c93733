package app.consent;

import com.galdetro.vehicleverificationpakistan.utilities.admob.AdManagerBase;
import com.google.android.ump.ConsentInformation;

/**
 * Ends consent gathering: lets the manager load its ad (which checks consent itself), or, as the
 * failure listener, hands the error on to the callback it wraps.
 */
public final class ConsentCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    private final AdManagerBase manager;
    private final ConsentCallback next;

    public ConsentCallback(AdManagerBase manager) {
        this.manager = manager;
        next = null;
    }

    public ConsentCallback(ConsentCallback next) {
        manager = null;
        this.next = next;
    }

    @Override
    public void b(String error) {
        if (next != null) next.b(error);
        else manager.loadAd();
    }
}
