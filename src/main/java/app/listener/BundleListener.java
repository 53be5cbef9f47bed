/*
 * Callback contract through which an implementer receives a delivered Bundle.
 */
package app.listener;

import android.os.Bundle;

public interface BundleListener {
    void onBundleReceived(Bundle bundle);
}
