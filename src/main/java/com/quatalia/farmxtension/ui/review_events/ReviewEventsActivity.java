/*
 * Shows a read-only review of one stored event. The review has three parts: a header of up to
 * three text rows plus an optional picture, a body of section cards built from the row maps passed
 * to onSuccess, and a list of child programs with record counts that open SubEventsActivity.
 * onCreate injects the presenters, binds the views and attaches them. Each onResume then refills
 * the header and starts a fresh presenter.getEvent subscription. Two lists are shared across
 * calls: textviewrow caches the header rows, and mapViews holds every started MapView so it can be
 * paused and destroyed before a rebuild and in onDestroy. All local queries go through
 * KtvDbHelper, with values quoted by sqlLiteral.
 */
package com.quatalia.farmxtension.ui.review_events;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.local.KtvDbHelper;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.ui.sub_events.SubEventsActivity;
import com.quatalia.farmxtension.util.FileUtils;
import com.quatalia.farmxtension.util.MapUtil;
import com.quatalia.farmxtension.util.S3Util;
import com.quatalia.farmxtension.util.ViewUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.hisp.dhis.client.sdk.ui.models.ReportEntity;
import org.hisp.dhis.client.sdk.ui.views.FontTextView;

import rx.subscriptions.CompositeSubscription;

public class ReviewEventsActivity extends BaseActivity implements ReviewEventsMvpView
{
    final String simpleName = ReviewEventsActivity.class.getSimpleName();
    /**
     * Intent extra key written by getStartIntent and read by getArgEventUid; the event uid it
     * carries drives every query on this screen.
     */
    private static final String ARG_EVENT_UID = "arg:eventUid";
    public static final String LAYOUT_MANAGER_KEY = "LAYOUT_MANAGER_KEY";
    /**
     * Header rows inflated so far, indexed by position, so a repeated updateHeader overwrites
     * existing rows instead of appending new ones.
     */
    private ArrayList<LinearLayout> textviewrow = new ArrayList<LinearLayout>();
    /**
     * MapViews started in onSuccess; their lifecycle is forwarded by hand, so they are kept here
     * to be shut down later.
     */
    private ArrayList<MapView> mapViews = new ArrayList<MapView>();

    /**
     * Pauses and destroys every tracked MapView, then empties the list; runs before onSuccess
     * rebuilds the body and in onDestroy, and does nothing on a second call because the list is
     * already empty.
     */
    private void releaseMapViews()
    {
        for (MapView mapView : mapViews)
        {
            mapView.onPause();
            mapView.onDestroy();
        }
        mapViews.clear();
    }

    @Inject
    ReviewEventsPresenter presenter;

    @Inject
    TrackingPresenter trackingPresenter;

    @BindView(R.id.text_container)
    LinearLayout text_container;

    @BindView(R.id.layout_top_data)
    LinearLayout layout_top_data;

    @BindView(R.id.layout_content)
    LinearLayout layout_content;

    @BindView(R.id.img_profile)
    ImageView img_profile;

    private ProgressDialog progressDialog;
    private CompositeSubscription subscription;

    /**
     * Builds the intent that opens this screen for one event uid; it is the only extra this class
     * reads from its own intent.
     */
    public static Intent getStartIntent(Context context, String eventUid)
    {
        Intent intent = new Intent(context, ReviewEventsActivity.class);
        intent.putExtra(ARG_EVENT_UID, eventUid);
        return intent;
    }

