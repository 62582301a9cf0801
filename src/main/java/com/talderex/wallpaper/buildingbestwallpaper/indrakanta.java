package com.talderex.wallpaper.buildingbestwallpaper;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class indrakanta extends AppCompatActivity {

    SharedPreferences preferences;
    String slide;
    String uriPrefix;
    String fallbackUriPrefix;
    String targetPackage;
    String defaultValue;

    public void exits(View view) {
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advance);
        ((Button) findViewById(R.id.favourites)).setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // Every key below comes from this one file, and a missing key reads as the empty string.
        preferences = getSharedPreferences("obsessionlookout", MODE_PRIVATE);
        defaultValue = "";
        slide = preferences.getString("slide", "");
        // These three values are read once per creation, so openLink keeps using them until the
        // activity is created again.
        uriPrefix = preferences.getString("daarun", defaultValue);
        fallbackUriPrefix = preferences.getString("amitrasudan", defaultValue);
        targetPackage = preferences.getString("pandemic", defaultValue);
        // This copies "slide" into "influenza" on every creation, and onDestroy writes the same
        // value again. apply() writes asynchronously, so a read straight after may still see the
        // old value.
        getSharedPreferences("obsessionlookout", MODE_PRIVATE)
                .edit()
                .putString("influenza", slide)
                .apply();


        ((TextView) findViewById(R.id.estonian)).setText(preferences.getString("heather", defaultValue));
        ((TextView) findViewById(R.id.deprecated)).setText(preferences.getString("pentax", defaultValue));
        ((TextView) findViewById(R.id.kind)).setText(preferences.getString("jong", defaultValue));
        ((ImageView) findViewById(R.id.mutation))
                .setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View v) {
                        // A missing link key passes the empty string, so the intent URI is the
                        // bare prefix.
                        openLink(indrakanta.this,
                                preferences.getString("karate", defaultValue));

                    }
                });

        ((TextView) findViewById(R.id.lithuania)).setText(preferences.getString("bilva", defaultValue));
        ((TextView) findViewById(R.id.rapidly)).setText(preferences.getString("jong", defaultValue));

        ((ImageView) findViewById(R.id.telephones))
                .setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View v) {
                        openLink(indrakanta.this,
                                preferences.getString("questioned", defaultValue));

                    }
                });

        ((TextView) findViewById(R.id.serum)).setText(preferences.getString("writing", defaultValue));
        ((TextView) findViewById(R.id.picked)).setText(preferences.getString("jong", defaultValue));

        ((ImageView) findViewById(R.id.honolulu))
                .setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View v) {
                        openLink(indrakanta.this,
                                preferences.getString("unfinished", defaultValue));

                    }
                });

        ((TextView) findViewById(R.id.fluids)).setText(preferences.getString("taliban", defaultValue));
        ((TextView) findViewById(R.id.subunit)).setText(preferences.getString("jong", defaultValue));

        ((ImageView) findViewById(R.id.pony))
                .setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View v) {
                        openLink(indrakanta.this,
                                preferences.getString("thou", defaultValue));

                    }
                });

        ((TextView) findViewById(R.id.others)).setText(preferences.getString("lies", defaultValue));
        ((TextView) findViewById(R.id.sharp)).setText(preferences.getString("jong", defaultValue));

        ((ImageView) findViewById(R.id.truste))
                .setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View v) {
                        openLink(indrakanta.this,
                                preferences.getString("bundled", defaultValue));

                    }
                });

        ((TextView) findViewById(R.id.circa)).setText(preferences.getString("harriet", defaultValue));
        ((TextView) findViewById(R.id.resistant)).setText(preferences.getString("jong", defaultValue));

        ((ImageView) findViewById(R.id.coed))
                .setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View v) {
                        openLink(indrakanta.this,
                                preferences.getString("garment", defaultValue));

                    }
                });

        ((TextView) findViewById(R.id.istanbul)).setText(preferences.getString("admissions", defaultValue));
        ((TextView) findViewById(R.id.valium)).setText(preferences.getString("jong", defaultValue));

        ((ImageView) findViewById(R.id.initiated))
                .setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View v) {
                        openLink(indrakanta.this,
                                preferences.getString("newark", defaultValue));

                    }
                });

        ((TextView) findViewById(R.id.yuval)).setText(preferences.getString("tittens", defaultValue));
        ((TextView) findViewById(R.id.tasks)).setText(preferences.getString("jong", defaultValue));

        ((ImageView) findViewById(R.id.protein))
                .setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View v) {
                        openLink(indrakanta.this,
                                preferences.getString("mike", defaultValue));

                    }
                });




        ((RelativeLayout) findViewById(R.id.economical)).setBackgroundColor(Color.rgb(0, 0, 0));
    }

    protected void onResume() {
        super.onResume();
    }

    // Opens the link in the app of the target package if it can handle it,
    // otherwise opens the fallback link.
    public void openLink(Context context, String pkg) {
        android.content.Intent intent =
                new Intent("android.intent.action.VIEW", Uri.parse(uriPrefix + pkg));
        List infos =
                context.getPackageManager().queryIntentActivities(intent, 0);
        boolean found = false;
        for (Object info : infos) {
            if (((ResolveInfo) info).activityInfo.applicationInfo.packageName.equals(targetPackage)) {
                ActivityInfo actInfo = ((ResolveInfo) info).activityInfo;
                ComponentName name =
                        new ComponentName(actInfo.applicationInfo.packageName, actInfo.name);
                // The flags start the target in its own task and clear anything above an
                // existing instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);
                context.startActivity(intent);
                found = true;
                // Stopping at the first match prevents a second launch when the package has
                // several matching activities.
                break;
            }
        }
        if (!found) {
            try {
                context.startActivity(
                        new Intent("android.intent.action.VIEW",
                                Uri.parse(fallbackUriPrefix + pkg)));
            } catch (ActivityNotFoundException e) {
                // No app opens the link, so the tap does nothing.
            }
        }
    }

    protected void onDestroy() {
        // This write runs before super.onDestroy(), while the activity can still reach its
        // preferences.
        getSharedPreferences("obsessionlookout", MODE_PRIVATE)
                .edit()
                .putString("influenza", slide)
                .apply();
        super.onDestroy();
    }

    protected void onPause() {
        super.onPause();
    }

}
