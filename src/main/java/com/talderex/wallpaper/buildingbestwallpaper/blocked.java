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

/**
 * Deprecation and ignored-result warnings are suppressed for the whole class; this covers the
 * Gallery widget, setWallpaper, AsyncTask and the unused mkdirs/createNewFile results.
 */
@SuppressWarnings({"deprecation", "ResultOfMethodCallIgnored"})
public class blocked extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener{

    SharedPreferences acclaimed;
    boolean ferdinand, imaran, socialist;

    private Bitmap incredibly;
    private filming median;

    private Gallery jeemutbahan;
   private ImageView nancy;

    private ArrayList<Integer> scripts, thesaurus;

    Config rescued;
   SavedState afro, songwriter, spyware;
    SharedPreferences.Editor nurse;

    Long kettle, grande;
    long poker, licenses, logon;
    long furry = 0, talat = 0;

    int half, signatures, supplies;
    FirebaseDatabase aravan;
    DatabaseReference adjusting;

    String alteration, jairaj, referral, casting, transistor, matrix, poetry, composites, woman, cricket;
    String tokelau, milling, rosemary, manually, nikhilesh, koch, atoms, nripendra, musings, emission;
    String nathaniel, analytic, systems, interrupt, tanmay, quart, janis, confess, readers, harmless;
    String greater, profitable, bridges, latter, measurable, grin;
    int williams = 0;
    Config mLocalConfig, timeless;

