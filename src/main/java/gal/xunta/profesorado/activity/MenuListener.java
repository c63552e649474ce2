/*
 * Connects the hosting activity with its fragments, which use it to set the toolbar, loading
 * indicator and menu highlight and to replace or add fragments, with or without a back-stack
 * entry.
 */
package gal.xunta.profesorado.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public interface MenuListener {
    void onChangeToolbar(String toolbarTitle, Integer toolbarIcon, boolean isSecondLevel, Integer rightIcon, String rightText);

    void showLoading(boolean showLoading);

    void onChangeFragment(Fragment fragment, int submenu, boolean backStack);

    void onChangeFragment(Fragment fragment, boolean backStack);

    void onAddFragment(Fragment fragment, boolean backStack);

    void onBackPressed();

    void setNavigation(int lastFrag);

    TextView getRightButtonText();

    ImageView getRightButton();
}
