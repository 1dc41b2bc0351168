/*
 * Builds the home screen in code: a container above a bottom navigation bar, with the dashboard
 * and settings fragments both added once and switched by showing one and hiding the other.
 * onCreate injects, checks for a signed-in user, attaches both presenters, then starts the
 * migration and the help-desk user setup; onDestroy detaches them. Clicks from either fragment
 * come back to onClick, which opens the matching screen or the account menu. The account menu's
 * last entry leads through an unsynced-data warning to a backup, a data wipe and the sign-in
 * screen.
 */
package com.quatalia.farmxtension.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.KtvCustomModule;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.ui.export.ExportActivity;
import com.quatalia.farmxtension.ui.farmer_profile.EditProfileActivity;
import com.quatalia.farmxtension.ui.farmer_profile.FarmerProfileActivity;
import com.quatalia.farmxtension.ui.restore.RestoreDatabaseActivity;
import com.quatalia.farmxtension.ui.signin.SigninActivity;
import com.quatalia.farmxtension.ui.ticket.CustomTicketActivity;
import com.quatalia.farmxtension.ui.update_password.UpdatePasswordActivity;
import com.quatalia.farmxtension.util.DialogFactory;

import javax.inject.Inject;

import ktv.metadata.KtvMetadata;

/**
 * The launcher: sends a user who has not signed in to the sign-in screen, else shows the dashboard
 * and the settings as two tabs and opens the screens their buttons name.
 */
public class MainActivity2 extends BaseActivity implements MainMvpView, View.OnClickListener {

    /**
     * Menu item ids for the navigation bar; showTab compares the selected id with TAB_HOME only,
     * so any other id shows the settings.
     */
    private static final int TAB_HOME = 1;
    private static final int TAB_SETTING = 2;

    @Inject
    MainPresenter mainPresenter;
    @Inject
    TrackingPresenter trackingPresenter;

