package gal.xunta.profesorado.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Pair;

import gal.xunta.profesorado.common.AppApplication;

import java.io.File;
import java.util.Date;
import java.util.Objects;

public class ImageHelper {

    private static final String LOG_TAG = "ImageHelper";

    /**
     * Creates a temporary file in the app's files folder
     *
     * @param prefix    Base name for the file.
     * @param extension Type of file.
     * @return File created.
     * @throws Exception in case of failure.
     */
    public static File createTemporaryFile(String prefix, String extension, Context context) throws Exception {
        File tempDir = context.getFilesDir();
        tempDir = new File(tempDir.getAbsolutePath() + "/.temp/");
        if (!tempDir.exists()) {
            tempDir.mkdir();
        }
        return File.createTempFile(prefix, extension, tempDir);
    }

    /**
     * Crop images to a rotated squared that size.
     *
     * @param source       the original bitmap to crop
     * @param targetLength the length of one of the sides of the squared bitmap.
     * @param rotation     the rotation applied to the bitmap
     * @return the bitmap of a crop.
     */
    public static Bitmap cropTo(Bitmap source, int targetLength, float rotation) {
        // Find the smaller dimension of the bitmap.
        int inSquareSize = Math.min(source.getWidth(), source.getHeight());

        // Downscale the square to the required size.
        float ratio = (float) targetLength / (float) inSquareSize;
        Matrix resize = new Matrix();
        resize.postScale(ratio, ratio);
        resize.postRotate(rotation);
        return Bitmap.createBitmap(source, 0, 0, inSquareSize, inSquareSize, resize, true);
    }


    /**
     * retrieves the uri and rotation of the last photo, from the media store or else from the given uris.
     *
     * @param context     the context
     * @param data        the intent used to call the TakePictureIntent
     * @param imageDate   the date of the origin camera intent's start
     * @param externalUri the original uri used to save the image on an external file.
     * @return a pair with the uri and rotation of the picture. if it fails to get the values zero is returned in their place.
     */
    public static Pair<Uri, Integer> getLastPhotoTaken(Context context, Intent data, Date imageDate, Uri externalUri) {
        Uri uri = null;
        Cursor cursor = null;
        int rotation = 0;
        File imageFile = null;

        /*
            Loads the photo from the default storage space.
         */
        try {
            String[] projection = {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.ORIENTATION,
                    MediaStore.Images.Media.DATE_TAKEN};
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    MediaStore.Images.Media._ID + " DESC");

            if (cursor != null) {
                cursor.moveToFirst();
            }
            imageFile = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
            Uri fileUri = GenericFileProvider.getUriForFile(
                    AppApplication.getContext(),
                    "gal.xunta.abalarprofes",
                    imageFile);
            Date dateTaken = new Date(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN)));
            if (fileUri != null && dateTaken.after(imageDate)) {
                uri = fileUri;
                if (AppApplication.DEBUG)
                    Log.d(LOG_TAG, "Getting picture in uri: " + uri + " from INTERNAL DATABASE");
                rotation = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION));
            }
        } catch (Exception e) {
            if (AppApplication.DEBUG)
                Log.w("Error", "Error on getting camera's file: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (uri == null || imageFile == null || !imageFile.exists()) {
            if (AppApplication.DEBUG)
                Log.d(LOG_TAG, "Photo couldn't be loaded from INTERNAL DATABASE");

            /* In case that there are no pictures taken by the camera, it gets the intent uri
             * or the external uri.
             */
            if (uri == null && data != null) {
                uri = data.getData();
            } else if (externalUri != null) {
                uri = externalUri;
            }
            try {
                context.getContentResolver().notifyChange(Objects.requireNonNull(uri), null);
                File image = new File(Objects.requireNonNull(uri.getPath()));
                ExifInterface exif = new ExifInterface(image.getAbsolutePath());
                int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                switch (ori) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotation = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotation = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotation = 270;
                        break;
                }
            } catch (Exception e) {
                if (AppApplication.DEBUG)
                    Log.w(LOG_TAG, "Error getting EXIF info from image! " + e);
            }
        }
        return Pair.create(uri, rotation);
    }

}
