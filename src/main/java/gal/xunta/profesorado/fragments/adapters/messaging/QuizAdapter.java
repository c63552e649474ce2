/*
 * Renders the options of one quiz as rows and lets the user pick a single answer. The chosen
 * option id is kept in idSelected by an internal listener. A tap stores it and shows the row's
 * progress bar; 1200 ms later the bar is hidden and every row is rebound. On that rebind each row
 * compares its option id with idSelected: the chosen row swaps its option layout for the selected
 * layout, and the other rows swap it for their unselected text. Before any choice, all rows show
 * the plain option layout.
 */
package gal.xunta.profesorado.fragments.adapters.messaging;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gal.xunta.profesorado.R;
import gal.xunta.profesorado.fragments.messaging.ChatScreenFragment;
import gal.xunta.profesorado.services.model.chat.Quiz;
import gal.xunta.profesorado.services.model.chat.QuizOption;

import java.util.List;

public class QuizAdapter extends RecyclerView.Adapter<QuizAdapter.MyViewHolder> {

    private Quiz quiz;
    private List<QuizOption> quizAnswers;
    /**
     * Null until the first tap; a later tap replaces it, so at most one option counts as chosen.
     */
    private String idSelected = null;
    /**
     * The only writer of idSelected; it runs inside the row click handler.
     */
    private QuizListener listener = idOption -> {
        idSelected = idOption;
    };

    private Context mContext;
    private Integer mChildPosition;
    private ChatScreenFragment myFragment;

    public QuizAdapter(Quiz quizOptions, Context context, Integer mChildPosition, ChatScreenFragment f) {
        this.quiz = quizOptions;
        this.quizAnswers = quizOptions.getOptions();
        this.mContext = context;
        this.mChildPosition = mChildPosition;
        this.myFragment = f;
    }

    @Override
    public QuizAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_quiz, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final QuizOption option = quizAnswers.get(position);
        final String text = option.getOptionText();

        holder.tvTextOption.setText(text);
        // All three text views carry the same text, so whichever of the three states the row ends
        // in shows the same option.
        holder.tvOptionSelected.setText(text);
        holder.tvUnselected.setText(text);

        // Reset on every bind so the selected and unselected states appear only when the checks
        // below set them.
        holder.llSelected.setVisibility(View.INVISIBLE);
        holder.tvUnselected.setVisibility(View.INVISIBLE);

        holder.llOption.setOnClickListener(v -> {
            listener.onAnswerSelected(option.getIdOption());
            holder.progressBar.setVisibility(View.VISIBLE);
            // The redraw waits 1200 ms, keeping the progress bar visible meanwhile;
            // notifyDataSetChanged then rebinds all rows so the other options also switch to the
            // unselected state.
            new Handler().postDelayed(() -> {
                holder.progressBar.setVisibility(View.GONE);
                QuizAdapter.this.notifyDataSetChanged();
            }, 1200);
        });

        // With options A, B and C and B tapped, B's row shows the selected layout here, while A
        // and C fall into the next check.
        if (option.getIdOption().equals(idSelected)) {
            holder.llOption.setVisibility(View.INVISIBLE);
            holder.llSelected.setVisibility(View.VISIBLE);
        }

        // Requires a choice to exist, so rows stay in the plain state while idSelected is null.
        if (idSelected != null && !option.getIdOption().equals(idSelected)) {
            holder.llOption.setVisibility(View.INVISIBLE);
            holder.tvUnselected.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return quizAnswers.size();
    }

    private interface QuizListener {
        void onAnswerSelected(String idOption);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llOption;
        private TextView tvUnselected;
        private LinearLayout llSelected;
        private TextView tvTextOption;
        private TextView tvOptionSelected;
        private ProgressBar progressBar;


        private MyViewHolder(View itemView) {
            super(itemView);
            this.llOption = itemView.findViewById(R.id.row_quiz_ll_option);
            this.tvUnselected = itemView.findViewById(R.id.row_quiz_tv_option_unselected);
            this.llSelected = itemView.findViewById(R.id.row_quiz_ll_option_selected);
            this.tvTextOption = itemView.findViewById(R.id.row_quiz_tv_option);
            this.tvOptionSelected = itemView.findViewById(R.id.row_quiz_tv_option_selected);
            this.progressBar = itemView.findViewById(R.id.row_quiz_pb);
        }
    }
}
