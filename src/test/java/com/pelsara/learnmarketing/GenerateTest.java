/*
 * Robolectric tests of the certificate screen, reached through a valid certificate form. The
 * screen draws the certificate as a PNG under the public Pictures directory and has it scanned.
 * When its send button is tapped, it offers a chooser that wraps a Gmail send intent to the
 * entered address, with the scanned Uri attached. A shadow of MediaScannerConnection records the
 * scan callbacks, so the test can complete a scan with a Uri of its own. Native graphics mode
 * makes drawing produce real pixels for the written file.
 */
package com.pelsara.learnmarketing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.pelsara.learnmarketing.activity.CertificateActivity;
import com.pelsara.learnmarketing.activity.GenerateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = GenerateTest.MediaScanner.class)
public class GenerateTest {

    /**
     * The host's media scanner: keeps each scan's callback so that the test can report the Uri.
     */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner {
        /**
         * Collects the callback of every scan request. The real scan never runs.
         */
        static final List<MediaScannerConnection.OnScanCompletedListener> callbacks = new ArrayList<>();

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            // Neither scans nor calls back: the test completes each scan itself, as
            // drawsTheCertificateAndSendsItByGmail does.
            callbacks.add(callback);
        }
    }

    private static File image() {
        // The path where the certificate screen is expected to write its image.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Handcare/Certificate.png");
    }

    /**
     * The certificate screen, opened from a valid form, once its send button shows or a while has
     * passed.
     */
    private static GenerateActivity generate() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CertificateActivity form = CertificateTest.form(16);
        // Builds the certificate screen from the intent the form started, which carries the name
        // and email as extras.
        GenerateActivity generate = (GenerateActivity) StartApp.open(CertificateTest.send(form, "Ann Lee", "ann@example.com"));
        View send = generate.findViewById(R.id.btn_sendit);
        // Sleeping between idles gives work outside the main looper time to finish. The loop
        // returns as soon as the button shows, and otherwise after about 4 seconds (200 × 20 ms)
        // with the button still hidden, which the second test depends on.
        for (int i = 0; i < 200 && send.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return generate;
    }

    @Test
    public void drawsTheCertificateAndSendsItByGmail() throws Exception {
        GenerateActivity generate = generate();
        View send = generate.findViewById(R.id.btn_sendit);
        assertEquals(View.VISIBLE, send.getVisibility());
        File image = image();
        // A non-empty file shows the certificate was both drawn and written.
        assertTrue(image.length() > 0);

        Uri uri = Uri.parse("content://media/external/images/media/7");
        for (MediaScannerConnection.OnScanCompletedListener callback : MediaScanner.callbacks)
            callback.onScanCompleted(image.getAbsolutePath(), uri);
        send.performClick();
        Intent chooser = shadowOf(generate).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("com.google.android.gm", mail.getPackage());
        assertArrayEquals(new String[]{"ann@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Certificate For Facebook", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The attachment is the Uri the scan reported, not a file path.
        assertEquals(uri, mail.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void anImageThatCannotBeWrittenIsNotOffered() throws Exception {
        // Puts a directory at the image's path before the screen opens. The test then expects no
        // send button and nothing left at that path.
        assertTrue(image().mkdirs());
        assertEquals(View.GONE, generate().findViewById(R.id.btn_sendit).getVisibility());
        assertFalse(image().exists());
    }
}
