/*
 * Shows a home-screen widget with three shortcut slots and routes taps on them. onUpdate checks
 * the stored token: with one it fills each slot's label, icon and tap broadcast from the menu
 * table, preferring favourites, and without one it swaps in the no-data view. The chosen rows'
 * names are kept in static fields, the state shared with onReceive, which reads them when a slot's
 * tap broadcast comes back. A tap without a token opens the login screen instead, and a broadcast
 * carrying the custom widget-id extra forces a redraw of the listed widgets.
 */
package com.calnovik.onepama.helper;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.calnovik.onepama.LoginNew;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.app.tbl_menu_home;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.orm.SugarRecord;
import app.auth.account.FirstFavouriteIconTarget;
import app.auth.account.SecondFavouriteIconTarget;
import app.auth.account.ThirdFavouriteIconTarget;
import app.auth.account.FirstFallbackIconTarget;
import app.auth.account.SecondFallbackIconTarget;
import app.auth.account.ThirdFallbackIconTarget;
import app.auth.account.DeepLinkRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of App Widget functionality.
 */
public class PamaAppWidget extends AppWidgetProvider {

    /**
     * Class name of the menu row in slot one, set by onUpdate and read by onReceive when the first
     * slot's tap arrives. It is static, so every instance of this provider in the process shares
     * it, and it stays null until an update has filled it.
     */
    public static String firstClassName;
    public static String secondClassName;
    public static String thirdClassName;

    /**
     * Application names of the three slot rows, set alongside the class names and passed with them
     * to DeepLinkRouter on a tap.
     */
    public static String firstApplName;
    public static String secondApplName;
    public static String thirdApplName;

