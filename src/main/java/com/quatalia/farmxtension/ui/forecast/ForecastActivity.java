/*
 * Shows a weather forecast as a line chart plus a date-grouped list. onCreate injects and binds
 * the screen, attaches the presenters, and may queue forecast download workers. It then either
 * shows the empty state, when no location is stored, or asks the presenter for forecasts. The
 * presenter answers through showRequestSuccess, showRequestEmpty or showRequestFailed.
 * showRequestSuccess passes the list to groupDataIntoHashMap, which draws the chart and returns
 * forecasts keyed by date; the method then flattens them into header and weather rows for the
 * adapter. The refresh menu item cancels and re-queues the download workers after confirmation.
 */
package com.quatalia.farmxtension.ui.forecast;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatalia.farmxtension.BoilerplateApplication;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.DateItem;
import com.quatalia.farmxtension.data.model.ListItem;
import com.quatalia.farmxtension.data.model.WeatherItem;
import com.quatalia.farmxtension.data.model.weather.Forecast;
import com.quatalia.farmxtension.data.model.weather.GroupedWeather;
import com.quatalia.farmxtension.data.remote.worker.SyncForecastWorker;
import com.quatalia.farmxtension.data.remote.worker.WorkerManager;
import com.quatalia.farmxtension.ui.adapter.ForecastAdapter;
import com.quatalia.farmxtension.ui.base.BaseActivity;
import com.quatalia.farmxtension.ui.common.TrackingPresenter;
import com.quatalia.farmxtension.util.DateUtils;
import com.quatalia.farmxtension.util.DialogFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import javax.inject.Inject;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class ForecastActivity extends BaseActivity implements ForecastMvpView {

  /**
   * An all-zero viewport stands for "not captured yet". The first chart build stores the chart's
   * maximum viewport here, and later builds reuse it.
   */
  final Viewport chartViewport = new Viewport(0, 0, 0, 0);
  @BindView(R.id.chart)
  LineChartView chart;
  @BindView(R.id.rvForecast)
  RecyclerView rvForecast;
  @BindView(R.id.layChart)
  RelativeLayout layChart;
  @BindView(R.id.tvUpdated)
  TextView tvUpdated;
  @BindView(R.id.layEmpty)
  LinearLayout layEmpty;
  @BindView(R.id.layPagiSore)
  LinearLayout layPagiSore;
  @BindView(R.id.iv_message)
  ImageView mIvMessage;
  @BindView(R.id.txt_message)
  TextView mLblMessage;
  @Inject
  ForecastPresenter forecastPresenter;
  @Inject
  TrackingPresenter trackingPresenter;
  @Inject
  ForecastAdapter forecastAdapter;

  public static Intent getStartIntent(Context context) {
    Intent intent = new Intent(context, ForecastActivity.class);
    return intent;
  }

  /**
   * Splits forecasts into two chart series and, as a side effect, sets the chart's data and
   * viewport. It returns the forecasts grouped by date. The TreeMap keeps "yyyy-MM-dd" keys in
   * text order, which matches calendar order.
   */
  private TreeMap<String, List<Forecast>> groupDataIntoHashMap(List<Forecast> listForecast) {
    List<PointValue> pointValuesForecast1 = new ArrayList<>();
    List<PointValue> pointValuesForecast2 = new ArrayList<>();
    TreeMap<String, List<Forecast>> groupedHashMap = new TreeMap<>();
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    SimpleDateFormat format = new SimpleDateFormat("MMM dd", Locale.getDefault());
    Date date = new Date();

    final List<AxisValue> graphBottomAxis = new ArrayList<>();
    int i = 1;
    int j = 1;
    for (Forecast nk : listForecast) {
      // dt_local is expected to hold a date and a time separated by a space. The time part becomes
      // the point label.
      String[] datetimeSplit = nk.dt_local().split(" ");
      String date_local = datetimeSplit[0];

      Date formatDate = null;
      try {
        formatDate = formatter.parse(date_local);
      } catch (ParseException e) {
        // If the date cannot be parsed, today's date is used so the axis label can still be
        // formatted.
        formatDate = new Date();
        e.printStackTrace();
      }

      // Morning and noon entries get their own x counters starting at 1, and only noon entries add
      // bottom-axis labels. For example, morning D1, noon D1, morning D2, noon D2 gives morning
      // points at x=1 and x=2, noon points at x=1 and x=2, and "MMM dd" labels for D1 and D2.
      // Other day parts are listed but not charted.
      if ("morning".equals(nk.day_part())) {
        pointValuesForecast1.add(new PointValue(i++, (float) nk.main().temp()).setLabel(datetimeSplit[1]));
      } else if ("noon".equals(nk.day_part())) {
        pointValuesForecast2.add(new PointValue(j, (float) nk.main().temp()).setLabel(datetimeSplit[1]));
        graphBottomAxis.add(new AxisValue(j).setLabel(format.format(formatDate)));
        j++;
      }


      // Groups by the date part alone, so all parts of one day share a list, kept in input order.
      String hashMapKey = nk.dt_local().split(" ")[0];
      if (groupedHashMap.containsKey(hashMapKey)) {
        groupedHashMap.get(hashMapKey).add(nk);
      } else {
        List<Forecast> list = new ArrayList<>();
        list.add(nk);
        groupedHashMap.put(hashMapKey, list);
      }
    }

    // Line colors: blue for the morning series, orange for the noon series.
    Line line = new Line(pointValuesForecast1).setColor(Color.parseColor("#4a90e2")).setHasLabels(false);  // no extra labels on the line
    Line line2 = new Line(pointValuesForecast2).setColor(Color.parseColor("#f5a623")).setHasLabels(false);  // no extra labels on the line

    List<Line> lines = new ArrayList<>();
    lines.add(line);
    lines.add(line2);

    LineChartData data = new LineChartData();
    data.setLines(lines);

    Axis graphLeftAxis = new Axis().setHasLines(true);
    graphLeftAxis.setName(getResources().getString(R.string.forecast_chart_lbl));

    data.setAxisXBottom(new Axis(graphBottomAxis));
    data.setAxisYLeft(graphLeftAxis);
    chart.setLineChartData(data);

    // Set the chart view's initial viewport: maximum viewport first, current viewport after.
    if (chartViewport.left == 0 && chartViewport.right == 0 && chartViewport.top == 0 && chartViewport.bottom == 0) {
      chartViewport.set(chart.getMaximumViewport());
    }

    // Widens the chart by 0.3 on each side so the end points are not drawn on the border. For
    // example, a captured range of 1 to 5 becomes 0.7 to 5.3. Because the widening starts from the
    // stored chartViewport, repeated builds do not keep growing it.
    Viewport tempViewport = new Viewport(chart.getMaximumViewport());
    tempViewport.left = (chartViewport.left - (float) 0.3);
    tempViewport.right = (chartViewport.right + (float) 0.3);
    chart.setMaximumViewport(tempViewport);

    chart.setCurrentViewport(tempViewport);
    // Turning off viewport calculation keeps the library from replacing the manual viewport set
    // above.
    chart.setViewportCalculationEnabled(false);

    return groupedHashMap;
  }

  @SuppressLint("WrongConstant")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before attachView below, because the presenter fields are null until it
    // runs.
    activityComponent().inject(this);
    setContentView(R.layout.activity_forecast);
    ButterKnife.bind(this);
    forecastPresenter.attachView(this);
    trackingPresenter.attachView(this);

    setToolbarTitle(getResources().getString(R.string.forecast_activity_title));

    rvForecast.setNestedScrollingEnabled(false);
    rvForecast.setHasFixedSize(true);
    rvForecast.setLayoutManager(new LinearLayoutManager(this));
    rvForecast.setAdapter(forecastAdapter);

    // A missing value for this key reads as an empty string and counts as not started.
    String isWorkerStarted = BoilerplateApplication.mContext.getSharedPreferences("com.quatalia.fbs", Context.MODE_PRIVATE)
        .getString("anak_rajin", "");

    // Queues a one-time download and a repeating worker when no forecasts are stored or the flag
    // is empty.
    if (forecastPresenter.getForecastCount() <= 0 || TextUtils.isEmpty(isWorkerStarted)) {
      WorkerManager workerManager = new ViewModelProvider(this).get(WorkerManager.class);
      workerManager.addWork("", "downloadForecastOnce", "", "", SyncForecastWorker.class);
      workerManager.scheduleDiligentWorker("downloadForecastRepeat", 0, false);
    }

    String latlon = BoilerplateApplication.get(this).getPreferences().getString("latlon", "NONE");
    // "NONE" is the default when no location has been saved, so the empty state is shown instead
    // of a request.
    if ("NONE".equalsIgnoreCase(latlon)) {
      showRequestEmpty();
    } else {
      forecastPresenter.getForecast();
    }

    trackingPresenter.sendTracking("Forecast", null);
  }

  @Override
  @SuppressLint("RestrictedApi")
  public boolean onCreateOptionsMenu(Menu menu) {
    // Forces icons to show for overflow menu items, which the framework otherwise hides.
    if (menu instanceof MenuBuilder) {
      ((MenuBuilder) menu).setOptionalIconsVisible(true);
    }

    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.menu_refresh, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    forecastPresenter.detachView();
    trackingPresenter.detachView();
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    // Any item other than refresh, including the toolbar's up button, closes the screen.
    if (item.getItemId() == R.id.action_refresh) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
      builder.setTitle(R.string.forecast_activity_title);
      builder.setMessage(R.string.forecast_dialog_update_message);
      builder.setPositiveButton(R.string.dialog_action_ok, (dialogInterface, i) -> redownloadForecast());

      builder.setNegativeButton(R.string.dialog_action_cancel, (dialog, which) -> dialog.dismiss());

      Dialog dialog = builder.create();
      dialog.show();
    } else {
      // Returning true marks every item as handled here, even after finish().
      finish();
    }

    return true;
  }

  /**
   * Cancels both tagged works before adding them again, so a refresh restarts the one-time
   * download and the repeating schedule.
   */
  private void redownloadForecast() {
    SharedPreferences sharedPreferences = BoilerplateApplication.mContext.getSharedPreferences("com.quatalia.fbs", Context.MODE_PRIVATE);
    if (sharedPreferences != null) {
      WorkerManager workerManager = new ViewModelProvider(this).get(WorkerManager.class);

      workerManager.cancelWorkByTag("downloadForecastOnce");
      workerManager.cancelWorkByTag("downloadForecastRepeat");

      workerManager.addWork("", "downloadForecastOnce", "", "", SyncForecastWorker.class);
      workerManager.scheduleDiligentWorker("downloadForecastRepeat", 0, false);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Attaches the presenters again on resume, on top of the attachment already made in onCreate.
    forecastPresenter.attachView(this);
    trackingPresenter.attachView(this);
  }

  @Override
  public void showRequestEmpty() {
    layEmpty.setVisibility(View.VISIBLE);
    mIvMessage.setImageResource(R.drawable.ic_cloudy_thunderstorm);

    rvForecast.setVisibility(View.GONE);
    tvUpdated.setVisibility(View.GONE);
    layPagiSore.setVisibility(View.GONE);
    chart.setVisibility(View.GONE);
  }

  @Override
  public void showRequestFailed(final String errorMessage) {
    Dialog dialog = DialogFactory.createGenericErrorDialog(this, errorMessage);
    // The dialog factory may return null, in which case nothing is shown.
    if (dialog != null) {
      dialog.show();
    }
  }

  @Override
  public void showRequestSuccess(List<Forecast> forecastList) {
    // Reads created_at from the first forecast, so this expects a non-empty list.
    tvUpdated.setText(getString(R.string.chart_updated, DateUtils.utcTimeMillisToLocalTimeZone(forecastList.get(0).created_at(), 8)));
    TreeMap<String, List<Forecast>> groupedForecast = groupDataIntoHashMap(forecastList);

    List<ListItem> dataList = new ArrayList<>();

    // Flattens the groups into a single list: one DateItem header per date, followed by one
    // WeatherItem per forecast of that date. For example, two dates with three entries each give
    // eight rows.
    for (String date : groupedForecast.keySet()) {
      DateItem dateItem = new DateItem();
      dateItem.setDate(date);
      dataList.add(dateItem);

      for (Forecast nk : groupedForecast.get(date)) {
        WeatherItem generalItem = new WeatherItem();
        generalItem.setGroupedWeather(new GroupedWeather(date, nk));
        dataList.add(generalItem);
      }
    }

    // The adapter receives the full new list in place of the old one.
    forecastAdapter.swapData(dataList);

    layEmpty.setVisibility(View.GONE);

    layPagiSore.setVisibility(View.VISIBLE);
    rvForecast.setVisibility(View.VISIBLE);
    tvUpdated.setVisibility(View.VISIBLE);
    chart.setVisibility(View.VISIBLE);
  }
}