    /**
     * String.valueOf turns null into the text "null", so a null argument becomes the quoted
     * literal 'null' rather than SQL NULL; sqlEscapeString wraps the value in single quotes and
     * doubles inner quotes, e.g. O'Brien becomes 'O''Brien'.
     */
    private static String sqlLiteral(String value)
    {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Defers hiding the keyboard by 100 ms through a Handler on the calling thread's looper, which
     * here is the main thread from onResume.
     */
    private void hideKeyboard()
    {
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                ViewUtil.hideKeyboard(ReviewEventsActivity.this);
            }
        }, 100);
    }
    /**
     * Sends a tracking name and value built from the given intent (not this activity's own intent)
     * plus the program resolved from this screen's event; isNewEvent is true only when add equals
     * "add" ignoring case.
     */
    private void sendTracking(Intent intent, String add)
    {
        String programUid = getArgProgramUid();
        String eventUid = intent.getStringExtra("arg:eventUid");
        String mainEventUid = intent.getStringExtra("arg:mainEventUid");

        boolean isNewEvent = "add".equalsIgnoreCase(add);
        String programName = KtvDbHelper.getUidtoName(programUid);

        String tracking_name = "Questionnaire Form " + programName + " " + add + " : " + eventUid;
        String tracking_value = "isNewEvent: " + (isNewEvent ? "true" : "false") + ", mainEventUid: " + mainEventUid + ", eventUid: " + eventUid + ", programUid: " + programUid;

        trackingPresenter.sendTracking(tracking_name, tracking_value);
    }

    /**
     * Shows a modal "please wait" dialog that neither a back press nor an outside touch can
     * dismiss; each call replaces the stored dialog reference.
     */
    private void showProgressDialog()
    {

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setSecondaryProgress(0);
        progressDialog.show();
    }

    /**
     * Resolves the program name from this event's program uid and uses it as the toolbar title.
     */
    private void updateButtonAndToolbar()
    {
        String programName = KtvDbHelper.getUidtoName(getArgProgramUid());
        setToolbarTitle(programName);
        KtvDbHelper.getUidtoName(getArgProgramUid());
    }

    /**
     * Walks the event's data values, turns each into display text, puts an IMAGE value into
     * img_profile and fills at most three header text rows; when the event is not found, the whole
     * top block is hidden.
     */
    private void updateHeader()
    {
        ReportEntity mainEventReportModel = KtvDbHelper.getInstance().getEvent(getArgEventUid());
        if (mainEventReportModel != null)
        {

            // Counts filled text rows only; IMAGE values do not advance it, and the loop stops
            // once the third text row is filled.
            int codeIndex = 0;
            for (int i = 0; i < mainEventReportModel.getDataSize(); i++)
            {
                String dataElement = mainEventReportModel.getDataelementUid(i);
                String rawValue = mainEventReportModel.getDataValue(i);
                // Option codes are mapped to their descriptions; an empty result falls back to the
                // raw stored value.
                String value = KtvDbHelper.getOptCodetoDesc(mainEventReportModel.getDataelementUid(i), mainEventReportModel.getDataValue(i));
                if (value.length() == 0)
                    value = mainEventReportModel.getDataValue(i);

                String formName = KtvDbHelper.getInstance().getValue("select formName from DataElementFlow def where def.uid = " + sqlLiteral(dataElement));
                // Keeps the part before the first '#', e.g. "abc#def" gives "abc"; indexOf > 0
                // leaves a name that starts with '#' unchanged.
                if (formName.indexOf("#") > 0)
                {
                    String[] prcs = formName.split("#");
                    if (prcs.length > 0)
                        formName = prcs[0];
                }


                String value_type = mainEventReportModel.getDataType(i);

                // The raw value is another event's uid. The query returns that event's value for
                // the first displayInReports data element (lowest sortOrder) of the program whose
                // uid is formName; an empty raw value gives "".
                if (value_type.equals("SEARCH_EVENT"))
                {

                    value = TextUtils.isEmpty(rawValue) ? "" : KtvDbHelper.getInstance().getValue("select value from TrackedEntityDataValueFlow tedvf where\n" +
                            "tedvf.event = " + sqlLiteral(mainEventReportModel.getDataValue(i)) + " and dataElement =\n" +
                            "(select psdef.dataElement from ProgramFlow pf \n" +
                            "left join ProgramStageFlow psf on pf.uid = psf.program \n" +
                            "left join ProgramStageDataElementFlow psdef on psdef.programStage =psf.uid\n" +
                            "where pf.uid = " + sqlLiteral(formName) + " and psdef.displayInReports  = 1\n" +
                            "order by psdef.sortOrder  asc limit 1)");

                }
                else if (value_type.equals("BOOLEAN") || value_type.equals("TRUE_ONLY"))
                {
                    // Only "false" in any case maps to the False label; every other raw value,
                    // including empty, maps to True, then goes through getKeyNametoName.
                    value = KtvDbHelper.getKeyNametoName("false".equalsIgnoreCase(rawValue) ? "False" : "True");
                }
                else
                {
                    if (value != null && value.length() == 0) value = mainEventReportModel.getDataValue(i);
                    if (value != null && value.startsWith("POINT("))
                    {
                        // Turns a point literal into comma-separated numbers, e.g. "POINT(10.5
                        // -3.2)" becomes "10.5, -3.2".
                        value = value.replace("POINT(", "").replace(" ", ", ").replace(")", "");
                    }
                }

                if (value_type.equals("IMAGE"))
                {
                    try
                    {
                        String imagePath = mainEventReportModel.getDataValue(i);

                        // Splits the stored path at its last '/': "photos/a.jpg" gives subFolder
                        // "photos/" and file name "a.jpg"; with no '/' idx is 0 and subFolder is
                        // "". On Android 11 (R) and later the base is the app directory, otherwise
                        // the download directory.
                        int idx = imagePath.lastIndexOf("/") + 1;
                        String dataValue = imagePath.substring(idx);
                        String subFolder = imagePath.substring(0, idx);
                        String path = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? FileUtils.getAppDir() : FileUtils.getDirDownload()) + "/" + subFolder;
                        File imageFile = new File((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? FileUtils.getAppDir() : FileUtils.getDirDownload()) + "/" + subFolder, dataValue);
                        // A cached local copy is decoded directly; otherwise the full stored path
                        // is downloaded from S3 into the same local file, which later passes will
                        // find.
                        if (imageFile.exists())
                        {
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.fromFile(imageFile));
                            BitmapDrawable d = new BitmapDrawable(getResources(), bitmap);
                            img_profile.setImageDrawable(d);
                            img_profile.setVisibility(View.VISIBLE);

                        }
                        else
                        {
                            S3Util.getInstance().download(imagePath, imageFile).setTransferListener(new TransferListener()
                            {
                                @Override
                                public void onStateChanged(int id, TransferState state)
                                {
                                    // The picture is decoded and shown only once the transfer
                                    // reports COMPLETED; a decode failure is printed and leaves
                                    // the view as it was.
                                    if (TransferState.COMPLETED == state)
                                    {
                                        try
                                        {
                                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(imageFile));
                                            BitmapDrawable d = new BitmapDrawable(getResources(), bitmap);

                                            img_profile.setImageDrawable(d);
                                            img_profile.setVisibility(View.VISIBLE);

                                        }
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();

                                        }

                                    }
                                    else if (TransferState.FAILED == state)
                                    {

                                    }
                                }

                                @Override
                                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal)
                                {
                                    // Logs progress as an integer percent, e.g. 512 of 2048 bytes
                                    // gives 25%.
                                    Log.e("DOWNLOADNEWS", "ID:" + id + "|bytesCurrent: " + bytesCurrent + "|bytesTotal: " + bytesTotal + "|" + (int) (((float) bytesCurrent / (float) bytesTotal) * 100) + "%");
                                }

                                @Override
                                public void onError(int id, Exception ex)
                                {
                                    ex.printStackTrace();
                                    img_profile.setBackground(null);
                                    img_profile.setVisibility(View.GONE);

                                }

                            });


                        }

                    }
                    catch (Exception e)
                    {
                        // Any failure while locating or decoding the picture hides the header
                        // image view.
                        img_profile.setBackground(null);
                        img_profile.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }
                else
                {

                    // Rows are requested in order 0, 1, 2, so getTextViewRow either reuses a
                    // cached row or appends exactly the one needed.
                    LinearLayout row = getTextViewRow(codeIndex);
                    ((FontTextView) row.findViewById(R.id.textview_line)).setText(value);
                    ((TextView) row.findViewById(R.id.textview_line_label)).setText(mainEventReportModel.getDataLabel(i));
                    ImageView imageview = (ImageView) row.findViewById(R.id.imageview_line);
                    int resource = mainEventReportModel.getDataResourceIcon(this, i);
                    // An icon is shown only for a non-negative resource id; otherwise the icon
                    // view keeps whatever state it already had.
                    if (resource >= 0)
                    {
                        imageview.setImageResource(resource);
                        imageview.setVisibility(View.VISIBLE);
                    }

                    codeIndex++;
                    if (codeIndex >= 3) break;

                }

            }
        }
        else
        {
            layout_top_data.setVisibility(View.GONE);
        }
    }

    public String getArgEventUid()
    {
        return getIntent().getStringExtra(ARG_EVENT_UID);
    }

    /**
     * Looks up the program of this screen's event on every call; nothing is cached.
     */
    public String getArgProgramUid()
    {
        String programUidArg = "select program from eventflow where uid = " + sqlLiteral(getArgEventUid());
        String programUid = KtvDbHelper.getInstance().getValue(programUidArg);
        return programUid;
    }

    /**
     * Returns the cached row at position, or inflates one row, appends it to both the cache and
     * text_container, and returns it. The new row sits at index size, so callers must ask for
     * consecutive positions.
     */
    public LinearLayout getTextViewRow(int position)
    {
        if (textviewrow.size() > position) return textviewrow.get(position);
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout convertView = (LinearLayout) inflater.inflate(R.layout.row_main_event_line, null, false);
        textviewrow.add(convertView);
        text_container.addView(convertView);
        return convertView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Injection must come before the presenters are used, and setContentView before
        // ButterKnife.bind so the bound views exist; the subscription is created here because
        // onResume reads it.
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_review_form);
        ButterKnife.bind(this);

        updateButtonAndToolbar();
        subscription = new CompositeSubscription();
        presenter.attachView(this);
        trackingPresenter.attachView(this);
    }

    @Override
    protected void onDestroy()
    {
        // Detaches both presenters, cancels any pending load and shuts down the live MapViews.
        super.onDestroy();

        presenter.detachView();
        trackingPresenter.detachView();
        if (!subscription.isUnsubscribed())
            subscription.unsubscribe();
        releaseMapViews();

    }

    /**
     * Errors from the presenter are only logged; the screen keeps its current content.
     */
    @Override
    public void onError(String message)
    {

        Log.e("TAG", "onProductError: " + message);
    }

    @Override
    public void onEmpty()
    {
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        updateHeader();
        hideKeyboard();
        // An unsubscribed CompositeSubscription immediately unsubscribes anything added to it, so
        // the old one is cancelled, which also stops any earlier getEvent load, and replaced
        // before the new load is added.
        if (!subscription.isUnsubscribed())
        {
            subscription.unsubscribe();
            subscription = new CompositeSubscription();
        }
        subscription.add(presenter.getEvent(getArgEventUid()));
    }

    /**
     * Rebuilds the body from the presenter rows. Because each map entry is concatenated with "", a
     * missing key reads as "null", and a "null" value is shown empty.
     */
    @Override
    public void onSuccess(ArrayList<HashMap> allList)
    {

        releaseMapViews();
        layout_content.removeAllViews();

        System.out.println("");
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout section_list = null;
        String current_section = "";
        for (int i = 0; i < allList.size(); i++)
        {
            HashMap map = allList.get(i);
            String section = map.get("section") + "";
            String dataelement = map.get("dataelement") + "";
            String objectuid = map.get("objectuid") + "";
            String value = map.get("value") + "";
            if (value.equals("null"))
                value = "";
            String type = map.get("type") + "";


            // Opens a new card whenever the section differs from the previous row's, so rows must
            // arrive grouped by section to get one card per section; rows whose section is ""
            // before any card exists are skipped because section_list is still null.
            if (!current_section.equals(section))
            {
                current_section = section;
                CardView section_card = (CardView) inflater.inflate(R.layout.row_form_section, null);
                ImageView img_section = section_card.findViewById(R.id.img_section);
                TextView txt_section = section_card.findViewById(R.id.txt_section);
                section_list = section_card.findViewById(R.id.list_section);

                txt_section.setText(section);
                layout_content.addView(section_card);
                TextView dummy = new TextView(this);
                // Adds a 15 dp spacer after each card, converted to pixels with the display
                // density, e.g. 30 px at density 2.0.
                dummy.setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, getResources().getDisplayMetrics()));
                layout_content.addView(dummy);



            }
            if (section_list != null)
            {


                LinearLayout section_row = (LinearLayout) inflater.inflate(R.layout.row_form_section_row, null);
                TextView title = section_row.findViewById(R.id.title);
                TextView value_tv = section_row.findViewById(R.id.value);
                MapView map_view = section_row.findViewById(R.id.map);

                ImageView image = section_row.findViewById(R.id.image);

                title.setText(dataelement);
                value_tv.setText(value);

                if (type.equals("GEOTRACE") || type.equals("COORDINATE"))
                {
                    // value is reassigned above, so it is not effectively final; this copy lets
                    // the anonymous callback capture it.
                    String mapCoordinates = value;
                    OnMapReadyCallback callback = new OnMapReadyCallback()
                    {

                        /**
                         * Manipulates the map when it's available.
                         * This callback is triggered when the map is ready to be used.
                         */
                        @Override
                        public void onMapReady(@NonNull GoogleMap googleMap)
                        {

                            MapUtil.geometryToMap(googleMap, "", mapCoordinates, true);
                        }
                    };

                    map_view.setVisibility(View.VISIBLE);
                    value_tv.setVisibility(View.GONE);
                    // The map view's lifecycle must be driven by hand: create and resume it here,
                    // record it in mapViews so releaseMapViews can end it, then request the map
                    // and draw the coordinates once it is ready.
                    map_view.onCreate(null);
                    map_view.onResume();
                    mapViews.add(map_view);
                    map_view.getMapAsync(callback);
                }
                else if (type.equals("SEARCH_EVENT"))
                {
                    // Resolves a linked event's display value the same way updateHeader does, with
                    // the row's objectuid as the data element.
                    String formName = KtvDbHelper.getInstance().getValue("select formName from DataElementFlow def where def.uid = " + sqlLiteral(objectuid));
                    if (formName.indexOf("#") > 0)
                    {
                        String[] prcs = formName.split("#");
                        if (prcs.length > 0)
                            formName = prcs[0];
                    }
                    String value2 = TextUtils.isEmpty(value) ? "" : KtvDbHelper.getInstance().getValue("select value from TrackedEntityDataValueFlow tedvf where\n" +
                            "tedvf.event = " + sqlLiteral(value) + " and dataElement =\n" +
                            "(select psdef.dataElement from ProgramFlow pf \n" +
                            "left join ProgramStageFlow psf on pf.uid = psf.program \n" +
                            "left join ProgramStageDataElementFlow psdef on psdef.programStage =psf.uid\n" +
                            "where pf.uid = " + sqlLiteral(formName) + " and psdef.displayInReports  = 1\n" +
                            "order by psdef.sortOrder  asc limit 1)");

                    value_tv.setText(value2);
                }
                else if (type.equals("IMAGE") || type.equals("SIGNATURE"))
                {

                    image.setVisibility(View.VISIBLE);
                    value_tv.setVisibility(View.GONE);
                    // The image subfolder is the third '='-separated piece of the element's
                    // displayFormName, or "" when there are fewer than three pieces.
                    String displayFormName = KtvDbHelper.getInstance().getValue("select displayFormName from DataElementFlow where uid = " + sqlLiteral(objectuid));
                    String[] urlArr = displayFormName.split("=");
                    String subFolder = urlArr.length > 2 ? urlArr[2] : "";
                    File imageFile = new File((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? FileUtils.getAppDir() : FileUtils.getDirDownload()) + "/" + subFolder, value);
                    // An empty value leaves the image view visible with nothing set and starts no
                    // download.
                    if (value.length() > 0)
                    {
                        // Only an existing regular file is used; a missing path or a directory
                        // triggers the S3 download into that file.
                        if (imageFile.exists()&&imageFile.isFile())
                        {
                            image.setImageURI(Uri.fromFile(imageFile));

                        }
                        else
                        {
                            S3Util.getInstance().download(value, value, imageFile).setTransferListener(new TransferListener()
                            {
                                @Override
                                public void onStateChanged(int id, TransferState state)
                                {
                                    if (TransferState.COMPLETED == state)
                                    {

                                        // Shows the downloaded file once the transfer reports
                                        // COMPLETED; failed transfers change nothing.
                                        image.setImageURI(Uri.fromFile(imageFile));
                                        Log.e("DOWNLOADNEWS", "TransferState.COMPLETED " + id);
                                    }
                                    else if (TransferState.FAILED == state)
                                    {

                                    }
                                }

                                @Override
                                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal)
                                {
                                    Log.e("DOWNLOADNEWS", "ID:" + id + "|bytesCurrent: " + bytesCurrent + "|bytesTotal: " + bytesTotal + "|" + (int) (((float) bytesCurrent / (float) bytesTotal) * 100) + "%");
                                }

                                @Override
                                public void onError(int id, Exception ex)
                                {
                                    ex.printStackTrace();
                                }

                            });


                        }
                    }


                }


                section_list.addView(section_row);
            }


        }

        try
        {
            // Lists the child programs whose parent is this event's program, ordered by
            // programorder; each row is added to the last section card built above.
            ArrayList children = KtvDbHelper.getInstance().execSql2("select kp.programuid, trans.value from ktv_programs kp \n" +
                    "left join ktv_translation trans on trans.language = (select setting_value from ktv_setting where setting_key = 'lang') and trans.objectuid = kp.programuid and trans.objectproperty = 'name' \n" +
                    "where kp.parent_uid = (select ef.program from EventFlow ef where ef.uid = " + sqlLiteral(getArgEventUid()) + ") order by kp.programorder asc");
            for (int i = 0; i < children.size(); i++)
            {
                HashMap map = (HashMap) children.get(i);
                String programUid = map.get("programuid") + "";
                String name = KtvDbHelper.getUidtoName(programUid);
                // The program filter sits in the join, and sf.action <> 'TO_DELETE' in WHERE drops
                // rows whose event or state did not join. The count therefore covers values equal
                // to this event's uid in events of that program that have a state other than
                // TO_DELETE.
                String countSql = "select count(*) from TrackedEntityDataValueFlow tedvf \n" +
                        "left join EventFlow ef on ef.uid = tedvf.event and ef.program = " + sqlLiteral(programUid) + "\n" +
                        "left join StateFlow sf on sf.eventUid = ef.uid\n" +
                        "where tedvf.value = " + sqlLiteral(getArgEventUid()) + " and sf.action <> 'TO_DELETE'";
                String count = KtvDbHelper.getInstance().getValue(countSql);
                RelativeLayout section_row = (RelativeLayout) inflater.inflate(R.layout.row_form_program_row, null);
                TextView nameTv = section_row.findViewById(R.id.title);
                TextView countTv = section_row.findViewById(R.id.count);
                nameTv.setText(name);
                countTv.setText(count);
                section_list.addView(section_row);
                // A tap opens SubEventsActivity for this event and the tapped child program;
                // programUid is a per-iteration local, so each listener keeps its own uid.
                section_row.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = SubEventsActivity.getStartIntent(ReviewEventsActivity.this, getArgEventUid(), programUid);
                        startActivity(intent);
                    }
                });


            }
        }
        catch (Exception e)
        {
            // A failure while building the child program list is printed, and the rows added
            // before it stay on screen.
            System.out.println(e);
        }


    }

}
