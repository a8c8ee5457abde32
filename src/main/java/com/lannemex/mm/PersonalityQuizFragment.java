package com.lannemex.mm;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lannemex.mm.model.Quiz;
import com.lannemex.mm.api.HTTPClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * do the UI stuff for quiz, and record the qus and answer,
 * contains
 * - set/load qus
 * - set ans
 * - reset view
 * - reset
 * - radiobutton option
 * - go next page when finish quiz
 * */
public class PersonalityQuizFragment extends BaseFragment {
    // quiz question
    private TextView textView;
    // quiz answer options as radio buttons
    private RadioGroup radioGroup;
    
    //answer
    private String answers;
    //current no. of qus
    private int numberOfQuiz;
    //store all qus 
    private List<Quiz> quizList;
    
    //xml for whole quiz screen
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personality_quiz, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found through the activity, so the fragment layout must already be attached by
        // this point.
        textView = getActivity().findViewById(R.id.quiz_text_view);
        radioGroup = getActivity().findViewById(R.id.quiz_radio_button_group);
        // Fires on every check change, including the clear done by setQuiz with id -1. With
        // nothing checked, next() finds an empty answer and does nothing.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                next();
            }
        });

        Button btnReset = getActivity().findViewById(R.id.quiz_button_reset);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
            }
        });
        loadQuizList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen discards progress, so coming back, including from AnswerActivity,
        // starts again at the first question.
        resetView();
    }
    /**
     * get question from http connection, provide params and callback to retrofit
     * call quiz with params and response
     * */
    private void loadQuizList(){
        pd = new ProgressDialog(getActivity());
        pd.setMessage(getString(R.string.loc_please_wait));
        pd.show();
        // Starts with an empty list so setQuiz and next have a list while loading. It stays empty
        // if the request fails.
        quizList = new ArrayList<>();

        String lang = Locale.getDefault().getLanguage();
        Map<String,String> params = new HashMap<>();
        params.put("lang", lang);
        Call<List<Quiz>> call = HTTPClient.getClient(getContext()).quiz(params);
        call.enqueue(new Callback<List<Quiz>>() {
            @Override
            public void onResponse(Call<List<Quiz>> call,Response<List<Quiz>> response) {
                pd.dismiss();
                // An unsuccessful response only dismisses the dialog. No error is shown and the
                // list stays empty.
                if (response.isSuccessful()){
                    quizList = response.body();
                    resetView();
                }
            }

            @Override
            public void onFailure(Call<List<Quiz>> call, Throwable t) {
                pd.dismiss();
                // Once the user has left the quiz there is no activity to show the message in.
                if (isAdded()) {
                    showErrorMessage();
                }
            }
        });
    }

    private void showErrorMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.loc_warning));
        builder.setMessage(getString(R.string.loc_internt_con_error));
        builder.setNegativeButton(getString(R.string.loc_no), null);
        // Yes retries the whole load. No leaves the quiz without questions.
        builder.setPositiveButton(getString(R.string.loc_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                loadQuizList();
            }
        });
        builder.show();
    }

    private void setQuiz(final int index){
        // The check is cleared at every index, so no answer stays checked. Indexes past the last
        // question are ignored: after the final answer next() calls this with the list size, so
        // the last question stays shown.
        radioGroup.clearCheck();
        if (index <= quizList.size() -1 ) {
            Quiz quiz = quizList.get(index);
            textView.setText(quiz.qus);
        }
    }
    /**
     * reset the question screen
     * */
    private void resetView(){
        answers = "";
        numberOfQuiz = 0;
        setQuiz(0);
    }
    /**
     * ask for reset action
     * */
    private void reset(){
        // Only asks for confirmation once at least one answer is recorded.
        if (numberOfQuiz > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.loc_warning));
            builder.setMessage(getString(R.string.loc_reset_ans_warning));
            builder.setNegativeButton(getString(R.string.loc_no), null);
            builder.setPositiveButton(getString(R.string.loc_yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    resetView();
                }
            });
            builder.show();
        }
    }
    /**
     * ensure answer is selected
     * move to the next question and record the answer until all questions are answered
     * direction to answer webview
     * */
    private void next(){

        // The answer is read before setQuiz clears the check. Reading it afterwards would always
        // give "".
        String answer = selectedRadioButtonValue();
        if (!answer.equals("")) {
            if (numberOfQuiz < quizList.size()) {
                // Incremented before recording, so question numbers are 1-based. For example,
                // picking the third option on the first question appends "1c,".
                numberOfQuiz++;
                setQuiz(numberOfQuiz);
                answers += numberOfQuiz + answer + ",";
            }
            // With an empty list, any selection goes straight to AnswerActivity with an empty
            // string, which sendAnswer ignores.
            if (numberOfQuiz == quizList.size()) {
                AnswerActivity.answers = null;
                // Handed over through a static field, because the intent carries no extras.
                AnswerActivity.answers = answers;
                Intent intent = new Intent(getActivity(), AnswerActivity.class);
                startActivity(intent);
            }

        }
    }
    /**
     * turn selected radio button to alphabet, by its int order
     * */
    private String selectedRadioButtonValue(){
        int radioButtonIndex = getRadioButtonIndex();
        String answerString = "";
        // Options 0 to 4 map to a to e. No selection (-1) or a higher index gives "", which next()
        // treats as unanswered.
        switch (radioButtonIndex) {
            case 0:
                answerString = "a";
                break;
            case 1:
                answerString = "b";
                break;
            case 2:
                answerString = "c";
                break;
            case 3:
                answerString = "d";
                break;
            case 4:
                answerString = "e";
                break;
            default:
                answerString = "";
        }
        return answerString;
    }

    private int getRadioButtonIndex(){
        int returnVal = -1;
        if (radioGroup.getCheckedRadioButtonId() != -1) {
            int id = radioGroup.getCheckedRadioButtonId();
            View radioButton = radioGroup.findViewById(id);
            // Counts every child of the group, so any non-button child placed before an option
            // would shift its letter.
            returnVal = radioGroup.indexOfChild(radioButton);
        }
        return returnVal;
    }

}
