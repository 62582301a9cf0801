/*
 * Shows a gallery of wallpaper thumbnails and a large preview of the selected one, with buttons to
 * save, share or apply it as the wallpaper. Settings and ad keys are read once in onCreate from
 * the "obsessionlookout" preferences. The image lists are filled from two string arrays before the
 * adapter is attached, because the adapter's item count reads them. Selecting an item cancels any
 * pending decode and starts an ImageLoadTask, whose result replaces the preview bitmap on the UI
 * thread. Counters in getView and onResume decide when AdManager is asked to show an ad, and the
 * save and set actions update counters in the same preferences before opening joplin.
 */
package com.talderex.wallpaper.buildingbestwallpaper;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One activity instance serves as the gallery's selection listener and as the click listener for
 * the three buttons registered in onCreate.
 */
public class jagan extends AppCompatActivity implements  AdapterView.OnItemSelectedListener,View.OnClickListener {
    /**
     * The bitmap now shown in the preview. Only ImageLoadTask.onPostExecute replaces it, and it
     * recycles the old one when it does.
     */
    private Bitmap currentBitmap;
    private Gallery gallery;
     private ImageView previewView;
  /**
   * Full-size drawable ids. A gallery position is used as an index into both this list and
   * thumbnailIds, so the two must hold matching entries in the same order.
   */
  private  ArrayList<Integer> resourceIds;
   private ArrayList<Integer> thumbnailIds;
     /**
      * JPEG quality passed to Bitmap.compress in saveBitmap and shareImage, which accepts 0 to
      * 100.
      */
     int quality;
    /**
     * When true, a selection only cancels the pending decode and starts no new one. It is set to
     * false only in onCreate.
     */
    boolean loadDisabled;
    /**
     * The decode task for the latest selection. onPostExecute sets it back to null once the
     * preview has been updated.
     */
    private ImageLoadTask loadTask;
  String  resourceType ;
    Activity activeActivity;
    AppCompatActivity activity;
    String brochures,rateKey,influenzaKey;
    /**
     * Counts getView calls since the last interstitial. onResume resets it to zero.
     */
    int viewCount;
   long resumeCount;
    /**
     * Number of interstitials shown from getView. It chooses the threshold: 32 while it is zero,
     * 25 after that.
     */
    long pageCount;
    /**
     * Resolves each name in the two string arrays with getIdentifier, using resourceType as the
     * type. Names that resolve to 0 are skipped, so a 5-name array with one unknown name adds 4
     * ids, and every later entry moves up one position.
     */
    private void loadResourceIds(Resources resources, String packageName, int namesArrayId,
                                 int thumbnailArrayId) {

        int id;
        String name;

        String[] resourceNames = resources.getStringArray(namesArrayId);
        for (int i = 0, count = resourceNames.length; i < count; i++) {
            name = resourceNames[i];
            id = resources.getIdentifier(name, resourceType, packageName);
            if (id != 0) resourceIds.add(id);
        }

            // resourceNames is reused for the thumbnail array. The thumbnail ids are resolved the
            // same way but go into their own list.
            resourceNames = resources.getStringArray(thumbnailArrayId);
            for (int i = 0, count = resourceNames.length; i < count; i++) {
                name = resourceNames[i];
                id = resources.getIdentifier(name, resourceType, packageName);
                if (id != 0) thumbnailIds.add(id);
            }
    }
    String targetKey;
    String fileName,adKey;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String emptyString;

    String appName,appNameNoSpaces,defaultQuality;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        pageCount=0;
        resumeCount=0;


        // The AdManager calls run before anything else reads preferences. Whatever they store is
        // available to the reads below.
        AdManager.readBundledSettings(this);
        AdManager.initialize(this);
        activity=this;
        AdManager.start(this, false);
        prefs = getSharedPreferences("obsessionlookout", MODE_PRIVATE);
        editor = prefs.edit();
        emptyString = "";

