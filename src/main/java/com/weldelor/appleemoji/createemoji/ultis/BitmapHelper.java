/*
 * Collects Android helpers for the emoji maker: rendering views into bitmaps, writing them to
 * public Pictures storage or the external cache, handing them to MediaStore for sharing, and
 * listing asset folders as paths, URLs or FontOption items. Methods without a Context parameter
 * use the context captured by the constructor, so that context must stay valid for as long as the
 * helper is used. Saved files are announced to the media scanner through scanMediaFile, and
 * deletions are rescanned with MediaScanListener on KitKat and later. Asset listings react to
 * failure in different ways: some return an empty list, others return null.
 */
package com.weldelor.appleemoji.createemoji.ultis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.weldelor.appleemoji.createemoji.ActivityEmojiMaker;
import com.weldelor.appleemoji.createemoji.items.PickedItem;
import com.weldelor.appleemoji.createemoji.settings.FontOption;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class BitmapHelper {

    /**
     * Used by getPathFromUri, listAssetUris, listAssetItems, saveViewAsEmoji and
     * isNetworkAvailable; the other methods take their own Context argument, which shadows this
     * field.
     */
    private Context context;

    public BitmapHelper(Context context) {
        this.context = context;
    }

    /**
     * Inserts the bitmap into the MediaStore image table first, so the share target receives a
     * content URI instead of raw pixels.
     */
    public  void shareBitmap(Bitmap bitmap, Context context) {
        Intent shareIntent =  new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "My picture");

        // insertImage returns the new row's URI as a string; each call adds another gallery entry
        // titled "title".
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(),
                bitmap, "title", null));

        shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);

        context.startActivity(Intent.createChooser(shareIntent, "Share to..."));
    }

    /**
     * Returns asset-relative paths, e.g. "fonts/a.ttf" for path "fonts"; if listing throws, the
     * error is printed and the list comes back empty.
     */
    public ArrayList<String> listAssetPaths(Context context, String path) {
        ArrayList<String> list = new ArrayList<>();
        AssetManager assetManager = context.getAssets();
        String[] filesList = new String[0];
        try {
            filesList = assetManager.list(path);
        } catch (IOException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < filesList.length; i++) {
            list.add(path + "/" + filesList[i]);
        }

        return list;
    }

    /**
     * Returns bare entry names without the folder prefix, and null instead of an empty list when
     * the asset listing throws.
     */
    public List<String> listAssetNames(Context context, String path) {
        List<String>  fileArray;
        fileArray = new ArrayList<String>();
        try {
            String[] filenames = context.getAssets().list(path);
            // An empty folder skips the loop and still returns an empty, non-null list.
            if(filenames.length > 0){
                for(int i = 0;i < filenames.length;i++){
                    fileArray.add(filenames[i]);
                }
            }
        }
        catch (IOException e) {
            fileArray = null;
        }
        return fileArray;
    }

    /**
     * Writes a PNG under Pictures/emoji_maker/<folderName>/. PNG is lossless, so the quality
     * value 90 has no effect.
     */
    public String saveBitmap(Context context, Bitmap bitmap, String folderName) {

        //save bitmap to emoji_maker
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        // The folder name becomes a subdirectory, e.g. "emoji" gives Pictures/emoji_maker/emoji.
        // mkdirs creates missing parents, and its result is not checked, so a failed create shows
        // up as an exception from the write below.
        File myDir = new File(root + "/emoji_maker" + "/" + folderName);

        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        Date now = Calendar.getInstance().getTime();
        // The name is folderName followed by epoch milliseconds, e.g. "emoji1234.png". Two
        // saves to the same folder within one millisecond would share a name.
        String fileName = folderName + now.getTime() + ".png" ;
        // Builds the absolute path as a string so the caller gets it back without needing the File
        // object.
        String resultPath = root + "/emoji_maker" + "/" + folderName + "/" + fileName;
        File file = new File (myDir, fileName);

        // try-with-resources closes the stream even if compress throws, and any exception, such as
        // an IOException or a permission error, turns into the empty result.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();

            // Tell the media scanner about the new file so that it is
            // immediately available to the user.

            scanMediaFile(context, file);
        } catch (Exception e) {
            resultPath = "";
        }

        // Return the path of the saved file, or an empty string on failure
        return resultPath;
    }

    /**
     * Broadcasts a scan request for one file URI so that galleries can list the new image;
     * sendBroadcast returns before any scan runs.
     */
    public void scanMediaFile(Context context, File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * Resolves a content URI to a filesystem path through the DATA column. When the resolver
     * returns no cursor, the URI's own path component is returned instead.
     */
    public String getPathFromUri(Uri uri) {

        String result;

        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);

        if (cursor == null) {
            result = uri.getPath();
        } else {
            // Only the first row is read, so the query must yield at least one row that has a DATA
            // column.
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }

        return result;
    }

    /**
     * Returns a content URI by inserting the bitmap into MediaStore; each call adds a new gallery
     * entry titled "Title".
     */
    public Uri bitmapToUri(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Returns null if the asset can't be opened, and BitmapFactory also yields null for data it
     * cannot decode.
     */
    public Bitmap loadAssetBitmap(Context context, String path) {

        AssetManager assetManager = context.getAssets();
        InputStream stream = null;
        Bitmap bitmap = null;
        try {
            stream = assetManager.open(path);
            bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
        } catch (IOException e) {

        }

        return bitmap;
    }

    public int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds a non-negative result to the nearest pixel: 10dp
        // at density 2.75 is 27.5, plus 0.5 gives 28.0, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The metrics describe the default display of the window manager, not the size of any single
     * view.
     */
    public DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        return displayMetrics;
    }

    /**
     * Produces the same entries as listAssetPaths, but rewrites the array in place before copying
     * it into the list.
     */
    public List<String> prefixAssetPaths(Context context, String path) {
        ArrayList<String> list = new ArrayList<>();
        AssetManager assetManager = context.getAssets();
        String[] filesList = new String[0];
        try {
            filesList = assetManager.list(path);
        } catch (IOException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < filesList.length; i++) {
            filesList[i] =   path + "/" + filesList[i];
        }

        for (int i = 0; i < filesList.length; i++) {
            list.add(filesList[i]);
        }

        return list;
    }

    /**
     * Pairs the i-th entry of path1 with the i-th entry of path2 in one FontOption, relying on
     * both folders listing in matching order. The count comes from path1, so path2 must hold at
     * least as many entries.
     */
    public List<FontOption> buildAssetItems(Context context, String path1, String path2) {
        ArrayList<FontOption> list = new ArrayList<>();
        AssetManager assetManager = context.getAssets();
        String[] filesList = new String[0];
        String[] filesList2 = new String[0];
        try {
            filesList = assetManager.list(path1);
            filesList2 = assetManager.list(path2);
        } catch (IOException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < filesList.length; i++) {
            filesList[i] =   path1 + "/" + filesList[i];
            filesList2[i] =  path2 + "/" + filesList2[i];
        }

        for (int i = 0; i < filesList.length; i++) {
            FontOption fontOption = new FontOption(filesList[i], filesList2[i]);
            list.add(fontOption);
        }

        return list;
    }

    /**
     * The result of delete is not checked, so the rescan runs even if nothing was removed. Before
     * KitKat a mount broadcast asks for the whole external storage to be rescanned; from KitKat on
     * only the removed path is scanned.
     */
    public void deleteAndRescanFile(Context context, String pathToRemovedFile) {
        File file = new File(pathToRemovedFile);

        file.delete();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
        else {
            // MediaScanListener keeps this helper but has an empty callback, so nothing waits for
            // the scan to finish.
            MediaScannerConnection.scanFile(context, new String[] { pathToRemovedFile }, null,
                    new MediaScanListener(this));
        }
    }

    public ArrayList<String> listAssetUris(String path) {
        AssetManager assetManager = context.getAssets();
        ArrayList<String> list = new ArrayList<>();
        try {
            String[] files = assetManager.list(path);
            for (String name : files) {
                list.add("file:///android_asset/" + path + "/" + name);
            }
        } catch (IOException e) {
            list = null;
        }

        return list;
    }

    /**
     * Wraps each asset URL in a FontOption with the same rawId; returns null on listing failure,
     * unlike listAssetItemsByName, which returns an empty list.
     */
    public ArrayList<FontOption> listAssetItems(String path, int rawId) {
        AssetManager assetManager = context.getAssets();
        ArrayList<FontOption> list = new ArrayList<>();
        try {
            String[] files = assetManager.list(path);
            for (String name : files) {
                FontOption fontOption = new FontOption("file:///android_asset/" + path + "/" + name, rawId);
                list.add(fontOption);
            }
        } catch (IOException e) {
            list = null;
        }

        return list;
    }

    /**
     * The result takes bmp1's size and config. bmp2 is drawn on top at the given offset, and any
     * part beyond bmp1's bounds is clipped; neither input is modified.
     */
    public static Bitmap overlayBitmap(Bitmap bmp1, Bitmap bmp2, float xOffset, float yOffset) {
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, new Matrix(), null);
        canvas.drawBitmap(bmp2, xOffset, yOffset, null);
        return bmOverlay;
    }

    /**
     * Re-applies the view's current bounds before drawing so it renders at its laid-out size. The
     * view must have nonzero width and height, because createBitmap rejects zero dimensions.
     */
    public Bitmap viewToBitmap(View view) {

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Produces the same entries as prefixAssetPaths, typed as an ArrayList.
     */
    public ArrayList<String> listAssetFullPaths(Context context, String path) {
        ArrayList<String> list = new ArrayList<>();
        AssetManager assetManager = context.getAssets();
        String[] filesList = new String[0];
        try {
            filesList = assetManager.list(path);
        } catch (IOException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < filesList.length; i++) {
            filesList[i] =   path + "/" + filesList[i];
        }

        for (int i = 0; i < filesList.length; i++) {
            list.add(filesList[i]);
        }

        return list;
    }

    /**
     * Saves the rendering under Pictures/emoji_maker/emoji through saveBitmap. The returned path
     * is dropped, so the caller can't tell whether the write failed.
     */
    public void saveViewAsEmoji(View v) {

        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawBitmap(returnedBitmap, 0, 0, null);
        v.draw(canvas);

        //save bitmap to emoji_maker
        String folderName = "emoji";
        saveBitmap(context, returnedBitmap, folderName);
    }

    /**
     * A connection that is still being set up counts as available. With no active network,
     * getActiveNetworkInfo returns null and the result is false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each branch reads the camera's current parameters, changes only the flash mode and writes
     * them back, so other settings stay as they are. The camera must already be open.
     */
    public void setFlashlight(boolean on, Camera camera) {

        if (on) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
        } else {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);

        }
    }

    public void vibrate(Context context) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