    /**
     * Kept so that showTab and onPostCreate reach the same instances the fragment manager holds,
     * whether restored or newly created.
     */
    private DashboardFragment mDashboardFragment;
    private SettingFragment mSettingFragment;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, MainActivity2.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        // Without a stored user the screen hands over to sign-in and finishes before any view is
        // built or any presenter is attached.
        if (BoilerplateApplication.get(this).getComponent().dataManager().getUser() == null) {
            startActivity(SigninActivity.getStartIntent(this));
            finish();
            return;
        }
        mainPresenter.attachView(this);
        trackingPresenter.attachView(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        // The fragment transactions below and showTab target this id, and the fragment manager
        // needs it to put restored fragments back after recreation.
        container.setId(android.R.id.tabcontent);
        // A height of 0 with weight 1 lets the container take all the height the navigation bar
        // leaves.
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        BottomNavigationView navigation = new BottomNavigationView(this);
        navigation.setId(android.R.id.tabs);
        navigation.getMenu().add(Menu.NONE, TAB_HOME, Menu.NONE, R.string.navi_lbl_home)
                .setIcon(android.R.drawable.ic_menu_myplaces);
        navigation.getMenu().add(Menu.NONE, TAB_SETTING, Menu.NONE, R.string.navi_lbl_setting)
                .setIcon(android.R.drawable.ic_menu_preferences);
        root.addView(navigation, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        // After recreation the fragment manager already holds both fragments under these tags, so
        // they are reused instead of being added twice; on a fresh start both lookups return null.
        Fragment dashboard = getSupportFragmentManager().findFragmentByTag("dashboard");
        Fragment setting = getSupportFragmentManager().findFragmentByTag("setting");
        mDashboardFragment = dashboard instanceof DashboardFragment ? (DashboardFragment) dashboard : new DashboardFragment();
        mSettingFragment = setting instanceof SettingFragment ? (SettingFragment) setting : new SettingFragment();
        // Set on restored and new fragments alike, so button clicks in either tab reach onClick
        // here.
        mDashboardFragment.setOnClickListener(this);
        mSettingFragment.setOnClickListener(this);
        // Only a fresh start adds the fragments, with the settings hidden so that the dashboard
        // shows first.
        if (dashboard == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.tabcontent, mDashboardFragment, "dashboard")
                    .add(android.R.id.tabcontent, mSettingFragment, "setting")
                    .hide(mSettingFragment)
                    .commit();
        }
        // Returning true marks the tapped item as selected in the bar.
        navigation.setOnNavigationItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });

        mainPresenter.triggerMigration();
        mainPresenter.setupFreshDeskUser();
    }

    /**
     * The dashboard loads its manuals and field agents only when its host asks, once its views are
     * there.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The loads run only when the dashboard fragment exists and its view has been created;
        // otherwise they are skipped for this creation.
        if (mDashboardFragment != null && mDashboardFragment.getView() != null) {
            mDashboardFragment.getManuals();
            mDashboardFragment.getFieldAgent();
        }
    }

    private void showTab(int tab) {
        boolean home = tab == TAB_HOME;
        // Both fragments stay added and only their visibility changes, so each keeps its state
        // while the other tab is shown.
        getSupportFragmentManager().beginTransaction()
                .show(home ? mDashboardFragment : mSettingFragment)
                .hide(home ? mSettingFragment : mDashboardFragment)
                .commit();
        // The settings bring their own toolbar.
        if (getSupportActionBar() != null) {
            if (home) getSupportActionBar().show();
            else getSupportActionBar().hide();
        }
    }

    @Override
    protected void onDestroy() {
        // This also runs after the early redirect to sign-in, when attachView was never called on
        // either presenter.
        if (mainPresenter != null) mainPresenter.detachView();
        if (trackingPresenter != null) trackingPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The ids come from buttons inside the two fragments; an id not listed here does nothing.
        int id = v.getId();
        if (id == R.id.btn_edit_photo) {
            startActivity(FarmerProfileActivity.getStartIntent(this));
        } else if (id == R.id.btn_account_setting) {
            showAccountMenu();
        } else if (id == R.id.btn_init_metadata) {
            KtvMetadata.sync(new KtvCustomModule());
            Toast.makeText(this, R.string.downloading_data, Toast.LENGTH_SHORT).show();
        } else if (id == R.id.btn_gps_accuracy || id == R.id.btn_gps_mode) {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } else if (id == R.id.btn_account_export_db) {
            startActivity(ExportActivity.getStartIntent(this));
        } else if (id == R.id.btn_account_import_db) {
            startActivity(RestoreDatabaseActivity.getStartIntent(this));
        }
    }

    /**
     * The account entries: profile, password, help center and signing out.
     */
    private void showAccountMenu() {
        // The entries' order fixes the which indexes tested below: 0 profile, 1 password, 2 help
        // center, and any other index signs out.
        String[] entries = {getString(R.string.my_profile), getString(R.string.change_password),
                getString(R.string.account_btn_help_center), getString(R.string.logout)};
        new AlertDialog.Builder(this)
                .setItems(entries, (dialog, which) -> {
                    if (which == 0) {
                        startActivity(EditProfileActivity.getStartIntent(this));
                    } else if (which == 1) {
                        startActivity(UpdatePasswordActivity.getStartIntent(this));
                    } else if (which == 2) {
                        startActivity(CustomTicketActivity.getStartIntent(this));
                    } else {
                        confirmLogout();
                    }
                })
                .show();
    }

    /**
     * Data not sent yet stays in the backup that signing out makes; the user is told first.
     */
    private void confirmLogout() {
        // For example, 3 unsynced records put 3 into the warning text, and the user is signed out
        // only after confirming; a count of 0 signs out at once.
        long unsynced = mainPresenter.countUnsyncedData();
        if (unsynced > 0) {
            // Cancel has no listener, so dismissing the warning leaves the user signed in.
            DialogFactory.createSimpleWarningWithListener(this, getString(R.string.logout_unsynced_message, unsynced),
                    getString(R.string.logout), getString(R.string.dialog_action_cancel),
                    (dialog, which) -> logout(), null).show();
        } else {
            logout();
        }
    }

    private void logout() {
        // The backup runs before clearAllData, since the data it keeps is gone after the wipe.
        mainPresenter.doBackupLogout();
        mainPresenter.clearAllData();
        // The flags start sign-in in a new task and clear the old one, so Back cannot return to
        // the signed-out user's screens.
        startActivity(SigninActivity.getStartIntent(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
