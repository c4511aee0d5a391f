package com.selrelia;


import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): the order server stand-in on a free localhost port with the app's
 * addresses pointed at it, then Robolectric creates App from the manifest and launches the
 * launcher activity; the screen is saved as target/start-screen.png. Run it with
 * {@code mvn test -Dtest=AppStart}; the plain test run leaves it out by its name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity launcher = launch();
        idle();
        View screen = launcher.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("basedir", "."), "target/start-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Order server stand-in at " + server.serviceUrl());
        System.out.println("Screen of " + launcher.getClass().getName() + ": " + png.getCanonicalPath());
    }
}
