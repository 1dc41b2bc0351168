/*
 * Shows a flat list in which DateItem entries become date header rows and every other entry is
 * treated as a WeatherItem forecast row. The view type is picked by instanceof, and each type
 * inflates its own layout. Forecast rows show the time part of the local timestamp and the
 * temperature. The temperature is coloured blue for the "morning" day part and orange for any
 * other. Headers turn a yyyy-MM-dd date into a long date in the device locale.
 */
package com.quatalia.farmxtension.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.model.DateItem;
import com.quatalia.farmxtension.data.model.ListItem;
import com.quatalia.farmxtension.data.model.WeatherItem;
import com.quatalia.farmxtension.data.model.weather.Forecast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Forecast list grouped by day: a header row per date, then one row per forecast of that date with
 * its local time and temperature, coloured like its chart line (morning blue, noon orange).
 */
public class ForecastAdapter extends RecyclerView.Adapter<ForecastAdapter.MyViewHolder> {

    private static final int TYPE_DATE = 0;
    private static final int TYPE_WEATHER = 1;

    private List<ListItem> mItems = new ArrayList<>();

    @Inject
    public ForecastAdapter() {
    }

    public void swapData(List<ListItem> items) {
        // Replaces the list as given; null shows as empty.
        this.mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a DateItem counts as a forecast row and is cast to WeatherItem when
        // bound.
        return mItems.get(position) instanceof DateItem ? TYPE_DATE : TYPE_WEATHER;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_DATE ? R.layout.row_forecast_date : R.layout.row_forecast;
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ListItem item = mItems.get(position);
        if (item instanceof DateItem) {
            holder.tvDate.setText(formatDate(((DateItem) item).getDate()));
        } else {
            Forecast forecast = ((WeatherItem) item).getGroupedWeather().getForecast();
            String[] datetime = forecast.dt_local().split(" ");
            // Shows the part after the first space cut to five characters, so
            // hours:minutes:seconds shows as hours:minutes. A value without a space is shown
            // whole.
            holder.tvTime.setText(datetime.length > 1 ? datetime[1].substring(0, 5) : forecast.dt_local());
            // One decimal in the device locale, so 27.46 shows as "27.5 °C", or with a comma where
            // the locale uses one.
            holder.tvTemp.setText(String.format(Locale.getDefault(), "%.1f °C", forecast.main().temp()));
            // The literal-first equals makes a null day part fall to orange, as does any case
            // other than exact "morning".
            holder.tvTemp.setTextColor(Color.parseColor("morning".equals(forecast.day_part()) ? "#4a90e2" : "#f5a623"));
        }
    }

    private String formatDate(String date) {
        try {
            // Parsing with Locale.US keeps the input's digits readable whatever the device locale
            // is; the output uses the device locale for weekday and month names.
            return new SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.getDefault())
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (ParseException e) {
            // An unparseable date is shown as it came.
            return date;
        }
    }

    /**
     * One holder class serves both layouts; only the views present in the inflated layout are
     * found, and the rest stay null and are never touched for that type.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvDate;
        TextView tvTime;
        TextView tvTemp;

        MyViewHolder(View view) {
            super(view);
            tvDate = view.findViewById(R.id.tvForecastDate);
            tvTime = view.findViewById(R.id.tvForecastTime);
            tvTemp = view.findViewById(R.id.tvForecastTemp);
        }
    }

}
