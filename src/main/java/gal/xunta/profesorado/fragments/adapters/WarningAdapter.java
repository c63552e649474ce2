/*
 * Supplies WarningType entries to an AdapterView such as a Spinner, showing each entry's getTipo
 * text. The closed view and the drop-down rows use the same warning_item layout and the same
 * binding.
 */
package gal.xunta.profesorado.fragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.model.WarningType;

import java.util.List;

public class WarningAdapter extends BaseAdapter {

    private Context context;
    /**
     * final only fixes the reference; getCount and getItem read the list's contents directly.
     */
    private final List<WarningType> warningTypeList;

    public WarningAdapter(Context context, List<WarningType> warningTypeList) {
        this.context = context;
        this.warningTypeList = warningTypeList;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A convertView passed in is reused and inflated only when null; only its text is reset.
        final WarningType warningType = (WarningType) getItem(position);
        if(convertView == null) {
            final LayoutInflater layoutInflater = LayoutInflater.from(context);
            convertView = layoutInflater.inflate(R.layout.warning_item, parent, false);
        }

        final TextView textView = convertView.findViewById(R.id.tv);
        textView.setText(warningType.getTipo());

        return convertView;
    }

    @Override
    public int getCount() {
        return warningTypeList.size();
    }

    @Override
    public Object getItem(int position) {
        return warningTypeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell entries apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Same steps as getDropDownView, for the view shown when the list is closed.
        final WarningType warningType = (WarningType) getItem(position);
        if(convertView == null) {
            final LayoutInflater layoutInflater = LayoutInflater.from(context);
            convertView = layoutInflater.inflate(R.layout.warning_item, parent, false);
        }

        final TextView textView = convertView.findViewById(R.id.tv);
        textView.setText(warningType.getTipo());

        return convertView;
    }
}
