/*
 * Exercises the content screens under Robolectric against StandInServer: the daily horoscope by
 * sign, the tarot pick and its reading, the terms, privacy and about pages, the help-and-support
 * form, and refer and earn. Each test starts its screen directly from an intent rather than
 * through the home, waits for server data to reach the views, then checks the text or the intent
 * the screen fires. The tarot tests pause frames with ShadowChoreographer, so the card's opening
 * runs on the main looper's clock the test controls.
 */
package com.valtefen.mibhagyaUser;

import static com.valtefen.mibhagyaUser.Screens.app;
import static com.valtefen.mibhagyaUser.Screens.click;
import static com.valtefen.mibhagyaUser.Screens.nextStarted;
import static com.valtefen.mibhagyaUser.Screens.start;
import static com.valtefen.mibhagyaUser.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.valtefen.mibhagyaUser.activity.AboutMibhagyaActivity;
import com.valtefen.mibhagyaUser.activity.HelpAndSupportActivity;
import com.valtefen.mibhagyaUser.activity.HoroscopeActivity;
import com.valtefen.mibhagyaUser.activity.OpenCard;
import com.valtefen.mibhagyaUser.activity.PrivacyPolicyActivity;
import com.valtefen.mibhagyaUser.activity.ReferAndEarnActivity;
import com.valtefen.mibhagyaUser.activity.TarotCardActivity;
import com.valtefen.mibhagyaUser.activity.TermsAndConditionActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;

/** Horoscope, tarot, the content pages, help and support, refer and earn, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // TLS through the JDK, which trusts the stand-in's certificate
public class ContentJobsTest {

    @BeforeClass
    public static void servers() {
        StandInServer.up();
    }

    /**
     * Reads a TextView's text by id; a view of another type throws ClassCastException.
     */
    static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void horoscopeShowsTodaysPredictionOfTheChosenSign() throws Exception {
        Activity horoscope = start(new Intent(app(), HoroscopeActivity.class));
        // Waiting for the first sign's reading before the tap keeps that reply from arriving
        // afterwards and overwriting Taurus's reading.
        waitFor(() -> shown(horoscope, R.id.personal).length() > 0);
        click(horoscope, R.id.taurus);
        assertEquals("Taurus", shown(horoscope, R.id.title));
        // The expected reading is fetched from the same URL for TAURUS and today's date, so the
        // test does not fix the text.
        String taurus = StandInServer.get("https://horoscope.example/1.0/get_daily_horoscope.php?api_key=k&sign=TAURUS&date="
                + LocalDate.now()).getAsJsonObject("data").getAsJsonObject("prediction").get("personal").getAsString();
        waitFor(() -> shown(horoscope, R.id.personal).equals(taurus));
        // The luck field shows three lines.
        assertEquals(3, shown(horoscope, R.id.luck).split("\n").length);
    }

    @Test
    public void aPickedTarotCardOpensWithItsReading() throws Exception {
        Activity tarot = start(new Intent(app(), TarotCardActivity.class));
        // the card opens 2 s after the pick, the reading having come meanwhile: frames wait for it
        ShadowChoreographer.setPaused(true);
        tarot.findViewById(R.id.card5).performClick();
        for (int i = 0; ReflectionHelpers.getField(tarot, "cname") == null && i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent open = nextStarted();
        // Opening the card finishes the tarot screen.
        assertTrue(tarot.isFinishing());
        Activity card = start(open);
        assertEquals(OpenCard.class, card.getClass());
        assertEquals(open.getStringExtra("mcname"), shown(card, R.id.cardname));
        // Each pair names an intent extra and, as a string, the OpenCard view that must show it;
        // every extra must be non-empty.
        for (String[] shownAs : new String[][] {{"mclove", "" + R.id.idoflove}, {"mcfinance", "" + R.id.idoffinance},
                {"mccareer", "" + R.id.idofcareer}, {"mccategory", "" + R.id.upright}}) {
            String value = open.getStringExtra(shownAs[0]);
            assertTrue(shownAs[0], value != null && !value.isEmpty());
            assertEquals(value, shown(card, Integer.parseInt(shownAs[1])));
        }
    }

    @Test
    public void aTarotCardPickedBeforeItsReadingComesOpensWithIt() throws Exception {
        Activity tarot = start(new Intent(app(), TarotCardActivity.class));
        // The same pick with no wait for the reading: 2 s pass before it is read, and the card
        // must still open with a name.
        ShadowChoreographer.setPaused(true);
        tarot.findViewById(R.id.card5).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the reading has not been read yet
        ShadowChoreographer.setPaused(false);
        assertTrue(nextStarted().getStringExtra("mcname") != null);
    }

    @Test
    public void termsPrivacyAndAboutShowTheirPages() throws Exception {
        // Each page is paired with a phrase its tvPrivacy text must come to contain once loaded.
        Object[][] pages = {{TermsAndConditionActivity.class, "Calls are charged per minute"},
                {PrivacyPolicyActivity.class, "We keep your name"}, {AboutMibhagyaActivity.class, "Talk to verified astrologers"}};
        for (Object[] page : pages) {
            Activity screen = start(new Intent(app(), (Class<?>) page[0]));
            waitFor(() -> shown(screen, R.id.tvPrivacy).contains((String) page[1]));
        }
    }

    @Test
    public void helpAndSupportAsksForTheMessageThenSendsIt() throws Exception {
        Screens.logIn();
        Activity help = start(new Intent(app(), HelpAndSupportActivity.class));
        ((Spinner) help.findViewById(R.id.emailofcontact)).setSelection(3);
        // Idling after choosing the subject at position 3 lets the spinner's selection callback
        // run before the send.
        Screens.idle();
        click(help, R.id.sendbutton);
        // Sending with an empty description stops at a toast.
        assertEquals("Please write the description", ShadowToast.getTextOfLatestToast());

        EditText message = help.findViewById(R.id.aboutcontact);
        message.setText("The app closes when I open my wallet.");
        click(help, R.id.sendbutton);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Thank you for contacting us. We will get back to you soon.", shadowOf(alert).getMessage().toString());
        // A successful send shows the thank-you alert and empties the description field.
        assertEquals("", message.getText().toString());
    }

    @Test
    public void referAndEarnSharesTheReferralCode() throws Exception {
        // Index 3 of the logged-in user's fields is the referral code the share text must end
        // with.
        String code = Screens.logIn()[3];
        Activity refer = start(new Intent(app(), ReferAndEarnActivity.class));
        click(refer, R.id.rlShare);
        // The share goes through a chooser, which wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(refer).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("With Referral Code : " + code));
    }
}
