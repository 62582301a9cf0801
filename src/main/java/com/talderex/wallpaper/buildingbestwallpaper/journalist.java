/*
 * Shows eight entries, each made of a text from its own key, a label from "ottawa" and an image
 * whose tap opens a store page for a package name read from another key. onCreate writes
 * chhandakValue into the "nitish" marker that adjunct tests on its next resume. It then decodes
 * the stored Config and, if saying41's gates pass, loads an ad for manualPackage. openMarket
 * follows adjunct's version, except that a fallback with no handler is ignored.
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
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class journalist extends Activity {

    SharedPreferences prefs;

    String lackedUri="";
    String targetPackage="";
    String fallbackUri="";
    String monoclonalUri="";
    /**
     * Placement key for this screen's ad counts and for loadAd.
     */
    String manualPackage="";
    String emptyString = "";
    /**
     * Written into the "nitish" marker on creation; adjunct finishes on return unless this equals
     * limoValue or savedValue, or equals altValue while AdHelper.currentItemId is ownPackage.
     */
    String chhandakValue="";
    String themeText="";
    String budgetsText="";
    String basinText="";


    SharedPreferences.Editor editor;

    public void exits(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The layout must be set before any findViewById below.
        setContentView(R.layout.peace);

        Button exit = (Button) findViewById(R.id.patches);
        exit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Read after the exit button is wired, but before any other lookup; the image listeners
        // read prefs only at tap time.
        prefs = this.getSharedPreferences("welding", this.MODE_PRIVATE);

        emptyString = "";
        chhandakValue = prefs.getString("chhandak",emptyString);
        manualPackage = prefs.getString("feng",emptyString);
        monoclonalUri = prefs.getString("monoclonal", emptyString);
        fallbackUri = prefs.getString("bloodhound", emptyString);
        lackedUri = prefs.getString("lacked", emptyString);
        basinText = prefs.getString("basin", emptyString);
        targetPackage = prefs.getString("mentioned",emptyString);
        themeText = prefs.getString("theme", emptyString);
        budgetsText = prefs.getString("budgets", emptyString);


        // Written once per creation, before the user can leave, so adjunct's next resume sees it.
        getSharedPreferences("welding", MODE_PRIVATE).edit().putString("nitish",chhandakValue).apply();

        // Each of the eight blocks reuses subNote, image and l for its own views, with the text
        // from its own key, the label from "ottawa" and the image opening the package named under
        // its own key.
        TextView subNote = (TextView) findViewById(R.id.stops);
        subNote.setText(prefs.getString("remortgage", emptyString));
        TextView level1 = (TextView) findViewById(R.id.albany);
        level1.setText(prefs.getString("judgment", emptyString));
        ImageView image = (ImageView) this.findViewById(R.id.gamefaqs);
        TextView l = (TextView) findViewById(R.id.headsets);
        l.setText(prefs.getString("ottawa", emptyString));
        image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The package key is looked up when tapped, so a value changed in storage after
                // creation is used.
                openMarket(journalist.this,prefs.getString("walmart",emptyString));
            }
        });

        subNote = (TextView) findViewById(R.id.holding);
        subNote.setText(prefs.getString("negotiate", emptyString));
        image = (ImageView) this.findViewById(R.id.opteron);
        l = (TextView) findViewById(R.id.kundir);
        l.setText(prefs.getString("ottawa", emptyString));
        image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openMarket(journalist.this,prefs.getString("boca",emptyString));
            }
        });

        subNote = (TextView) findViewById(R.id.notebooks);
        subNote.setText(prefs.getString("rude", emptyString));
        image = (ImageView) this.findViewById(R.id.chinnadurai);
        l = (TextView) findViewById(R.id.bandwidth);
        l.setText(prefs.getString("ottawa", emptyString));
        image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openMarket(journalist.this,prefs.getString("appleton",emptyString));
            }
        });


        subNote = (TextView) findViewById(R.id.subsidy);
        subNote.setText(prefs.getString("reese", emptyString));
        image = (ImageView) this.findViewById(R.id.involving);
        l = (TextView) findViewById(R.id.pressure);
        l.setText(prefs.getString("ottawa", emptyString));
        image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openMarket(journalist.this,prefs.getString("wreck",emptyString));
            }
        });

        subNote = (TextView) findViewById(R.id.born);
        subNote.setText(prefs.getString("videotape", emptyString));
        image = (ImageView) this.findViewById(R.id.yadav);
        l = (TextView) findViewById(R.id.ecards);
        l.setText(prefs.getString("ottawa", emptyString));
        image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openMarket(journalist.this,prefs.getString("console",emptyString));
            }
        });

        subNote = (TextView) findViewById(R.id.milfs);
        subNote.setText(prefs.getString("gonna", emptyString));
        image = (ImageView) this.findViewById(R.id.joanna);
        l = (TextView) findViewById(R.id.fiji);
        l.setText(prefs.getString("ottawa", emptyString));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMarket(journalist.this,prefs.getString("faulty",emptyString));
            }
        });

        subNote = (TextView) findViewById(R.id.sinha);
        subNote.setText(prefs.getString("flies", emptyString));
        image = (ImageView) this.findViewById(R.id.accurate);
        l = (TextView) findViewById(R.id.twins);
        l.setText(prefs.getString("ottawa", emptyString));
        image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openMarket(journalist.this,prefs.getString("docking",emptyString));
            }
        });

        subNote = (TextView) findViewById(R.id.august);
        subNote.setText(prefs.getString("monte", emptyString));
        image = (ImageView) this.findViewById(R.id.employing);
        l = (TextView) findViewById(R.id.mahijith);
        l.setText(prefs.getString("ottawa", emptyString));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMarket(journalist.this,prefs.getString("kailas",emptyString));
            }
        });

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLL);
        // Forces a black background on the root layout whatever the layout file sets.
        layout.setBackgroundColor(Color.rgb( 0, 0, 0));

        Gson gson = new Gson();
        String json = prefs.getString("stoves", emptyString);
        // Decodes the same "stoves" JSON that adjunct reads; saying41 drives this screen's ad.
        Config obj = gson.fromJson(json, Config.class);

        if(obj.saying41==null)
            obj.saying41="";

        // Runs before the AdHelper count calls below.
        AdHelper.initPrefs(this);

        ConfigParser config = new ConfigParser(obj.saying41);

        // Uses the same four gates as adjunct, against saying41 limits for manualPackage. When
        // shouldShowInterstitial also agrees, the ad is loaded straight away with messageDelay
        // rather than preloaded.
        if( (AdHelper.getFavoriteCount(this,manualPackage) < config.impressionLimit)
                && (AdHelper.getCommanderCount(this,manualPackage) < config.clickLimit)
                && (this.prefs.getLong("asin",0)<1)
                && ( this.prefs.getBoolean("foster",false) ) ){

            if( AdHelper.shouldShowInterstitial( this,manualPackage, config.warmUp, config.interval, config.ringLimit ) ){

                AdHelper.setAdType(config.network);

                AdHelper.loadAd(config.adUnitId,this,config.messageDelay,manualPackage);

            }
        }

    }

    @Override
    protected void onPause(){
        super.onPause();
    }

    @Override
    protected void onResume(){
        super.onResume();

    }

    /**
     * Starts the first targetPackage activity that handles monoclonalUri plus packageName as a new
     * task with CLEAR_TOP, or else falls back to fallbackUri plus packageName.
     */
    public void openMarket(Context ctx, String packageName){
        Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse(monoclonalUri+packageName));
        final PackageManager pm = ctx.getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);
        boolean willStart = false;
        for (final ResolveInfo info : matches) {
            if (info.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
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
            try {
                ctx.startActivity(new Intent( Intent.ACTION_VIEW, Uri.parse(fallbackUri+packageName)));
            } catch (ActivityNotFoundException e) {
                // No app opens the link, so the tap does nothing.
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to AdHelper, and super is not called.
        AdHelper.onActivityResult(requestCode, resultCode, data);
    }
}