// Vibrate for 500 milliseconds
        v.vibrate(500);
    }

    /**
     * Offers the file to apps that handle ACTION_ATTACH_DATA and labels it as JPEG whatever its
     * real format is. The "mimeType" extra repeats the type for receivers that read it.
     */
    public void setAsImage(Activity context, String imagePath) {

        Intent setAs = new Intent(Intent.ACTION_ATTACH_DATA);
        setAs.addCategory(Intent.CATEGORY_DEFAULT);
        setAs.setDataAndType(Uri.fromFile(new File(imagePath)), "image/jpeg");
        setAs.putExtra("mimeType", "image/jpeg");
        context.startActivity(Intent.createChooser(setAs, "Set as:"));
    }

    /**
     * Lists files directly inside MoijiKeyboard on external storage whose names contain ".png" or
     * ".jpg" anywhere, so "a.png.bak" also matches. Returns null when listFiles gives null, for
     * example for a missing folder.
     */
    public List<String> listEmojiFiles() {
        ArrayList<String> list = new ArrayList<>();
        String dirPath = Environment.getExternalStorageDirectory().toString() + "/MoijiKeyboard";
        File[] files = new File(dirPath).listFiles();

        if (files == null) {
            return null;
        } else {
            for (File file: files) {
                if (!file.isDirectory()) {
                    if (file.getName().toLowerCase().contains(".png") || file.getName().toLowerCase().contains(".jpg"))
                        list.add(file.getPath());
                }
            }
            // Index 0 holds the plus icon, so the first real file is at index 1; the icon is added
            // even when no images are found.
            list.add(0, "file:///android_asset/icon_plus.png");
        }

        return list;
    }

    /**
     * The asset is opened outside the try, so a missing asset throws IOException to the caller.
     * Errors during the copy are caught and the File is still returned, possibly with partial
     * contents.
     */
    public File copyAssetToFile(Context context, String assetFileName, String targetFileName) throws IOException {

        InputStream assetsFile = context.getAssets().open(assetFileName);
        File newFile = null;

        try {

            newFile = new File(targetFileName);

            OutputStream output = new FileOutputStream(newFile);

            byte[] buffer = new byte[1024];

            int size;

            // copy the asset into the target file
            while ((size = assetsFile.read(buffer)) > 0) {

                output.write(buffer, 0, size);

            }

            output.close();

            assetsFile.close();
        } catch (IOException e) {

        }
        return newFile;
    }

    /**
     * Returns the DATA path of each row in the external MediaStore images table, in the provider's
     * default order. getColumnIndexOrThrow throws if a projected column is absent.
     */
    public List<String> queryGalleryImagePaths(Context context) {
        ArrayList<String> list = new ArrayList<>();
        //Which column you want to exporse of this table
        Uri allimagesuri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = { MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        };
        Cursor cursor = context.getContentResolver().query(allimagesuri, projection, null, null, null);
        int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        int displayIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        while (cursor.moveToNext()) {
            String fullPathOfImage = cursor.getString(dataIndex);
            list.add(fullPathOfImage);
        }
        cursor.close();

        return list;
    }

    /**
     * Takes the third segment of the full path as the FontOption name. For example, path "a/b" and
     * entry "c.png" give "a/b/c.png" with the name "c.png", so path must have exactly two
     * segments.
     */
    public ArrayList<FontOption> listAssetItemsByName(Context context, String path) {
        ArrayList<FontOption> list = new ArrayList<>();
        AssetManager assetManager = context.getAssets();
        String[] filesList = new String[0];
        try {
            filesList = assetManager.list(path);
        } catch (IOException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < filesList.length; i++) {
            filesList[i] =   path + "/" + filesList[i];
        }

        for (int i = 0; i < filesList.length; i++) {
            FontOption fontOption = new FontOption(filesList[i].split("/")[2], filesList[i]);
            list.add(fontOption);
        }

        return list;
    }

    /**
     * Reads the emojimakerpro cache folder that saveViewAndOpenEditor writes to. The first call
     * only creates the folder and returns an empty list. An exception, such as a null from
     * listFiles, is printed, and whatever was collected so far is reversed and returned.
     */
    public List<FontOption> listCacheEmojiItems(Context context, int rawId) {
        List<FontOption> list = new ArrayList<>();
        File targetDir = new File(context.getExternalCacheDir().toString() + "/emojimakerpro");

        if (!targetDir.exists()) {
            targetDir.mkdir();
        } else {

            try {

                for (File f : targetDir.listFiles())
                {
                    FontOption fontOption = new FontOption(f.getPath(), rawId);
                    list.add(fontOption);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Collections.reverse(list);
        return list;
    }

    /**
     * Uses the same folder and the same reversed order as listCacheEmojiItems, but each file
     * becomes a PickedItem created with false.
     */
    public ArrayList<PickedItem> listCachePhotoItems(Context context, int rawId) {
        ArrayList<PickedItem> list = new ArrayList<>();
        File targetDir = new File(context.getExternalCacheDir().toString() + "/emojimakerpro");

        if (!targetDir.exists()) {
            targetDir.mkdir();
        } else {

            try {

                for (File f : targetDir.listFiles())
                {
                    PickedItem pickedItem = new PickedItem(f.getPath(), false);
                    list.add(pickedItem);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Collections.reverse(list);
        return list;
    }

    /**
     * Renders the view into IMG_<millis>.jpg under the emojimakerpro cache folder, then sets the
     * "from_smileys" preference and backs out of and finishes the activity. The bytes written are
     * PNG despite the .jpg name.
     */
    public void saveViewAndOpenEditor(final Activity context, View v, SharedPreferences prefs) {

        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawBitmap(returnedBitmap, 0, 0, null);
        v.draw(canvas);

        FileOutputStream photo = null;
        File targetDir = new File(context.getExternalCacheDir().toString() + "/emojimakerpro");
        if (!targetDir.exists()) {
            targetDir.mkdir();
        }
        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        String absolutePath = targetDir.getAbsolutePath();

        File imageFilePath = new File(absolutePath, fileName);
        try {
            // A failure here is only printed; the FileOutputStream below creates or truncates the
            // file itself.
            imageFilePath.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            photo = new FileOutputStream(imageFilePath);
            returnedBitmap.compress(Bitmap.CompressFormat.PNG, 100, photo);

            final Intent i = new Intent(context, ActivityEmojiMaker.class);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("from_smileys", true);
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            editor.apply();
            i.putExtra("hihi", imageFilePath.getAbsolutePath());
            // onBackPressed and finish only schedule the activity's teardown, so the flush and
            // close below still run in this same call.
            context.onBackPressed();
            context.finish();

            try {
                photo.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                photo.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Compares whole ARGB ints exactly, so pixels that differ in alpha or by one in a channel are
     * kept: srcColor 0xFFFFFFFF replaces opaque white but not 0xFEFFFFFF. Returns a new bitmap
     * with src's config, or null for a null src.
     */
    public Bitmap replacePixelColor(Bitmap src, int srcColor, int newColor) {
        if(src == null) {
            return null;
        }

        int width = src.getWidth();
        int height = src.getHeight();
        // Holds width * height ints at once; a 1000x1000 bitmap needs a 4 MB array on top of both
        // bitmaps.
        int[] pixels = new int[width * height];
        //get pixels
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        for(int x = 0; x < pixels.length; ++x) {
            pixels[x] = (pixels[x] == srcColor) ? newColor : pixels[x];
        }
        //create result bitmap output
        Bitmap result = Bitmap.createBitmap(width, height, src.getConfig());
        //set pixels
        result.setPixels(pixels, 0, width, 0, 0, width, height);

        return result;
    }
}