        // Each value is read by its key, with "" as the default when the key is missing.
        defaultQuality= prefs.getString("mahir",emptyString);
         rateKey=prefs.getString("adjunct",emptyString);
         resourceType= prefs.getString("neoplasms",emptyString);
         viewCount=0;
       fileName = prefs.getString("estates", emptyString);
   influenzaKey= prefs.getString("chromium",emptyString);
        targetKey= prefs.getString("evolved",emptyString);

      appName= prefs.getString("tempo",emptyString);
                                appNameNoSpaces = appName.replace(" ", "");
        // The fallback is the "mahir" string. Integer.parseInt throws NumberFormatException unless
        // the chosen text is a decimal integer, so the activity cannot start without one stored.
        quality=Integer.parseInt(  prefs.getString("highways",defaultQuality));
adKey=prefs.getString("lavluv",emptyString);
brochures=prefs.getString("brochures",emptyString);
editor=prefs.edit();

        editor.putString("influenza",influenzaKey);
// Increments a launch counter on every onCreate, for example from 3 to 4. apply() writes it
// asynchronously.
editor.putLong("lighthouse",prefs.getLong("lighthouse",0)+1);
editor.apply();
prefs=getSharedPreferences("obsessionlookout", MODE_PRIVATE);
        loadDisabled = false;
        // 24 is only the starting capacity. The lists grow to however many names resolve.
        resourceIds = new ArrayList<Integer>(24);


                final Resources resources = getResources();
                final String packageName = getApplication().getPackageName();
              thumbnailIds  = new ArrayList<Integer>(24);

        // The layout must be set before the findViewById calls that follow.
        setContentView(R.layout.herb);
        AdView ad=findViewById(R.id.inlog);
        AdRequest ar=new AdRequest.Builder().build();
                ad.loadAd(ar);

                // This must run before setAdapter below, because getCount returns
                // thumbnailIds.size() and an empty list would show no items.
                loadResourceIds(resources, packageName, R.array.pathway, R.array.hyatt);



        gallery = (Gallery) findViewById(R.id.sinks);

               gallery.setAdapter(new ImageAdapter(this));


        gallery.setOnItemSelectedListener(this);
                // With this off, the selection callback fires only after a fling settles. That way
                // a decode is not started for every item the gallery passes.
                gallery.setCallbackDuringFling(false);

        findViewById(R.id.paint).setOnClickListener(this);
        findViewById(R.id.ivory).setOnClickListener(this);
        findViewById(R.id.rebecca).setOnClickListener(this);

