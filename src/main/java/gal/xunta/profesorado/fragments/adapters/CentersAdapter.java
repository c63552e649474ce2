/*
 * RecyclerView adapter that shows one center per row as its code and name joined by " - ". For
 * example, code "15000001" and name "IES A" show as "15000001 - IES A".
 */
package gal.xunta.profesorado.fragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.services.model.Center;

import java.util.List;

public class CentersAdapter extends RecyclerView.Adapter<CentersAdapter.MyViewHolder> {

    /**
     * Held by reference; later changes to this list appear only after the caller notifies the
     * adapter.
     */
    private List<Center> centers;
    private Context mContext;

    public CentersAdapter(List<Center> centers,  Context context) {
        this.centers = centers;
        this.mContext = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCenter;

        private MyViewHolder(View view) {
            super(view);
            tvCenter = (TextView) view.findViewById(R.id.row_center_tv);
        }
    }

    @Override
    public CentersAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_center, parent, false);
        return new CentersAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CentersAdapter.MyViewHolder holder, int position) {
        Center center = centers.get(position);

        // A null code or name is printed as the text "null" because of string concatenation.
        holder.tvCenter.setText(center.getCodCentro() + " - " + center.getNome());
    }

    @Override
    public int getItemCount() {
        return centers.size();
    }
}
