/*
 * Adapts a list of Center objects to a spinner using the platform simple_spinner_item layout. Both
 * the closed spinner and its dropdown rows show the center's getNome text, read from the list by
 * position, instead of the base adapter's toString text. The selected item is drawn in white text
 * and dropdown entries in black.
 */
package gal.xunta.profesorado.fragments.adapters.booking;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import gal.xunta.profesorado.services.model.Center;

import java.util.List;

public class CenterSpinnerAdapter extends ArrayAdapter<Center> {
    private Context mContext;
    private List<Center> centerList;

    public CenterSpinnerAdapter(@NonNull Context context, List<Center> centers) {
        super(context, android.R.layout.simple_spinner_item, centers);
        this.mContext = context;
        this.centerList = centers;
    }

    /**
     * The cast works because simple_spinner_item's root view is a TextView. The white text is for
     * the closed spinner shown on its background.
     */
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        TextView tv = (TextView) super.getView(position, convertView, parent);
        tv.setTextColor(Color.WHITE);
        tv.setText(centerList.get(position).getNome());
        return tv;
    }

    /**
     * Dropdown rows reuse the same base view but set black text, so they read on the default light
     * popup.
     */
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        TextView tv = (TextView) super.getDropDownView(position, convertView, parent);
        tv.setTextColor(Color.BLACK);
        tv.setText(centerList.get(position).getNome());
        return tv;
    }
}
