/*
 * Binds the download-report dialog layout (R.layout.dialog_download_report) to typed fields.
 * inflate creates the view tree, then bind finds each required child by ID and builds an immutable
 * holder. A lookup that comes back null stops binding at once and throws an exception naming that
 * ID. The dialogContainer field is not a separate child but the root itself, so it holds the same
 * RelativeLayout that getRoot returns.
 */
package com.quatalia.farmxtension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quatalia.farmxtension.R;

public final class DialogDownloadReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final LinearLayout layControls;

  @NonNull
  public final RecyclerView rvFarmNumber;

  @NonNull
  public final RecyclerView rvMonths;

  @NonNull
  public final TextView tvSelectYear;

  @NonNull
  public final TextView tvTitle;

  private DialogDownloadReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull Button btnDownload,
      @NonNull RelativeLayout dialogContainer, @NonNull LinearLayout layControls,
      @NonNull RecyclerView rvFarmNumber, @NonNull RecyclerView rvMonths,
      @NonNull TextView tvSelectYear, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDownload = btnDownload;
    this.dialogContainer = dialogContainer;
    this.layControls = layControls;
    this.rvFarmNumber = rvFarmNumber;
    this.rvMonths = rvMonths;
    this.tvSelectYear = tvSelectYear;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout's own root instead of the parent, which
    // bind needs. Attachment, when requested, is done afterwards and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_download_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadReportBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the error code after this block, so the constructor runs only
    // when every ID has resolved.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      Button btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      // The root is cast instead of looked up. A root that is not a RelativeLayout fails here with
      // ClassCastException, provided btn_close and btnDownload were found first.
      RelativeLayout dialogContainer = (RelativeLayout) rootView;

      id = R.id.layControls;
      LinearLayout layControls = rootView.findViewById(id);
      if (layControls == null) {
        break missingId;
      }

      id = R.id.rvFarmNumber;
      RecyclerView rvFarmNumber = rootView.findViewById(id);
      if (rvFarmNumber == null) {
        break missingId;
      }

      id = R.id.rvMonths;
      RecyclerView rvMonths = rootView.findViewById(id);
      if (rvMonths == null) {
        break missingId;
      }

      id = R.id.tvSelectYear;
      TextView tvSelectYear = rootView.findViewById(id);
      if (tvSelectYear == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, as the private root and as dialogContainer, so both fields refer
      // to one view.
      return new DialogDownloadReportBinding((RelativeLayout) rootView, btnClose, btnDownload,
          dialogContainer, layControls, rvFarmNumber, rvMonths, tvSelectYear, tvTitle);
    }
    // id holds the last ID tried, which is the one that failed. For example, a layout without
    // rvMonths yields a message ending in package:id/rvMonths, and tvSelectYear and tv_title are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