        previewView = (ImageView) findViewById(R.id.travels);

    }
    /**
     * Decodes one full-size image off the UI thread. The position is passed as the single
     * parameter and indexes resourceIds. onPostExecute runs on the UI thread and installs the
     * result.
     */
    class ImageLoadTask extends AsyncTask<Integer, Void, Bitmap> {

        jagan owner;
        BitmapFactory.Options decodeOptions;

        ImageLoadTask(jagan owner) {
            this.owner = owner;
            decodeOptions = new BitmapFactory.Options();
            // Decodes at full 32-bit colour without dithering. Dithering is applied later on the
            // drawable.
            decodeOptions.inDither = false;
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode asks BitmapFactory to stop a decode already in progress.
         * cancel(true) marks the task cancelled and interrupts its thread.
         */
        void cancelDecoding() {
            decodeOptions.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // A task cancelled before it starts skips decoding altogether.
            if (isCancelled()) return null;
            try {
                return BitmapFactory.decodeResource(owner.getResources(),
                        owner.resourceIds.get(params[0]), decodeOptions);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) return;
            // A decode that finished after cancellation is recycled instead of shown. This keeps
            // an older selection from overwriting a newer one.
            if (isCancelled() || decodeOptions.mCancel) {
                bitmap.recycle();
                return;
            }

            // The previous preview bitmap is recycled here, because this task is now the one
            // replacing it.
            Bitmap oldBitmap = owner.currentBitmap;
            if (oldBitmap != null) oldBitmap.recycle();

            ImageView view = owner.previewView;
            view.setImageBitmap(bitmap);
            owner.currentBitmap = bitmap;

            // Filtering smooths the preview when the image is scaled to fit the ImageView.
            Drawable drawable = view.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);

            view.postInvalidate();
            owner.loadTask = null;
        }
    }

    /**
     * AsyncTask.execute queues the task on the shared serial executor, so decodes run one at a
     * time.
     */
    private ImageLoadTask loadTask(int position) {
        return (ImageLoadTask) new ImageLoadTask(this).execute(
                new Integer[]{Integer.valueOf(position)});
    }

    /**
     * Any unfinished decode is cancelled before a new one starts. For example, if the user picks
     * item 3 and then item 4 quickly, the task for item 3 is cancelled and only item 4 reaches the
     * preview.
     */
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancelDecoding();
        }

        if (!loadDisabled) {
            loadTask = loadTask(position);
        }
    }

    public void onNothingSelected(AdapterView parent) {
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen restarts the getView count toward the next interstitial.
        viewCount=0;
resumeCount++;
        // Skipped on the first resume, which follows onCreate, so it only runs when the user
        // returns to this screen. It expects "aircraft" to hold a JSON object that Gson can map
        // onto WallpaperItem.
        if (resumeCount>1) {
            SharedPreferences sp = getSharedPreferences("obsessionlookout", MODE_PRIVATE);

            String adSupport = sp.getString("influenza", "");
           Gson ga = new Gson();

            WallpaperItem arrays = ga.fromJson(sp.getString("aircraft", ""), WallpaperItem.class);

            AdManager.selectAndLoad(activity, targetKey, arrays.comm11, adKey, arrays.comm12, rateKey, arrays.comm13,false);
        }
    }
    /**
     * Each item is just its position. Both getItem and getItemId return the position itself.
     */
    private class ImageAdapter extends BaseAdapter {

        LayoutInflater inflater;
        jagan owner;
        ImageAdapter(jagan owner) {
            this.owner = owner;
            inflater = owner.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return owner.thumbnailIds.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Increments the activity's viewCount, the same field that owner.viewCount names
            // below. Every call counts, including redraws of rows already seen.
            viewCount++;

            // The first interstitial comes on the 33rd call (viewCount above 32). After that,
            // pageCount is non-zero and one comes every 26 calls. Example: at viewCount 33 with
            // pageCount 0 the ad is shown, the count is reset to 0 and pageCount becomes 1.
            if ((pageCount==0&&owner.viewCount>32)||(pageCount!=0&&owner.viewCount>25)){
                SharedPreferences sp = getSharedPreferences("obsessionlookout", MODE_PRIVATE);

                Gson ga = new Gson();

                    // Needs "aircraft" to hold JSON that maps onto WallpaperItem, the same as in
                    // onResume.
                    WallpaperItem arrays = ga.fromJson(sp.getString("aircraft", ""), WallpaperItem.class);
                    owner.viewCount=0;
                    AdManager.showInterstitial(activity, targetKey, arrays.comm11, adKey, arrays.comm12, rateKey, arrays.comm13);
                            pageCount++;
                }

            ImageView imageView;
            int id = owner.thumbnailIds.get(position);
            // A recycled row view is reused when the gallery offers one. Otherwise a new one is
            // inflated from norms.
            if (convertView == null) {
                imageView = (ImageView) inflater.inflate(R.layout.norms, parent, false);
            } else {
                imageView = (ImageView) convertView;
            }
            imageView.setImageResource(id);
            Drawable d = imageView.getDrawable();
            // getDrawable is null when the id could not be loaded. In that case an error is logged
            // and the view is left empty.
            if (d != null) {
                d.setDither(true);
            } else {
                Log.e("mitigate", String.format("thirumalai", id, position));
            }
            return imageView;
        }

        
    }
/**
 * All three buttons act on the gallery's current selection position.
 */
@Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.paint:
                int position1 = gallery.getSelectedItemPosition();

                final String fake =  prefs.getString("polish",emptyString);
                final String detectors =  prefs.getString("blacks",emptyString);
                final int resId1 = resourceIds.get(position1 );

                // The image is decoded on the UI thread before permissions are checked, so the
                // listener captures a ready bitmap.
                final Bitmap soda = BitmapFactory.decodeStream( activity.getResources().openRawResource(resId1));
                String[] ari1 = getResources().getStringArray(R.array.pathway);
                                 final   String keystone;

                        // Builds the file name as app name without spaces, then "blacks", then the
                        // resource name, then "polish". For example, with "My App", "_", "sky" and
                        // "X" the name is "MyApp_skyX".
                        keystone=appNameNoSpaces +detectors+ ari1[position1]+fake;

                // Dexter asks for both storage permissions. The listener acts only if every one is
                // granted; if any is denied, nothing happens.
                Dexter.withContext(activity)
                        .withPermissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            // An empty dirName saves the file directly in the public Downloads
                            // folder.
                            saveBitmap(soda,  keystone, "");
                               // Stores the "detectors" preference followed by the file name under
                               // "belts" before opening joplin.
                               activity.getSharedPreferences("obsessionlookout", MODE_PRIVATE)
                                       .edit().putString("belts", prefs.getString("detectors",emptyString)+ keystone).apply();
                           activity.startActivity(new Intent(activity, joplin.class));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continues straight to the system permission prompt, with no rationale
                        // shown first.
                        permissionToken.continuePermissionRequest();
                    }
                }).check();

                break;
            case R.id.ivory:

                int position = gallery.getSelectedItemPosition();
                final int resId = resourceIds.get(position);
                final Bitmap bitmapimage =  BitmapFactory.decodeStream(activity.getResources().openRawResource(resId));
                Dexter.withContext(activity)
                        .withPermissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            shareImage(bitmapimage);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).check();

                break;
            case R.id.rebecca:
                // API 24 added WallpaperManager.setBitmap with FLAG_SYSTEM and FLAG_LOCK, so the
                // dialog offers home, lock or both. Older versions use Context.setWallpaper with a
                // raw stream.
                if (Build.VERSION.SDK_INT >= 24) {
                    showWallpaperDialog();
                }else {
                    int pos = gallery.getSelectedItemPosition();
                    try {
                        int resId3 = resourceIds.get(pos);
                        setWallpaper(getResources().openRawResource(resId3));
                        setResult(RESULT_OK);
                    } catch (IOException e) {
                        Log.e("naples", e.getMessage());
                        // On an IOException the counters are not updated and joplin is not opened.
                        break;
                    }
                    editor = prefs.edit();
                    editor.putLong("arivumani", prefs.getLong("arivumani", 0) + 1);
                    editor.putLong("citrix", prefs.getLong("citrix", 0) + 1);

                    editor.putString("belts", prefs.getString("fake", emptyString));
                    editor.apply();
                    prefs = getSharedPreferences("obsessionlookout", MODE_PRIVATE);
                    activity.startActivity(new Intent(activity, joplin.class));
                }
                break;

        }

    }

    /**
     * Inserts a new MediaStore image row, writes the bitmap into it as JPEG, and offers the row's
     * content Uri through a share chooser. Each call adds another row titled "title". If the write
     * fails, the chooser still opens with that Uri.
     */
    private void shareImage(Bitmap bitmap)
    {

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("image/jpeg");


        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.TITLE, "title");
       Uri bmpUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        try {
          OutputStream imageOutStream = getContentResolver().openOutputStream(bmpUri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, imageOutStream);
            imageOutStream.close();
        } catch (Exception e) {
            System.err.println(e.toString());
        }
        sharingIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        jagan.this. startActivity(Intent.createChooser(sharingIntent, "Share Image"));
    }

    /**
     * Applies the selected full-size image to the target named by where: "home", "lock" or
     * "home_and_lock". Each successful branch bumps "citrix" and "arivumani", copies "fake" into
     * "belts" and opens joplin. Any other value only decodes the image.
     */
    private void setWallpaperTo (String where){
        WallpaperManager wpm = WallpaperManager.getInstance(this);
        int position1 = gallery.getSelectedItemPosition();
        final int resId = resourceIds.get(position1);

        final Bitmap bitmap =  BitmapFactory.decodeStream(this.getResources().openRawResource(resId));
    try {
        switch (where) {
            case "home_and_lock":
                // Home and lock are set by two separate calls. If the lock call throws, the home
                // wallpaper has already changed and the bookkeeping is skipped.
                wpm.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);

                wpm.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);

                editor = prefs.edit();
                editor.putLong("citrix", prefs.getLong("citrix", 0) + 1);
                editor.putLong("arivumani", prefs.getLong("arivumani", 0) + 1);

                editor.putString("belts", prefs.getString("fake", emptyString));
                editor.apply();
                prefs = getSharedPreferences("obsessionlookout", MODE_PRIVATE);
                 activity.startActivity(new Intent(this, joplin.class));

                break;

            case "home":
                wpm.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM);
                editor = prefs.edit();
                editor.putLong("arivumani", prefs.getLong("arivumani", 0) + 1);
                editor.putLong("citrix", prefs.getLong("citrix", 0) + 1);

                editor.putString("belts", prefs.getString("fake", emptyString));
                editor.apply();
                prefs = getSharedPreferences("obsessionlookout", MODE_PRIVATE);
                activity.startActivity(new Intent(activity, joplin.class));
                break;
            case "lock":
                wpm.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK);
                editor = prefs.edit();
                editor.putLong("citrix", prefs.getLong("citrix", 0) + 1);
                editor.putLong("arivumani", prefs.getLong("arivumani", 0) + 1);

                editor.putString("belts", prefs.getString("fake", emptyString));
                editor.apply();
                prefs = getSharedPreferences("obsessionlookout", MODE_PRIVATE);
               activity.startActivity(new Intent(activity, joplin.class));
                break;
        }
    }
    catch (IOException e){
        // The exception message is shown to the user as a short toast.
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

       }

    /**
     * Writes bmp as JPEG into the public Downloads folder, or into a subfolder of it when dirName
     * is not blank. An existing file with the same name is deleted first. Failures are only
     * printed to the log, and the caller is not told.
     */
    private void saveBitmap(Bitmap bmp, String filename, String dirName) {

        String destFolder = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() ;

        // Null, empty and whitespace-only names all mean that no subfolder is used.
        if (dirName!=null && !dirName.equals("") && !dirName.trim().equals("")){
            destFolder = destFolder + "/" + dirName;
        }
        File f1 = new File( destFolder);

        try {
            if (!f1.exists()) {
                f1.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The file name is used as given, so it must not contain a path separator unless that
            // folder exists.
            File destFile = new File(destFolder, filename);

            if (destFile.exists()) {
                destFile.delete();
            }
            FileOutputStream out = new FileOutputStream(destFile);
           bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Cancel loading thread
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            // cancel(true) makes AsyncTask call onCancelled instead of onPostExecute, so a late
            // decode never touches this destroyed activity's views.
            loadTask.cancel(true);
            loadTask = null;
        }
    }
    /**
     * Shows the wallpaper target choices as a dialog pinned to the bottom of the screen. Each
     * target button calls setWallpaperTo with its key and then dismisses the dialog. The close
     * icon and a tap outside only dismiss it.
     */
    private void showWallpaperDialog(){
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dreamed);
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background lets only the dreamed layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The dialog spans the full screen width and is only as tall as its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();


        ImageView closeButton = dialog.findViewById(R.id.corpus);
        Button homeAndLockButton = dialog.findViewById(R.id.turnover);
        Button lockButton = dialog.findViewById(R.id.cheques);
        Button homeButton = dialog.findViewById(R.id.mates);

        homeButton.setOnClickListener(view -> {
            setWallpaperTo("home");
            dialog.dismiss();
        });

        homeAndLockButton.setOnClickListener(view -> {
            setWallpaperTo("home_and_lock");
            dialog.dismiss();
        });

        closeButton.setOnClickListener(view -> dialog.dismiss());

        lockButton.setOnClickListener(view -> {
            setWallpaperTo("lock");
            dialog.dismiss();
        });
    }
}
