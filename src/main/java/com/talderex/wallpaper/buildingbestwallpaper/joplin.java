/*
 * Runs a prompt screen whose text all comes from the "obsessionlookout" preferences. Each launch
 * increments a stored counter and uses it to pick one of three modes: a rating request, a send
 * action that opens a link built from stored prefixes, or opening the indrakanta screen. The
 * "influenza" preference is a marker shared by the OK handler, onResume and onDestroy. Actions
 * write types into it, and onResume compares it with slide, estates and types to decide whether to
 * close or to call AdManager.selectAndLoad again. A WallpaperItem parsed from the "aircraft" JSON
 * supplies comm21 to comm23 to every AdManager call.
 */
package com.talderex.wallpaper.buildingbestwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

public class joplin extends AppCompatActivity {

    /**
     * Read once in onCreate; slide, estates and types are the values onResume treats as "returning
     * from an action", and brochures is the marker's resting value.
     */
    String beijing,bulk,slide,digital,types,estates,brochures,convention;
    /**
     * launchCount is the persisted open counter after this launch's increment, sedimentCount is
     * how many review-mode OK presses "sediments" holds, and resumeCount counts onResume calls for
     * this instance only.
     */
    long sedimentCount,launchCount,resumeCount;
    SharedPreferences prefs;
    Activity activity;
    /**
     * After onCreate exactly one of these is true, since every branch of the mode choice sets one
     * and the ads-off override keeps only reviewMode.
     */
    boolean reviewMode,sendMode,openScreenMode;
    /**
     * Set by the review action; afterwards the dismiss button only closes the screen.
     */
    boolean finished=false;

