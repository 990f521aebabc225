/*
 * Robolectric tests that drive three screens of the app through their real lifecycle: the licences
 * dialog, the sliders of other apps and the in-app store with its billing manager. Each test
 * builds an activity with setup(), then reads dialogs, started intents and saved preferences
 * through Robolectric shadows, idling the main looper wherever the code under test queues work
 * there. Which products count as owned comes from OwnedProducts.set, so each test ends by calling
 * it with no product ids.
 */
package com.music.mp3player;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.b.a.a.a.OwnedProducts;
import com.glide.slider.library.SliderLayout;
import com.music.mp3player.activities.MainActivity_license;
import com.music.mp3player.activities.More_application;
import com.music.mp3player.activities.More_application_ViewBinding;
import com.music.mp3player.billing.BillingManager;
import com.music.mp3player.billing.PrefsHelper;
import com.music.mp3player.billing.PurchaseListener;
import com.music.mp3player.billing.StoreActivity;
import com.music.mp3player.utils.AppUtils;

import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stylishplayer.audio.mp3music.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void licencesDialogListsTheLibrariesAndOkFinishes() {
        // The dialog is already the latest one once setup() returns, so the licences screen must
        // show it during create, start or resume.
        Activity activity = Robolectric.buildActivity(MainActivity_license.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Licenses", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        String text = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(text.startsWith("Library Files:\n\nAndroid Support Libraries\nhttps://developer.android.com/"));
        // Splitting on a marker gives one more piece than there are occurrences, so 13 addresses
        // give 14 pieces and the minus one recovers 13.
        assertEquals(13, text.split("https://").length - 1);
        assertEquals(11, text.split("Apache License 2.0").length - 1);
        assertTrue(text.endsWith("Library-License\nhttps://github.com/marcoscgdev/Licenser/blob/master/LICENSE\nMIT License"));
        // The window background must be a plain ColorDrawable in the primary colour, not the
        // theme's default dialog frame.
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary),
                ((ColorDrawable) dialog.getWindow().getDecorView().getBackground()).getColor());
        // Back must close the dialog yet leave the activity running; only the OK button may finish
        // it.
        dialog.onBackPressed();
        // Idling runs any work the dismissal queued on the main looper before the checks read the
        // state.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second activity is built because the first one's dialog is already dismissed.
        activity = Robolectric.buildActivity(MainActivity_license.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachSlideOpensTheStorePageOfItsOwnApp() {
        More_application activity = Robolectric.buildActivity(More_application.class).setup().get();
        // Each slider's first child is taken as the slide it is showing at that moment.
        SliderLayout[] sliders = {activity.findViewById(R.id.slider), activity.findViewById(R.id.slider1), activity.findViewById(R.id.slider2)};
        String[][] packages = {
                {"com.defaultbrowser.fastbrowser", "com.facebookvideo.instagramvideo.videodownloader", "videoplayer.videovault.privatelocker", "com.facebookvideodownloader.fbvideo"},
                {"musicplayer.audio.mp3player", "com.videotophoto", "com.examplestudio.photomoviecreate", "com.extractmp3.extractaudio", "com.examplestudio.videoconverter", "com.examplestudio.videocreator"},
                {"com.videocutter.videoconverter", "com.mp3.audio.converter", "com.music.freemp3.audioplayer", "com.imageconverter.videotoimageconverter"}};
        // Seven rounds go past the longest list of six, so step % length wraps: at step 6 the
        // four-app sliders expect index 2 and the six-app slider index 0.
        for (int step = 0; step < 7; step++) {
            for (int s = 0; s < sliders.length; s++) {
                sliders[s].getChildAt(0).performClick();
                Intent page = shadowOf(activity).getNextStartedActivity();
                assertEquals("market://details?id=" + packages[s][step % packages[s].length], page.getDataString());
            }
            // Each 2000 ms of looper time must move every slider on by exactly one slide, which
            // the modulo in the expected package relies on.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        }

        // With activity checking on, starting an intent that nothing resolves throws, so a browser
        // is registered only for the Play Store web address.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.videotophoto"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // No app handles the market: address here, so the assertion expects openAppPage to start
        // the web intent instead.
        AppUtils.openAppPage(activity, "com.videotophoto");
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());

        More_application_ViewBinding binding = new More_application_ViewBinding(activity, activity.getWindow().getDecorView());
        binding.unbind();
        // A second unbind on the same binding must throw IllegalStateException; fail() catches the
        // case where it returns normally.
        try {
            binding.unbind();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @After
    public void ownNothing() {
        OwnedProducts.set();
    }

    /**
     * Reads the remove-ads purchase flag from the application's preferences, the mark the store is
     * expected to write for an owned product.
     */
    static boolean removeAdsBought() {
        return PrefsHelper.getBoolean2(RuntimeEnvironment.getApplication(), "com.removeads", false);
    }

    @Test
    public void storeGetsReadyRestoresOwnedPurchasesOnceAndDisposesOnDestroy() {
        ActivityController<StoreActivity> store = Robolectric.buildActivity(StoreActivity.class).setup();
        assertTrue(store.get().billing.isReady());
        // in_app_saved records that owned purchases were restored; with nothing owned, the
        // remove-ads flag stays false.
        assertTrue(PrefsHelper.getBoolean2(store.get(), "in_app_saved", false));
        assertFalse(removeAdsBought());
        store.destroy();
        // Destroying the store must release the billing helper, leaving it null and the manager no
        // longer ready.
        assertNull(store.get().billing.getHelper());
        assertFalse(store.get().billing.isReady());

        // Owning the product is not enough while in_app_saved is still set by the first store,
        // because restoring runs only once.
        OwnedProducts.set("com.removeads");
        Robolectric.buildActivity(StoreActivity.class).setup();
        assertFalse(removeAdsBought());
        // Clearing the flag lets the next store restore again, and this time it marks
        // com.removeads bought.
        PrefsHelper.setBoolean(store.get(), "in_app_saved", false);
        Robolectric.buildActivity(StoreActivity.class).setup();
        assertTrue(removeAdsBought());
    }

    @Test
    public void purchaseFlowWaitsForReadyRefusesUnpaidAndMarksWhatIsOwned() {
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class).setup().get();
        List<String> heard = new ArrayList<>();
        // A dynamic proxy records the name of each PurchaseListener callback in call order, so the
        // test checks the sequence and ignores the arguments.
        BillingManager billing = new BillingManager(store, "no-key", "", (PurchaseListener) Proxy.newProxyInstance(
                PurchaseListener.class.getClassLoader(), new Class<?>[]{PurchaseListener.class}, (proxy, method, args) -> heard.add(method.getName())));
        // This launch comes before the connection is ready and must produce no callback; after
        // idling, the second launch reaches the billing service's refusal, reported as onError.
        billing.launchPurchaseFlow(store, "com.removeads");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        billing.launchPurchaseFlow(store, "com.removeads");
        assertEquals(Arrays.asList("onSetupFinished", "onReady", "onHelperInitialized", "onError"), heard);

        // With nothing owned, the refused purchase leaves the flag unset; once the product is
        // owned, the same launch is expected to mark it bought.
        store.billing.launchPurchaseFlow(store, "com.removeads");
        assertFalse(removeAdsBought());
        OwnedProducts.set("com.removeads");
        store.billing.launchPurchaseFlow(store, "com.removeads");
        assertTrue(removeAdsBought());
    }
}
