/*
 * Lets the video presenter hand the screen either the loaded videos or an error message.
 */
package com.quatalia.farmxtension.ui.knowledge_video;

import com.quatalia.farmxtension.data.model.Video;
import com.quatalia.farmxtension.ui.base.MvpView;

import java.util.ArrayList;

public interface KnowledgeVideoMvpView extends MvpView {

    void showVideos(ArrayList<Video> videos);

    void showError(String message);
}
