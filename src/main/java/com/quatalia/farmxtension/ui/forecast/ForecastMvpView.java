package com.quatalia.farmxtension.ui.forecast;

import com.quatalia.farmxtension.data.model.weather.Forecast;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

/**
 * Forecast results delivered to the view: the stored forecasts, none, or a failure message.
 */
public interface ForecastMvpView extends MvpView {

    void showRequestSuccess(List<Forecast> forecastList);

    void showRequestEmpty();

    void showRequestFailed(String errorMessage);
}
