/*
 * Shows a dialog for choosing a year, a farm number and a month, then fetches and opens the
 * matching financial report spreadsheet. newInstance sets the initial choices as arguments, and
 * they are then held in the year, farm and month fields. The pickers update those fields, and the
 * download button sends them to DownloadReportPresenter. The presenter answers through
 * onGetUrlSuccess or onGetUrlError, both of which re-enable the button. On success the file is
 * downloaded with Retrofit, written to the app's external files directory on a background thread,
 * and handed to a spreadsheet viewer.
 */
package com.quatalia.farmxtension.ui.financial_calendar;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.DashboardButton;
import com.quatalia.farmxtension.ui.adapter.FarmNumberAdapter;
import com.quatalia.farmxtension.util.DialogFactory;
import com.quatalia.farmxtension.util.LocaleHelper;
import com.quatalia.farmxtension.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadReportDialog extends DialogFragment implements DownloadReportMvpView {

    public static String TAG = DownloadReportDialog.class.getSimpleName();

    /**
     * Set in onAttach and used for the file provider URI, the storage path and toasts, including
     * those shown from network callbacks.
     */
    Context mContext;

    /**
     * Current selection: month 0 means all months and 1 to 12 a single month; farm is an id from 0
     * to 10 in the farm list.
     */
    private int year, farm, month;
    private RelativeLayout dialogLayout;
    private ImageView btnClose;
    private Button btnDownload;

    private TextView tvSelectYear, tvTitle;
    private RecyclerView rvFarms, rvMonths;

    DownloadReportPresenter presenter;

    /**
     * Stores the initial selection as fragment arguments, so it survives the fragment being
     * recreated; onCreateView reads it back.
     */
    protected static DownloadReportDialog newInstance(int year, int month, int farm) {
        DownloadReportDialog frag = new DownloadReportDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("YEAR", year);
        bundle.putInt("MONTH", month);
        bundle.putInt("FARM", farm);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Shares the saved file through the app's FileProvider authority and asks an app that views
     * the Excel MIME type to open it, granting temporary read access to the URI.
     */
    final void openFile(String path) {
        File file = new File(path);
        Uri path2 = FileProvider.getUriForFile(mContext, "com.quatalia.fbs.excel_provider", file);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(path2, "application/vnd.ms-excel");

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // When no app can handle the file, opens a store listing for a spreadsheet app
            // instead; if that also fails, nothing is shown to the user.
            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.android.apps.docs.editors.sheets"));
            try {
                startActivity(intent2);
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
            }
        }

    }

    /**
     * Streams the body into filePath in 4 KB chunks and returns true once every byte is written
     * and flushed. Any IOException while opening, copying or closing yields false. It runs on the
     * calling thread, which here is a background task.
     */
    final boolean writeResponseBodyToDisk(ResponseBody body, String filePath) {
        try {
            File file = new File(filePath);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];
                // Used only in the progress log; OkHttp reports -1 when the length is unknown.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // Both streams are closed whether or not the copy succeeded; an exception thrown
                // while closing is caught by the outer catch.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LocaleHelper.onAttach(getActivity());

        // A fresh presenter is built each time the view is created, and onDismiss detaches the
        // current one.
        presenter = new DownloadReportPresenter(BoilerplateApplication.get(BoilerplateApplication.mContext).getComponent().dataManager());
        presenter.attachView(this);

        Bundle bundle = getArguments();
        // The defaults apply only when a key is absent, which does not happen for dialogs made
        // with newInstance.
        year = bundle.getInt("YEAR", 2020);
        month = bundle.getInt("MONTH", 0);
        farm = bundle.getInt("FARM", 0);

        final View view = inflater.inflate(R.layout.dialog_download_report, container, false);

        dialogLayout = view.findViewById(R.id.dialogContainer);
        btnClose = view.findViewById(R.id.btn_close);
        btnDownload = view.findViewById(R.id.btnDownload);
        tvSelectYear = view.findViewById(R.id.tvSelectYear);
        tvTitle = view.findViewById(R.id.tv_title);
        rvFarms = view.findViewById(R.id.rvFarmNumber);
        rvMonths = view.findViewById(R.id.rvMonths);

        tvSelectYear.setText(getString(R.string.finance_year_label, year));

        // Tapping outside the dialog dismisses it, which also detaches the presenter through
        // onDismiss.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }

        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onGetUrlError(String errorMsg) {
        // Re-enabled here because the download click disables it to stop duplicate requests.
        btnDownload.setEnabled(true);
        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetUrlSuccess(String responseUrl) {
        btnDownload.setEnabled(true);
        Log.e("URL", "Report URL:" + responseUrl);

        // The file name is the URL text after its last slash, so a/b/report.xls gives report.xls;
        // with no slash, lastIndexOf returns -1 and the whole string is used.
        final String fileName = responseUrl.substring(responseUrl.lastIndexOf('/') + 1);
        final String filePath = mContext.getExternalFilesDir(null) + File.separator + fileName;

        Call<ResponseBody> call = presenter.downloadFile(responseUrl);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    final ResponseBody body = response.body();

                    if (body != null) {
                        // Retrofit delivers onResponse on the Android main thread, so the copy
                        // from the network stream is moved to a background task.
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (writeResponseBodyToDisk(body, filePath)) {
                                    openFile(filePath);
                                } else {
                                    // Toasts need a looper, so show it on the main thread
                                    new Handler(Looper.getMainLooper()).post(() ->
                                            Toast.makeText(mContext, "Gagal menyimpan file", Toast.LENGTH_SHORT).show());
                                }
                            }
                        });
                    }
                } else {
                    // A response outside the 2xx range, as judged by isSuccessful, shows a failure
                    // toast.
                    Toast.makeText(mContext, "Gagal mengunduh file", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                t.printStackTrace();
                // Network or conversion failures show the exception's message.
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // Wrapping both dimensions sizes the dialog window to its content.
        if (dialog != null && dialog.getWindow() != null) {
            int width = WindowManager.LayoutParams.WRAP_CONTENT;
            int height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Eleven placeholder entries with ids 0 to 10; each id equals its list position, so farm
        // can both preselect an entry and scroll to it.
        final List<DashboardButton> categories = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            categories.add(DashboardButton.create(i, "DUMMY", 0));
        }

        final FarmNumberAdapter farmNumberAdapter = new FarmNumberAdapter();
        farmNumberAdapter.setCategories(categories);
        farmNumberAdapter.setSelectedCategory(farm);
        farmNumberAdapter.setOnItemClickListener(new FarmNumberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DashboardButton data, String title) {
                farm = data.viewId();
            }
        });

        final LinearLayoutManager farmLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
		rvFarms.setLayoutManager(farmLayoutManager);
		rvFarms.setAdapter(farmNumberAdapter);

        ArrayList<DashboardButton> categoriesMonths = new ArrayList<>();

        //NOTE: 0 index always "All Month"
        categoriesMonths.add(DashboardButton.create(0, getString(R.string.all_month), 0));

        for (int i = 1; i <= 12; i++) {
            // Ids run 1 to 12 so that each id equals its position after the all-months entry at 0;
            // the name lookup is passed i - 1.
            categoriesMonths.add(DashboardButton.create(i, StringUtils.getMonthForInt(i - 1), 0));
        }

        final FarmNumberAdapter monthNumberAdapter = new FarmNumberAdapter(1);
        monthNumberAdapter.setCategories(categoriesMonths);
        monthNumberAdapter.setSelectedCategory(month);
        monthNumberAdapter.setOnItemClickListener(new FarmNumberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DashboardButton data, String title) {
                month = data.viewId();
            }
        });

        final LinearLayoutManager monthLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvMonths.setLayoutManager(monthLayoutManager);
        rvMonths.setAdapter(monthNumberAdapter);

        // Scrolling by the selected id works because each list's ids match their positions.
        rvMonths.scrollToPosition(month);
        rvFarms.scrollToPosition(farm);

        btnClose.setOnClickListener(v -> dismiss());
        tvSelectYear.setOnClickListener(view1 -> showYearPicker());
        btnDownload.setOnClickListener(view1 -> {
            // Stays disabled until the presenter answers, so repeated taps cannot start parallel
            // requests.
            btnDownload.setEnabled(false);
            presenter.getReportUrl(year, month, farm);
        });
    }

    /**
     * Offers the current year with three years on either side: with current year Y the list is
     * Y-3, Y-2, Y-1, Y, Y+1, Y+2, Y+3. The popup is placed at the label's screen position, which
     * is read after a layout pass.
     */
    void showYearPicker() {
        final int locationX = 100;
        final int locationY = 100;

        final int[] location = new int[]{locationX, locationY};

        // The picked value is parsed back to an int; if parsing throws, the year and the label
        // stay unchanged.
        DialogFactory.MyPopupDialogListener listener = value -> {
            try {
                year = Integer.valueOf(value);
                tvSelectYear.setText(getString(R.string.finance_year_label, year));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        };

        int sizeData = 7;
        String[] data = new String[sizeData];

        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int sizeHalfData = 3;

        for (int i = 0; i < sizeHalfData; i++) {
            String year = String.valueOf((currentYear - sizeHalfData) + i);
            data[i] = year;
        }

        data[sizeHalfData] = String.valueOf(currentYear);

        for (int i = sizeHalfData + 1; i < sizeData; i++) {
            String year = String.valueOf((currentYear - sizeHalfData) + i);
            data[i] = year;
        }

        // The label's position is read in a layout callback so that it reflects the laid-out view;
        // the starting values of 100, 100 are overwritten before they are used.
        tvSelectYear.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the popup opens once per call rather than on every later
                // layout.
                tvSelectYear.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int[] location1 = new int[2];
                tvSelectYear.getLocationOnScreen(location1);
                location[0] = location1[0];
                location[1] = location1[1];

                DialogFactory.showPopupDialog(dialogLayout,
                        R.drawable.bg_select_year_dialog,
                        data,
                        location[0],
                        location[1],
                        listener);
            }
        });
        // Forces a layout pass so that the listener above fires even when nothing else changes.
        tvSelectYear.requestLayout();
    }

    @Override
    public void onDownloadCompleted() {

    }

}
