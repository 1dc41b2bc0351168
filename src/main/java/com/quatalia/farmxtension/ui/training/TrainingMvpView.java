/*
 * Contract through which training results reach the screen: two failure callbacks that take a
 * message, one success callback each for CoffeeTraining and Training lists, and one for an empty
 * result.
 */
package com.quatalia.farmxtension.ui.training;

import com.quatalia.farmxtension.data.model.CoffeeTraining;
import com.quatalia.farmxtension.data.model.Training;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.List;

public interface TrainingMvpView extends MvpView {
    void showRequestFailed(String message);

    void onTrainingError(String message);

    void onTrainingSuccess(List<CoffeeTraining> trainingList);

    void showRequestSuccess(List<Training> trainingList);

    void onTrainingEmpty();
}
