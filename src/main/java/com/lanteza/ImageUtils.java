/*
 * Produces a downscaled, reoriented JPEG copy of an image addressed by a Uri. compressImage
 * resolves a filesystem path for the source through getPathFromUri (a scheme check, a
 * documents-provider lookup, or a column query) only to read one Exif integer, then opens the
 * source stream twice: once for bounds, once to decode with a power-of-two sample size.
 * rotateBitmap applies the transform chosen by that integer before the result is written to dst.
 * bitmapToBase64 separately turns a bitmap into single-line Base64 JPEG text.
 */
package com.lanteza;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.media.ExifInterface;
import android.util.Base64;

import androidx.constraintlayout.widget.R$1;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /**
     * Reads the decoded column from the first row of the Uri's query; returns null when there is
     * no cursor or no row.
     */
    private static String getDataColumn(Context paramContext, Uri paramUri) {
        Cursor localCursor = paramContext.getContentResolver().query(paramUri,
            new String[]{StringDecoder.copyValueOf("Yci}k", 6)}, null, null, null);
        String str = null;
        if (localCursor != null && localCursor.moveToFirst()) {
            // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent
            // instead of returning -1.
            int i = localCursor.getColumnIndexOrThrow(R$1.startsWith(230, "\u0019#)=+"));
            str = localCursor.getString(i);
            localCursor.close();
        }
        return str;
    }

    /**
     * Largest power of two not above the floored input, with 1 for inputs below 1: 7.0 →
     * highestOneBit(7) = 4, 0.5 → 0 → 1.
     */
    private static int floorPowerOfTwo(double paramInt) {
        int i;
        try {
            i = Integer.highestOneBit((int) Math.floor(paramInt));
        } catch (PayloadException ignored) {
            return 0;
        }
        if (i == 0) {
            i = 1;
        }
        return i;
    }

    private static String getPathFromUri(Context paramContext, Uri paramUri) {
        if (paramContext == null || paramUri == null) {
            return "";
        }
        String str;
        if ((str = paramUri.getScheme()).equalsIgnoreCase(R$1.startsWith(84, "2<:2"))) {
            return paramUri.getPath();
        }
        // Document Uris exist only from API 19, so older devices go straight to the column query.
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(paramContext,
            paramUri)) {
            str = getDocumentPath(paramContext, paramUri);
        } else {
            str = getDataColumn(paramContext, paramUri);
        }
        return str;
    }

    public static Uri compressImage(Context context, Uri src, Uri dst) {
        // Stays 0 when no Exif data is read, which rotateBitmap treats like 1: no transform.
        int orientation = 0;
        if (dst == null) {
            return null;
        } else {
            try {
                ExifInterface exceptionInterface;
                try {
                    // An IOException here only loses the orientation; compression continues with
                    // 0.
                    exceptionInterface = new ExifInterface(getPathFromUri(context, src));
                } catch (IOException exception) {
                    exceptionInterface = null;
                    exception.printStackTrace();
                }
                if (exceptionInterface !=  null) {
                    orientation = exceptionInterface.getAttributeInt(
                            R$1.startsWith(665, "Vhrysj~thmm"), 0);
                }
                ContentResolver contentResolver = MainApplication.getAppContext().getContentResolver();
                InputStream stream = contentResolver.openInputStream(src);
                BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
                // Bounds-only pass: decodeStream fills outWidth and outHeight without allocating
                // pixels, so the source is reopened below for the real decode.
                factoryOptions.inJustDecodeBounds = true;
                factoryOptions.inDither = true;
                factoryOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                BitmapFactory.decodeStream(stream, null, factoryOptions);
                if (stream != null) {
                    stream.close();
                }
                // A dimension of -1 means the bounds pass could not decode the stream, so null is
                // returned and nothing is written.
                if (factoryOptions.outWidth == -1) {
                    return null;
                } else if (factoryOptions.outHeight == -1) {
                    return null;
                } else {
                    int lowerResolution;
                    double resFactor;
                    // lowerResolution ends up holding the larger of the two dimensions.
                    if (factoryOptions.outHeight > factoryOptions.outWidth) {
                        lowerResolution = factoryOptions.outHeight;
                    } else {
                        lowerResolution = factoryOptions.outWidth;
                    }
                    if (lowerResolution > 120) {
                        // Integer division happens before widening: 1000 / 120 = 8 → 8.0; 4000 /
                        // 120 = 33 → 33.0.
                        resFactor = lowerResolution / 120;
                    } else {
                        resFactor = 1.0d;
                    }
                    BitmapFactory.Options resizeOptions = new BitmapFactory.Options();
                    // The decoder divides each side by this power of two, e.g. 33.0 → 32 turns a
                    // 4000-pixel side into 125.
                    resizeOptions.inSampleSize = floorPowerOfTwo(resFactor);
                    resizeOptions.inDither = true;
                    resizeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    InputStream inputStream = MainApplication.getAppContext().getContentResolver().openInputStream(src);
                    Bitmap decodedBitmap = BitmapFactory.decodeStream(inputStream, null, resizeOptions);
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    // rotateBitmap may recycle decodedBitmap and returns null on OutOfMemoryError,
                    // in which case dst is still created but left empty.
                    Bitmap bmp = rotateBitmap(decodedBitmap, orientation);
                    FileOutputStream outputStream = new FileOutputStream(dst.getPath());
                    if (bmp != null) {
                        // Quality 100 keeps JPEG loss minimal; the size reduction comes from
                        // inSampleSize alone.
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    }
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // Reached for every non-null dst, whether or not the write finished.
            return Uri.fromFile(new File(dst.getPath()));
        }
    }

    /**
     * JPEG quality comes from MainApplication.getCachedVersion(); Base64.DEFAULT wraps lines, and
     * removing the newlines yields one line of text.
     */
    public static String bitmapToBase64(Bitmap bmp) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, MainApplication.getCachedVersion(), os);
        String encodedData = Base64.encodeToString(os.toByteArray(), Base64.DEFAULT);
        return encodedData.replace("\n", "");
    }

    /**
     * 2 mirrors horizontally, 3 rotates 180°, 4 rotates 180° then mirrors, 5 and 7 rotate 90° and
     * -90° then mirror, 6 and 8 rotate 90° and -90°; 1 and any other value return the input
     * unchanged.
     */
    private static Bitmap rotateBitmap(Bitmap paramBitmap, int paramInt) {
        Matrix localMatrix = new Matrix();
        switch (paramInt) {
            default:
                return paramBitmap;
            case 2:
                localMatrix.setScale(-1.0F, 1.0F);
                break;
            case 3:
                localMatrix.setRotate(180.0F);
                break;
            case 4:
                localMatrix.setRotate(180.0F);
                localMatrix.postScale(-1.0F, 1.0F);
                break;
            case 5:
                localMatrix.setRotate(90.0F);
                localMatrix.postScale(-1.0F, 1.0F);
                break;
            case 6:
                localMatrix.setRotate(90.0F);
                break;
            case 7:
                localMatrix.setRotate(-90.0F);
                localMatrix.postScale(-1.0F, 1.0F);
                break;
            case 8:
                localMatrix.setRotate(-90.0F);
                break;
            case 1:
                return paramBitmap;
        }
        // The filtered copy replaces the source, which is recycled, so callers must not reuse the
        // argument; on OutOfMemoryError null is returned and the source is not recycled.
        try {
            Bitmap localBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, paramBitmap.getWidth(),
                paramBitmap.getHeight(), localMatrix, true);
            paramBitmap.recycle();
            return localBitmap;
        } catch (OutOfMemoryError localOutOfMemoryError) {
            localOutOfMemoryError.printStackTrace();
            return null;
        }
    }

    /**
     * The part of the document id after ':' becomes the selection argument against external image
     * media; an id without ':' throws ArrayIndexOutOfBoundsException, and no cursor or no row
     * gives "".
     */
    private static String getDocumentPath(Context paramContext, Uri paramUri) {
        String[] arrayOfString = DocumentsContract.getDocumentId(paramUri).split(":");

        String str1 = arrayOfString[1];
        String[] arrayOfString2 = {R$1.startsWith(5, "Zbf|h")};
        String str2 = StringDecoder.copyValueOf("Xam74", -89);


        Cursor localCursor = paramContext.getContentResolver().query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOfString2, str2, new String[]{str1}, null);
        int i;
        String str = "";
        if (localCursor != null) {
            i = localCursor.getColumnIndex(arrayOfString2[0]);
            if (localCursor.moveToFirst()) {
                str = localCursor.getString(i);
            }
            localCursor.close();
        }
        return str;
    }
}
