/*
 * Fills a screen's buttons, texts and an optional rating bar from the "welding" SharedPreferences,
 * and uses stored counters plus a Gson-decoded Config to choose which ad placements to load,
 * preload or show. onCreate first reads every preference and counter. It then parses saying31 to
 * decide on an immediate ad for ownPackage and saying32 to decide on a preload for
 * gloucesterPackage. The "nitish" key works as a marker: it is set to another value before the
 * user leaves, and onResume compares it to tell a counted return, which keeps the screen, from any
 * other return, which finishes it. Three inner listeners close the screen, continue through a
 * possible ad, or open the store, a link or journalist.
 */
package com.talderex.wallpaper.buildingbestwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class adjunct extends Activity {


    /**
     * Compared with Config.ramkrishna in onCreate as one way to hide the second button.
     */
    String expectedGroup = "";

    /**
     * Loaded from preferences in onCreate; their sum gates hiding the second button, and its
     * parity chooses the link branch in LaunchClickListener.
     */
    long clicksA=0;
    long clicksB=0;
    long webminCount;
    long hamiltonCount;
    long cdrwCount;
    /**
     * Mirrors the "asin" preference; once it is 1 or more, the rating branch and
     * LaunchClickListener's store branch are skipped.
     */
    long asinCount;
    /**
     * Mirrors "filmed"; the rating branch is entered only while it is below 5.
     */
    long adCount;

    String defaultValue="";
    String altValue="";
    String limoValue ="";
    String islandsValue="";
    String vastName="";

    String jaguarName="";
    String sterileText="";
    String meridianText="";
    String electedText="";
    String siyabonaText="";
    String emptyString="";
    String analytic ="";
    String tippingText="";
    String radiantText="";
    String basinText="";

    String lackedUri="";
    /**
     * The neutral value of the "nitish" marker, which every reset writes back.
     */
    String savedValue="";
    String instructorPackage ="";
    String gloucesterPackage ="";
    String ownPackage ="";
    String targetPackage="";
    String fallbackUri="";
    String monoclonalUri="";

    Config defaultConfig;

    /**
     * Counts onResume calls for this instance; onCreate sets it to 0, so the first resume, which
     * follows creation, gives 1 and skips the return check.
     */
    long resumeCount = 0;

    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    /**
     * Intent flags from "verona", or from the "cobb" text when that key is absent; they are added
     * to the link intent in LaunchClickListener.
     */
    int flags;


    Button primaryButton;
    Button secondButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resumeCount = 0;

        defaultConfig = new Config();

        // Every key below comes from this one private file; missing strings default to "" and
        // missing longs to 0.
        prefs = this.getSharedPreferences("welding", this.MODE_PRIVATE);
        savedValue = prefs.getString("example","");
        ownPackage = prefs.getString("payday","");
        gloucesterPackage = prefs.getString("gloucester","");
        limoValue = prefs.getString("limo","");
        altValue = prefs.getString("nambi","");
        islandsValue = prefs.getString("islands","");
        instructorPackage = prefs.getString("instructor","");
        vastName = prefs.getString("vast","");
        jaguarName = prefs.getString("jaguar","");
        targetPackage = prefs.getString("mentioned","");
        emptyString = "";
        siyabonaText = prefs.getString("siyabona","");
        analytic = prefs.getString("positive","");
        meridianText = prefs.getString("meridian", "");
        tippingText = prefs.getString("tipping", "");
        sterileText = prefs.getString("sterile", "");
        electedText = prefs.getString("elected", "");
        radiantText = prefs.getString("radiant", "");
        monoclonalUri = prefs.getString("monoclonal", "");
        fallbackUri = prefs.getString("bloodhound", "");
        lackedUri = prefs.getString("lacked", "");
        basinText = prefs.getString("basin", "");

        defaultValue = prefs.getString("cobb", "");
        expectedGroup = prefs.getString("akshay", "");
        // Parsed before the layout is built, so the stored text must be an integer or
        // Integer.parseInt throws NumberFormatException.
        flags = Integer.parseInt(prefs.getString("verona",defaultValue));

        //reset saved value
        this.getSharedPreferences("welding", MODE_PRIVATE).edit().putString("nitish", savedValue).apply();

        Gson gson = new Gson();
        String json = prefs.getString("stoves", "");
        // The same "stoves" JSON is decoded again wherever a Config is needed, so onResume and
        // ContinueClickListener see whatever is stored at that moment.
        Config obj = gson.fromJson(json, Config.class);

        clicksA = prefs.getLong("gays",0);
        clicksB = prefs.getLong("prompts",0);
        webminCount = prefs.getLong("webmin",0);
        hamiltonCount = prefs.getLong("hamilton",0);
        cdrwCount = prefs.getLong("cdrw",0);
        asinCount = prefs.getLong("asin",0);
        adCount = prefs.getLong("filmed",0);

        // The layout must be set before findViewById. The listeners are built only after prefs is
        // assigned, because LaunchClickListener reads prefs in its field initializers.
        setContentView(R.layout.elegant);

        primaryButton = (Button) findViewById(R.id.seek);
        primaryButton.setText(prefs.getString("procedural",""));

        secondButton = findViewById(R.id.diecast);
        secondButton.setText(prefs.getString("elsevier",""));

        primaryButton.setOnClickListener(new LaunchClickListener(this));
        secondButton.setOnClickListener(new ContinueClickListener(this));

        Button b = (Button) findViewById(R.id.gameplay);

        final RatingBar ratingBar = (RatingBar) findViewById(R.id.captures);
        // Hidden by default; only the rating branch below makes it visible.
        ratingBar.setVisibility(View.GONE);

        b.setOnClickListener(new CloseClickListener(this));



        if(obj.saying31==null)
            obj.saying31="";

        // Runs before any AdHelper count or display call in this method.
        AdHelper.initPrefs(this);

        // saying31 drives the immediate ad for ownPackage; saying32 drives the gloucesterPackage
        // placement further down.
        ConfigParser config = new ConfigParser(obj.saying31);


        // Set only when four gates pass and AdHelper.shouldShowInterstitial agrees. The gates are:
        // ownPackage's two counts below impressionLimit and clickLimit, "asin" still 0, and
        // "foster" true. With the fallback limits of 0, the first two comparisons fail for any
        // count of zero or more, so no ad is loaded.
        boolean canDisplay = false;

        //Check what's showing: second config or banners
        if( (AdHelper.getFavoriteCount(this,ownPackage)<config.impressionLimit)
                && (AdHelper.getCommanderCount(this,ownPackage)<config.clickLimit)
                && (this.prefs.getLong("asin",0)<1)
                && ( this.prefs.getBoolean("foster",false) )) {

            if( AdHelper.shouldShowInterstitial(this,ownPackage, config.warmUp, config.interval, config.ringLimit) )
                canDisplay = true;
        }

        //show banners / start a/b test for button 2
        if((AdHelper.getFavoriteCount(this,instructorPackage)==0) && (!canDisplay) && (this.asinCount<1) && adCount<5){

            //set text
            TextView welcome = (TextView) findViewById(R.id.noise);
            // Reached only when instructorPackage's count is 0, canDisplay is false, asinCount is
            // below 1 and adCount is below 5; otherwise the "comic" text is shown instead.
            welcome.setText(prefs.getString("reliance",""));
            ratingBar.setVisibility(View.VISIBLE);


            //determine which button to hide
            gson = new Gson();
            json = prefs.getString("stoves", "");
            obj = gson.fromJson(json, Config.class);

            if(obj.saying32==null)
                obj.saying32="";

            // This branch requires canDisplay to be false, so the saying31 values later passed to
            // loadAd are never replaced here.
            config = new ConfigParser(obj.saying32);

            // Because && binds before ||, the second button is hidden in two cases. The first is
            // when "foster" is off or instructorPackage's count is 0, the click sum exceeds putin,
            // and ramkrishna equals expectedGroup. The second is when webminCount plus
            // hamiltonCount exceeds 15 and the click sum exceeds 1. Example: a click sum of 3,
            // putin 2 and a matching group hide it.
            if( ((!prefs.getBoolean("foster",false))||(AdHelper.getFavoriteCount(this,instructorPackage)==0)) &&
                    ((clicksA+clicksB)>obj.putin) && (obj.ramkrishna.equals(expectedGroup) ) ||
                    ((webminCount+hamiltonCount) > 15) && ( (clicksA+clicksB)>1 ) ){

                Button secondB = findViewById(R.id.diecast);
                secondB.setVisibility(View.GONE);

                Button primaryB = (Button) findViewById(R.id.seek);
                RelativeLayout.LayoutParams buttonLayoutParams = (RelativeLayout.LayoutParams) primaryB.getLayoutParams();

                buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
                // Clears the right alignment and centres the remaining button in its parent.
                buttonLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                primaryB.setLayoutParams(buttonLayoutParams);

                editor = prefs.edit();
                // Records each hide in "filmed"; after 5 hides the rating branch is no longer
                // entered.
                editor.putLong("filmed", prefs.getLong("filmed",0)+1);
                editor.apply();
                prefs = this.getSharedPreferences("welding", this.MODE_PRIVATE);

                // Keeps the in-memory counter equal to the value just stored.
                adCount = adCount +1;

            }

        }else{
            TextView welcome = (TextView) findViewById(R.id.noise);
            welcome.setText(prefs.getString("comic",""));
        }

        TextView a = (TextView) findViewById(R.id.causal);
        a.setText(prefs.getString("painful", ""));

        TextView create = (TextView) findViewById(R.id.schedules);
        create.setText(prefs.getString("kashif", ""));

        //show second config
        if(canDisplay){

            // Still holds the saying31 values here, so ownPackage's ad uses that network, ad unit
            // id and messageDelay.
            AdHelper.setAdType(config.network);

            AdHelper.loadAd(config.adUnitId, this, config.messageDelay, ownPackage);
        }

        //show first config
        if(obj.saying32==null)
            obj.saying32="";

        // Parses saying32 whichever branch ran above; obj comes from the same stored JSON either
        // way.
        config = new ConfigParser(obj.saying32);

        // Uses the same four gates as the ownPackage check, against saying32 limits for
        // gloucesterPackage. A pass only preloads; ContinueClickListener decides later whether to
        // display the ad.
        if( (AdHelper.getFavoriteCount(this,gloucesterPackage) < config.impressionLimit)
                && (AdHelper.getCommanderCount(this,gloucesterPackage) < config.clickLimit)
                && (this.prefs.getLong("asin",0)<1)
                && ( this.prefs.getBoolean("foster",false) )) {

            AdHelper.setAdType(config.network);

            AdHelper.preloadAd(config.adUnitId,this,gloucesterPackage);
        }


    }

    /**
     * Leaves the marker at savedValue when this instance ends.
     */
    @Override
    protected void onDestroy(){

        //reset saved value
        this.getSharedPreferences("welding", MODE_PRIVATE).edit().putString("nitish", savedValue).apply();

        super.onDestroy();
    }

    @Override
    protected void onResume(){
        super.onResume();

        resumeCount = resumeCount + 1;

        long resumeCountLocal = resumeCount;

        if(resumeCountLocal>1) {

            //check if user coming back from a click.
            boolean clickCome = false;
            if (resumeCountLocal > 1) {
                // A marker equal to limoValue or savedValue counts as a return, and altValue
                // counts only when AdHelper.currentItemId equals ownPackage. Because every reset
                // writes savedValue, a resume where nothing changed the marker also counts. A
                // different value written while away, such as chhandakValue from journalist or
                // islandsValue before the link opens, finishes the screen unless it equals one of
                // those values.
                if ((this.getSharedPreferences("welding", MODE_PRIVATE).getString("nitish", "").equals(limoValue))) {
                    clickCome = true;
                } else if ((this.getSharedPreferences("welding", MODE_PRIVATE).getString("nitish", "").equals(altValue))) {
                    if (!AdHelper.currentItemId.equals(ownPackage)) {
                        // The gloucesterPackage branch is empty, so that item leaves clickCome
                        // false, like any other item.
                        if (AdHelper.currentItemId.equals(gloucesterPackage)) {

                        } else {

                        }
                    } else{
                        clickCome = true;
                    }
                } else if ((this.getSharedPreferences("welding", MODE_PRIVATE).getString("nitish", "").equals(savedValue))) {
                    clickCome = true;
                }
            }

            if (clickCome) {
                Gson gson = new Gson();
                String json = prefs.getString("stoves", "");
                Config obj = gson.fromJson(json, Config.class);


                if (obj.saying32 == null)
                    obj.saying32 = "";

                ConfigParser config = new ConfigParser(obj.saying32);

                // Uses the same gates as in onCreate. A ready ad is kept only if
                // AdHelper.placementKeyAuth already equals gloucesterPackage; otherwise it is
                // destroyed and a gloucesterPackage ad is preloaded in its place. When no ad is
                // ready, one is preloaded.
                if ((AdHelper.getFavoriteCount(this, gloucesterPackage) < config.impressionLimit)
                        && (AdHelper.getCommanderCount(this, gloucesterPackage) < config.clickLimit)
                        && (this.prefs.getLong("asin", 0) < 1)
                        && (this.prefs.getBoolean("foster", false))) {

                    if (AdHelper.isAdReady(this)) {
                        if (!AdHelper.placementKeyAuth.equals(gloucesterPackage)) {
                            AdHelper.destroyAd(this);

                            AdHelper.setAdType(config.network);

                            AdHelper.preloadAd(config.adUnitId, this, gloucesterPackage);
                        }
                    } else {
                        AdHelper.setAdType(config.network);

                        AdHelper.preloadAd(config.adUnitId, this, gloucesterPackage);
                    }

                }
            }

            // Both branches put the marker back to savedValue, so the next resume starts from the
            // neutral value.
            if (!clickCome) {
                //reset saved value
                this.getSharedPreferences("welding", MODE_PRIVATE).edit().putString("nitish", savedValue).apply();
                finish();
            } else {
                this.getSharedPreferences("welding", MODE_PRIVATE).edit().putString("nitish", savedValue).apply();
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to AdHelper, and super is not called.
        AdHelper.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Finishes the activity when the gameplay button is tapped.
     */
    class CloseClickListener implements View.OnClickListener {

        final adjunct activity;

        CloseClickListener(adjunct activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {

            this.activity.finish();
        }
    }

    /**
     * Shows the gloucesterPackage ad only when the four saying32 gates pass,
     * shouldShowInterstitial agrees and AdHelper.isAdReady is true; every other path finishes the
     * activity at once.
     */
    class ContinueClickListener implements View.OnClickListener {

        final adjunct activity;

        ContinueClickListener(adjunct activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {

            //show first config
            Gson gson = new Gson();
            // Decodes on each tap, so limits changed in storage after onCreate take effect here.
            String json = prefs.getString("stoves", "");
            Config obj = gson.fromJson(json, Config.class);
            if(obj.saying32==null)
                obj.saying32="";

            ConfigParser config = new ConfigParser(obj.saying32);

            if( (AdHelper.getFavoriteCount(this.activity,gloucesterPackage) < config.impressionLimit)
                    && (AdHelper.getCommanderCount(this.activity,gloucesterPackage) < config.clickLimit)
                    && (activity.prefs.getLong("asin",0)<1)
                    && ( activity.prefs.getBoolean("foster",false) ) ){

                if( AdHelper.shouldShowInterstitial(this.activity,gloucesterPackage, config.warmUp, config.interval, config.ringLimit ) ){

                    if(AdHelper.isAdReady(this.activity)){

                        AdHelper.displayAd(this.activity,config.messageDelay,gloucesterPackage);
                    }
                    else
                        this.activity.finish();
                }
                else this.activity.finish();

            }else{
                this.activity.finish();
            }
        }
    }

    /**
     * Either opens this app's own store page, when the rating branch's conditions still hold, or
     * opens a configured link or journalist.
     */
    class LaunchClickListener implements View.OnClickListener {

        final adjunct activity;

        /**
         * These initializers run when onCreate builds the listener, so this Config is decoded once
         * from the JSON stored at that moment and not refreshed per tap.
         */
        Gson gson = new Gson();
        String json = prefs.getString("stoves", "");
        Config config = gson.fromJson(json, Config.class);

        LaunchClickListener(adjunct activity) {

            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Uses the same conditions as the rating branch in onCreate. Success adds one to
            // "asin", which then blocks this branch, the rating branch and every ad gate that
            // reads "asin". If openMarket throws ActivityNotFoundException, the screen closes and
            // nothing is recorded.
            if(AdHelper.getFavoriteCount(this.activity,instructorPackage)==0 && (this.activity.asinCount<1) && (this.activity.adCount<5)) {

                try {
                    this.activity.openMarket(this.activity,this.activity.getPackageName());

                    this.activity.editor = this.activity.prefs.edit();
                    this.activity.editor.putLong("asin", this.activity.prefs.getLong("asin", 0) + 1);
                    this.activity.editor.apply();
                    adjunct.this.prefs = adjunct.this.getSharedPreferences("welding", MODE_PRIVATE);
                    this.activity.asinCount = this.activity.asinCount + 1;
                }catch(ActivityNotFoundException e){

                    this.activity.finish();
                }

            }else{

                // Since && binds first, the link opens when the click sum is even and premier in
                // lower case equals vastName, or whenever it equals jaguarName. Example: a sum of
                // 4 with a vastName match opens the link, while a sum of 3 with the same match
                // goes to journalist.
                if((this.activity.clicksA+this.activity.clicksB)%2 == 0 && config.premier.toLowerCase().equals(vastName) || config.premier.toLowerCase().equals(jaguarName)){
                    Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse(lackedUri + this.activity.prefs.getString("dems","") ) );
                    intent.addFlags(flags);
                    try {
                        // The marker is written before starting the link so onResume can test it
                        // on return; a failed start finishes the screen instead.
                        getSharedPreferences("welding", MODE_PRIVATE).edit().putString("nitish", islandsValue).apply();
                        this.activity.startActivity(intent);
                    }
                    catch(ActivityNotFoundException anf){
                        this.activity.finish();
                    }

                }else {
                    // Opens journalist on top without finishing this screen.
                    adjunct.this.startActivity(new Intent(activity,journalist.class));
                }
            }
        }
    }

    /**
     * Looks for an activity of targetPackage that handles monoclonalUri plus packageName and, if
     * found, starts it directly as a new task with CLEAR_TOP. Otherwise it starts the plain
     * fallbackUri plus packageName intent and lets the system choose. An ActivityNotFoundException
     * from that fallback reaches the caller.
     */
    public void openMarket(Context ctx, String packageName){

        Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse(monoclonalUri+packageName));
        final PackageManager pm = ctx.getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);

        boolean willStart = false;

        for (final ResolveInfo info : matches) {

            // Only the first matching activity is used, because the loop breaks after starting it.
            if(info.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
                final ComponentName cn = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                intent.setComponent(cn);
                ctx.startActivity(intent);
                willStart= true;
                break;
            }
        }
        if( !willStart ){
            ctx.startActivity(new Intent( Intent.ACTION_VIEW, Uri.parse(fallbackUri+packageName)));
        }
    }

}
