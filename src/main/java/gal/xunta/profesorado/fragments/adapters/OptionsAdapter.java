/*
 * Shows a list of option strings as a multi-select list, with a check icon marking each chosen
 * option. Chosen options are kept in selectedOptions: binding reads it to restore the icon, row
 * clicks update it, and getSelectedOptions hands it back to the caller.
 */
package gal.xunta.profesorado.fragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;

import java.util.ArrayList;
import java.util.List;

public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.MyViewHolder> {

    private List<String> optionsList;
    private Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvOption;
        private ImageView ivCheck;
        private LinearLayout llContainer;

        private MyViewHolder(View view) {
            super(view);
            tvOption = (TextView) view.findViewById(R.id.row_options_tv);
            ivCheck = (ImageView) view.findViewById(R.id.row_options_iv);
            llContainer = (LinearLayout) view.findViewById(R.id.row_options_ll);
        }
    }

    /**
     * Options are matched with String.equals, so two rows with the same text share one selection.
     */
    private List<String> selectedOptions = new ArrayList<>();

    public OptionsAdapter(List<String> optionsList, Context mContext) {
        this.optionsList = optionsList;
        this.mContext = mContext;
    }

    @Override
    public OptionsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_options, parent, false);
        return new OptionsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OptionsAdapter.MyViewHolder holder, int position) {
        final String option = optionsList.get(position);

        holder.tvOption.setText(option);
        // Reset on every bind from selectedOptions, since a recycled holder may still show the
        // previous option's icon.
        holder.ivCheck.setVisibility(selectedOptions.contains(option) ? View.VISIBLE : View.INVISIBLE);

        holder.llContainer.setOnClickListener(view -> {

            // The icon's current visibility decides the toggle. For example, with options A and B,
            // clicking A gives [A] and clicking it again gives []. The contains check keeps an
            // option from being added twice.
            if(holder.ivCheck.getVisibility() == View.VISIBLE) {
                holder.ivCheck.setVisibility(View.INVISIBLE);
                selectedOptions.remove(option);
            } else {
                holder.ivCheck.setVisibility(View.VISIBLE);
                if(!selectedOptions.contains(option)) {
                    selectedOptions.add(option);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.optionsList.size();
    }

    /**
     * Returns the adapter's own list, so later clicks keep changing what the caller holds.
     */
    public List<String> getSelectedOptions() {return this.selectedOptions;}
}
