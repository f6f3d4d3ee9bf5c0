/*
 * Covers the settings panel reached from the live screen and from the home chooser. It tests the
 * PIN dialog that guards the hide-categories list, the change-PIN dialog, the account info dialog
 * and the EPG switch. Helpers fill dialogs found through ShadowDialog.getLatestDialog. They find
 * text fields by walking the dialog's view tree, so index 0 is the first field in tree order.
 * Every click goes through click(), which idles the main looper so a following click is not
 * dropped. Locked categories are read back from the database through the DAO, and settings through
 * the app's preferences helper.
 */
package com.app.zplus.ui.live.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.zplus.MyApp;
import com.app.zplus.R;
import com.app.zplus.SignedIn;
import com.app.zplus.data.db.ZplusDao;
import com.app.zplus.data.model.LiveCategoriesModel;
import com.app.zplus.data.sharedPreference.PreferencesHelper;
import com.app.zplus.ui.chooserActivity.ChooserActivity;
import com.app.zplus.ui.live.LiveActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Rule
    public SignedIn signedIn = new SignedIn();

    // job 11: the default PIN opens the list; its checkboxes and rows lock and unlock categories
    @Test
    public void hideCategoriesLocksAndUnlocksCategoriesInTheDatabase() {
        // The list opened with the default PIN is expected to show 36 category rows.
        RecyclerView list = lockList(liveSettings(false), "0000");
        assertEquals(36, list.getAdapter().getItemCount());
        // Row 0 is toggled through its checkbox and row 1 by clicking the whole row. Both paths
        // must lock a category, so two rows are stored, and the row click must also tick its
        // checkbox.
        click(row(list, 0).findViewById(R.id.CatCheck));
        click(row(list, 1));
        SignedIn.waitFor(() -> locked().size() == 2);
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.CatCheck)).isChecked());
        // Unticking row 0 removes its category, so only the category with id "2" is left locked.
        click(row(list, 0).findViewById(R.id.CatCheck));
        SignedIn.waitFor(() -> locked().size() == 1);
        assertEquals("2", locked().get(0).getId());
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.CatCheck)).isChecked());
    }

    @Test
    public void pinDialogMarksAnEmptyPinAndToastsAWrongOne() {
        click(homeSettings(true).findViewById(R.id.tv_hide));
        AlertDialog pin = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = fields(pin).get(0);
        // An empty submit only marks the field with an error. A wrong PIN instead toasts, and the
        // same dialog stays open with no new dialog shown.
        click(pin.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("Empty", field.getError().toString());
        field.setText("1234");
        click(pin.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("Wrong Pin Code.", ShadowToast.getTextOfLatestToast());
        assertTrue(pin.isShowing());
        assertSame(pin, ShadowDialog.getLatestDialog());
    }

    // job 12: the new PIN replaces the old one at the hide-categories check
    @Test
    public void changedPinIsTheOneHideCategoriesAsksFor() {
        View settings = homeSettings(true);
        // Changing the PIN closes its dialog. Afterwards the old PIN is refused and only the new
        // one opens the lock list.
        changePin(settings, "0000", "4321");
        assertEquals("Pin Code Changed.", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(settings.findViewById(R.id.tv_hide));
        AlertDialog pin = (AlertDialog) ShadowDialog.getLatestDialog();
        fields(pin).get(0).setText("0000");
        click(pin.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("Wrong Pin Code.", ShadowToast.getTextOfLatestToast());
        assertTrue(lockList(settings, "4321").getAdapter() instanceof AdapterLockCategory);
    }

    // old PIN present, old PIN right, new PIN present: the first failing check is shown, nothing saved
    @Test
    public void changePinChecksTheOldPinBeforeTheNewOne() {
        View settings = homeSettings(false);
        // With both fields empty, only the old-PIN field is marked. A wrong old PIN toasts without
        // marking the new-PIN field. With the right old PIN, only the empty new-PIN field is
        // marked, the dialog stays open and the stored PIN is unchanged.
        AlertDialog dialog = changePin(settings, "", "");
        assertEquals("Empty", fields(dialog).get(0).getError().toString());
        assertNull(fields(dialog).get(1).getError());
        dialog = changePin(settings, "1111", "");
        assertEquals("Wrong Pin Code.", ShadowToast.getTextOfLatestToast());
        assertNull(fields(dialog).get(1).getError());
        dialog = changePin(settings, "0000", "");
        assertEquals("Empty", fields(dialog).get(1).getError().toString());
        assertTrue(dialog.isShowing());
        assertEquals("0000", MyApp.getPreferencesHelper().getPinCode());
    }

    // job 13: the panel's exp_date, or none for a lifetime account
    @Test
    public void accountInfoShowsThePanelsExpiryOrLifetime() {
        // The expected expiry text is formatted in the default time zone, so the zone is fixed
        // first for the string to match.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin")); // dates show in the device's zone
        SignedIn.touchscreen(false);
        ChooserActivity home = Robolectric.setupActivity(ChooserActivity.class);
        assertEquals("Expiration Date : 2025-01-01 01:00", accountInfo(home));
        PreferencesHelper helper = MyApp.getPreferencesHelper();
        // Stored credentials are switched to another account and the open info dialog is
        // dismissed. accountInfo then reopens settings with a new view model, which is expected to
        // report a lifetime account.
        helper.setUserName("guest");
        helper.setPassword("guest");
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("Lifetime Subscription", accountInfo(home));
    }

    // job 14: the switch writes the preference, and a new settings screen shows it
    @Test
    public void epgSwitchIsKeptInThePreferences() {
        View settings = liveSettings(true);
        click(settings.findViewById(R.id.switchEpg));
        assertEquals("yes", MyApp.getPreferencesHelper().getEPG());
        // The settings view's context is the hosting LiveActivity. Clicking its settings button
        // again builds a fresh panel, whose switch must reflect the stored "yes".
        LiveActivity live = (LiveActivity) settings.getContext();
        click(live.findViewById(R.id.setting));
        Switch epg = live.findViewById(R.id.switchEpg);
        assertTrue(epg.isChecked());
        click(epg);
        // Switching off stores null rather than a separate "off" value.
        assertNull(MyApp.getPreferencesHelper().getEPG());
    }

    private static View liveSettings(boolean touchscreen) {
        SignedIn.touchscreen(touchscreen);
        LiveActivity live = Robolectric.setupActivity(LiveActivity.class);
        View headers = live.findViewById(R.id.LinearHeaders);
        // Settings is opened only once the headers bar is visible.
        SignedIn.waitFor(() -> headers.getVisibility() == View.VISIBLE);
        click(live.findViewById(R.id.setting));
        return live.findViewById(R.id.LinearSettings);
    }

    private static View homeSettings(boolean touchscreen) {
        SignedIn.touchscreen(touchscreen);
        ChooserActivity home = Robolectric.setupActivity(ChooserActivity.class);
        click(home.findViewById(R.id.settingsCard));
        return home.findViewById(R.id.LinearSettings);
    }

    /** Opens the settings overlay afresh (a new view model) and its account info. */
    private static String accountInfo(ChooserActivity home) {
        click(home.findViewById(R.id.settingsCard));
        // The current dialog is kept so the wait can tell when a different, newly shown info
        // dialog appears.
        Dialog before = ShadowDialog.getLatestDialog();
        click(home.findViewById(R.id.tv_ShowInfo));
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.info_expires)).getText().toString();
    }

    private static RecyclerView lockList(View settings, String pinCode) {
        click(settings.findViewById(R.id.tv_hide));
        AlertDialog pin = (AlertDialog) ShadowDialog.getLatestDialog();
        fields(pin).get(0).setText(pinCode);
        click(pin.getButton(AlertDialog.BUTTON_POSITIVE));
        // The PIN dialog closing is the sign the PIN was accepted. The latest dialog is then the
        // one holding the lock-category list.
        assertFalse(pin.isShowing());
        return ShadowDialog.getLatestDialog().findViewById(R.id.rv_lockCategories);
    }

    private static AlertDialog changePin(View settings, String oldPin, String newPin) {
        click(settings.findViewById(R.id.tv_restPin));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        fields(dialog).get(0).setText(oldPin);
        fields(dialog).get(1).setText(newPin);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        return dialog;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<LiveCategoriesModel> locked() {
        // Reads all rows of the live-categories table through the DAO. The tests compare their
        // count with the categories they locked.
        return SignedIn.dao(ZplusDao::getAllLiveCategories);
    }

    private static List<EditText> fields(Dialog dialog) {
        List<EditText> found = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), found);
        return found;
    }

    /**
     * The walk is depth-first and visits a parent before its children, so fields come out in
     * view-tree order.
     */
    private static void collect(View view, List<EditText> found) {
        if (view instanceof EditText) found.add((EditText) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
    }

    /** Clicks and lets the main looper run (ButterKnife drops a click until the last one is done). */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
