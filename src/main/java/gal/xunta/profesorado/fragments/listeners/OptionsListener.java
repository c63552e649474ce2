/*
 * Callback that receives the list of option strings the user selected.
 */
package gal.xunta.profesorado.fragments.listeners;

import java.util.List;

public interface OptionsListener {
    public void onOptionsSelected(List<String> selectedOptions);
}
