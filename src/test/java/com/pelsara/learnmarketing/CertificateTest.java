/*
 * Robolectric tests of the certificate form. form() stores a lesson count, serves the sample
 * remote settings, walks from the launcher to the course tabs and opens the form from the star
 * menu item. send() fills in the name and email, taps send and returns the next intent started, or
 * null if none was started. The tests check that without storage permission the app asks for both
 * storage permissions, and that with permission the lesson count and then the fields are checked
 * before the generate screen receives the name and email.
 */
package com.pelsara.learnmarketing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.pelsara.learnmarketing.activity.CertificateActivity;
import com.pelsara.learnmarketing.activity.GenerateActivity;
import com.pelsara.learnmarketing.activity.MainActivity;
import com.pelsara.learnmarketing.helper.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CertificateTest {

    /**
     * The certificate form, opened from the course tabs' star item after the given lessons read.
     */
    static CertificateActivity form(int lessonsRead) throws Exception {
        // The count is stored before the app starts. The form checks it only when send is tapped,
        // which is why the later setCount("16") on an already open form takes effect.
        new SessionManager(RuntimeEnvironment.getApplication()).setCount(String.valueOf(lessonsRead));
        StartApp.serve();
        MainActivity main = StartApp.toMain();
        // The star item in the course tabs' menu starts the certificate form, which follow then
        // builds.
        shadowOf(main).clickMenuItem(R.id.action_star);
        return (CertificateActivity) StartApp.follow(main);
    }

    static Intent send(CertificateActivity form, String name, String email) {
        ((EditText) form.findViewById(R.id.ed_name)).setText(name);
        ((EditText) form.findViewById(R.id.ed_email)).setText(email);
        form.findViewById(R.id.btn_send).performClick();
        // Null means the tap started nothing, and that is how the refused sends below are
        // detected.
        return shadowOf(form).getNextStartedActivity();
    }

    private static String error(CertificateActivity form, int field) {
        CharSequence error = ((EditText) form.findViewById(field)).getError();
        // Null when the field shows no error.
        return error == null ? null : error.toString();
    }

    @Test
    public void withoutStorageTheFormIsNotChecked() throws Exception {
        CertificateActivity form = form(16);
        Intent request = send(form, "Ann Lee", "ann@example.com");
        // The intent started has no component, so no screen was opened. Nothing else follows it.
        assertNull("not the certificate", request.getComponent());
        assertNull(shadowOf(form).getNextStartedActivity());
        // Both permissions are asked for in one request, READ first and then WRITE.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(form).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void aValidFormAfterSixteenLessonsOpensTheCertificate() throws Exception {
        // Granted before the form is built, so the storage check passes and the form's own checks
        // decide.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CertificateActivity form = form(15);
        // With 15 lessons read the send is refused with a toast even though name and email are
        // valid. Below, 16 is accepted.
        assertNull(send(form, "Ann Lee", "ann@example.com"));
        assertEquals("Read atleast 15 points", ShadowToast.getTextOfLatestToast());

        new SessionManager(form).setCount("16");
        // Once the count passes, an empty name, an empty email and a malformed email are each
        // refused with an error on the field concerned.
        assertNull(send(form, "", "ann@example.com"));
        assertEquals("Enter Name", error(form, R.id.ed_name));
        assertNull(send(form, "Ann Lee", ""));
        assertEquals("Enter Email", error(form, R.id.ed_email));
        // An address without a dotted domain after the @ is refused.
        assertNull(send(form, "Ann Lee", "ann@example"));
        assertEquals("Invalid  Mail", error(form, R.id.ed_email));

        // Mixed case, a hyphen, a digit and several dotted labels are all accepted, and both
        // extras carry the text exactly as typed.
        Intent generate = send(form, "Ann Lee", "Ann.Lee@mail-2.Example.co.uk");
        assertEquals(GenerateActivity.class.getName(), generate.getComponent().getClassName());
        assertEquals("Ann Lee", generate.getStringExtra("name"));
        assertEquals("Ann.Lee@mail-2.Example.co.uk", generate.getStringExtra("email"));
    }
}
