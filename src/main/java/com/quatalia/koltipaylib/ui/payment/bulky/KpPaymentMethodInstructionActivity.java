/*
 * Shows payment instructions for the payment method stored under "pickPaymentMethodID" in the data
 * manager. onCreate gets the manager and calls setImgPayment, which sets the method label and icon
 * and wires the two copy-to-clipboard icons. It then calls setPaymentInstruction and starts the
 * countdown. setPaymentInstruction fills an ExpandableListView from getData, with one group per
 * instruction name and a single child holding its content. The list's height is set by hand, so it
 * shows all groups and the children of expanded groups.
 */
package com.quatalia.koltipaylib.ui.payment.bulky;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatalia.koltipaylib.KoltiPayApp;
import com.quatalia.koltipaylib.R;
import com.quatalia.koltipaylib.R2;
import com.quatalia.koltipaylib.core.KoltipayManager;
import com.quatalia.koltipaylib.ui.base.KpBaseActivity;
import com.quatalia.koltipaylib.ui.payment.bulky.model.KpEPaymentInstruction;
import com.quatalia.koltipaylib.ui.payment.model.KpPaymentInstructionItem;
import com.quatalia.koltipaylib.util.KpCustomExpandableListAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("NonConstantResourceId")
public class KpPaymentMethodInstructionActivity extends KpBaseActivity{

    /**
     * Assigned in onCreate before setImgPayment, which reads it; nothing else sets it.
     */
    KoltipayManager koltipayManager;

    @BindView(R2.id.img_copy_va)
    ImageView img_copy_va;

    @BindView(R2.id.img_copy_amount)
    ImageView img_copy_amount;

    @BindView(R2.id.img_payment)
    ImageView img_payment;

    @BindView(R2.id.expandableListView)
    ExpandableListView expandableListView;

    @BindView(R2.id.tv_count)
    TextView tv_count;
    @BindView(R2.id.tv_info)
    TextView tv_info;
    @BindView(R2.id.tv_val_total_amount)
    TextView tv_val_total_amount;
    @BindView(R2.id.tv_payment_via)
    TextView tv_payment_via;
    @BindView(R2.id.tv_val_no_va)
    TextView tv_val_no_va;
    @BindView(R2.id.tv_val_destination_name)
    TextView tv_val_destination_name;
    @BindView(R2.id.tv_val_trans_code)
    TextView tv_val_trans_code;

    /**
     * instructionMap and groupTitles are rebuilt on each setPaymentInstruction call and share
     * their keys with the adapter.
     */
    private ExpandableListAdapter expandableListAdapter;
    HashMap<String, List<String>> instructionMap;
    List<String> groupTitles;


    /**
     * Copies the TextView's current text as plain text and confirms this with a short toast.
     */
    private void copyToClipBoard(TextView textView) {
        ClipboardManager clipboard;
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", textView.getText().toString());
        clipboard.setPrimaryClip(clip);

        Toast.makeText(getApplicationContext(), getResources().getString(R.string.kp_payment_success_copy), Toast.LENGTH_SHORT).show();
    }

