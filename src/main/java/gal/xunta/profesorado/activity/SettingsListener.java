/*
 * Callbacks a settings fragment uses to drive its host activity's toolbar, progress indicator and
 * navigation.
 */
package gal.xunta.profesorado.activity;

import androidx.fragment.app.Fragment;

public interface SettingsListener {
    void onChangeToolbar(String title);
    void showLoading(boolean show);
    void onChangeFragment(Fragment fragment, boolean addToBck);
    void setSecondLevel(boolean secondLevel);
}
