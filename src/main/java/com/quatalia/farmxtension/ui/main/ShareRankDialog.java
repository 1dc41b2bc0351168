/*
 * Shows a dialog congratulating a user on their monthly rank, and shares a snapshot of that dialog
 * as an image. Arguments packed by newInstance are read in onCreateView, which fills the avatar,
 * greeting and rank text and wires both buttons. Tapping share hides the buttons, shows the
 * download link, and passes the root view to shareIntent. shareIntent renders the view through
 * getBitmapFromView, stores the image in the media store, and offers it to a fixed set of
 * messaging and social apps through a chooser. onStart then sizes the window to its content.
 */
package com.quatalia.farmxtension.ui.main;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.DataManager;
import com.quatalia.farmxtension.util.AppHelper;
import com.quatalia.farmxtension.util.LocaleHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ShareRankDialog extends DialogFragment {
	public static String TAG = ShareRankDialog.class.getSimpleName();
	/**
	 * Appended after the download text, both in the visible link line and in the EXTRA_TEXT sent
	 * with the image.
	 */
	public static String SHARE_URL = "https://bit.ly/3ceMJh1";

	private Context mContext;
	private Button btnShare;
	private ImageView btnClose;
	private TextView tvLink;
	/**
	 * These fields are filled from the arguments in onCreateView, with empty-string or "0"
	 * defaults.
	 */
	private String avatar;
	private String month;
	private String rank;
	private String total;
	private String userName;

	private boolean shared = false;

	/**
	 * The bundle keys here must match the ones onCreateView reads.
	 */
	protected static ShareRankDialog newInstance(String id, String userName, String avatar, String rank, String total, String month) {
		ShareRankDialog dialog = new ShareRankDialog();
		Bundle args = new Bundle();
		args.putString("FARMER_ID", id);
		args.putString("USER_NAME", userName);
		args.putString("AVATAR", avatar);
		args.putString("RANK", rank);
		args.putString("TOTAL", total);
		args.putString("MONTH", month);
		dialog.setArguments(args);
		return dialog;
	}

	/**
	 * The bitmap takes the view's current size, so the view must already be laid out; a zero width
	 * or height makes createBitmap throw. Drawing the background first, or white when there is
	 * none, keeps transparent areas from coming out blank in the shared image.
	 */
	private static Bitmap getBitmapFromView(View view) {
		Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(b);
		Drawable bgDrawable = view.getBackground();
		if (bgDrawable != null) {
			bgDrawable.draw(canvas);
		} else {
			canvas.drawColor(Color.WHITE);
		}
		view.draw(canvas);
		return b;
	}

	/**
	 * The mContext parameter is not used; the activity supplies the package manager and content
	 * resolver, so nothing happens once the fragment is detached.
	 */
	private void shareIntent(Context mContext, View view, String plainText) {
		if (getActivity() == null) {
			return;
		}

		PackageManager pm;
		List<ResolveInfo> resInfo;
		List<Intent> shareIntents = new ArrayList<>();
		try {
			Intent sendIntent = new Intent();
			sendIntent.setType("image/*");
			sendIntent.setAction(Intent.ACTION_SEND);
			pm = getActivity().getPackageManager();
			// If no activity accepts an image send, the method returns without a toast.
			resInfo = pm.queryIntentActivities(sendIntent, 0);

			if (!resInfo.isEmpty()) {
				Bitmap icon = getBitmapFromView(view);
				// The image is saved once, before the loop, and the same content URI is attached
				// to every target.
				String pathofBmp = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), icon, "FBS Rank", null);

				for (ResolveInfo info : resInfo) {
					String packageName = info.activityInfo.packageName;
					// Matching uses contains, so any package whose name includes an entry
					// qualifies, and the first entry already covers the longer name that starts
					// with it.
					if (packageName.contains("com.twitter.android")
							|| packageName.contains("com.twitter.android.lite")
							|| packageName.contains("com.whatsapp")
							|| packageName.contains("com.instagram.android")
							|| packageName.contains("com.facebook.katana")
							|| packageName.contains("com.facebook.orca")
							|| packageName.contains("com.facebook.lite")
							|| packageName.contains("com.facebook.mlite")
							|| packageName.contains("com.skype.raider")
							|| packageName.contains("com.skype.m2")
							|| packageName.contains("com.microsoft.office.lync15")) {
						if (info.activityInfo.isEnabled()) {
							Intent targetedShare = new Intent();
							targetedShare.setComponent(new ComponentName(packageName, info.activityInfo.name));
							// The label stored as AppName serves only as the sort key below.
							targetedShare.putExtra("AppName", info.loadLabel(pm).toString());

							targetedShare.setType("image/*");
							Uri uri = Uri.parse(pathofBmp);
							targetedShare.setAction(Intent.ACTION_SEND);
							targetedShare.putExtra(Intent.EXTRA_TEXT, plainText);
							targetedShare.putExtra(Intent.EXTRA_STREAM, uri);
							targetedShare.setPackage(packageName);
							shareIntents.add(targetedShare);
						}

					}
				}

				if (!shareIntents.isEmpty()) {
					// Sorting by label gives the chooser an alphabetical order.
					Collections.sort(shareIntents, new Comparator<Intent>() {
						@Override
						public int compare(Intent o1, Intent o2) {
							return o1.getStringExtra("AppName").compareTo(o2.getStringExtra("AppName"));
						}
					});
					// With matching apps labelled A, B and C, A becomes the chooser's main target,
					// and B and C go in as extra initial intents.
					Intent chooserIntent = Intent.createChooser(shareIntents.remove(0), getString(R.string.share_via));
					chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, shareIntents.toArray(new Parcelable[]{}));
					startActivity(chooserIntent);
				} else {
					Toast.makeText(getActivity(), R.string.no_app_sharing, Toast.LENGTH_LONG).show();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			Toast.makeText(getActivity(), R.string.no_app_sharing, Toast.LENGTH_LONG).show();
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

		// The arguments must be non-null, as they are when the dialog is built through
		// newInstance.
		Bundle bundle = getArguments();
		userName = bundle.getString("USER_NAME", "");
		rank = bundle.getString("RANK", "0");
		total = bundle.getString("TOTAL", "0");
		month = bundle.getString("MONTH", "");
		avatar = bundle.getString("AVATAR", "");


		View root = inflater.inflate(R.layout.dialog_share_rank, container, false);
		tvLink = root.findViewById(R.id.tvLink);

		btnClose = root.findViewById(R.id.btn_close);
		btnShare = root.findViewById(R.id.btnShare);
		tvLink = root.findViewById(R.id.tvLink);

		RoundedImageView profile_picture = root.findViewById(R.id.iv_avatar);
		TextView tvUserName = root.findViewById(R.id.tvUserName);
		TextView tvDesc = root.findViewById(R.id.tvDescription);
		
		if (!TextUtils.isEmpty(avatar)) {
			// A copy of the avatar in the public Downloads folder is preferred; otherwise the
			// image is fetched remotely.
			File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + avatar);
			if (!file.exists()) {
				String app_mode = AppHelper.appMode();
				// "live" (in any case) maps to the "app" path segment, giving the DataManager base
				// URL plus "app/" plus the avatar name; any other mode is used as it is.
				app_mode = "live".equalsIgnoreCase(app_mode) ? "app" : app_mode;
				String url = DataManager.S3_BASE_URL + app_mode + "/" + avatar;
				Glide.with(this)
						.load(url)
						.signature(new ObjectKey(file.lastModified()))
						.apply(RequestOptions.placeholderOf(R.drawable.no_farmer_photo).error(R.drawable.no_farmer_photo).circleCrop())
						.into(profile_picture);
			} else {
				Glide.with(this).load(file)
						.signature(new ObjectKey(file.lastModified()))
						.apply(RequestOptions.placeholderOf(R.drawable.no_farmer_photo).error(R.drawable.no_farmer_photo).circleCrop())
						.into(profile_picture);
			}
		}
		btnShare.setEnabled(true);
		// The same text appears in the captured link line and is passed to shareIntent as the
		// shared message.
		String text = mContext.getString(R.string.download_fbs) + "\n" + SHARE_URL;

		tvLink.setText(text);

		tvUserName.setText(getString(R.string.nice_work_user_name, userName));
		tvDesc.setText(getString(R.string.you_ve_got_x_rank, rank, month));

		btnClose.setOnClickListener(v -> {
			shared = false;
			dismiss();
		});

		btnShare.setOnClickListener(v -> {
			// Hide the buttons and show the link while the view is captured as the shared image
			btnShare.setVisibility(View.INVISIBLE);
			btnClose.setVisibility(View.INVISIBLE);
			tvLink.setVisibility(View.VISIBLE);
			// The capture runs synchronously inside this click, and INVISIBLE keeps each view's
			// space, so the layout does not shift. The original visibility is restored as soon as
			// shareIntent returns.
			shareIntent(mContext, root, text);
			btnShare.setVisibility(View.VISIBLE);
			btnClose.setVisibility(View.VISIBLE);
			tvLink.setVisibility(View.INVISIBLE);
		});

		// Only set when this fragment is shown as a dialog, which lets a tap outside dismiss it.
		if (getDialog() != null) {
			getDialog().setCanceledOnTouchOutside(true);
		}

		return root;
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);

	}

	@Override
	public void onStart() {
		super.onStart();
		// The window exists by onStart, so here it is sized to wrap the inflated layout instead of
		// the theme's default width.
		Dialog dialog = getDialog();
		if (dialog != null && dialog.getWindow() != null) {
			int width = ViewGroup.LayoutParams.WRAP_CONTENT;
			int height = ViewGroup.LayoutParams.WRAP_CONTENT;
			dialog.getWindow().setLayout(width, height);
		}
	}
}
