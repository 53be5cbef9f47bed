package app.sellalin.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.drarirel.android.app.sellalin.AboutActivity;

/**
 * Click listener for the About screen buttons: action 0 opens the app's store page,
 * any other action opens the privacy policy.
 * @param activity AboutActivity that the buttons are hosted in
 * @param action action to take
 */
public final class AboutLinkListener implements View.OnClickListener {
    public final AboutActivity activity;
    public final int action;

    @Override
    public void onClick(View view) {
        final int RATE_APP = 0;
        // Any action other than 0, negative ones included, opens the privacy policy.
        switch(this.action) {
            case RATE_APP:
                // The package name makes the link point at this app's own listing.
                String url = "market://details?id=" + activity.getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                Context myContext = activity;
                try {
                    // The market: scheme needs an app that handles it; without one,
                    // ActivityNotFoundException leads to the web page below.
                    myContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No store app installed: fall back to the web page
                    String url2 = "http://play.google.com/store/apps/details?id=" + myContext.getPackageName();
                    // This second start sits outside the try, so an exception here is not caught
                    // by this method.
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url2));
                    myContext.startActivity(intent2);
                }
            break;

            default:
                final Uri uri = Uri.parse("https://privacy-policy.example/cdl_prep_privacy_policy.html");
                final Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent2);
            break;
        }
    }

    public AboutLinkListener(final AboutActivity activity, final int action) {
        super();
        this.activity = activity;
        this.action = action;
    }
}
