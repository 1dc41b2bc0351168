/*
 * Binds the reminder dialog layout (R.layout.dialog_reminder). inflate builds the tree with
 * attachment deferred, and bind looks up the done button, the time field, a radio group and four
 * radio buttons by ID, then stores them in final fields. The root is only cast, not looked up, and
 * getRoot returns it. The first ID that is not found ends binding with a NullPointerException
 * naming it, so a returned binding never holds a null view.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;

public final class DialogReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etTime;

  @NonNull
  public final RadioButton rbDays;

  @NonNull
  public final RadioButton rbHours;

  @NonNull
  public final RadioButton rbMinutes;

  @NonNull
  public final RadioButton rbWeeks;

  @NonNull
  public final RadioGroup rgOption;

  private DialogReminderBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull EditText etTime, @NonNull RadioButton rbDays, @NonNull RadioButton rbHours,
      @NonNull RadioButton rbMinutes, @NonNull RadioButton rbWeeks,
      @NonNull RadioGroup rgOption) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.etTime = etTime;
    this.rbDays = rbDays;
    this.rbHours = rbHours;
    this.rbMinutes = rbMinutes;
    this.rbWeeks = rbWeeks;
    this.rgOption = rgOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot set to false makes inflate return the dialog's own root. The parent, if given,
    // only supplies layout params, and addView below runs only on request and needs that parent to
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, btnDone first and rgOption last; the first null breaks out
    // here and skips the remaining ones.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etTime;
      EditText etTime = rootView.findViewById(id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.rbDays;
      RadioButton rbDays = rootView.findViewById(id);
      if (rbDays == null) {
        break missingId;
      }

      id = R.id.rbHours;
      RadioButton rbHours = rootView.findViewById(id);
      if (rbHours == null) {
        break missingId;
      }

      id = R.id.rbMinutes;
      RadioButton rbMinutes = rootView.findViewById(id);
      if (rbMinutes == null) {
        break missingId;
      }

      id = R.id.rbWeeks;
      RadioButton rbWeeks = rootView.findViewById(id);
      if (rbWeeks == null) {
        break missingId;
      }

      id = R.id.rgOption;
      RadioGroup rgOption = rootView.findViewById(id);
      if (rgOption == null) {
        break missingId;
      }

      // Unlike a lookup, the root is cast to RelativeLayout only at this point, after every lookup
      // has succeeded, so a wrong root type surfaces here as ClassCastException.
      return new DialogReminderBinding((RelativeLayout) rootView, btnDone, etTime, rbDays, rbHours,
          rbMinutes, rbWeeks, rgOption);
    }
    // id still names the lookup that failed; for example, a missing rbHours gives a message ending
    // in package:id/rbHours, and rbMinutes, rbWeeks and rgOption are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