    /**
     * Builds a view link from the "daarun" prefix plus packageName and opens it in the activity
     * whose package equals the stored "pandemic" value. If none matches, it opens the
     * "amitrasudan" prefix plus packageName with any handler.
     */
    public void openStoreLink(Context context,  String packageName) {
        boolean flag = false;

        SharedPreferences prefs = getSharedPreferences("obsessionlookout", Context.MODE_PRIVATE);
        String storePackage = prefs.getString("pandemic", "");
        String fallbackPrefix = prefs.getString("amitrasudan", "");
        String linkPrefix = prefs.getString("daarun", "");

        Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkPrefix + packageName));
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(sendIntent, 0);
        for (ResolveInfo info : activities) {
            // Only an activity from the stored package is used, and the first such match wins.
            if (!info.activityInfo.applicationInfo.packageName.equals(storePackage)) {
                continue;
            }
            // open the link directly in the preferred app
            ComponentName name = new ComponentName(
                    info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
            // NEW_TASK lets the start work from a non-Activity context; the other two flags reset
            // or clear the target's existing task so the link opens on top.
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            sendIntent.setComponent(name);

            context.startActivity(sendIntent);
            flag = true;
            break;
        }
        // Reached when no resolved activity matched, including when nothing resolved the link at
        // all.
        if (!flag) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackPrefix + packageName)));
            } catch (ActivityNotFoundException e) {
                // No app opens the link, so nothing opens.
            }
        }
        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset so onResume can tell the resume that follows creation from later returns.
        resumeCount=0;

        activity=this;
        prefs = getSharedPreferences("obsessionlookout", Context.MODE_PRIVATE);

        slide = prefs.getString("slide", "");
        bulk = prefs.getString("bulk", "");
        brochures = prefs.getString("brochures", "");
        convention = prefs.getString("convention","");
        digital = prefs.getString("digital", "");
        beijing = prefs.getString("beijing", "");

        launchCount = prefs.getLong("set_or_save_count", 0);
        types = prefs.getString("types", "");
        sedimentCount = prefs.getLong("sediments", 0);
        estates = prefs.getString("estates", "");
        launchCount = launchCount + 1;

        // Persisted before the mode is chosen, so the first launch sees 1, the next 2, and so on.
        prefs.edit().putLong("set_or_save_count", launchCount).apply();

        // Sets the marker to its resting value; the OK handler may overwrite it with types.
        getSharedPreferences("obsessionlookout", Context.MODE_PRIVATE).edit()
                .putString("influenza", brochures).apply();

        setContentView(R.layout.doctorate);

        Button dismissButton = (Button)findViewById(R.id.burns);

        RatingBar ratingBar = (RatingBar)findViewById(R.id.motive);
        // Hidden by default; only review mode shows it.
        ratingBar.setVisibility(View.GONE);

        TextView headingTextView = (TextView) findViewById(R.id.covington);
        headingTextView.setText(prefs.getString("kern",""));

        TextView messageTextView = (TextView) findViewById(R.id.backwards);
        messageTextView.setText(prefs.getString("belts",""));

        sendMode = false;
        openScreenMode = false;
        reviewMode = false;

        // pick the mode for this launch from the launch counter
        if (AdManager.getImpressionsToday(this, digital) < 4 && sedimentCount == 0) {
            // For example, launchCount 5 gives 5 % 4 == 1, so review mode; the cycle runs review,
            // send, review, open screen.
            if (launchCount % 4 == 1)
                reviewMode = true;
            if (launchCount % 4 == 2)
                sendMode = true;
            if (launchCount % 4 == 3)
                reviewMode = true;
            if (launchCount % 4 == 0)
                openScreenMode = true;
        }
        else {
            // Reached once four impressions were counted today or a review was already done;
            // launchCount 6 then gives open-screen mode, 7 gives send.
            if ((launchCount % 2) == 1)
                sendMode = true;
            else
                openScreenMode = true;
        }

        // With ads off and no review done yet, review mode replaces whichever mode was chosen
        // above.
        if (!AdManager.adsEnabled && sedimentCount == 0) {
            reviewMode = true;
            sendMode = openScreenMode = false;
            dismissButton.setVisibility(View.GONE);
        }

        // From the fifth launch on, review mode also hides the dismiss button.
        if (reviewMode) {
            ratingBar.setVisibility(View.VISIBLE);
            if (launchCount > 4)
                dismissButton.setVisibility(View.GONE);
        }

        TextView sunday = (TextView) findViewById(R.id.friday);
        // Since only one mode is set, only one of these texts is applied.
        if (sendMode)
            sunday.setText(prefs.getString("royalties",""));;
        if (openScreenMode)
            sunday.setText(prefs.getString("praver",""));;
        if (reviewMode)
            sunday.setText(prefs.getString("rest",""));

        Gson gson = new Gson();
        // Expects "aircraft" to hold a serialized WallpaperItem before this screen opens; its
        // comm21 to comm23 go to AdManager beside beijing, convention and bulk.
        String json = prefs.getString("aircraft", "");
        WallpaperItem inMemAr = gson.fromJson(json, WallpaperItem.class);

        AdManager.selectAndLoad(activity, beijing, inMemAr.comm21, convention, inMemAr.comm22, bulk, inMemAr.comm23, false);
        Button nextButton = (Button)findViewById(R.id.names);

        // Closes the screen in every mode, without showing an interstitial.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        dismissButton.setText(prefs.getString("everett",""));
        dismissButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // After the review action this button is a plain BACK button.
                if (finished) {
                    activity.finish();
                    return;
                }
                SharedPreferences prefs = getSharedPreferences("obsessionlookout", Context.MODE_PRIVATE);
                Gson gson = new Gson();
                String json = prefs.getString("aircraft", "");
                WallpaperItem inMemAr = gson.fromJson(json, WallpaperItem.class);
                // Re-reads the WallpaperItem at click time instead of reusing the one parsed in
                // onCreate.
                boolean show = AdManager.showInterstitial(activity, beijing, inMemAr.comm21, convention, inMemAr.comm22, bulk, inMemAr.comm23);
                // The activity stays open only when AdManager.showInterstitial returns true.
                if (!show)
                    activity.finish();
                return;
            }
        });

        Button okButton = (Button)findViewById(R.id.pillar);

        okButton.setText(prefs.getString("folklore",""));

        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Writing types to the marker before leaving makes onResume close this screen when
                // the user comes back.
                if (sendMode) {
                    getSharedPreferences("obsessionlookout", Context.MODE_PRIVATE).edit()
                            .putString("influenza", types).apply();
                    // The "navin" value goes to openPhone, which picks its link prefix by whether
                    // the value is all digits.
                    String palin = prefs.getString("navin","");
                    openPhone(palin);
                }

                if (openScreenMode) {
                    // Unlike the other two modes, this branch does not write types to the marker.
                    activity.startActivity(new Intent(activity,indrakanta.class));
                }
                if (reviewMode) {
                    getSharedPreferences("obsessionlookout", Context.MODE_PRIVATE).edit()
                            .putString("influenza", types).apply();
                    // Counting the review in "sediments" makes later launches skip both the
                    // four-step cycle and the ads-off override, since each requires sedimentCount
                    // == 0.
                    getSharedPreferences("obsessionlookout", Context.MODE_PRIVATE).edit()
                            .putLong("sediments", sedimentCount + 1).apply();
                    String packageName = getPackageName();
                    // In-app review is used from Lollipop onward; older versions go straight to
                    // the store link.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        requestReview(packageName);
                    }
                    else
                        openStoreLink(activity, packageName);

                    // Switches to the finished state: rating bar, prompt and OK button are hidden,
                    // and the dismiss button shows as BACK with a new background.
                    dismissButton.setVisibility(View.VISIBLE);
                    dismissButton.setText("BACK");
                    dismissButton.setBackgroundResource(R.drawable.gprs);
                    ratingBar.setVisibility(View.GONE);
                    sunday.setVisibility(View.GONE);
                    okButton.setVisibility(View.GONE);
                    finished=true;
                }
                return;
            }
        });
    }

    private void requestReview(String packageName) {
        // Asks the review API for a ReviewInfo and launches the flow with it; a failed request
        // shows the exception message and falls back to openStoreLink.
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                // The flow's completion triggers nothing here.
                flow.addOnCompleteListener(task1 -> {
                });
            } else {
                // requireNonNull throws a NullPointerException if a failed task carries no
                // exception.
                Toast.makeText(activity, Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();
                openStoreLink(activity, packageName);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Puts the marker back to brochures as the screen goes away, replacing any types written
        // by the OK button.
        getSharedPreferences("obsessionlookout", Context.MODE_PRIVATE).edit()
                .putString("influenza", brochures).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With onCreate resetting it to 0, the first resume sees 1, so only returns from another
        // screen reach the check below.
        resumeCount=resumeCount+1;

        // the first resume follows onCreate and is skipped
        if(resumeCount>1)
        {
            boolean check = false;
            SharedPreferences prefs = getSharedPreferences("obsessionlookout", Context.MODE_PRIVATE);
            // Written as brochures by onCreate and as types by the send or review action.
            String marin = prefs.getString("influenza", "");

            // If the marker equals slide, estates or types, the user is coming back from an action
            // this screen started, so the activity closes. Otherwise AdManager.selectAndLoad runs
            // again.
            if(!marin.equals(slide) &&!marin.equals(estates) &&!marin.equals(types))
                check = true;

            if (check)
            {
                Gson gson = new Gson();
                String json = prefs.getString("aircraft", "");
                WallpaperItem inMemAr = gson.fromJson(json, WallpaperItem.class);
                // Reached when the user returns without a marked action, for example after
                // open-screen mode.
                AdManager.selectAndLoad(activity, beijing, inMemAr.comm21, convention, inMemAr.comm22, bulk, inMemAr.comm23, false);
            }
            if (check==false) {
                // Closes once the user comes back after a send or review action, because those
                // wrote types to the marker.
                finish();
            }
        }
    }

    /**
     * Opens Mob as a view link: an all-digits value, which includes an empty one, gets the
     * "strive" prefix, anything else the "shown" prefix. If no app handles the link, nothing
     * opens.
     */
    private void openPhone(String Mob){

        SharedPreferences prefs = getSharedPreferences("obsessionlookout", Context.MODE_PRIVATE);
        String linkPrefix = "";
        if (TextUtils.isDigitsOnly(Mob))
            linkPrefix = prefs.getString("strive", "");
        else
            linkPrefix = prefs.getString("shown", "");

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkPrefix + Mob));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app opens the link, so nothing opens.
        }

    }


}
