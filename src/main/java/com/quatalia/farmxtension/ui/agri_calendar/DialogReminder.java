/*
 * Shows a dialog where the user enters a reminder amount and picks a unit, passing the result back
 * as text of the form "amount,unit code". onCreate reads the starting value from the "reminder"
 * argument, and onCreateView fills the form from it. The Done button validates the amount and
 * marks the reminder as set, and onDismiss then reports the new string to the listener registered
 * through setListener. Closing the dialog any other way reports nothing.
 */
package com.quatalia.farmxtension.ui.agri_calendar;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.quatalia.farmxtension.R;

public class DialogReminder extends DialogFragment {

    public static String TAG = DialogReminder.class.getSimpleName();

    private Button btnDone;
    private EditText etTime;
    private RadioGroup rgOption;
    private RadioButton rbMinutes;
    private RadioButton rbHours;
    private RadioButton rbDays;
    private RadioButton rbWeeks;
    private OnReminderSetListener mListener;
    /**
     * Used when no arguments are given: amount 10 with unit code 1, which the view setup shows as
     * 10 minutes.
     */
    private String reminderString = "10,1";
    /**
     * Set only by the Done button; onDismiss uses it to tell a confirmed close from a cancel.
     */
    private boolean reminderSet = false;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args != null){
            // get args
            reminderString = args.getString("reminder");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.dialog_reminder, container, false);

        btnDone = view.findViewById(R.id.btnDone);
        etTime = view.findViewById(R.id.etTime);
        rgOption = view.findViewById(R.id.rgOption);
        rbMinutes = view.findViewById(R.id.rbMinutes);
        rbHours = view.findViewById(R.id.rbHours);
        rbDays = view.findViewById(R.id.rbDays);
        rbWeeks = view.findViewById(R.id.rbWeeks);

        // Set reminder values ("amount,unit")
        String[] sSplit = reminderString.split(",");
        // "10,1" splits into "10" and "1", which fills in 10 and checks minutes. A value that does
        // not split into exactly two parts leaves the amount field and radio group as the layout
        // defines them.
        if(sSplit.length == 2){
            etTime.setText(sSplit[0]);

            //set radio button
            if("1".equals(sSplit[1])) {
                rgOption.check(R.id.rbMinutes);
            } else if ("2".equals(sSplit[1])) {
                rgOption.check(R.id.rbHours);
            }

            // Codes 1 to 4 map to minutes, hours, days and weeks; any other code leaves the group
            // unchanged.
            if("3".equals(sSplit[1])) {
                rgOption.check(R.id.rbDays);
            }

            if("4".equals(sSplit[1])) {
                rgOption.check(R.id.rbWeeks);
            }
        }

        btnDone.setOnClickListener( v -> {
            // An empty amount keeps the dialog open with a toast, so reminderSet stays false.
            if(TextUtils.isEmpty(etTime.getText().toString())){
                Toast.makeText(getActivity(), "Please enter time", Toast.LENGTH_SHORT).show();
                return;
            }

            reminderSet = true;

            dismiss();
        });

        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {

        // Runs on every dismissal but reports only when a listener is set and Done was pressed.
        // The string is rebuilt from the current views: for example, 2 with hours checked gives
        // "2,2". If no button is checked, nothing follows the comma.
        if(mListener != null && reminderSet){

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(etTime.getText().toString());
            stringBuilder.append(",");

            int radioButtonId = rgOption.getCheckedRadioButtonId();

            if(radioButtonId ==  R.id.rbMinutes){
                stringBuilder.append("1");
            } else if(radioButtonId ==  R.id.rbHours){
                stringBuilder.append("2");
            } else if(radioButtonId ==  R.id.rbDays){
                stringBuilder.append("3");
            } else if(radioButtonId ==  R.id.rbWeeks){
                stringBuilder.append("4");
            }

            mListener.onReminderSet(stringBuilder.toString());
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setListener(OnReminderSetListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Receives the string in the same "amount,code" form that the dialog accepts as its "reminder"
     * argument.
     */
    public interface OnReminderSetListener {
        void onReminderSet(String reminder);
    }
}
