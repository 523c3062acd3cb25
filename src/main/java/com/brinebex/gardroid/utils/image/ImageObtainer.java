/*
 * Lets a fragment get an image either by taking a camera photo into a new app-owned JPEG file or
 * by picking one through a content chooser, after asking for storage permission. showImageDialog
 * offers the choices; the camera branch creates the file, grants camera apps access to it and
 * starts capture with REQUEST_CAMERA_IMAGE, writing the file's path into the caller's
 * StringBuilder. The gallery branch starts a chooser with SELECT_FILE_IMAGE. A content URI that
 * comes back can be turned into a "file:" path by getRealPathFromURI, which copies the image into
 * a new file when the provider reports no data path for a Google Photos URI.
 */
package com.brinebex.gardroid.utils.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.utils.permission.PermissionCallback;
import com.brinebex.gardroid.utils.permission.PermissionManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageObtainer {

    /**
     * Request codes passed to startActivityForResult, so the caller can tell a camera result from
     * a gallery result.
     */
    public static final int REQUEST_CAMERA_IMAGE = 0;
    public static final int SELECT_FILE_IMAGE = 1;

    @SuppressLint("SimpleDateFormat")
    private static File createImageFile(Context context) throws IOException {
        // Names look like "Gardroid_<yyyyMMdd_HHmmss>_<random>.jpg"; createTempFile adds the
        // random part, so two files made in the same second still get distinct names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "Gardroid_" + timeStamp + "_";
        return File.createTempFile(imageFileName, ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    /**
     * Returns the file the camera app is told to write to, or null when no camera app resolves or
     * the file can't be created; the SELECT_FILE argument is the request code used to start the
     * activity.
     */
    public static File dispatchTakePictureIntent(Activity activity, ImageRetrievable fragment, int SELECT_FILE) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile(activity);
            } catch (IOException ex) {
                // Error occurred while creating the File
                FirebaseCrashlytics.getInstance().recordException(ex);
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority is the app package name plus ".provider"; getUriForFile throws
                // IllegalArgumentException when no FileProvider with that authority covers the
                // file's directory.
                Uri photoURI = FileProvider.getUriForFile(activity,
                        activity.getApplicationContext().getPackageName() + ".provider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Each app that can handle the capture intent is granted read and write access to
                // the URI, since the camera app writes the photo through it rather than to a path.
                for (ResolveInfo resolvedIntentInfo : activity.getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY)) {
                    String packageName = resolvedIntentInfo.activityInfo.packageName;
                    activity.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION|Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                fragment.startActivityForResult(takePictureIntent, SELECT_FILE);
            }
            // Here photoFile is null only if file creation failed; then no activity was started
            // and no toast is shown in this method.
            return photoFile;
        } else {
            Toast.makeText(activity, activity.getString(R.string.error_camera_not_found), Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /**
     * Returns null for a null URI or when the query yields no cursor; otherwise a path prefixed
     * with "file:", such as "/storage/x.jpg" becoming "file:/storage/x.jpg".
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        String filePath = null;
        if (contentUri != null) {
            Cursor cursor = null;
            try {
                String[] proj = {MediaStore.Images.Media.DATA};
                cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
                if (cursor != null) {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    String dataPath = cursor.getString(column_index);
                    if (dataPath != null) {
                        filePath = "file:" + dataPath;
                    } else if (contentUri.toString().startsWith("content://com.google.android.apps.photos.content")) {
                        // Google Photos URIs may carry no DATA column value, so the image is
                        // copied into a new local file and that file's path is used instead.
                        filePath = "file:" + saveImageToStorage(context, contentUri);
                    }
                }
            } finally {
                // The cursor is closed in finally so it is released even if getColumnIndexOrThrow
                // throws for a missing column.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return filePath;
    }

    /**
     * Decodes the image behind the URI and writes it back out as a JPEG at quality 100 in a new
     * file from createImageFile, returning its absolute path, or an empty string on any failure.
     */
    private static String saveImageToStorage(Context context, Uri source) {
        InputStream inputStream;
        try {
            inputStream = context.getContentResolver().openInputStream(source);
        } catch (FileNotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            return "";
        }
        if (inputStream != null) {
            // decodeStream returns null for data it can't decode; the compress call then throws,
            // which the catch below logs before falling through to the empty result.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            String imagePath;
            FileOutputStream fos = null;
            try {
                imagePath = createImageFile(context).getAbsolutePath();
                fos = new FileOutputStream(imagePath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                return imagePath;
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                }
            }
        }
        return "";
    }

    public static void showImageDialog(
            ImageRetrievable fragment, @NonNull Activity activity, final StringBuilder output) {
        // Entries are matched against string resources by text, so each array item must equal
        // take_photo, choose_gallery or cancel exactly to have any effect.
        final CharSequence[] items = activity.getResources().getStringArray(R.array.photo_dialog);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.add_a_photo);
        builder.setItems(items, (dialog, item) -> {
            // Take a photo with the camera
            if (items[item].equals(activity.getString(R.string.take_photo))) {
         // The camera branch needs write permission before the capture intent is sent.
         PermissionManager.askForWritePermission(activity, fragment, activity.getString(R.string.access_write_storage_image), new PermissionCallback() {
             @Override
             public void permissionGranted() {
                 // The builder is cleared first so a path left from an earlier attempt never
                 // survives a failed one; it stays empty when no file was created.
                 output.delete(0, output.length());
                 File imageFile = dispatchTakePictureIntent(activity, fragment, REQUEST_CAMERA_IMAGE);
                 if (imageFile != null) {
                     output.append(imageFile.getAbsolutePath());
                 } else {
                     Toast.makeText(activity, activity.getString(R.string.error_gallery_not_found), Toast.LENGTH_SHORT).show();
                 }
             }

             @Override
             public void permissionDenied() {
                 Toast.makeText(activity, activity.getString(R.string.access_write_storage_image_denied), Toast.LENGTH_SHORT).show();
             }
         });
            } else if (items[item].equals(activity.getString(R.string.choose_gallery))) {
                // Pick an image from the gallery
                PermissionManager.askForReadPermission(activity, fragment, activity.getString(R.string.access_read_storage_image), new PermissionCallback() {
                    @Override
                    public void permissionGranted() {
                        // No path is written to the builder for a gallery pick; the chosen image
                        // arrives only as the result of the chooser activity.
                        pickImageFromGallery(fragment, activity, SELECT_FILE_IMAGE);
                    }

                    @Override
                    public void permissionDenied() {
                        Toast.makeText(activity, activity.getString(R.string.access_read_storage_image_denied), Toast.LENGTH_SHORT).show();
                    }
                });

            } else if (items[item].equals(activity.getString(R.string.cancel))) {
                // Cancel only closes the dialog and starts nothing.
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public static void pickImageFromGallery(ImageRetrievable fragment, Context context, int SELECT_FILE) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            fragment.startActivityForResult(
                    Intent.createChooser(intent, context.getString(R.string.select_picture)), SELECT_FILE
            );
        } else {
            Toast.makeText(context, context.getString(R.string.error_camera_not_found), Toast.LENGTH_SHORT).show();
        }
    }
}
