/*
 * Shows an assessment summary in a dialog and records whether OK confirmed it. showDialog builds
 * and shows the dialog in one step, so the setters fill fields of a dialog that is already
 * visible. isSave reports the outcome once the dialog has closed.
 */
package com.quatalia.farmxtension.ui.questioner;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.quatalia.farmxtension.R;

/**
 * The summary of an assessment: how many questions are answered and not, the interviewee, email,
 * corrective action and comment. Read-only, its fields only show; otherwise OK confirms it.
 */
public class DialogConfirmQuesioner extends Dialog {

    private final TextView txAnswered;
    private final TextView txUnanswered;
    private final EditText edInterviewee;
    private final EditText edEmail;
    private final EditText edCorrectiveAction;
    private final EditText edComment;
    /**
     * Set only by setReadonly; once true, pressing OK no longer counts as a save.
     */
    private boolean readonly;
    /**
     * Stays false unless OK is pressed while the fields are editable; closing the dialog any other
     * way, such as back or a tap outside, leaves it false.
     */
    private boolean save;

    private DialogConfirmQuesioner(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_confirm_quesioner);
        txAnswered = findViewById(R.id.tx_answered);
        txUnanswered = findViewById(R.id.tx_unanswered);
        edInterviewee = findViewById(R.id.ed_interviewee);
        edEmail = findViewById(R.id.ed_email);
        edCorrectiveAction = findViewById(R.id.ed_corrective_action);
        edComment = findViewById(R.id.ed_comment);
        // OK always closes the dialog, but records a save only when the dialog is editable, so in
        // read-only mode isSave stays false.
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            save = !readonly;
            dismiss();
        });
    }

    /**
     * The constructor is private, so this is the only way to get a dialog, and the dialog is
     * already showing before any setter runs.
     */
    public static DialogConfirmQuesioner showDialog(Activity activity) {
        DialogConfirmQuesioner dialog = new DialogConfirmQuesioner(activity);
        dialog.show();
        return dialog;
    }

    /**
     * Disables all four edit fields and turns OK into a plain close; nothing switches the dialog
     * back to editable.
     */
    public void setReadonly() {
        readonly = true;
        edInterviewee.setEnabled(false);
        edEmail.setEnabled(false);
        edCorrectiveAction.setEnabled(false);
        edComment.setEnabled(false);
    }

    public void settxanswered(String answered) {
        txAnswered.setText(answered);
    }

    public void settxunanswered(String unanswered) {
        txUnanswered.setText(unanswered);
    }

    public void setedInterviewee(String eventUid, String interviewee) {
        edInterviewee.setText(interviewee);
    }

    public void setedEmail(String email) {
        edEmail.setText(email);
    }

    public void setedCorrectiveAction(String correctiveAction) {
        edCorrectiveAction.setText(correctiveAction);
    }

    public void setedComment(String comment) {
        edComment.setText(comment);
    }

    /** True when the summary was confirmed with OK while it could be edited. */
    public boolean isSave() {
        return save;
    }
}
