package app.sellalin.ui;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.ip;
import com.drarirel.android.app.sellalin.MixedPracticeActivity;
import com.drarirel.android.app.sellalin.PracticeModeActivity;
import com.drarirel.android.app.sellalin.PracticeModeAdActivity;

import c4.l0_2;
import c4.t_2;
import c9.i;
import g4.j_2;
import h.h_2;
import h4.a_2;
import h4.b_2;
import w3.k_2;

/**
 * The index picks the host: 0 is mixed practice, 1 is practice mode and any other value is the ad
 * activity. The activity must be that type, or the casts throw.
 */
public final class PracticeAdCallback extends b_2 {
    public final int index;
    public final h_2 activity;

    public PracticeAdCallback(h_2 activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // h4.b_2
    public void b(k_2 error) {
        switch (this.index) {
            // Only the ad activity reacts to a load failure, by going straight to the exam
            // results. The other hosts ignore failures.
            case 2:
                PracticeModeAdActivity.launchExamResults((PracticeModeAdActivity) this.activity);
                return;
            default:
                return;
        }
    }

    @Override // h4.b_2
    public final void d(Object obj) {
        switch (this.index) {
            case 0:
                a_2 ad = (a_2) obj;
                ad.b((MixedPracticeActivity) this.activity);
                return;
            case 1:
                a_2 ad2 = (a_2) obj;
                ad2.b((PracticeModeActivity) this.activity);
                return;
            default:
                a_2 ad3 = (a_2) obj;
                PracticeModeAdActivity practiceModeAdActivity = (PracticeModeAdActivity) this.activity;
                View view = practiceModeAdActivity.progressBar;
                if (view != null) {
                    // 4 is View.INVISIBLE, which hides the progress bar but keeps its layout
                    // space.
                    view.setVisibility(4);
                    com.google.ads.mediation.d_2 contentCallback = new com.google.ads.mediation.d_2(practiceModeAdActivity);
                    ip adImpl = (ip) ad3;
                    // The content callback is registered before the ad is shown. A RemoteException
                    // is only logged and the ad is still shown.
                    try {
                        l0_2 adService = adImpl.c;
                        // Without a service, the callback is not registered.
                        if (adService != null) {
                            adService.J0(new t_2(contentCallback));
                        }
                    } catch (RemoteException e) {
                        j_2.k("#007 Could not call remote method.", e);
                    }
                    ad3.b(practiceModeAdActivity);
                    return;
                }
                i.d("progressBar");
                throw null;
        }
    }
}
