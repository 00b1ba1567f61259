/*
 * Starts the app through Screens.launch(), checks that the first screen is SliderActivity and
 * waits for its experts label to be filled. It then prints every text in the window, stretches the
 * window to the dashboard's full scroll height, draws it into a bitmap and saves it as
 * target/home.png. Native graphics mode is what lets the draw produce real pixels in a JVM test.
 */
package com.valtefen.mibhagyaUser;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.mibhagyaUser.activity.SliderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start (README): the launcher the manifest names, started as Android would, shows
 * the home; its texts are printed and its picture saved as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // TLS through the JDK, which trusts the stand-in's certificate
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartTest {

    @BeforeClass
    public static void servers() {
        // Runs once for the class; up() returns at once when an earlier class in the same JVM has
        // already set its guard property.
        StandInServer.up();
    }

    @Test
    public void launcherShowsTheHome() throws Exception {
        Activity home = Screens.launch();
        assertTrue(home instanceof SliderActivity);
        TextView experts = home.findViewById(R.id.tvExperts);
        Screens.waitFor(() -> experts.getText().toString().equals("Love & Marriage"));
        View window = home.getWindow().getDecorView();
        String texts = Screens.text(window);
        System.out.println("Home screen:\n" + texts);

        // The whole home: the window laid out tall enough for the dashboard's scrolling content
        View scroll = ((ViewGroup) home.findViewById(R.id.maindashboard)).getChildAt(0);
        // Extra height is how far the scroll view's content overflows its viewport, never below
        // zero: with a 1520 px window, a 1300 px viewport and 2100 px of content, the picture is
        // 1520 + 800 = 2320 px tall.
        int height = window.getHeight() + Math.max(0, ((ViewGroup) scroll).getChildAt(0).getHeight() - scroll.getHeight());
        window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // Measuring and laying out at that height makes the scroll view big enough for all its
        // content, so draw() paints the whole dashboard and not only the part on screen.
        window.layout(0, 0, window.getWidth(), height);
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), height, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
        assertTrue(texts.contains("Hi, Guest"));
        assertTrue(texts.contains("Meera Joshi"));
        assertTrue(file.length() > 0);
    }
}
