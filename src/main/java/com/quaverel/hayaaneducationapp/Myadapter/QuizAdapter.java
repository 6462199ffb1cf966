/*
 * Lists quiz questions with radio-button options and reports each choice to an AdaptorCalBacknew
 * callback as the question's position and a letter A to D. Each bind numbers the question and
 * restores the option last chosen for that position from the checked map. It also shows two or
 * four options based on the quiz type and fills the text in English or Somali from the stored
 * language. Option clicks write the map before calling the callback, so a recycled row redraws its
 * own answer.
 */
package com.quaverel.hayaaneducationapp.Myadapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaverel.hayaaneducationapp.R;
import com.quaverel.hayaaneducationapp.pojoclasses.QuizModel.com.quaverel.alsaadhomeapp.Userdatum;
import com.quaverel.hayaaneducationapp.storage.SessionManager;
import com.quaverel.hayaaneducationapp.widgets.AdaptorCalBacknew;

import java.util.List;

public class QuizAdapter extends RecyclerView.Adapter<QuizAdapter.MyViewHolder> {

    Context context;
      List<Userdatum> quizlist;
    AdaptorCalBacknew adaptorCalBack;
    private int questionCountTotal;
    private Userdatum curretnquestion;
    private  int score;
    private int questionCounter;
    private boolean answered;
int answerNr;
    // The option checked in each question, by position, so a recycled row shows its own answer.
    SparseIntArray checked = new SparseIntArray();
    /**
     * The callback is kept as given and called from the four option click handlers.
     */
    public QuizAdapter(Context context, List<Userdatum> quizlist, AdaptorCalBacknew adaptorCalBack) {
        this.context = context;
        this.quizlist=quizlist;
        this.adaptorCalBack=adaptorCalBack;

    }

    @Override
    public QuizAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_quiz_adapter, parent, false);
        return new QuizAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final QuizAdapter.MyViewHolder holder, final int position) {
        final Userdatum question=quizlist.get(position);

        // Numbering starts at 1, so position 0 shows "1.".
        holder.tvquestionnumber.setText(position+1+".");
        // check(View.NO_ID) clears a choice left by the question this holder showed before.
        holder.rdgrp.check(checked.get(position, View.NO_ID));


        // "twooption" hides the third and fourth buttons; any other type shows all four. A holder
        // reused from a two-option question therefore gets them back. getQuiztype must not be
        // null.
        if (question.getQuiztype().equals("twooption")){
            holder.optionthree.setVisibility(View.GONE);
            holder.optionfour.setVisibility(View.GONE);

        }else {
            holder.optionthree.setVisibility(View.VISIBLE);
            holder.optionfour.setVisibility(View.VISIBLE);
        }

        // Any language other than "en" uses the Somali question, and the same check repeats for
        // each of the four options.
        if (new SessionManager(context).getLanguage().equals("en")) {
            holder.tvquestion.setText(question.getQuestion());

        } else {

            holder.tvquestion.setText(question.getQuestionSomali());
        }

        if (new SessionManager(context).getLanguage().equals("en")) {
            holder.optionone.setText(question.getA());

        } else {

            holder.optionone.setText(question.getASomali());
        }
        if (new SessionManager(context).getLanguage().equals("en")) {
            holder.optiontwo.setText(question.getB());

        } else {

            holder.optiontwo.setText(question.getBSomali());
        }
        if (new SessionManager(context).getLanguage().equals("en")) {
            holder.optionthree.setText(question.getC());

        } else {

            holder.optionthree.setText(question.getCSomali());
        }
        if (new SessionManager(context).getLanguage().equals("en")) {
            holder.optionfour.setText(question.getD());

        } else {

            holder.optionfour.setText(question.getDSomali());
        }

        // OnClickListener fires only on a user tap, not on the rdgrp.check call above, so
        // restoring a saved answer does not reach the callback.
        holder.optionone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's id is what rdgrp.check needs on rebind, while the letter sent next
                // names the option for the callback.
                checked.put(position, v.getId());
                adaptorCalBack.OnItemClick(position,"A");

            }
        });

        holder.optiontwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checked.put(position, v.getId());
                adaptorCalBack.OnItemClick(position,"B");

            }
        });

        // The C and D listeners are set even on two-option questions, where those buttons are
        // hidden and cannot be tapped.
        holder.optionthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checked.put(position, v.getId());
                adaptorCalBack.OnItemClick(position,"C");

            }
        });

        holder.optionfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checked.put(position, v.getId());
                adaptorCalBack.OnItemClick(position,"D");

            }
        });


    }





    @Override
    public int getItemCount() {
        return quizlist.size();
    }

    /**
     * Looks up the question text, its number, the radio group and its four buttons once per
     * inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        RadioGroup rdgrp;
        TextView tvquestion,tvquestionnumber;
        RadioButton optionone,optiontwo,optionthree,optionfour;
        public MyViewHolder(View itemView) {
            super(itemView);

            tvquestion=itemView.findViewById(R.id.tv_question);
            tvquestionnumber=itemView.findViewById(R.id.tv_question_number);

            optionone=itemView.findViewById(R.id.option_first);
            optiontwo=itemView.findViewById(R.id.option_second);
            optionthree=itemView.findViewById(R.id.option_third);
            optionfour=itemView.findViewById(R.id.option_fourth);
            rdgrp=itemView.findViewById(R.id.rdgrp);
        }
    }




}
