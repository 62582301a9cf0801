/*
 * Shows a gallery of bundled wallpaper images with a full-size preview, and lets the user set,
 * save or share the selected image. On creation it loads settings from an encoded raw resource
 * into the "welding" preferences and seeds per-launch values. It then compares the version of a
 * locally cached JSON record with one read from Firebase, to decide whether to download the record
 * before using it to configure interstitial ads through AdHelper. The cached record under "stoves"
 * is shared state that applyRecord(), the gallery adapter, showAdIfDue() and onResume() all read.
 * Preview decoding runs on ImageLoadTask, which the selection listener starts and cancels.
 */
package com.talderex.wallpaper.buildingbestwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

@SuppressWarnings({"deprecation", "ResultOfMethodCallIgnored"})
public class blocked extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener{

    // Reassigned from getSharedPreferences("welding") after most writes, and every preference read
    // in this class goes through it.
    SharedPreferences acclaimed;
    // imaran becomes true once either Firebase callback in onCreate fires. When loadDisabled is
    // true, onItemSelected starts no new decode.
    boolean ferdinand, imaran, loadDisabled;

    // The bitmap currently shown in previewView. ImageLoadTask recycles it when a newer decode
    // replaces it.
    private Bitmap currentBitmap;
    // The most recently started preview decode. onPostExecute clears it on success, and onDestroy
    // clears it after cancelling a task that is still running.
    private ImageLoadTask loadTask;

    private Gallery gallery;
   private ImageView previewView;

    // resourceIds holds full-size images and thumbnailIds holds the adapter's thumbnails. A
    // position refers to the same image in both lists only while every name in both arrays
    // resolves.
    private ArrayList<Integer> resourceIds, thumbnailIds;

    // The Config parsed from "stoves". applyRecord(), getView() and showAdIfDue() each parse it
    // again from preferences.
    Config rescued;
   // afro receives the record fetched by loadRemoteRecord(), and spyware holds the cached record
   // read in onCreate.
   SavedState afro, songwriter, spyware;
    SharedPreferences.Editor nurse;

    // kettle is the remote version and stays null until the Firebase callback runs. grande is the
    // local version from "sundance", or 0 when nothing is cached.
    Long kettle, grande;
    // poker is a random number in 1..half drawn once per launch. licenses is the default record
    // version, parsed from "garment".
    long poker, licenses, logon;
    // talat counts the ad checks triggered by the gallery adapter. Zero selects the
    // first-threshold rule in getView().
    long resumeCount = 0, talat = 0;

    // half bounds every Random.nextInt call, so it must be positive. signatures records the
    // pending action for a permission result: 1 for save and 2 for share. supplies is the
    // permission request code.
    int half, signatures, supplies;
    FirebaseDatabase aravan;
    DatabaseReference adjusting;

    String alteration, jairaj, referral, casting, transistor, matrix, poetry, composites, woman, cricket;
    String tokelau, milling, rosemary, manually, nikhilesh, koch, atoms, nripendra, musings, emission;
    String nathaniel, analytic, systems, interrupt, tanmay, quart, janis, confess, readers, harmless;
    String greater, profitable, bridges, latter, measurable, grin;
    // Number of gallery views bound since the last ad check.
    int viewCount = 0;
    // timeless holds the default record built by pushDefaultRecord() and saveDefaultRecord().
    Config mLocalConfig, timeless;

