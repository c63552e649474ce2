/*
 * Lists Fault rows in one of two modes fixed at construction. In MODE_NORMAL a row click opens a
 * FaultDetailFragment through the MenuListener. In MODE_JUSTIFY a row click toggles the fault's
 * entry in selectedMap and swaps the check icon, and getFaultsToJustify later reads every fault
 * marked true. In both modes a long press only asks the FaultSelectedListener to enter
 * justification mode, and each row's indicator image is chosen from its justification code.
 */
package gal.xunta.profesorado.fragments.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.activity.MenuListener;
import gal.xunta.profesorado.activity.model.Fault;
import gal.xunta.profesorado.fragments.faults.FaultDetailFragment;
import gal.xunta.profesorado.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaultsAdapter extends RecyclerView.Adapter<FaultsAdapter.MyViewHolder> {

    private List<Fault> faults;
    private Context mContext;
    private FaultSelectedListener faultSelectedListener;
    /**
     * Notified on a long press of any row; the adapter does not change its own mode when it calls
     * this.
     */
    public interface FaultSelectedListener {
        void onJustificationMode();
    }

    private boolean isJustifyEnabled = false;

    private List<Fault> faultsToJustify = new ArrayList<>();

    /**
     * Values for the mode passed to the constructor; any value other than MODE_JUSTIFY behaves as
     * MODE_NORMAL.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_JUSTIFY = 1;
    private int mode;

    private MenuListener menuListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvClassName, tvSubject, tvHours, tvDay, tvStudent, tvType;
        private LinearLayout llContainer;
        private ImageView ivCheck;
        private ImageView ivIndicator;

        private MyViewHolder(View view) {
            super(view);
            tvClassName = (TextView) view.findViewById(R.id.row_faults_tv_class);
            tvSubject = (TextView) view.findViewById(R.id.row_faults_tv_subject);
            tvHours = (TextView) view.findViewById(R.id.row_faults_tv_hours);
            tvDay = (TextView) view.findViewById(R.id.row_faults_tv_day);
            tvStudent = (TextView) view.findViewById(R.id.row_faults_tv_student);
            tvType = (TextView) view.findViewById(R.id.row_faults_tv_type);
            llContainer = (LinearLayout) view.findViewById(R.id.row_faults_ll_container);
            ivCheck = (ImageView) view.findViewById(R.id.row_faults_iv_selection);
            ivIndicator = (ImageView) view.findViewById(R.id.row_faults_iv_indicator);
        }
    }

    /**
     * Selection state per fault, keyed by the Fault object itself; it outlives recycled holders,
     * so checks survive scrolling.
     */
    Map<Fault, Boolean> selectedMap = new HashMap<Fault, Boolean>();

    public FaultsAdapter(MenuListener menuListener, List<Fault> faults, Context mContext, FaultSelectedListener faultSelectedListener, int mode) {
        this.faults = faults;
        this.mContext = mContext;
        this.faultSelectedListener = faultSelectedListener;
        this.menuListener = menuListener;
        this.mode = mode;

        // Seeds every fault as unselected. A fault added to the list later has no entry and reads
        // as unselected, since Boolean.TRUE.equals(null) is false.
        createMap();
    }

    private void createMap () {
        for(Fault fault : faults) {
            selectedMap.put(fault, false);
        }
    }

    @Override
    public FaultsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_faults_layout, parent, false);
        return new FaultsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FaultsAdapter.MyViewHolder holder, int position) {
        Fault fault = faults.get(position);

        // Visibility, icon and click listener are all reset on each bind because the holder may
        // have shown another fault before.
        if (mode == MODE_JUSTIFY) {
            // Faults whose code is "X" get no check icon; all others show one.
            if (fault.getCodEstadoXustificacion().equals("X")) {
                holder.ivCheck.setVisibility(View.GONE);
            }
            else {
                holder.ivCheck.setVisibility(View.VISIBLE);
            }
            // Flips the fault's flag in selectedMap and updates the icon at once. Selected uses
            // ic_selected tinted with blue_login plus a multiply color filter; unselected uses
            // ic_unselect with both tint and filter removed.
            holder.llContainer.setOnClickListener(view -> {
                if (Boolean.TRUE.equals(selectedMap.get(fault))) {
                    //NO está seleccionado
                    selectedMap.put(fault, false);
                    holder.ivCheck.setImageResource(R.drawable.ic_unselect);
                    holder.ivCheck.clearColorFilter();
                    ImageViewCompat.setImageTintList(holder.ivCheck, null);
                } else {
                    //Sí está seleccionado
                    selectedMap.put(fault, true);
                    holder.ivCheck.setImageResource(R.drawable.ic_selected);
                    ImageViewCompat.setImageTintList(holder.ivCheck, ColorStateList.valueOf(mContext.getResources().getColor(R.color.blue_login)));
                    holder.ivCheck.setColorFilter(mContext.getResources().getColor(R.color.blue_login), PorterDuff.Mode.MULTIPLY);
                }
            });

            // Restores the icon from selectedMap when a row is bound or rebound, so a fault
            // selected before scrolling still shows as selected.
            if(Boolean.TRUE.equals(selectedMap.get(fault))) {
                holder.ivCheck.setImageResource(R.drawable.ic_selected);
                ImageViewCompat.setImageTintList(holder.ivCheck, ColorStateList.valueOf(mContext.getResources().getColor(R.color.blue_login)));
            } else {
                holder.ivCheck.setImageResource(R.drawable.ic_unselect);
                holder.ivCheck.clearColorFilter();
                ImageViewCompat.setImageTintList(holder.ivCheck, null);
            }

        } else {
            holder.ivCheck.setVisibility(View.GONE);
            // Normal mode hides the check icon and opens the detail screen for this fault.
            holder.llContainer.setOnClickListener(view -> menuListener.onChangeFragment(new FaultDetailFragment(fault), true));
        }

        // The day text ends in " | " so it reads as a prefix to the hours, which join the
        // session's start and end with " - ".
        String day = fault.getData() + " | ";
        String hours = fault.getInicioSesion() + " - " + fault.getFinSesion();

        holder.tvDay.setText(day);
        holder.tvHours.setText(hours);
        holder.tvSubject.setText(fault.getDescMateria());
        holder.tvStudent.setText(fault.getNomeAlumno());
        holder.tvType.setText(fault.getDescTipoFalta());
        // The course name is optional; a null name hides the view rather than leaving the previous
        // row's text in it.
        if(fault.getNomeCurso() != null) {
            holder.tvClassName.setText(fault.getNomeCurso());
            holder.tvClassName.setVisibility(View.VISIBLE);
        } else {
            holder.tvClassName.setVisibility(View.GONE);
        }

        // The long press is consumed, so lifting the finger does not also run the row's click.
        holder.llContainer.setOnLongClickListener(view -> {
            enterJustificationMode();
            return true;
        });

        // Utils chooses the indicator image from the justification code.
        holder.ivIndicator.setImageResource(Utils.getColorForFault(fault.getCodEstadoXustificacion()));
    }

    private void enterJustificationMode() {
        faultSelectedListener.onJustificationMode();
    }

    @Override
    public int getItemCount() {
        return this.faults.size();
    }

    /**
     * Builds a new list of every fault flagged true; its order follows HashMap iteration, not the
     * order of the faults list.
     */
    public List<Fault> getFaultsToJustify() {
        List<Fault> faultsToReturn = new ArrayList<>();
        for (Map.Entry<Fault,Boolean> entry : selectedMap.entrySet()){
            if (entry.getValue().equals(true)){
                faultsToReturn.add(entry.getKey());
            }
        }
        return faultsToReturn;
    }
}