    // countdown
    private void countDownTimer(String date) {
        // A null date starts no timer.
        if (date == null)
            return;
        // Ticks every second for the time left until the date, so a date already past gives a
        // duration of zero or less.
        CountDownTimer countDownTimer = new CountDownTimer(durationExpired(date), 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into h:m:s, e.g. 3,723,000 ms gives 1 h,
                // 123,000 ms left, then 2 min and 3 s, shown as "01:02:03".
                long hours = millisUntilFinished / (1000 * 60 * 60);
                long minutes = (millisUntilFinished % (1000 * 60 * 60)) / (1000 * 60);
                long seconds = ((millisUntilFinished % (1000 * 60 * 60)) % (1000 * 60) / 1000);

                @SuppressLint("DefaultLocale") String times = String.format("%02d:%02d:%02d", hours, minutes, seconds);

                tv_count.setText(times);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                tv_count.setText("00:00:00");
            }
        };
        countDownTimer.start();
    }


    public static HashMap<String, List<String>> getData() {
        // Loads the instruction items for one fixed parent uid, whatever method was picked.
        List<KpPaymentInstructionItem> instructionItems = KpEPaymentInstruction.getPaymentListInstuction(" where uidParent ='163356831733522533975418'");

        HashMap<String, List<String>> expandableListDetail = new HashMap<>();

        for (KpPaymentInstructionItem item: instructionItems){
            List<String> details = new ArrayList<>();
            // "-" is shown when an item has no content, and also when reading the content throws.
            String content = "-";
            try{
                if(item.getContent() != null){
                    content = item.getContent();
                }
            } catch (Exception e){
            }
            details.add(content);

            // Keyed by name, so when two items share a name the later one replaces the earlier.
            expandableListDetail.put(item.getName(), details);
        }

        return expandableListDetail;
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, KpPaymentMethodInstructionActivity.class);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setImgPayment(){
        // Defaults to "0" when nothing is stored; "0" and any other unmatched ID leave the label
        // empty with the default icon.
        String pickedID  = koltipayManager.get("pickPaymentMethodID","0");
        String method = "";
        Drawable paymentDrawable = getResources().getDrawable(R.drawable.kp_ic_cash);

        // The IDs "1" and "99" both give the cash label and icon.
        if(pickedID.equalsIgnoreCase("1"))
        {
            method = getString(R.string.kp_payment_lbl_cash);
            paymentDrawable = getResources().getDrawable(R.drawable.kp_ic_cash);
        }
        else if(pickedID.equalsIgnoreCase("2"))
        {
            method = "Briva";
            paymentDrawable = getResources().getDrawable(R.drawable.kp_ic_bri);
        }
        else if( pickedID.equalsIgnoreCase("3"))
        {
            method = "ATM Bersama";
            paymentDrawable = getResources().getDrawable(R.drawable.kp_ic_bersama);
        }
        else if(pickedID.equalsIgnoreCase("4"))
        {
            method = getString(R.string.kp_koltipay);
            paymentDrawable = getResources().getDrawable(R.drawable.logo_koltipay);
        }
        else if(pickedID.equalsIgnoreCase("99"))
        {
            method = getString(R.string.kp_payment_lbl_cash);
            paymentDrawable = getResources().getDrawable(R.drawable.kp_ic_cash);
        }

        // kp_payment_via is used as a format string with the method label as its argument.
        tv_payment_via.setText(String.format(getString(R.string.kp_payment_via), method));
        img_payment.setImageDrawable(paymentDrawable);
        img_copy_va.setOnClickListener(v -> copyToClipBoard(tv_val_no_va));
        img_copy_amount.setOnClickListener(v -> copyToClipBoard(tv_val_total_amount));
        setPaymentInstruction();
        // The timer counts down to a fixed timestamp, not to a value read from the payment.
        countDownTimer("2022-08-17 14:34:28");
    }

    /**
     * Sets the list height to the sum of the group row heights, plus the child heights of each
     * group that will be open once the click on group is handled. isAfterFirst replaces the sum
     * with a fixed height per group.
     */
    private void setListViewHeight(ExpandableListView listView, int group, boolean isAfterFirst) {
        ExpandableListAdapter listAdapter = listView.getExpandableListAdapter();
        int totalHeight = 0;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);
        int groupCount = listAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {

            View groupItem = listAdapter.getGroupView(i, true, null, listView);
            groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

            totalHeight += groupItem.getMeasuredHeight();


            // The click listener runs before the list toggles the group. So the code counts
            // children of groups that stay open (expanded and not clicked) and of the clicked
            // group when it is about to open.
            if (((listView.isGroupExpanded(i)) && (i != group)) || ((!listView.isGroupExpanded(i)) && (i == group))) {

                for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {

                    View listItem = listAdapter.getChildView(i, j, true, null, listView);
                    listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

                    totalHeight += listItem.getMeasuredHeight();

                }
            }
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of groups: 3 groups of 50 px with 2 px dividers give
        // 150 + 2 × 2 = 154.
        int height = totalHeight + (listView.getDividerHeight() * (listAdapter.getGroupCount() - 1));
        // A total below 10 px, such as an empty list, becomes 20 px.
        if (height < 10)
            height = 20;
        params.height = height;
        // On the first layout, each group counts as 196 px, so 3 groups get 588 px whatever their
        // measured size.
        if(isAfterFirst) {
            params.height = listAdapter.getGroupCount() * 196;
        }
        listView.setLayoutParams(params);
        listView.requestLayout();

    }

    private void setPaymentInstruction(){
        instructionMap = getData();

        // Group order follows the HashMap's iteration order, not the order returned by the query.
        groupTitles = new ArrayList<>(instructionMap.keySet());
        expandableListAdapter = new KpCustomExpandableListAdapter(this, groupTitles, instructionMap);
        expandableListView.setAdapter(expandableListAdapter);
        if (groupTitles.size() > 0) {
            // The first sizing runs only when there is at least one group, using the fixed
            // per-group height.
            setListViewHeight(expandableListView, 0, true);
        }

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View v, int groupPosition, long id) {
                setListViewHeight(expandableListView, groupPosition, false);
                // Returning false lets the list expand or collapse the group after the height is
                // recalculated.
                return false;
            }
        });
    }

    // Milliseconds from now until the given date
    @SuppressLint("SimpleDateFormat")
    public long durationExpired(String date) {
        // The pattern must match the date text exactly; the text is read in the device's default
        // time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date d1 = null;

        try {
            d1 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar time = Calendar.getInstance();
        time.setTime(d1);
        Calendar now = Calendar.getInstance();
        // Positive while the date is still ahead and negative once it has passed.
        long ms = time.getTimeInMillis() - now.getTimeInMillis();

        TimeUnit.MILLISECONDS.toDays(ms);

        return ms;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_kp_payment_method_instruction);
        ButterKnife.bind(this);

        setupToolbar(getResources().getString(R.string.kp_payment_method_lbl));

        koltipayManager = KoltiPayApp.getComponent().dataManager();
        setImgPayment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