    // Order matters here. readBundledSettings() must run first because every getString below reads
    // keys that readBundledSettings() writes. setUpGallery() must run before the remote branch can
    // call applyRecord(), because applyRecord() and the adapter use the preference editor and the
    // views.
    @Override public void onCreate(Bundle pyewacket) {
        super.onCreate(pyewacket);
        resumeCount = 0; talat = 0;

        // All persistent settings and counters for this screen live in the private "welding"
        // preferences file.
        acclaimed = getSharedPreferences("welding", MODE_PRIVATE);
        nurse = acclaimed.edit();

        readBundledSettings();

        // jairaj is the missing-key default for every lookup below, and the sentinel that the
        // "stoves" check compares against.
        jairaj = "";
        referral = acclaimed.getString("entering", jairaj);
        casting = acclaimed.getString("cobb", jairaj); transistor = acclaimed.getString("hobart", jairaj);
        matrix = acclaimed.getString("shikha", jairaj); poetry = acclaimed.getString("optical", jairaj);
        alteration = acclaimed.getString("installed", jairaj); composites = acclaimed.getString("rafael", jairaj);
        woman = acclaimed.getString("began", jairaj); cricket = acclaimed.getString("example", jairaj);

        tokelau = acclaimed.getString("payday", jairaj); milling = acclaimed.getString("gloucester", jairaj);
        rosemary = acclaimed.getString("chhandak", jairaj); manually = acclaimed.getString("feng", jairaj);
        nikhilesh = acclaimed.getString("rutva", jairaj); koch = acclaimed.getString("room", jairaj);

        atoms = acclaimed.getString("nambi", jairaj); nripendra = acclaimed.getString("limo", jairaj);
        musings = acclaimed.getString("lips", jairaj); emission = acclaimed.getString("living", jairaj);

        nathaniel = acclaimed.getString("siyabona", jairaj); analytic = acclaimed.getString("positive", jairaj);
        systems = acclaimed.getString("amatuer", jairaj); interrupt = acclaimed.getString("meridian", jairaj);  tanmay = acclaimed.getString("budgets", jairaj);

        quart = acclaimed.getString("tipping", jairaj); janis = acclaimed.getString("sterile", jairaj);
        confess = acclaimed.getString("elected", jairaj); readers = acclaimed.getString("radiant", jairaj);
        harmless = acclaimed.getString("continuum", jairaj);

        greater = acclaimed.getString("insurers", jairaj); profitable = acclaimed.getString("wiki", jairaj);
        casting = acclaimed.getString("cobb", jairaj); bridges = acclaimed.getString("akshay", jairaj);
        latter = acclaimed.getString("gandesha", jairaj); measurable = acclaimed.getString("things", jairaj);


        // If "garment" is absent, the value of "entering" is parsed instead. If neither parses as
        // a number, NumberFormatException ends onCreate. With "garment" = "10", licenses and half
        // are both 10.
        licenses = Long.parseLong(acclaimed.getString("garment", referral));
        logon = Long.parseLong(acclaimed.getString("radhak", referral));
        half = Integer.parseInt(acclaimed.getString("garment", referral));
        half = Integer.parseInt(acclaimed.getString("garment", referral));

        try { int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode; }
        catch (PackageManager.NameNotFoundException p){ p.printStackTrace();}

        viewCount = 0;
        AdHelper.initPrefs(this);
        // nextInt(half) throws IllegalArgumentException when half is zero or negative. The +1
        // shifts the range to 1..half, so for half 10, poker lies in 1..10.
        poker = new Random().nextInt(half) + 1;

        nurse = acclaimed.edit();
        // Per-launch bookkeeping. "cdrw" counts launches across runs, while "gays", "prompts" and
        // "filmed" restart at 0 on every launch.
        nurse.putString("nitish",alteration);
        nurse.putLong("cdrw", acclaimed.getLong("cdrw", 0)+1);
        nurse.putLong("gays",0);
        nurse.putLong("prompts",0);
        nurse.putLong("filmed",0);

        // Each key "nederland" plus a preference value gets its own random number in 1..half. If
        // two suffix values are equal, the later put overwrites the earlier one.
        int plain = new Random().nextInt( half) + 1;
        nurse.putLong("nederland"+matrix, plain);
        plain  = new Random().nextInt( half) + 1;
        nurse.putLong("nederland"+poetry, plain);
        plain  = new Random().nextInt( half) + 1;
        nurse.putLong("nederland"+composites, plain);
        plain  = new Random().nextInt( half) + 1;
        nurse.putLong("nederland"+woman, plain);
        plain  = new Random().nextInt( half) + 1;
        nurse.putLong("nederland"+tokelau, plain);
        plain  = new Random().nextInt( half) + 1;
        nurse.putLong("nederland"+milling, plain);
        plain  = new Random().nextInt( half) + 1;
        nurse.putLong("nederland"+manually, plain);
        plain  = new Random().nextInt( half) + 1;
        nurse.putLong("nederland"+nikhilesh, plain);

        // "foster" starts true on every launch, and applyRecord() may clear it. Ads are requested
        // only while it stays true. "feeds" starts false and enables the error toasts once
        // applyRecord() sets it.
        nurse.putBoolean("foster", true);
        nurse.putBoolean("feeds",false);
        nurse.putString("condosaver", acclaimed.getString("ramprasad", jairaj));
        nurse.apply();
        acclaimed = getSharedPreferences("welding", MODE_PRIVATE);

        setUpGallery();

        Gson parker = new Gson();String json = acclaimed.getString("stoves", jairaj);
        spyware = new SavedState();
        grande = 0L;
        // If there is no cached "stoves" JSON, grande stays 0. The next line then seeds a local
        // default through saveDefaultRecord() and treats the cache as current.
        if (json.equals(jairaj) == false) {
            // The cached record and its version are kept together, because "stoves" and "sundance"
            // are always written as a pair.
            spyware.josh = parker.fromJson(json, Config.class);
            grande = acclaimed.getLong("sundance", 0L);
            spyware.manages = grande;
        }
        // After saveDefaultRecord(), grande equals licenses, so the "grande >= licenses" checks
        // that follow succeed.
        if (grande == 0L){saveDefaultRecord(); grande = licenses;}

        // Offline, and when Play services are missing, only the local cache decides whether
        // applyRecord() runs. A remote lookup happens only when both are available.
        if (isOnline() == false) {
            if (grande >= licenses) applyRecord();
        }
        else{
            try {
                if (isPlayServicesAvailable(this) == false) {
                    if (acclaimed.getBoolean("feeds", false))Toast.makeText(this, "excl", Toast.LENGTH_LONG).show();
                    if (grande >= licenses)applyRecord();
                }
                else{
                    kettle = null;
                    aravan = FirebaseDatabase.getInstance();
                    // Both this reference and the listener below address the "manages" child of
                    // the node at koch plus "attractive", which holds only the record's version.
                    adjusting = aravan.getReference(koch + acclaimed.getString("attractive",jairaj)).child("manages");
                    imaran = false;
                    aravan.getReference(koch + acclaimed.getString("attractive",jairaj)).child("manages").addListenerForSingleValueEvent(new
                   ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            imaran = true;
                            kettle = dataSnapshot.getValue(Long.class);
                            // If no remote value exists, pushDefaultRecord() writes a default
                            // record and the comparison continues as if licenses had been returned.
                            if (kettle == null){ pushDefaultRecord(); kettle = licenses;}
                            // Equal versions mean the cache is current; for example, a remote 4
                            // with a local 4 applies the cache directly. A remote 999 accepts the
                            // cache when it is at least licenses. Any other mismatch, such as a
                            // remote 5 with a local 4, downloads the whole record.
                            if (kettle.equals(grande)) applyRecord();
                            else if (kettle == 999 && grande >= licenses) applyRecord();
                            else loadRemoteRecord();
                        }
                        // A failed read falls back to the cache, as in the offline branch, and
                        // reports the error only while "feeds" is set.
                        @Override public void onCancelled(DatabaseError databaseError) {
                        imaran = true;
                        if (acclaimed.getBoolean("feeds", false))Toast.makeText(blocked.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        if (grande >= licenses)applyRecord();
                        }});
                }}catch (Exception plea){
                // Any exception thrown while setting up Firebase gets the same cache fallback.
                if (acclaimed.getBoolean("feeds", false))Toast.makeText(this, plea.getMessage(), Toast.LENGTH_LONG).show();
                if (grande >= licenses)applyRecord();
            }
        }
    }

    // The answer arrives in onRequestPermissionsResult(), which uses signatures to choose between
    // saving and sharing.
    private void requestStoragePermission(){
        final String[] permissions = new String[3];
        permissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        permissions[1] = Manifest.permission.READ_EXTERNAL_STORAGE;
        permissions[2] =  Manifest.permission.WRITE_EXTERNAL_STORAGE;
       ActivityCompat.requestPermissions(this, permissions, supplies);
    }

    // Builds the same default record as saveDefaultRecord(), but writes it to the remote path
    // instead of local preferences. Every Long.parseLong here throws if its preference value is
    // empty or non-numeric.
    private void pushDefaultRecord(){
        timeless = new Config();
        timeless.decade = Long.parseLong(acclaimed.getString("expired",jairaj));
        timeless.breast = 0L;
        timeless.trays= Long.parseLong(acclaimed.getString("themselves",jairaj));
        timeless.maid= Long.parseLong(acclaimed.getString("honours",jairaj));
        timeless.putin= Long.parseLong(acclaimed.getString("burberry",jairaj));
        timeless.ramkrishna = acclaimed.getString("insulated", jairaj);
        timeless.premier = acclaimed.getString("livecam", jairaj);
        timeless.sauvignon = acclaimed.getString("dems", jairaj);
        timeless.labels = emission;
        timeless.saying11 = jairaj;
        timeless.saying12 = jairaj;
        timeless.saying21 = jairaj;
        timeless.saying22 = jairaj;
        timeless.saying31 = jairaj;
        timeless.saying32 = jairaj;
        timeless.saying41 = jairaj;
        timeless.saying42 = jairaj;

        // The record is wrapped with licenses as its version and written at the node root, so its
        // "manages" child is the value onCreate reads on the next launch.
        SavedState sims = new SavedState();
        sims.manages = licenses;
        sims.josh = timeless;
        aravan.getReference(koch + acclaimed.getString("attractive",jairaj)).setValue(sims);
    }

    // Stores the default record locally as JSON under "stoves", with licenses as its version under
    // "sundance". This shares the parse preconditions of pushDefaultRecord().
    private void saveDefaultRecord(){
        timeless = new Config();
        timeless.decade = Long.parseLong(acclaimed.getString("expired",jairaj));
        timeless.breast = 0L;
        timeless.trays= Long.parseLong(acclaimed.getString("themselves",jairaj));
        timeless.maid= Long.parseLong(acclaimed.getString("honours",jairaj));
        timeless.putin= Long.parseLong(acclaimed.getString("burberry",jairaj));
        timeless.ramkrishna = acclaimed.getString("insulated", jairaj);
        timeless.premier = acclaimed.getString("livecam", jairaj);
        timeless.sauvignon = acclaimed.getString("dems", jairaj);
        timeless.labels = emission;
        timeless.saying11 = jairaj;
        timeless.saying12 = jairaj;
        timeless.saying21 = jairaj;
        timeless.saying22 = jairaj;
        timeless.saying31 = jairaj;
        timeless.saying32 = jairaj;
        timeless.saying41 = jairaj;
        timeless.saying42 = jairaj;
        Gson parker = new Gson();
        String json = parker.toJson(timeless);

        // Version and record are stored together, so a later launch compares against the version
        // of exactly this record.
        nurse.putLong("sundance", licenses);
        nurse.putString("stoves", json);
        nurse.apply();
        acclaimed = getSharedPreferences("welding", MODE_PRIVATE);
    }

    // Replaces the local record and version with the whole remote object, then re-evaluates. If
    // the remote object is null, nothing is stored and applyRecord() is not called.
    private void loadRemoteRecord() {
        // Unlike onCreate, which reads only "manages", this reads the whole node so both record
        // and version arrive together.
        aravan.getReference(koch + acclaimed.getString("attractive",jairaj)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared first so that a missing node leaves afro null instead of holding an
                // earlier record.
                afro =null;
                afro = dataSnapshot.getValue(SavedState.class);
                if (afro != null) {
                    nurse = acclaimed.edit();
                    Gson parker = new Gson(); String json = parker.toJson(afro.josh);
                    // The local version becomes the remote one. The next launch then finds kettle
                    // equal to grande and skips the download.
                    nurse.putString("stoves", json);nurse.putLong("sundance", afro.manages);
                    nurse.apply();

                    acclaimed = getSharedPreferences("welding", MODE_PRIVATE);

                    applyRecord();}}
            // On failure only a toast appears. applyRecord() is not called, so no ads are
            // configured this launch.
            @Override public void onCancelled(DatabaseError databaseError){Toast.makeText(blocked.this, "santa", Toast.LENGTH_LONG).show();}
        });
    }

    // Precondition: "stoves" holds valid JSON for Config. If it is empty, Gson returns null and
    // rescued.decade throws.
    private void applyRecord(){
        Gson parker = new Gson();
        acclaimed.getString("stoves", jairaj);
        rescued = parker.fromJson(acclaimed.getString("stoves", jairaj), Config.class);

        // For example, with half 10 and decade 7, a poker of 8, 9 or 10 turns ads off, which is
        // about 3 launches in 10. The flag resets to true on the next onCreate.
        if (poker> rescued.decade){
            nurse.putBoolean("foster",false);
            nurse.apply();
            acclaimed = getSharedPreferences("welding", MODE_PRIVATE);
        }

        // A labels value equal to musings turns on "feeds" and skips all ad setup in this call.
        if (rescued.labels.equals(musings)){
            nurse.putBoolean("feeds",true);
            nurse.apply();
            acclaimed = getSharedPreferences("welding", MODE_PRIVATE);
        }

        else{
            // ConfigParser is given an empty string rather than null when the field is absent.
            if (rescued.saying21== null)rescued.saying21 = "";
            // saying21 configures the composites placement. An ad is loaded only while impressions
            // and clicks are below their limits, "asin" is below 1, "foster" is set, and
            // shouldShowInterstitial() agrees.
            ConfigParser little = new ConfigParser(rescued.saying21);
            if (AdHelper.getFavoriteCount(this, composites)<little.impressionLimit&&AdHelper.getCommanderCount(this, composites)<little.clickLimit&&acclaimed.getLong("asin",0)<1&&acclaimed.getBoolean("foster", false)) {
                if (AdHelper.shouldShowInterstitial(this, composites, little.warmUp, little.interval, little.ringLimit) == true) {
                    AdHelper.setAdType(little.network);
                    AdHelper.loadAd(little.adUnitId, this, little.messageDelay, composites);
                }
            }

            if (rescued.saying22== null)rescued.saying22 = "";
            // saying22 configures the woman placement, which is only preloaded here. showAdIfDue()
            // later displays it, after its own frequency check.
            little = new ConfigParser(rescued.saying22);
            if (AdHelper.getFavoriteCount(this, woman)<little.impressionLimit&&AdHelper.getCommanderCount(this, woman)<little.clickLimit && acclaimed.getLong("asin",0)<1&&acclaimed.getBoolean("foster", false)) {
                AdHelper.setAdType(little.network);
                AdHelper.preloadAd(little.adUnitId, this, woman);
            }

        }
    }

    public boolean hasStoragePermission(){
        // Only write permission is checked, so a grant of read permission alone does not count.
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED);
    }

    // Static helpers through which ImageLoadTask updates the owning activity's fields.
    static void setCurrentBitmap(blocked owner,Bitmap bitmap){owner.currentBitmap = bitmap;}

    static void setLoadTask(blocked owner, ImageLoadTask task){owner.loadTask =
            task;}

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A new selection cancels any decode still running, so the most recent selection wins.
        // cancelDecoding() also aborts the BitmapFactory decode itself.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED)loadTask.cancelDecoding();
        // If loadDisabled is true, loadTask may still point at the task that was just cancelled.
        if (!loadDisabled)loadTask = (ImageLoadTask) new ImageLoadTask(this).execute(position);
    }
    @Override public void onNothingSelected(AdapterView<?> parent) {}


    @Override protected void onResume() {
        super.onResume();
        acclaimed = getSharedPreferences("welding", MODE_PRIVATE);
        // resumeCount counts resumes of this instance. The first resume, which follows onCreate,
        // does nothing. Later resumes take the gated branch.
        resumeCount = resumeCount +1;

        String opus = jairaj;

        opus = acclaimed.getString("nitish", jairaj);
        opus.equals(transistor);
        long grill = resumeCount;
        boolean per = false;

        if (resumeCount>1) {
            if (resumeCount == 2) {
                if (opus.equals(nripendra) == false) opus.equals(nripendra);
                per = true;
            }
            if (resumeCount > 2) per = true;
            if (per) {
                // rescued must already be set by applyRecord() or the adapter; otherwise this line
                // throws.
                if (rescued.saying22== null)rescued.saying22 = "";
                // The woman placement ad is preloaded again. If the ready ad belongs to another
                // placement, it is destroyed first so the preloaded ad matches woman.
                ConfigParser little = new ConfigParser(rescued.saying22);
                if (AdHelper.getFavoriteCount(this, woman)<little.impressionLimit&&AdHelper.getCommanderCount(this, woman)<little.clickLimit && acclaimed.getLong("asin",0)<1&&acclaimed.getBoolean("foster", false)){
                    if (AdHelper.isAdReady(this)) {
                        if (!AdHelper.placementKeyAuth.equals(woman)) {
                            AdHelper.destroyAd(this);
                            AdHelper.setAdType(little.network);
                            AdHelper.preloadAd(little.adUnitId, this, woman);
                        }
                    }
                    else{
                        AdHelper.setAdType(little.network);
                        AdHelper.preloadAd(little.adUnitId, this, woman);
                    }
                }}
            if (per ==false){this.finish();}}}

    @Override public void onRequestPermissionsResult(int requestCode, String permissions[], int[] pararaths) {
        // Only the first result is checked, which is the write permission because it was requested
        // first. The selected position is read at result time, so a selection changed in between
        // is the one saved or shared.
        if (pararaths.length > 0 && pararaths[0] == PackageManager.PERMISSION_GRANTED) {if (signatures == 1) {
                           saveImage(gallery.getSelectedItemPosition());
                           onImageSaved();} if (signatures == 2)shareImage(gallery.getSelectedItemPosition());}}

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Forwards results so AdHelper can handle the ones its ad flows started.
        AdHelper.onActivityResult(requestCode, resultCode, intent);
    }

    // Decodes the bundled raw config and stores its quoted key/value pairs in the preferences.
    private String readBundledSettings(){
        BufferedReader reader=null;
        try {
            InputStream you= getResources().openRawResource(R.raw.income);
            reader = new BufferedReader(new InputStreamReader(you));
            char[] buffer = new char[you.available()];
            reader.read(buffer);

            reader.close();
            // The key is produced by xorToHex() from two fixed strings. hexToXor() then reverses
            // the hex-XOR encoding of the resource.
            String text = hexToXor(new String(buffer), xorToHex("com.talderex.wallpaper.buildingbestwallpapergoogle", "repapllawtsebgnidliub.repapllaw.gnidliub.moc"));

            nurse = acclaimed.edit();
            // Each line is split on double quotes. A line of the form "k" : "v" splits into four
            // parts, with the key at index 1 and the value at index 3. Lines with fewer than two
            // quoted strings are skipped.
            String lines[] = text.split("\n");
            for (int i=0;i<lines.length;i++){
                String parts[] = lines[i].split("\"");
                if (parts.length>3) nurse.putString(parts[1], parts[3]);
            }
            nurse.apply();acclaimed = getSharedPreferences("welding", MODE_PRIVATE);
        } catch (IOException e) {
            // On a read failure nothing is stored, and the parsing in onCreate then falls back to
            // its defaults or throws.
            Log.e("ContentValues",e.getMessage());
        } finally{
            if (reader!=null) {
                try {reader.close();}catch (IOException p){Log.e("ContentValues",p.getMessage());}
            }
        }
        return "";
    }

    private void setUpGallery(){
        viewCount = 0;
        // createResourceLists() fills the resource lists before the adapter reads
        // thumbnailIds.size(), so this order is required.
        setContentView(R.layout.freed);createResourceLists();setContentView(R.layout.freed);gallery = (Gallery) findViewById(R.id.fishermen);
        // With fling callbacks off, selection events fire only after a fling stops, so one decode
        // starts instead of one for each passing item. The three buttons are dispatched in
        // onClick().
        gallery.setAdapter(new ImageAdapter(this));gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);findViewById(R.id.cosponsors).setOnClickListener(this);findViewById(R.id.wesley).setOnClickListener(this);findViewById(R.id.chick).setOnClickListener(this);
        previewView = (ImageView) findViewById(R.id.notably);
    }

    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        blocked host;
        ImageAdapter(blocked owner){
            host = owner;inflater = owner.getLayoutInflater();
        }

        @Override
        public int getCount() {
            // thumbnailIds must be filled before the adapter is set; otherwise this throws.
            return host.thumbnailIds.size();
        }

        @Override
        public Object getItem(int position) {
            // Item and id are simply the position, and the image is looked up from thumbnailIds in
            // getView().
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
          // Every bound view is counted. Once the count exceeds a threshold from the record,
          // showAdIfDue() runs and the count restarts. The first threshold is trays + 5, and every
          // later one is maid.
          viewCount++;
            Gson parker = new Gson();
            // The record is parsed again for each bound view. If "stoves" is empty or missing,
            // rescued is null and ad counting is skipped.
            rescued = parker.fromJson( acclaimed.getString("stoves" , jairaj) , Config.class);
            ImageView imageView;
            if (convertView == null) {imageView = (ImageView) inflater.inflate(R.layout.oslo, parent, false);}
            else {imageView = (ImageView) convertView;}
            if (rescued != null) {
                if (talat == 0) {
                    // Example: with trays 10, the first check runs at the 16th view, because 16 -
                    // 5 = 11 > 10. With maid 20, each later check runs on the 21st view after the
                    // previous reset.
                    if (host.viewCount-5 > rescued.trays) {host.showAdIfDue();host.viewCount = 0;talat = talat +1;}
                } else if (host.viewCount > rescued.maid) {host.showAdIfDue(); host.viewCount = 0; talat = talat +1;}
            }
            int resId = host.thumbnailIds.get(position);imageView.setImageResource(resId);
            Drawable drawable = imageView.getDrawable();
            // A thumbnail that produced no drawable is only logged, and the empty view is still
            // returned.
            if (drawable != null) {drawable.setDither(true);}else Log.e("anuha",String.format("informing", resId, position));
            return imageView;
        }
    }

    private void showAdIfDue(){
        // Unlike getView(), this has no null check, so "stoves" must hold valid JSON. It only
        // displays an ad that is already loaded and never starts a load.
        rescued = new Gson().fromJson( acclaimed.getString("stoves" , jairaj) , Config.class);
        if (rescued.saying22== null)rescued.saying22 = "";
        ConfigParser little = new ConfigParser(rescued.saying22);

        if (AdHelper.getFavoriteCount(this, woman)<little.impressionLimit && AdHelper.getCommanderCount(this, woman)<little.clickLimit && acclaimed.getLong("asin",0)< 1 && acclaimed.getBoolean("foster", false)){
            if (AdHelper.shouldShowInterstitial(this, woman, little.warmUp, little.interval, little.ringLimit)==true){
                if (AdHelper.isAdReady(this)){AdHelper.displayAd(this, little.messageDelay, woman);}
            }
        }
    }

    private void loadResourceIds(Resources resources, String packageName, int namesArrayId, int thumbnailArrayId) {
        final String[] names = resources.getStringArray(namesArrayId);
        for (String name : names) {
            // Each name is resolved as a resource of type latter in the app package. An id of 0
            // means the name was not found and is skipped, so a list can be shorter than its array
            // and later positions shift.
            int id = resources.getIdentifier(name, latter, packageName);
            if (id != 0) resourceIds.add(id);
        }
        final String[] thumbnailNames = resources.getStringArray(thumbnailArrayId);
        for (String thumbnailName : thumbnailNames) {
            int thumbnailId = resources.getIdentifier(thumbnailName, latter, packageName);
            if (thumbnailId != 0) thumbnailIds.add(thumbnailId);
        }
    }

    private void createResourceLists() {
        // 24 is only an initial capacity, and the lists grow to whatever the arrays resolve.
        thumbnailIds = new ArrayList <>(24);
        resourceIds = new ArrayList <>(24);
        loadResourceIds(getResources(), getApplication().getPackageName(), R.array.confident, R.array.copyrights);
    }

    private void setWallpaperAt(int position) {
        try {
            // The Gallery position indexes resourceIds, which holds the full-size resources. The
            // adapter shows thumbnailIds.
            setWallpaper(getResources().openRawResource(resourceIds.get(position)));
            setResult(RESULT_OK);
            // Runs only when setWallpaper succeeded. On an IOException the user stays on this
            // screen and the failure is only logged.
            onWallpaperSet();
        } catch (IOException p) {
            Log.e("internship",p.getMessage());
        }
    }

    public void onWallpaperSet(){
        nurse = acclaimed.edit();
        // "kashif" is set from "steering" for the next screen. "gays" restarts every launch, while
        // "webmin" keeps counting across launches.
        nurse.putString("kashif", acclaimed.getString("steering",jairaj));
        nurse.putLong("gays", acclaimed.getLong("gays", 0)+1);
        nurse.putLong("webmin", acclaimed.getLong("webmin", 0)+1);
        nurse.apply();
        acclaimed = getSharedPreferences("welding", MODE_PRIVATE);
        startActivity(new Intent(blocked.this, adjunct.class));
    }

    public void onImageSaved(){
        nurse = acclaimed.edit();
        // grin is set by saveImage() or saveImageToMediaStore(), so this must run after the save.
        // Otherwise "kashif" is built from the previous or unset image name.
        nurse.putString("kashif", acclaimed.getString("thangavel",jairaj)+acclaimed.getString("raider",jairaj)+tanmay+grin+interrupt+readers);
        nurse.putLong("prompts", acclaimed.getLong("prompts", 0)+1);
        // "prompts" restarts every launch, while "hamilton" counts saves across launches.
        nurse.putLong("hamilton", acclaimed.getLong("hamilton", 0)+1);
        nurse.apply();
        acclaimed = getSharedPreferences("welding", MODE_PRIVATE);
        startActivity(new Intent(blocked.this, adjunct.class));
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chick:
                // Runtime storage permission is requested only on API levels 23 through 28. Newer
                // levels use the MediaStore path in saveImageToMediaStore(), and older levels need
                // no runtime request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= 28) {
                    if (hasStoragePermission()) {shareImage(gallery.getSelectedItemPosition());}
                    else {signatures = 2; requestStoragePermission();}
                } else {shareImage(gallery.getSelectedItemPosition());}
                break;
            case R.id.cosponsors:
                setWallpaperAt(gallery.getSelectedItemPosition());
                break;
            case R.id.wesley:
                // Saving takes three paths: API 23 through 28 checks permission first, API 29 and
                // later go through MediaStore, and older levels write directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= 28) {
                    if (hasStoragePermission()) { saveImage(gallery.getSelectedItemPosition()); onImageSaved();}
                    else {signatures = 1; requestStoragePermission();}
                } else if (Build.VERSION.SDK_INT > 28) {saveImageToMediaStore(gallery.getSelectedItemPosition());onImageSaved();}
                else {saveImage(gallery.getSelectedItemPosition()); onImageSaved();}
                break;
        }
    }

    private void saveImageToMediaStore(int position){
        Bitmap bj = BitmapFactory.decodeStream(getResources().openRawResource(resourceIds.get(position)));
        // This assumes R.array.confident has an entry at the same position as resourceIds, which
        // fails if any name in it was skipped.
        String[] images = getResources().getStringArray(R.array.confident); grin = images[position];
        // The image goes into a subfolder of Downloads named by a string resource, given as a
        // relative path that MediaStore resolves.
        String dest = Environment.DIRECTORY_DOWNLOADS + File.separator + getString(R.string.tarpan);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Files.FileColumns.TITLE, grin + interrupt + readers);
        values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, grin + interrupt + readers);
        values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, dest);
        // "external_primary" targets the primary shared storage volume. When insert returns null,
        // nothing is written and no error is shown.
        Uri external = MediaStore.Files.getContentUri("external_primary");
        Uri imageUri = getContentResolver().insert(external, values);
        if (imageUri != null) {
            try {
                OutputStream fds = getContentResolver().openOutputStream(imageUri);
                // The decoded bitmap is re-encoded as JPEG at quality 100, so the stored bytes
                // differ from the bundled resource.
                bj.compress(Bitmap.CompressFormat.JPEG, 100, fds);
                fds.flush();
                fds.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Log.i("exception", e.getMessage());
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("exception", e.getMessage());
            }
        }
    }

    private void shareImage(int position) {
        Bitmap bj = BitmapFactory.decodeStream(getResources().openRawResource(resourceIds.get(position)));
        try {
            File imagePath = new File(getCacheDir(), systems);
            imagePath.mkdirs();
            // The file path is built by plain string joining, while the URI below uses
            // File(imagePath, name). Both refer to the same file only when janis is a path
            // separator.
            FileOutputStream fds = new FileOutputStream(imagePath + janis + analytic + interrupt + confess);
            // PNG is lossless, so Bitmap.compress ignores the quality argument half here.
            bj.compress(Bitmap.CompressFormat.PNG, half, fds);
            fds.close();
        } catch (IOException p) {
            p.printStackTrace();
        }
        File imagePath = new File(getCacheDir(), systems);
        // The authority must match the FileProvider authority that the app declares, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, "com.talderex.wallpaper.buildingbestwallpaper", new File(imagePath, analytic + interrupt + confess));
        if (uri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the chosen app open the cached file through the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(uri, getContentResolver().getType(uri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // The chooser is titled with measurable, taken from the preferences.
            startActivity(Intent.createChooser(shareIntent, measurable));
        }
    }

    @Override
    protected void onDestroy() {
        // A running decode is cancelled, so onPostExecute does not run for this destroyed
        // activity. AsyncTask calls onCancelled instead of onPostExecute after cancel.
        AdHelper.destroyAd(this);
        super.onDestroy();
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    // Decodes the full-size resource at a gallery position off the main thread and shows it in the
    // preview.
    class ImageLoadTask extends AsyncTask<Integer, Void, Bitmap> {
        blocked host;
        BitmapFactory.Options decodeOptions;

        ImageLoadTask(blocked owner) {
            host = owner;
            decodeOptions = new BitmapFactory.Options();
            // A full ARGB_8888 decode without dithering keeps preview colours exact. The Options
            // object is kept so cancelDecoding() can cancel the decode.
            decodeOptions.inDither = false;
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecoding() {
            decodeOptions.requestCancelDecode();super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // A task cancelled before it starts returns at once without decoding.
            if (isCancelled() == true) return null;

            try {
                return BitmapFactory.decodeResource(host.getResources(), host.resourceIds.get(params[0]), decodeOptions);
            } catch (OutOfMemoryError p) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap wallpaperBitmap) {
            if (wallpaperBitmap == null) return;

            // mCancel is set by requestCancelDecode(). A decode cancelled partway can still return
            // a bitmap, which the else branch recycles so it is not leaked.
            if (!isCancelled() && !decodeOptions.mCancel) {
                // The old preview bitmap is freed before the new one is shown, and currentBitmap
                // then tracks the new one so the next decode can free it.
                if (host.currentBitmap != null) host.currentBitmap.recycle();
                ImageView wallpaperImageView = host.previewView;

                wallpaperImageView.setImageBitmap(wallpaperBitmap);
                setCurrentBitmap(host, wallpaperBitmap);Drawable drawable;
                    drawable = wallpaperImageView.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                wallpaperImageView.postInvalidate();
                // Clearing loadTask means onItemSelected has no finished task to cancel.
                setLoadTask(host, null);
            } else wallpaperBitmap.recycle();
        }
    }

    private void saveImage(int position){
            Bitmap bj = BitmapFactory.decodeStream(getResources().openRawResource(resourceIds.get(position)));
            // grin is the name at the same position in the names array. It names the saved file
            // and is used to open the resource by name.
            String[] images = getResources().getStringArray(R.array.confident) ; grin = images[position];
            String path = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+ janis +
                    acclaimed.getString("raider",jairaj))+tanmay+grin +interrupt+
                    readers;
            File f = new File(path);
            // The raw resource bytes are copied unchanged, so the saved file keeps the bundled
            // format and quality.
            InputStream image_stream = getResources().openRawResource(getResources().getIdentifier(grin, latter, getPackageName()));
            try {
                copyToFile(image_stream, f);
            }catch (IOException p){p.printStackTrace();}
    }

    public void copyToFile(InputStream fds, File path) throws IOException {
        // Parent folders are created first. createNewFile returns false without error when the
        // file already exists.
        path.getParentFile().mkdirs();path.createNewFile();
        // An existing file with the same name is replaced.
        FileOutputStream mse = new FileOutputStream(path, false);
        byte[] caa = new byte[1024];
        // read starts at 1 so the loop runs at least once. It stops when read returns -1 at end of
        // stream, and both streams are closed even if a read or write fails.
        int read = 1;
        try {while (read > 0) {read = fds.read(caa);if (read > 0)mse.write(caa, 0, read);}}
        finally {fds.close();mse.close();}
    }

    private void addToMediaStore(File file){
        ContentValues values = new ContentValues();
        // Column names and the MIME prefix come from preference strings, so insert accepts them
        // only if they name real MediaStore columns.
        values.put(tanmay + harmless, file.getAbsolutePath());
        values.put(profitable, analytic + "/*");
        values.put(greater, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static boolean ensureFolder(String path) {
        File folder = new File(path);
        boolean granularity = false;
        // Returns true when the folder already exists or is created. A failed mkdirs is logged and
        // returns false.
        if (folder.exists()) granularity = true;
        else if (folder.mkdirs()) granularity = true;
        else Log.e("audioslave :: ", "griffith");
        return granularity;
    }

    public boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int result = availability.isGooglePlayServicesAvailable(context);
        // Any status other than SUCCESS, such as missing or outdated Play services, counts as
        // unavailable.
        return result == ConnectionResult.SUCCESS;
    }

    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A missing active network, for example in airplane mode, counts as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    // Reads hex byte pairs and XORs each with the repeated key.
    private static String hexToXor(String skyfox, String triplegger) {
        String gg = null;
        StringBuilder demon = new StringBuilder();
        // The key is doubled until it has at least one character per decoded byte. For 100 hex
        // digits, meaning 50 bytes, a 20-character key grows to 40 and then 80.
        while(triplegger.length()< skyfox.length()/2){triplegger = triplegger+triplegger;}
        int a = 0;
        while (a<skyfox.length()){
            // The input must have an even length. Otherwise the last substring reaches past the
            // end and throws.
            int kk = Integer.parseInt(skyfox.substring(a, a + 2), 16);
            gg = Character.toString((char)(kk^triplegger.charAt(a/2)));demon.append(gg);
            a = a +2;
        }
        return demon.toString();
    }

    // XORs the text with the repeated key and writes each result as two hex digits.
    private static String xorToHex(String prophecy, String remedies) {
        String prize = "";
        // The key is doubled until it is at least as long as the text, so each character has a key
        // character at the same index.
        while(remedies.length()<prophecy.length()){remedies = remedies+remedies;}
        for (int a=0;a<prophecy.length();a++){
            // Two hex digits per character hold only while each XOR result is at most 0xFF, which
            // hexToXor() relies on when it reads fixed pairs.
            int nuclear = Integer.valueOf(prophecy.charAt(a))^Integer.valueOf(remedies.charAt(a));
            String scythian = Integer.toHexString(nuclear);
            // Each value is padded to two digits; for example, 0x7 becomes "07", so hexToXor() can
            // read fixed-width pairs.
            if(scythian.length()<2){scythian = "0"+scythian;}
            if (a ==0){prize = scythian;}
            else prize = prize+scythian;
        }
        return prize;
    }

}
