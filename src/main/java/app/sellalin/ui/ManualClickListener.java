/*
 * Handles clicks on the two manual buttons of a StateBottomSheet; the constructor's action picks
 * the button. Both actions use one SharedPreferences entry, "LAST_STATE_POSITION_KEY", obtained
 * from PreferencesHelper with the sheet's context. Action 0 writes -1 to that entry and dismisses
 * the sheet. Any other action reads the entry, maps a position from 0 to 49 onto a manual link,
 * dismisses the sheet and opens the link with an ACTION_VIEW intent. A stored -1, or no stored
 * value, means no state is chosen, and the open action then does nothing.
 */
package app.sellalin.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.HapticFeedbackConstants;

import prefs.PreferencesHelper;

/**
 * Click listener for the two manual buttons of the state chooser sheet: action 0 clears the
 * saved state position and closes the sheet, any other action closes the sheet and opens the
 * CDL manual of the saved state.
 *
 * @param fragment StateBottomSheet the buttons are hosted in
 * @param action action to take
 */
public final class ManualClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 clears the saved position and every other value opens a
     * manual. It is fixed at construction, so each button needs its own listener.
     */
    public final int action;
    /**
     * Sheet that hosts the buttons: it supplies the context for the preferences lookup, both
     * actions dismiss it, and it starts the manual intent.
     */
    public final StateBottomSheet fragment;
    /**
     * Both branches return from inside the switch, so nothing runs after it; the view argument is
     * used only for haptic feedback.
     */
    @Override
    public void onClick(View view) {
        // Local name for action 0; a case label needs a constant expression, which a final int
        // initialised with a literal is.
        final int MANUAL_ENABLE = 0;
        switch(this.action) {
            case MANUAL_ENABLE: {
                // Gives a key-press vibration before the preference write and the dismiss.
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                SharedPreferences settings = PreferencesHelper.getPreferences(this.fragment.requireContext());
                SharedPreferences.Editor editor = settings.edit();
                // -1 is also the default used by the read in the other branch, so a cleared entry
                // and a never-written entry behave alike and the open action skips both.
                editor.putInt("LAST_STATE_POSITION_KEY", -1);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a read made right after this already sees -1.
                editor.apply();

                // Closes the sheet; the return below keeps control from reaching the open branch.
                this.fragment.dismiss();
                return;
            }

            default: {
                // Reads the saved position, falling back to -1 when the key has never been
                // written.
                int currentSelection = PreferencesHelper.getPreferences(this.fragment.requireContext()).getInt("LAST_STATE_POSITION_KEY", -1);
                // A negative position means no state is chosen: no feedback, no dismiss and no
                // intent.
                if (currentSelection >= 0) {
                    // Feedback fires for any non-negative position before the link lookup, so a
                    // position of 50 or more still vibrates even though no manual opens.
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    // Stays null unless a case below matches; the check after the switch relies on
                    // that.
                    String manualUrl = null;
                    // The case labels start at 1, so the zero-based position is shifted by one:
                    // position 0 selects case 1 and position 49 selects case 50. Positions of 50
                    // and above match no label and leave manualUrl null.
                    switch(currentSelection + 1) {
                        case 1:
                        manualUrl = "https://www.alea.gov/sites/default/files/inline-files/cdlmanual.pdf";
                        break;

                        case 2:
                        manualUrl = "https://dmv.alaska.gov/media/u3lpkfmv/cdlmanual.pdf";
                        break;

                        case 3:
                        manualUrl = "https://apps.azdot.gov/files/mvd/mvd-forms-lib/40-7802.pdf";
                        break;

                        case 4:
                        manualUrl = "https://www.dps.arkansas.gov/wp-content/uploads/2020/05/Commercial-Driver.pdf";
                        break;

                        case 5:
                        manualUrl = "https://www.dmv.ca.gov/portal/file/california-commercial-driver-handbook-pdf/";
                        break;

                        case 6:
                        manualUrl = "https://dmv.colorado.gov/sites/dmv/files/documents/2023_CDL_Manual_DR_2251.pdf";
                        break;

                        case 7:
                        manualUrl = "https://portal.ct.gov/-/media/DMV/20/29/CTCDLDriverManualFINAL122015pdf.pdf?la=en";
                        break;

                        case 8:
                        manualUrl = "https://www.dmv.de.gov/forms/driver_serv_forms/pdfs/cdl_manual.pdf?120815";
                        break;

                        case 9:
                        manualUrl = "https://www.flhsmv.gov/pdf/handbooks/englishcdlhandbook.pdf";
                        break;

                        case 10:
                        manualUrl = "https://dds.georgia.gov/document/manual/cdl-manual-study-guide/download";
                        break;

                        case 11:
                        manualUrl = "https://hidot.hawaii.gov/highways/files/2020/01/Final-Proof-CDL-Alternate-Margin.pdf";
                        break;

                        case 12:
                        manualUrl = "https://itd.idaho.gov/wp-content/uploads/2016/06/cdl_manual.pdf";
                        break;

                        case 13:
                        manualUrl = "https://www.cyberdriveillinois.com/publications/pdf_publications/dsd_cdl10.pdf";
                        break;

                        case 14:
                        manualUrl = "https://www.in.gov/bmv/files/cdl-manual.pdf";
                        break;

                        case 15:
                        manualUrl = "https://iowadot.gov/pubs/CDL-manual.pdf";
                        break;

                        case 16:
                        manualUrl = "https://www.ksrevenue.org/pdf/cdlhandbook.pdf";
                        break;

                        case 17:
                        manualUrl = "https://wp.kentuckystatepolice.ky.gov/wp-content/uploads/2024/02/2024-CDL-Driver-Manual-FINAL.pdf";
                        break;

                        case 18:
                        manualUrl = "https://louisiana.edu/sites/default/files/subsite/park/CDL%20MANUAL%20%28R0311%29%20Ch1-5%2C11-13.pdf";
                        break;

                        case 19:
                        manualUrl = "https://www.maine.gov/sos/sites/maine.gov.sos/files/inline-files/CDL%20Manual%20Rev.%207-24_0.pdf";
                        break;

                        case 20:
                        manualUrl = "https://mva.maryland.gov/Documents/DL-151.pdf";
                        break;

                        case 21:
                        manualUrl = "https://www.mass.gov/files/documents/2018/05/04/CDL%20Manual_Combined%20File_0318_0518.pdf";
                        break;

                        case 22:
                        manualUrl = "https://www.michigan.gov/documents/cdlmanul_16090_7.pdf";
                        break;

                        case 23:
                        manualUrl = "https://s3.us-east-2.amazonaws.com/assets.dps.mn.gov/s3fs-public/migrated-files/divisions/dvs/forms-documents/Documents/Commercial%2520Drivers%2520License%2520Manual.pdf";
                        break;

                        case 24:
                        manualUrl = "https://www.driverservicebureau.dps.ms.gov/sites/default/files/2025-03/001%20Combined%20CDL%20Driver%20Manual%20with%20Supp%202-24.pdf";
                        break;

                        case 25:
                        manualUrl = "https://dor.mo.gov/forms/CDL%20Manual.pdf";
                        break;

                        case 26:
                        manualUrl = "https://dojmt.gov/wp-content/uploads/Montana-CDL-Manual-v02152022.pdf";
                        break;

                        case 27:
                        manualUrl = "https://dmv.nebraska.gov/sites/dmv.nebraska.gov/files/doc/manuals/cdl_manual.pdf";
                        break;

                        case 28:
                        manualUrl = "https://dmv.nv.gov/pdfforms/dlbookcomm.pdf";
                        break;

                        case 29:
                        manualUrl = "https://www.dmv.nh.gov/sites/g/files/ehbemt416/files/inline-documents/nhcdm.pdf";
                        break;

                        case 30:
                        manualUrl = "https://www.nj.gov/mvc/pdf/license/CDL_Manual.pdf";
                        break;

                        case 31:
                        manualUrl = "https://www.mvd.newmexico.gov/wp-content/uploads/2025/08/000-Combined-CDL-Driver-Manual-with-Supp-3-2025.pdf";
                        break;

                        case 32:
                        manualUrl = "https://dmv.ny.gov/commercial-drivers/new-york-state-commercial-drivers-manual";
                        break;

                        case 33:
                        manualUrl = "https://www.ncdot.gov/dmv/license-id/driver-licenses/new-drivers/Documents/commercial-driver-manual.pdf";
                        break;

                        case 34:
                        manualUrl = "https://www.dot.nd.gov/sites/www/files/documents/Drivers%20-%20documents/commercial%20vehicles/CDL-manual.pdf";
                        break;

                        case 35:
                        manualUrl = "https://dam.assets.ohio.gov/image/upload/publicsafety.ohio.gov/hsy7605.pdf";
                        break;

                        case 36:
                        manualUrl = "https://oklahoma.gov/content/dam/service-oklahoma/Documents/CDLDriverManual.pdf";
                        break;

                        case 37:
                        manualUrl = "https://www.oregon.gov/odot/forms/dmv/36.pdf";
                        break;

                        case 38:
                        manualUrl = "https://www.pa.gov/content/dam/copapwp-pagov/en/penndot/documents/public/dvspubsforms/bdl/bdl-manuals/commercial-drivers-manual/comm-manual-english/pub%20223.pdf";
                        break;

                        case 39:
                        manualUrl = "https://dmv.ri.gov/sites/g/files/xkgbur556/files/documents/manuals/CDL_Manual.pdf";
                        break;

                        case 40:
                        manualUrl = "https://dmv.sc.gov/sites/scdmv/files/media/Files/CDL-Manual.pdf";
                        break;

                        case 41:
                        manualUrl = "https://dps.sd.gov/application/files/8615/0238/2848/CDL-Manual.pdf";
                        break;

                        case 42:
                        manualUrl = "https://www.tn.gov/content/dam/tn/safety/documents/CDL_Manual_May2022.pdf";
                        break;

                        case 43:
                        manualUrl = "https://www.dps.texas.gov/internetforms/Forms/DL-7C.pdf";
                        break;

                        case 44:
                        manualUrl = "https://dld.utah.gov/wp-content/uploads/CDL-Manual.pdf";
                        break;

                        case 45:
                        manualUrl = "https://dmv.vermont.gov/sites/dmv/files/documents/VN-111-CDL_Driver_Manual.pdf";
                        break;

                        case 46:
                        manualUrl = "https://www.dmv.virginia.gov/webdoc/pdf/dmv60a.pdf";
                        break;

                        case 47:
                        manualUrl = "https://dol.wa.gov/media/pdf/42/cdlguidepdf/download?inline";
                        break;

                        case 48:
                        manualUrl = "https://transportation.wv.gov/DMV/DMVFormSearch/WV-CDL-Manual.pdf";
                        break;

                        case 49:
                        manualUrl = "https://wisconsindot.gov/Documents/dmv/shared/bds356-cdl-manual.pdf";
                        break;

                        // Last label; it has no break, which changes nothing because control
                        // leaves the switch at its closing brace anyway.
                        case 50:
                        manualUrl = "https://www.dot.state.wy.us/files/live/sites/wydot/files/shared/Driver_Services/Help%20Documents%20and%20Manuals/2015%20Commercial%20DL%20Manual.pdf";
                    }
                    // Skips positions with no matching label, and in that case the sheet stays
                    // open.
                    if(manualUrl != null) {
                        StateBottomSheet fragment = this.fragment;

                        // The host is read after this call; with no host, startActivity throws
                        // instead of starting the intent.
                        fragment.dismiss();
                        // Uri.parse builds the Uri from the string without checking it.
                        Uri url = Uri.parse(manualUrl);
                        // An ACTION_VIEW intent with an https Uri lets the system choose an app
                        // that can show the link.
                        Intent intent = new Intent(Intent.ACTION_VIEW, url);
                        // Uses the local copy taken before dismiss, which is the same object as
                        // this.fragment.
                        fragment.startActivity(intent);
                    }
                }
                // Reached whether or not a manual was opened.
                return;
            }
        }
    }

    /**
     * Takes the sheet first and the action second; for example, new ManualClickListener(sheet, 0)
     * builds the clearing listener.
     */
    public ManualClickListener(final StateBottomSheet fragment, final int action) {
        super();
        this.action = action;
        this.fragment = fragment;
    }
}