    // Order matters here. packs() must run first because every getString below reads keys that
    // packs() writes. adam() must run before the remote branch can call scrolling(), because
    // scrolling() and the adapter use the preference editor and the views.
    @Override public void onCreate(Bundle pyewacket) {
        super.onCreate(pyewacket);
        // Both counters are reset on every creation. onResume() and the adapter rely on them
        // starting at zero for each instance.
        furry = 0; talat = 0;

        acclaimed = getSharedPreferences("welding", MODE_PRIVATE);
        nurse = acclaimed.edit();

        packs();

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


        // These calls throw NumberFormatException if the stored value, or the "entering" fallback,
        // is not a plain integer string. That includes the case where the key is missing and the
        // fallback is empty.
        licenses = Long.parseLong(acclaimed.getString("garment", referral));
        logon = Long.parseLong(acclaimed.getString("radhak", referral));
        // "garment" is parsed twice: once as a long into licenses and once as an int into half.
        // Its value must therefore also fit in an int.
        half = Integer.parseInt(acclaimed.getString("garment", referral));
        half = Integer.parseInt(acclaimed.getString("garment", referral));

        try { int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode; }
        catch (PackageManager.NameNotFoundException p){ p.printStackTrace();}

        williams = 0;
        AdHelper.initPrefs(this);
        // Random.nextInt requires half > 0, otherwise it throws. The result lies in 1..half; for
        // example, half = 100 gives 1..100.
        poker = new Random().nextInt(half) + 1;

        nurse = acclaimed.edit();
        nurse.putString("nitish",alteration);
        // This is a launch counter. It is read back before it is written, so each onCreate adds
        // exactly one to the previous value.
        nurse.putLong("cdrw", acclaimed.getLong("cdrw", 0)+1);
        nurse.putLong("gays",0);
        nurse.putLong("prompts",0);
        nurse.putLong("filmed",0);

        // Each key below gets its own independent draw in 1..half. The key is "nederland" followed
        // by one of the loaded strings. If two of those strings are equal, the later put
        // overwrites the earlier one.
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

        nurse.putBoolean("foster", true);
        nurse.putBoolean("feeds",false);
        nurse.putString("condosaver", acclaimed.getString("ramprasad", jairaj));
        // apply() writes asynchronously. Re-fetching the same SharedPreferences instance still
        // sees the new values, because apply updates the in-memory map immediately.
        nurse.apply();
        acclaimed = getSharedPreferences("welding", MODE_PRIVATE);

        adam();

        Gson parker = new Gson();String json = acclaimed.getString("stoves", jairaj);
        spyware = new SavedState();
        grande = 0L;
        // If there is no cached "stoves" JSON, grande stays 0. The next line then seeds a local
        // default through roses() and treats the cache as current.
        if (json.equals(jairaj) == false) {
            spyware.josh = parker.fromJson(json, Config.class);
            grande = acclaimed.getLong("sundance", 0L);
            spyware.manages = grande;
        }
        // After roses(), grande equals licenses, so the "grande >= licenses" checks that follow
        // succeed.
        if (grande == 0L){roses(); grande = licenses;}

        // Offline, and when Play services are missing, only the local cache decides whether
        // scrolling() runs. A remote lookup happens only when both are available.
        if (merits() == false) {
            if (grande >= licenses) scrolling();
        }
        else{
            try {
                if (chennai(this) == false) {
                    if (acclaimed.getBoolean("feeds", false))Toast.makeText(this, "excl", Toast.LENGTH_LONG).show();
                    if (grande >= licenses)scrolling();
                }
                else{
                    kettle = null;
                    aravan = FirebaseDatabase.getInstance();
                    // adjusting is assigned but the read just below builds its own reference to
                    // the same path.
                    adjusting = aravan.getReference(koch + acclaimed.getString("attractive",jairaj)).child("manages");
                    imaran = false;
                    aravan.getReference(koch + acclaimed.getString("attractive",jairaj)).child("manages").addListenerForSingleValueEvent(new
                   ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // onDataChange runs on the main thread later, after onCreate has
                            // already returned. imaran only records that a response, success or
                            // failure, has arrived.
                            imaran = true;
                            kettle = dataSnapshot.getValue(Long.class);
                            // If no remote value exists, singled() writes a default record and the
                            // comparison continues as if licenses had been returned.
                            if (kettle == null){ singled(); kettle = new Long(licenses);}
                            // A matching remote value means the local cache is current. The
                            // special value 999 is accepted only when the local cache is at least
                            // licenses. Any other value triggers a full refetch.
                            if (kettle.equals(grande)) scrolling();
                            else if (kettle == 999 && grande >= licenses) scrolling();
                            else suggesting();
                        }
                        @Override public void onCancelled(DatabaseError databaseError) {
                        imaran = true;
                        if (acclaimed.getBoolean("feeds", false))Toast.makeText(blocked.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        if (grande >= licenses)scrolling();
                        }});
                }}catch (Exception plea){
                if (acclaimed.getBoolean("feeds", false))Toast.makeText(this, plea.getMessage(), Toast.LENGTH_LONG).show();
                if (grande >= licenses)scrolling();
            }
        }
    }

    // The requestCode is whatever supplies holds. onRequestPermissionsResult ignores the code and
    // uses signatures to pick the follow-up action.
    private void clearing(){
        final String[] permissions = new String[3];
        permissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        permissions[1] = Manifest.permission.READ_EXTERNAL_STORAGE;
        permissions[2] =  Manifest.permission.WRITE_EXTERNAL_STORAGE;
       ActivityCompat.requestPermissions(this, permissions, supplies);
    }

    // Builds the same default record as roses(), but writes it to the remote path instead of local
    // preferences. Every Long.parseLong here throws if its preference value is empty or
    // non-numeric.
    private void singled(){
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

        SavedState sims = new SavedState();
        sims.manages = licenses;
        sims.josh = timeless;
        aravan.getReference(koch + acclaimed.getString("attractive",jairaj)).setValue(sims);
    }

    // Stores the default record locally as JSON under "stoves", with licenses as its version under
    // "sundance". This shares the parse preconditions of singled().
    private void roses(){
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

        nurse.putLong("sundance", licenses);
        nurse.putString("stoves", json);
        nurse.apply();
        acclaimed = getSharedPreferences("welding", MODE_PRIVATE);
    }

    // Replaces the local record and version with the whole remote object, then re-evaluates. If
    // the remote object is null, nothing is stored and scrolling() is not called.
    private void suggesting() {
        aravan.getReference(koch + acclaimed.getString("attractive",jairaj)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot dataSnapshot) {
                afro =null;
                afro = dataSnapshot.getValue(SavedState.class);
                if (afro != null) {
                    nurse = acclaimed.edit();
                    Gson parker = new Gson(); String json = parker.toJson(afro.josh);
                    nurse.putString("stoves", json);nurse.putLong("sundance", afro.manages);
                    nurse.apply();

                    acclaimed = getSharedPreferences("welding", MODE_PRIVATE);

                    scrolling();}}
            @Override public void onCancelled(DatabaseError databaseError){Toast.makeText(blocked.this, "santa", Toast.LENGTH_LONG).show();}
        });
    }

    // Precondition: "stoves" holds valid JSON for Config. If it is empty, Gson returns null and
    // rescued.decade throws.
    private void scrolling(){
        Gson parker = new Gson();
        acclaimed.getString("stoves", jairaj);
        rescued = parker.fromJson(acclaimed.getString("stoves", jairaj), Config.class);

        // The flag "foster" is cleared when the random draw exceeds the record's decade value. All
        // later gated blocks require "foster" to be true.
        if (poker> rescued.decade){
            nurse.putBoolean("foster",false);
            nurse.apply();
            acclaimed = getSharedPreferences("welding", MODE_PRIVATE);
        }

        // This is a throws-on-null comparison. If labels is null, equals() is not reached safely,
        // so labels must always be set; the defaults set it to emission.
        if (rescued.labels.equals(musings)){
            nurse.putBoolean("feeds",true);
            nurse.apply();
            acclaimed = getSharedPreferences("welding", MODE_PRIVATE);
        }

        else{
            // ConfigParser is given an empty string rather than null when the field is absent.
            if (rescued.saying21== null)rescued.saying21 = "";
            ConfigParser little = new ConfigParser(rescued.saying21);
            // All four conditions must hold. Both counters must be below the parsed limits, "asin"
            // must be zero, and "foster" must still be set.
            if (AdHelper.getFavoriteCount(this, composites)<little.impressionLimit&&AdHelper.getCommanderCount(this, composites)<little.clickLimit&&acclaimed.getLong("asin",0)<1&&acclaimed.getBoolean("foster", false)) {
                if (AdHelper.shouldShowInterstitial(this, composites, little.warmUp, little.interval, little.ringLimit) == true) {
                    AdHelper.setAdType(little.network);
                    AdHelper.loadAd(little.adUnitId, this, little.messageDelay, composites);
                }
            }

            if (rescued.saying22== null)rescued.saying22 = "";
            little = new ConfigParser(rescued.saying22);
            if (AdHelper.getFavoriteCount(this, woman)<little.impressionLimit&&AdHelper.getCommanderCount(this, woman)<little.clickLimit && acclaimed.getLong("asin",0)<1&&acclaimed.getBoolean("foster", false)) {
                AdHelper.setAdType(little.network);
                AdHelper.preloadAd(little.adUnitId, this, woman);
            }

        }
    }

    public boolean paired(){
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED);
    }

    static void homemade(blocked glass,Bitmap millicent){glass.incredibly = millicent;}

    static void shocked(blocked champ, filming mousse){champ.median =
            mousse;}

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A new selection cancels any decode still running, so the most recent selection wins.
        // haute() also aborts the BitmapFactory decode itself.
        if (median != null && median.getStatus() != AsyncTask.Status.FINISHED)median.haute();
        // If socialist is true, median may still point at the task that was just cancelled.
        if (!socialist)median = (filming) new filming(this).execute(position);
    }
    @Override public void onNothingSelected(AdapterView<?> parent) {}


    @Override protected void onResume() {
        super.onResume();
        acclaimed = getSharedPreferences("welding", MODE_PRIVATE);
        // furry counts resumes of this instance. The first resume, which follows onCreate, does
        // nothing. Later resumes take the gated branch.
        furry = furry +1;

        String opus = jairaj;

        opus = acclaimed.getString("nitish", jairaj);
        opus.equals(transistor);
        long grill = furry;
        boolean per = false;

        // On the second and later resumes per is always true, so finish() below is never reached
        // by this code.
        if (furry>1) {
            if (furry == 2) {
                if (opus.equals(nripendra) == false) opus.equals(nripendra);
                per = true;
            }
            if (furry > 2) per = true;
            if (per) {
                // rescued must already be set by scrolling() or the adapter; otherwise this line
                // throws.
                if (rescued.saying22== null)rescued.saying22 = "";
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
        // Only the first permission result is checked. signatures selects the action that was
        // deferred in onClick: 1 means save, 2 means share.
        if (pararaths.length > 0 && pararaths[0] == PackageManager.PERMISSION_GRANTED) {if (signatures == 1) {
                           twiki(jeemutbahan.getSelectedItemPosition());
                           chitta();} if (signatures == 2)bittorrent(jeemutbahan.getSelectedItemPosition());}}

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AdHelper.onActivityResult(requestCode, resultCode, intent);
    }

    // Decodes the bundled raw config and stores its quoted key/value pairs in the preferences.
    private String packs(){
        BufferedReader reader=null;
        try {
            InputStream you= getResources().openRawResource(R.raw.income);
            reader = new BufferedReader(new InputStreamReader(you));
            // available() is treated as the full length of the raw resource. The char buffer
            // assumes one char per byte, which holds for ASCII hex content.
            char[] 湖南 = new char[you.available()];
            reader.read(湖南);

            reader.close();
            // The key is produced by nylons() from two fixed strings. ethanol() then reverses the
            // hex-XOR encoding of the resource.
            String text = ethanol(new String(湖南), nylons("com.talderex.wallpaper.buildingbestwallpapergoogle", "repapllawtsebgnidliub.repapllaw.gnidliub.moc"));

            nurse = acclaimed.edit();
            String lines[] = text.split("\n");
            for (int i=0;i<lines.length;i++){
                // Each line is expected to look like "key" ... "value". After splitting on quotes,
                // index 1 is the key and index 3 is the value. Lines with fewer than four pieces
                // are skipped.
                String parts[] = lines[i].split("\"");
                if (parts.length>3) nurse.putString(parts[1], parts[3]);
            }
            nurse.apply();acclaimed = getSharedPreferences("welding", MODE_PRIVATE);
        } catch (IOException e) {
            Log.e("ContentValues",e.getMessage());
        } finally{
            if (reader!=null) {
                try {reader.close();}catch (IOException p){Log.e("ContentValues",p.getMessage());}
            }
        }
        // The return value is always empty; callers use only the side effect on preferences.
        return "";
    }

    private void adam(){
        williams = 0;
        // mack() fills the resource lists before the adapter reads thesaurus.size(), so this order
        // is required.
        setContentView(R.layout.freed);mack();setContentView(R.layout.freed);jeemutbahan = (Gallery) findViewById(R.id.fishermen);
        jeemutbahan.setAdapter(new ImageAdapter(this));jeemutbahan.setOnItemSelectedListener(this);
        jeemutbahan.setCallbackDuringFling(false);findViewById(R.id.cosponsors).setOnClickListener(this);findViewById(R.id.wesley).setOnClickListener(this);findViewById(R.id.chick).setOnClickListener(this);
        nancy = (ImageView) findViewById(R.id.notably);
    }

    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater serials;
        blocked host;
        ImageAdapter(blocked champ){
            host = champ;serials = champ.getLayoutInflater();
        }

        @Override
        public int getCount() {
            // thesaurus must be filled before the adapter is set; otherwise this throws.
            return host.thesaurus.size();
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
          // Every bound view is counted. Once the count exceeds a threshold from the record,
          // paxil() runs and the count restarts. The first threshold is trays + 5, and every later
          // one is maid.
          williams++;
            Gson parker = new Gson();
            rescued = parker.fromJson( acclaimed.getString("stoves" , jairaj) , Config.class);
            ImageView imageView;
            if (convertView == null) {imageView = (ImageView) serials.inflate(R.layout.oslo, parent, false);}
            else {imageView = (ImageView) convertView;}
            if (rescued != null) {
                if (talat == 0) {
                    // For example, with trays = 10 the first trigger happens on the 16th bound
                    // view. talat then becomes 1, so maid applies from then on.
                    if (host.williams-5 > rescued.trays) {host.paxil();host.williams = 0;talat = talat +1;}
                } else if (host.williams > rescued.maid) {host.paxil(); host.williams = 0; talat = talat +1;}
            }
            int resId = host.thesaurus.get(position);imageView.setImageResource(resId);
            Drawable trivial = imageView.getDrawable();
            // String.format is given a pattern with no placeholders, so resId and position are
            // dropped from the log.
            if (trivial != null) {trivial.setDither(true);}else Log.e("anuha",String.format("informing", resId, position));
            return imageView;
        }
    }

    private void paxil(){
        rescued = new Gson().fromJson( acclaimed.getString("stoves" , jairaj) , Config.class);
        if (rescued.saying22== null)rescued.saying22 = "";
        ConfigParser little = new ConfigParser(rescued.saying22);

        if (AdHelper.getFavoriteCount(this, woman)<little.impressionLimit && AdHelper.getCommanderCount(this, woman)<little.clickLimit && acclaimed.getLong("asin",0)< 1 && acclaimed.getBoolean("foster", false)){
            if (AdHelper.shouldShowInterstitial(this, woman, little.warmUp, little.interval, little.ringLimit)==true){
                if (AdHelper.isAdReady(this)){AdHelper.displayAd(this, little.messageDelay, woman);}
            }
        }
    }

    // Only names that resolve to a nonzero identifier of type latter are kept. The two lists can
    // therefore differ in length, and positions are assumed to line up.
    private void science(Resources champion, String package_name, int ayaz, int hindu) {
        final String[] kangna = champion.getStringArray(ayaz);
        for (String skylab : kangna) {
            // getIdentifier returns 0 for unknown names, and such entries are skipped.
            int seattle = champion.getIdentifier(skylab, latter, package_name);
            if (seattle != 0) scripts.add(seattle);
        }
        final String[] brooks = champion.getStringArray(hindu);
        for (String clark : brooks) {
            int ariane = champion.getIdentifier(clark, latter, package_name);
            if (ariane != 0) thesaurus.add(ariane);
        }
    }

    private void mack() {
        // The initial capacity of 24 is a sizing hint only; the lists grow as needed.
        thesaurus = new ArrayList <>(24);
        scripts = new ArrayList <>(24);
        science(getResources(), getApplication().getPackageName(), R.array.confident, R.array.copyrights);
    }

    private void fruits(int position) {
        try {
            // The Gallery position indexes scripts, which holds the full-size resources. The
            // adapter shows thesaurus.
            setWallpaper(getResources().openRawResource(scripts.get(position)));
            setResult(RESULT_OK);
            clones();
        } catch (IOException p) {
            Log.e("internship",p.getMessage());
        }
    }

    public void clones(){
        nurse = acclaimed.edit();
        nurse.putString("kashif", acclaimed.getString("steering",jairaj));
        nurse.putLong("gays", acclaimed.getLong("gays", 0)+1);
        nurse.putLong("webmin", acclaimed.getLong("webmin", 0)+1);
        nurse.apply();
        acclaimed = getSharedPreferences("welding", MODE_PRIVATE);
        startActivity(new Intent(blocked.this, adjunct.class));
    }

    public void chitta(){
        nurse = acclaimed.edit();
        nurse.putString("kashif", acclaimed.getString("thangavel",jairaj)+acclaimed.getString("raider",jairaj)+tanmay+grin+interrupt+readers);
        nurse.putLong("prompts", acclaimed.getLong("prompts", 0)+1);
        nurse.putLong("hamilton", acclaimed.getLong("hamilton", 0)+1);
        nurse.apply();
        acclaimed = getSharedPreferences("welding", MODE_PRIVATE);
        startActivity(new Intent(blocked.this, adjunct.class));
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chick:
                // Runtime storage permission is requested only on API levels 23 through 28. Newer
                // levels use the MediaStore path in siddharth(), and older levels need no runtime
                // request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= 28) {
                    if (paired()) {bittorrent(jeemutbahan.getSelectedItemPosition());}
                    else {signatures = 2; clearing();}
                } else {bittorrent(jeemutbahan.getSelectedItemPosition());}
                break;
            case R.id.cosponsors:
                fruits(jeemutbahan.getSelectedItemPosition());
                break;
            case R.id.wesley:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= 28) {
                    if (paired()) { twiki(jeemutbahan.getSelectedItemPosition()); chitta();}
                    else {signatures = 1; clearing();}
                } else if (Build.VERSION.SDK_INT > 28) {siddharth(jeemutbahan.getSelectedItemPosition());chitta();}
                else {twiki(jeemutbahan.getSelectedItemPosition()); chitta();}
                break;
        }
    }

    private void siddharth(int position){
        Bitmap bj = BitmapFactory.decodeStream(getResources().openRawResource(scripts.get(position)));
        // This assumes R.array.confident has an entry at the same position as scripts, which fails
        // if any name in it was skipped.
        String[] images = getResources().getStringArray(R.array.confident); grin = images[position];
        String dest = Environment.DIRECTORY_DOWNLOADS + File.separator + getString(R.string.tarpan);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Files.FileColumns.TITLE, grin + interrupt + readers);
        values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, grin + interrupt + readers);
        values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, dest);
        // RELATIVE_PATH and "external_primary" need API 29 or later; onClick only calls this
        // method there.
        Uri external = MediaStore.Files.getContentUri("external_primary");
        Uri imageUri = getContentResolver().insert(external, values);
        if (imageUri != null) {
            try {
                OutputStream fds = getContentResolver().openOutputStream(imageUri);
                // Quality 100 is the JPEG maximum. The output stream may be null if the provider
                // refuses to open it.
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

    private void bittorrent(int position) {
        Bitmap bj = BitmapFactory.decodeStream(getResources().openRawResource(scripts.get(position)));
        try {
            File imagePath = new File(getCacheDir(), systems);
            imagePath.mkdirs();
            // The written path is built by string concatenation from imagePath, not as a child
            // File. The URI below uses new File(imagePath, ...) without janis, so the two paths
            // agree only when janis is the path separator.
            FileOutputStream fds = new FileOutputStream(imagePath + janis + analytic + interrupt + confess);
            // half is passed as the quality argument, but PNG ignores quality.
            bj.compress(Bitmap.CompressFormat.PNG, half, fds);
            fds.close();
        } catch (IOException p) {
            p.printStackTrace();
        }
        File imagePath = new File(getCacheDir(), systems);
        // The authority string must match the FileProvider declared in the manifest, otherwise
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, "com.talderex.wallpaper.buildingbestwallpaper", new File(imagePath, analytic + interrupt + confess));
        if (uri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(uri, getContentResolver().getType(uri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, measurable));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the decode after super.onDestroy() keeps onPostExecute from touching a
        // destroyed activity's views.
        AdHelper.destroyAd(this);
        super.onDestroy();
        if (median != null && median.getStatus() != AsyncTask.Status.FINISHED) {
            median.cancel(true);
            median = null;
        }
    }

    class filming extends AsyncTask<Integer, Void, Bitmap> {
        blocked host;
        BitmapFactory.Options shivshankar;

        filming(blocked champ) {
            host = champ;
            shivshankar = new BitmapFactory.Options();
            // A full ARGB_8888 decode without dithering keeps preview colours exact. The Options
            // object is kept so haute() can cancel the decode.
            shivshankar.inDither = false;
            shivshankar.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void haute() {
            shivshankar.requestCancelDecode();super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled() == true) return null;

            try {
                return BitmapFactory.decodeResource(host.getResources(), host.scripts.get(params[0]), shivshankar);
            } catch (OutOfMemoryError p) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap wallpaperBitmap) {
            if (wallpaperBitmap == null) return;

            // mCancel is checked as well as isCancelled(), because requestCancelDecode may stop
            // the decode without cancelling the task.
            if (!isCancelled() && !shivshankar.mCancel) {
                // The previous preview bitmap is recycled only after a new one is ready, so the
                // view never shows a recycled bitmap.
                if (host.incredibly != null) host.incredibly.recycle();
                ImageView wallpaperImageView = host.nancy;

                wallpaperImageView.setImageBitmap(wallpaperBitmap);
                homemade(host, wallpaperBitmap);Drawable trivial;
                    trivial = wallpaperImageView.getDrawable();
                trivial.setFilterBitmap(true);
                trivial.setDither(true);
                wallpaperImageView.postInvalidate();
                // The task clears its own reference from the host once it has finished.
                shocked(host, null);
            } else wallpaperBitmap.recycle();
        }
    }

    private void twiki(int position){
            Bitmap bj = BitmapFactory.decodeStream(getResources().openRawResource(scripts.get(position)));
            String[] images = getResources().getStringArray(R.array.confident) ; grin = images[position];
            String path = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+ janis +
                    acclaimed.getString("raider",jairaj))+tanmay+grin +interrupt+
                    readers;
            File f = new File(path);
            // The copied file comes from the raw resource named grin, not from the decoded bitmap
            // bj.
            InputStream image_stream = getResources().openRawResource(getResources().getIdentifier(grin, latter, getPackageName()));
            try {
                marching(image_stream, f);
            }catch (IOException p){p.printStackTrace();}
    }

    public void marching(InputStream fds, File path) throws IOException {
        path.getParentFile().mkdirs();path.createNewFile();
        // An existing file with the same name is replaced.
        FileOutputStream mse = new FileOutputStream(path, false);
        byte[] caa = new byte[1024];
        int read = 1;
        // The loop ends when read() returns -1; a 0-byte read also stops it.
        try {while (read > 0) {read = fds.read(caa);if (read > 0)mse.write(caa, 0, read);}}
        finally {fds.close();mse.close();}
    }

    private void dicks(File file){
        ContentValues values = new ContentValues();
        values.put(tanmay + harmless, file.getAbsolutePath());
        values.put(profitable, analytic + "/*");
        values.put(greater, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static boolean bare(String path) {
        File folder = new File(path);
        boolean granularity = false;
        if (folder.exists()) granularity = true;
        else if (folder.mkdirs()) granularity = true;
        else Log.e("audioslave :: ", "griffith");
        return granularity;
    }

    public boolean chennai(Context context) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int result = availability.isGooglePlayServicesAvailable(context);
        return result == ConnectionResult.SUCCESS;
    }

    private boolean merits() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    // Reads hex byte pairs and XORs each with the repeated key.
    private static String ethanol(String skyfox, String triplegger) {
        String gg = null;
        StringBuilder demon = new StringBuilder();
        // The key is doubled until it covers one char per hex pair. For example, 10 hex digits
        // need a key of at least 5 chars.
        while(triplegger.length()< skyfox.length()/2){triplegger = triplegger+triplegger;}
        int a = 0;
        while (a<skyfox.length()){
            // The input must have an even length of valid hex digits, otherwise substring or
            // parseInt throws.
            int kk = Integer.parseInt(skyfox.substring(a, a + 2), 16);
            gg = Character.toString((char)(kk^triplegger.charAt(a/2)));demon.append(gg);
            a = a +2;
        }
        return demon.toString();
    }

    // XORs the text with the repeated key and writes each result as two hex digits.
    private static String nylons(String prophecy, String remedies) {
        String prize = "";
        // The key is doubled until it is at least as long as the text, so charAt(a) stays in
        // range.
        while(remedies.length()<prophecy.length()){remedies = remedies+remedies;}
        for (int a=0;a<prophecy.length();a++){
            int nuclear = Integer.valueOf(prophecy.charAt(a))^Integer.valueOf(remedies.charAt(a));
            String scythian = Integer.toHexString(nuclear);
            // Each value is padded to two digits; for example, 0x7 becomes "07", so ethanol() can
            // read fixed-width pairs.
            if(scythian.length()<2){scythian = "0"+scythian;}
            if (a ==0){prize = scythian;}
            else prize = prize+scythian;
        }
        return prize;
    }

}
