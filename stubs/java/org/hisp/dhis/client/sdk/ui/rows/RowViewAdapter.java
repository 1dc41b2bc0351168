// Stand-in for the DHIS2 SDK UI's RowViewAdapter: shows the rows of a form section in a
// RecyclerView, one plain row per entity (label above an edit box, a date field, an option field,
// or read-only text), writes what the user enters into the entities (and so into their
// TrackedEntityDataValue tags), and hides the rows that the program rules' actions hide.
package org.hisp.dhis.client.sdk.ui.rows;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.hisp.dhis.client.sdk.ui.adapters.FormSectionAdapter;
import org.hisp.dhis.client.sdk.ui.models.FormEntity;
import org.hisp.dhis.client.sdk.ui.models.FormEntityAction;
import org.hisp.dhis.client.sdk.ui.models.FormEntityCharSequence;
import org.hisp.dhis.client.sdk.ui.models.FormEntityDate;
import org.hisp.dhis.client.sdk.ui.models.FormEntityEditText;
import org.hisp.dhis.client.sdk.ui.models.FormEntityFilter;
import org.hisp.dhis.client.sdk.ui.models.Picker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class RowViewAdapter extends RecyclerView.Adapter<RowViewAdapter.RowHolder> {
    private static final int TEXT = 0;
    private static final int DATE = 1;
    private static final int OPTION = 2;
    private static final int READ_ONLY = 3;

    private final Context context;
    private final List<FormEntity> entities = new ArrayList<>();
    private final Set<String> hidden = new HashSet<>();

    /**
     * Only the context is kept. The fragment manager, layout manager, section adapter and program
     * uid are ignored in this stub, which opens its date and option pickers as plain platform
     * dialogs. The SDK adapter instead hands the fragment manager to its row views, which show
     * those pickers as dialog fragments.
     */
    public RowViewAdapter(Context context, FragmentManager fragmentManager, LinearLayoutManager layoutManager,
                          FormSectionAdapter sectionAdapter, String programUid) {
        this.context = context;
    }

    public void swap(List<FormEntity> entities) {
        swap(entities, Collections.emptyList());
    }

    public void swap(List<FormEntity> entities, List<FormEntityAction> actions) {
        this.entities.clear();
        this.entities.addAll(entities);
        apply(actions);
        notifyDataSetChanged();
    }

    /** Replaces the actions in force: rows hidden before are shown again unless hidden anew. */
    public void update(List<FormEntityAction> actions) {
        apply(actions);
        notifyDataSetChanged();
    }

    /** The rows in display order, holding the values as the user left them. */
    public List<FormEntity> getModifiedDataEntities() {
        return entities;
    }

    private void apply(List<FormEntityAction> actions) {
        hidden.clear();
        for (FormEntityAction action : actions) {
            if (action.getActionType() == FormEntityAction.FormEntityActionType.HIDE) {
                hidden.add(action.getId());
            }
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        FormEntity entity = entities.get(position);
        if (entity instanceof FormEntityFilter) {
            return OPTION;
        } else if (entity instanceof FormEntityDate) {
            return DATE;
        } else if (entity instanceof FormEntityEditText) {
            return TEXT;
        }
        return READ_ONLY;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        row.setPadding(pad, pad / 2, pad, pad / 2);
        TextView label = new TextView(parent.getContext());
        label.setTypeface(Typeface.DEFAULT_BOLD);
        row.addView(label);
        TextView field = viewType == TEXT ? new EditText(parent.getContext()) : new TextView(parent.getContext());
        field.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        if (viewType == DATE || viewType == OPTION) {
            field.setHint("…");
            field.setPadding(0, pad / 2, 0, pad / 2);
        }
        row.addView(field);
        return new RowHolder(row, label, field);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        FormEntity entity = entities.get(position);
        holder.entity = entity;
        boolean hide = hidden.contains(entity.getId());
        holder.itemView.setVisibility(hide ? View.GONE : View.VISIBLE);
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                hide ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.label.setText(entity.getName());
        holder.field.setEnabled(!entity.isLocked());
        holder.binding = true;
        if (entity instanceof FormEntityFilter) {
            holder.field.setText(optionName((FormEntityFilter) entity));
            holder.field.setOnClickListener(v -> pickOption(holder, (FormEntityFilter) entity));
        } else if (entity instanceof FormEntityDate) {
            holder.field.setText(((FormEntityDate) entity).getValue());
            holder.field.setOnClickListener(v -> pickDate(holder, (FormEntityDate) entity));
        } else if (entity instanceof FormEntityCharSequence) {
            if (entity instanceof FormEntityEditText) {
                holder.field.setInputType(((FormEntityEditText) entity).getInputType() == FormEntityEditText.InputType.NUMBER
                        ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED
                        : InputType.TYPE_CLASS_TEXT);
            }
            holder.field.setText(((FormEntityCharSequence) entity).getValue());
        }
        holder.binding = false;
    }

    private static String optionName(FormEntityFilter entity) {
        String value = entity.getValue();
        Picker option = entity.getPicker() != null && value != null ? entity.getPicker().getPicker(value) : null;
        return option != null ? option.getName() : value;
    }

    private void pickOption(RowHolder holder, FormEntityFilter entity) {
        List<Picker> options = entity.getPicker() != null ? entity.getPicker().getChildren() : Collections.emptyList();
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = options.get(i).getName();
        }
        new AlertDialog.Builder(context)
                .setTitle(entity.getName())
                .setItems(names, (dialog, which) -> {
                    entity.setValue(options.get(which).getId());
                    notifyItemChanged(holder.getAdapterPosition());
                })
                .show();
    }

    private void pickDate(RowHolder holder, FormEntityDate entity) {
        Calendar date = Calendar.getInstance();
        String value = entity.getValue();
        if (value != null && value.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            date.set(Integer.parseInt(value.substring(0, 4)), Integer.parseInt(value.substring(5, 7)) - 1,
                    Integer.parseInt(value.substring(8, 10)));
        }
        new DatePickerDialog(context, (view, year, month, day) -> {
            entity.setValue(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
            notifyItemChanged(holder.getAdapterPosition());
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        final TextView label;
        final TextView field;
        FormEntity entity;
        boolean binding;

        RowHolder(View itemView, TextView label, TextView field) {
            super(itemView);
            this.label = label;
            this.field = field;
            if (field instanceof EditText) {
                field.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!binding && entity instanceof FormEntityCharSequence) {
                            ((FormEntityCharSequence) entity).setValue(s.toString());
                        }
                    }
                });
            }
        }
    }
}
