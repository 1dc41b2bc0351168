// Stand-in for RxPaparazzo: starts the host's gallery or camera for one image through a headless
// fragment, copies what the result gives into the app's cache folder (scaled down to the size
// asked for) and emits it with the result code.
package com.miguelbcr.ui.rx_paparazzo2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;
import com.miguelbcr.ui.rx_paparazzo2.entities.Response;
import com.miguelbcr.ui.rx_paparazzo2.entities.size.CustomMaxSize;
import com.miguelbcr.ui.rx_paparazzo2.entities.size.Size;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import io.reactivex.Observable;

public final class RxPaparazzo {
    private static final String TAG = "RxPaparazzo";

    /**
     * This stub works without the RxPaparazzo.register call that the library needs to be made
     * first.
     */
    public static <T extends FragmentActivity> SingleSelectionBuilder<T> single(T activity) {
        return new SingleSelectionBuilder<>(activity);
    }

    public static class SingleSelectionBuilder<T extends FragmentActivity> {
        private final T activity;
        private Size size = new CustomMaxSize();

        SingleSelectionBuilder(T activity) {
            this.activity = activity;
        }

        public SingleSelectionBuilder<T> size(Size size) {
            this.size = size;
            return this;
        }

        public Observable<Response<T, FileData>> usingGallery() {
            return pick(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), false);
        }

        public Observable<Response<T, FileData>> usingCamera() {
            // This stub asks for no permissions and sets no output file, so it gets only the
            // camera's small preview bitmap, where the library saves the full photo to a file.
            return pick(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), true);
        }

        private Observable<Response<T, FileData>> pick(Intent intent, boolean camera) {
            return Observable.create(emitter -> new Handler(Looper.getMainLooper()).post(() -> {
                PickerFragment fragment = new PickerFragment();
                fragment.callback = (resultCode, data) -> {
                    try {
                        if (resultCode != Activity.RESULT_OK || data == null) {
                            emitter.onNext(new Response<>(activity, null, resultCode));
                        } else {
                            File file = camera ? saveThumbnail(data) : copyContent(data);
                            scaleDown(file, size.getMaxImageSize());
                            emitter.onNext(new Response<>(activity, new FileData(file), resultCode));
                        }
                        emitter.onComplete();
                    } catch (IOException | RuntimeException e) {
                        emitter.tryOnError(e);
                    }
                };
                try {
                    activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
                    fragment.startActivityForResult(intent, 1);
                } catch (RuntimeException e) {
                    emitter.tryOnError(e);
                }
            }));
        }

        private File newFile(String extension) {
            return new File(activity.getCacheDir(), "paparazzo-" + System.currentTimeMillis() + "." + extension);
        }

        /** The camera's result without an output file holds a small bitmap under "data". */
        private File saveThumbnail(Intent data) throws IOException {
            Object bitmap = data.getExtras() != null ? data.getExtras().get("data") : null;
            if (!(bitmap instanceof Bitmap)) {
                throw new IOException("the camera gave no image");
            }
            File file = newFile("jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) bitmap).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file;
        }

        private File copyContent(Intent data) throws IOException {
            if (data.getData() == null) {
                throw new IOException("the gallery gave no image");
            }
            String type = activity.getContentResolver().getType(data.getData());
            String extension = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : null;
            File file = newFile(extension != null ? extension : "jpg");
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                if (in == null) {
                    throw new IOException("cannot read " + data.getData());
                }
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return file;
        }

        /** Rewrites the image when its longest edge is over the limit; other files stay as they are. */
        private void scaleDown(File file, int maxEdge) throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            int edge = Math.max(bounds.outWidth, bounds.outHeight);
            if (edge <= maxEdge) {
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            if (bitmap == null) {
                return;
            }
            float scale = (float) maxEdge / edge;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            try (OutputStream out = new FileOutputStream(file)) {
                scaled.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
    }

    /** Headless fragment that starts the picker and receives its result, then removes itself. */
    public static class PickerFragment extends Fragment {
        interface Callback {
            void onResult(int resultCode, Intent data);
        }

        Callback callback;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (callback != null) {
                callback.onResult(resultCode, data);
                callback = null;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