    /**
     * Reassigned on every pass of the onUpdate loop; onReceive builds its own fresh instance
     * instead of reading this one.
     */
    public SecurePreferences securePreferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast carrying this extra is treated as a refresh request whatever its action: the
        // int array it holds becomes the widget ids passed to onUpdate.
        if (intent.hasExtra("mywidgetproviderwidgetids")) {
            Bundle extras = intent.getExtras();
            int[] ids = extras.getIntArray("mywidgetproviderwidgetids");

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            this.onUpdate(context, appWidgetManager, ids);
        }else {
            // Taps are routed only when a non-empty token is stored; with an empty token the
            // branch below sends slot taps to the login screen.
            if(!new SecurePreferences(context).getString("token").isEmpty()) {

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Slot data lives only in memory, so a fresh process fills it again before routing.
                if (firstClassName == null && intent.getAction() != null && intent.getAction().startsWith("myOnClickTag")) {
                    // The null test on slot one alone decides whether a refresh is needed. The
                    // refresh covers every widget id of this provider and runs synchronously, so
                    // the static names are set before the routing below reads them.
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    onUpdate(context, appWidgetManager, appWidgetManager.getAppWidgetIds(new ComponentName(context, PamaAppWidget.class)));
                }

                // An exact action match picks the slot: "myOnClickTag" is slot one,
                // "myOnClickTag2" slot two and "myOnClickTag3" slot three, while any other action
                // routes nothing. Empty strings fill the router's last two arguments.
                if (intent.getAction().equals("myOnClickTag")) {
                    new DeepLinkRouter(context, firstApplName, firstClassName, "", "");
                } else if (intent.getAction().equals("myOnClickTag2")) {
                    new DeepLinkRouter(context, secondApplName, secondClassName, "", "");
                } else if (intent.getAction().equals("myOnClickTag3")) {
                    new DeepLinkRouter(context, thirdApplName, thirdClassName, "", "");
                }

            }else if (intent.getAction() != null && intent.getAction().startsWith("myOnClickTag")) {
                // Reached only for a slot tap without a token. The startsWith test above matches
                // all three tags, because "myOnClickTag2" and "myOnClickTag3" both begin with
                // "myOnClickTag". FLAG_ACTIVITY_NEW_TASK is needed because a receiver context has
                // no task to start an activity into.
                Intent loginIntent = new Intent(context, LoginNew.class);
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(loginIntent);
            }
        }
        // Runs after the custom handling above for every intent, so the standard widget broadcasts
        // still reach AppWidgetProvider's dispatch.
        super.onReceive(context, intent);
    }



    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {

            // A fresh RemoteViews per widget id; everything set on it below is sent in one
            // updateAppWidget call at the end of the pass.
            final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.pama_app_widget);

            securePreferences = new SecurePreferences(context);

            // The same token test as in onReceive picks the layout: with a token the slot
            // container shows, and without one only the no-data view does.
            if(!securePreferences.getString("token").isEmpty()) {
                remoteViews.setViewVisibility(R.id.ll_data, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.no_data, View.GONE);

                // Favourites are sorted by isnew descending, then by name, and slots one to three
                // take rows 0, 1 and 2. For example, five favourites where two rows have a higher
                // isnew than the rest put those two in slots one and two in name order, and the
                // alphabetically first of the others in slot three. The remaining two are not
                // shown.
                List<tbl_menu_home> mArrayHome = SugarRecord.findWithQuery(tbl_menu_home.class, "select * from tblmenuhome where favorit = 1 order by isnew desc, applname asc");
                // With two or fewer favourites, the slots fall back to the first three rows of the
                // whole menu table. That branch is taken only when the table has at least three
                // rows.
                if(mArrayHome.size() > 2) {
                    // Each slot is filled in the same order: icon target, static names for tap
                    // routing, label text, icon load, then the tap intent. Slots two and three
                    // repeat this with their own view ids and tags.
                    final String urlImageFirst = mArrayHome.get(0).getIcon_ng();
                    // The target is handed this provider, the slot's image view id, the shared
                    // RemoteViews and the widget id, which is what it has to work with when the
                    // icon bitmap is delivered.
                    final FirstFavouriteIconTarget bitmapTarget1 = new FirstFavouriteIconTarget(this, context, R.id.img_action1, remoteViews, appWidgetId);
                    firstClassName = mArrayHome.get(0).getClass_name_ng();
                    firstApplName = mArrayHome.get(0).getAppl_name();
                    remoteViews.setTextViewText(R.id.tv_action1, mArrayHome.get(0).getAppl_name());
                    // Icons are requested at 300 by 300 pixels, with the placeholder drawable
                    // shown both while loading and when the load fails.
                    com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                            .override(300, 300)
                            .placeholder(R.drawable.image_placeholder)
                            .error(R.drawable.image_placeholder);

                    // Glide is bound to the application context because a receiver has no
                    // lifecycle to tie the request to. The load is asynchronous, so the bitmap can
                    // reach the target after updateAppWidget below has already pushed this pass's
                    // views.
                    RequestBuilder<Bitmap> request = Glide.with(context.getApplicationContext())
                            .asBitmap();
                    request.load(urlImageFirst);
                    request.apply(options)
                            .into(bitmapTarget1);

                    // The tap returns to this provider as a broadcast whose action names the slot.
                    // All three slots use request code 0, but their differing actions keep the
                    // PendingIntents distinct, so none replaces another.
                    Intent intentAction1 = new Intent(context, PamaAppWidget.class);
        /* Action Ketika layout di klik */
                    intentAction1.setAction("myOnClickTag");
        /* Action Ketika layout di klik */
                    remoteViews.setOnClickPendingIntent(R.id.lnr_action1, PendingIntent.getBroadcast(context, 0, intentAction1, PendingIntent.FLAG_IMMUTABLE));


                    final String urlImageSecond = mArrayHome.get(1).getIcon_ng();
                    final SecondFavouriteIconTarget bitmapTarget2 = new SecondFavouriteIconTarget(this, context, R.id.img_action2, remoteViews, appWidgetId);
                    secondClassName = mArrayHome.get(1).getClass_name_ng();
                    secondApplName = mArrayHome.get(1).getAppl_name();
                    remoteViews.setTextViewText(R.id.tv_action2, mArrayHome.get(1).getAppl_name());
                    com.bumptech.glide.request.RequestOptions options2 = new com.bumptech.glide.request.RequestOptions()
                            .override(300, 300)
                            .placeholder(R.drawable.image_placeholder)
                            .error(R.drawable.image_placeholder);

                    RequestBuilder<Bitmap> request2 = Glide.with(context.getApplicationContext())
                            .asBitmap();
                    request2.load(urlImageSecond);
                    request2.apply(options2)
                            .into(bitmapTarget2);

                    Intent intentAction2 = new Intent(context, PamaAppWidget.class);
        /* Action Ketika layout di klik */
                    intentAction2.setAction("myOnClickTag2");
        /* Action Ketika layout di klik */
                    remoteViews.setOnClickPendingIntent(R.id.lnr_action2, PendingIntent.getBroadcast(context, 0, intentAction2, PendingIntent.FLAG_IMMUTABLE));



                    final String urlImageThird = mArrayHome.get(2).getIcon_ng();
                    final ThirdFavouriteIconTarget bitmapTarget3 = new ThirdFavouriteIconTarget(this, context, R.id.img_action3, remoteViews, appWidgetId);
                    thirdClassName = mArrayHome.get(2).getClass_name_ng();
                    thirdApplName = mArrayHome.get(2).getAppl_name();
                    remoteViews.setTextViewText(R.id.tv_action3, mArrayHome.get(2).getAppl_name());
                    com.bumptech.glide.request.RequestOptions options3 = new com.bumptech.glide.request.RequestOptions()
                            .override(300, 300)
                            .placeholder(R.drawable.image_placeholder)
                            .error(R.drawable.image_placeholder);
                    RequestBuilder<Bitmap> request3 = Glide.with(context.getApplicationContext())
                            .asBitmap();
                    request3.load(urlImageThird);
                    request3.apply(options3)
                            .into(bitmapTarget3);

                    Intent intentAction3 = new Intent(context, PamaAppWidget.class);
        /* Action Ketika layout di klik */
                    intentAction3.setAction("myOnClickTag3");
        /* Action Ketika layout di klik */
                    remoteViews.setOnClickPendingIntent(R.id.lnr_action3, PendingIntent.getBroadcast(context, 0, intentAction3, PendingIntent.FLAG_IMMUTABLE));

                }else if (SugarRecord.count(tbl_menu_home.class) > 2) {

                    // Fallback rows come from an unordered select, so slot order follows whatever
                    // order the database returns; only rows 0 to 2 are read.
                    ArrayList<tbl_menu_home> mArray = new ArrayList<>();
                    mArray.addAll(SugarRecord.findWithQuery(tbl_menu_home.class,"select * from tblmenuhome"));

                    // Same slot sequence as the favourite branch, with the fallback target classes
                    // in place of the favourite ones.
                    final String urlImage1 = mArray.get(0).getIcon_ng();
                    final FirstFallbackIconTarget bitmapTarget1 = new FirstFallbackIconTarget(this, context, R.id.img_action1, remoteViews, appWidgetId);
                    firstClassName = mArray.get(0).getClass_name_ng();
                    firstApplName = mArray.get(0).getAppl_name();
                    remoteViews.setTextViewText(R.id.tv_action1, mArray.get(0).getAppl_name());
                    com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                            .override(300, 300)
                            .placeholder(R.drawable.image_placeholder)
                            .error(R.drawable.image_placeholder);

                    RequestBuilder<Bitmap> request = Glide.with(context.getApplicationContext())
                            .asBitmap();
                    request.load(urlImage1);
                    request.apply(options)
                            .into(bitmapTarget1);

                    Intent intentAction1 = new Intent(context, PamaAppWidget.class);
        /* Action Ketika layout di klik */
                    intentAction1.setAction("myOnClickTag");
        /* Action Ketika layout di klik */
                    remoteViews.setOnClickPendingIntent(R.id.lnr_action1, PendingIntent.getBroadcast(context, 0, intentAction1, PendingIntent.FLAG_IMMUTABLE));


                    final String urlImage2 = mArray.get(1).getIcon_ng();
                    final SecondFallbackIconTarget bitmapTarget2 = new SecondFallbackIconTarget(this, context, R.id.img_action2, remoteViews, appWidgetId);
                    secondClassName = mArray.get(1).getClass_name_ng();
                    secondApplName = mArray.get(1).getAppl_name();
                    remoteViews.setTextViewText(R.id.tv_action2, mArray.get(1).getAppl_name());
                    com.bumptech.glide.request.RequestOptions options2 = new com.bumptech.glide.request.RequestOptions()
                            .override(300, 300)
                            .placeholder(R.drawable.image_placeholder)
                            .error(R.drawable.image_placeholder);

                    RequestBuilder<Bitmap> request2 = Glide.with(context.getApplicationContext())
                            .asBitmap();
                    request2.load(urlImage2);
                    request2.apply(options2)
                            .into(bitmapTarget2);

                    Intent intentAction2 = new Intent(context, PamaAppWidget.class);
        /* Action Ketika layout di klik */
                    intentAction2.setAction("myOnClickTag2");
        /* Action Ketika layout di klik */
                    remoteViews.setOnClickPendingIntent(R.id.lnr_action2, PendingIntent.getBroadcast(context, 0, intentAction2, PendingIntent.FLAG_IMMUTABLE));

                    final String urlImage3 = mArray.get(2).getIcon_ng();
                    final ThirdFallbackIconTarget bitmapTarget3 = new ThirdFallbackIconTarget(this, context, R.id.img_action3, remoteViews, appWidgetId);
                    thirdClassName = mArray.get(2).getClass_name_ng();
                    thirdApplName = mArray.get(2).getAppl_name();
                    remoteViews.setTextViewText(R.id.tv_action3, mArray.get(2).getAppl_name());
                    com.bumptech.glide.request.RequestOptions options3 = new com.bumptech.glide.request.RequestOptions()
                            .override(300, 300)
                            .placeholder(R.drawable.image_placeholder)
                            .error(R.drawable.image_placeholder);
                    RequestBuilder<Bitmap> request3 = Glide.with(context.getApplicationContext())
                            .asBitmap();
                    request3.load(urlImage3);
                    request3.apply(options3)
                            .into(bitmapTarget3);

                    Intent intentAction3 = new Intent(context, PamaAppWidget.class);
        /* Action Ketika layout di klik */
                    intentAction3.setAction("myOnClickTag3");
        /* Action Ketika layout di klik */
                    remoteViews.setOnClickPendingIntent(R.id.lnr_action3, PendingIntent.getBroadcast(context, 0, intentAction3, PendingIntent.FLAG_IMMUTABLE));

                }
            }else{
                // Without a token no slot is filled, so the static names keep their earlier values
                // and this fresh layout carries no tap intents.
                remoteViews.setViewVisibility(R.id.ll_data, View.GONE);
                remoteViews.setViewVisibility(R.id.no_data, View.VISIBLE);
            }

            // When the token is set but neither branch ran (at most two favourites and at most two
            // table rows), the views go out with no labels, icons or tap intents, and the static
            // names keep their earlier values.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
