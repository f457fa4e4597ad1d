/*
 * Tests the QR scanner screen by feeding it generated PNG images through the camera.image system
 * property. It then follows the scanned result into the Students tab and checks the student list
 * the backend reports. The picture helper draws a zxing-encoded code on white, or a blank frame
 * for null. scan sets the property, builds the activity, waits on its camera executor and runs the
 * main looper. Both add-student tests first store a backend token under user_token in the secured
 * store so that later calls carry it, and clear removes the property after each test so no test
 * inherits another's image.
 */
package com.valsavel.mobileapp.presentation.screens.general

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.actAsPhone
import backend.waitUntil
import com.valsavel.mobileapp.application.data.networking.models.DataToLogin
import com.valsavel.mobileapp.presentation.screens.main.MainActivity
import android.os.Looper
import android.util.Base64
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import app.core.Notifier
import app.core.StorageKind
import app.crypto.CipherHelper
import app.dao.EventDaoWrapper
import app.dao.StudentDaoWrapper
import app.pickup2.LauncherResultHandler
import app.pickup2.StudentsFragment
import backend.startOnAppPort
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.models.DataToDeepLinkSignIn
import com.valsavel.mobileapp.domain.model.Student
import java.awt.image.BufferedImage
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The scanner reads the picture the camera stand-in hands it (-Dcamera.image) with zxing. */
@RunWith(RobolectricTestRunner::class)
class QrCodeScannerTest {
    @After
    fun clear() {
        System.clearProperty("camera.image")
    }

    private fun picture(text: String?): File {
        // The image is 240×240 pixels. Each module set in the zxing matrix is drawn black (0) and
        // the rest white (0xFFFFFF). With null text the matrix is null, so every pixel is white
        // and there is no code to find.
        val image = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)
        val matrix = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 240, 240) }
        for (x in 0 until 240) for (y in 0 until 240) image.setRGB(x, y, if (matrix?.get(x, y) == true) 0 else 0xFFFFFF)
        // createTempFile gives each call its own file, so two scans never share a path.
        return File.createTempFile("frame", ".png").also { ImageIO.write(image, "png", it) }
    }

    private fun scan(file: File): QrCodeScannerActivity {
        System.setProperty("camera.image", file.path)
        val activity = Robolectric.buildActivity(QrCodeScannerActivity::class.java).setup().get()
        // get() blocks until the camera executor has run the empty task. Only after that is the
        // main looper run, so what the analysis posts to the main thread is picked up by this
        // idle.
        activity.cameraExecutor.submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun aScannedStudentCodeAddsTheStudent(): Unit = runBlocking {
        val server = startOnAppPort()
        try {
            val koin = GlobalContext.get()
            // The token comes from a deep-link sign-in for guardian-1 and is saved under the
            // user_token key before any screen is built.
            koin.get<Notifier>(named(StorageKind.SECURED)).saveString("user_token",
                koin.get<EventDaoWrapper>().delegate.api.deepLinkSignIn(DataToDeepLinkSignIn("guardian-1", "device-1")).token)
            // The school's code for student-4: 16 characters of salt and the id, encrypted with the app's key.
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            // The code is encrypted with the key and IV from CipherHelper using AES/CBC with PKCS5
            // padding. It is then written in URL-safe Base64 without wrapping or padding, so it
            // can sit in a query parameter as it is.
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(CipherHelper.getKey(), "AES"), IvParameterSpec(CipherHelper.getInitVector()))
            val code = Base64.encodeToString(cipher.doFinal("q8Zr1LmX0pT4vN2cstudent-4".toByteArray()), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            val scanner = scan(picture("https://link.studentpickup.example/?s=$code"))
            // A readable code ends the scanner with RESULT_OK. Compare the no-code test below,
            // where the scanner stays open.
            assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
            assertTrue(scanner.isFinishing)

            // The Students tab's launcher receives the scanner's result.
            val tab = StudentsFragment()
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            host.get().supportFragmentManager.beginTransaction().add(tab, "students").commitNow()
            // The scanner's result code and intent go straight to LauncherResultHandler, so no
            // activity-result registry is involved.
            LauncherResultHandler(1, tab).onActivityResult(ActivityResult(shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent))
            // The add request finishes off the main thread. Each round therefore runs the looper,
            // sleeps 20 ms and asks the server for the profile again, for up to 10 s.
            val end = System.currentTimeMillis() + 10_000
            var ids: List<String>
            do {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
                ids = koin.get<StudentDaoWrapper>().delegate.api.getProfile().value!!.students!!.map { (it as Student).id!! }
            } while ("student-4" !in ids && System.currentTimeMillis() < end)
            assertTrue("student-4" in ids)
            // The host is destroyed inside try, before finally stops the server.
            host.destroy()
        } finally {
            server.stop()
        }
    }

    /**
     * Depth first, a view of the asked type is returned without looking at its children, and other
     * groups are searched child by child.
     */
    private fun <T : View> views(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view))
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> emptyList()
    }

    @Test
    fun anAlternateStudentIsAddedByQrThroughItsTerms(): Unit = runBlocking {
        val server = startOnAppPort()
        try {
            val koin = GlobalContext.get()
            koin.get<Notifier>(named(StorageKind.SECURED)).saveString("user_token",
                koin.get<EventDaoWrapper>().delegate.api.login(DataToLogin("driver@example.com", "Secret123", "device-1")).token)
            // Makes the Robolectric host behave like a device before MainActivity is built, as
            // AppWalk does.
            actAsPhone(koin.get())
            // The camera permission is granted before the screen opens, so the add-by-QR click can
            // go straight to the scanner.
            shadowOf(koin.get<Application>()).grantPermissions(Manifest.permission.CAMERA)
            val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
            val main = screen.get()
            lateinit var tab: StudentsFragment
            // waitUntil polls until a Students tab exists and is resumed. The also block captures
            // it into tab on the same pass.
            waitUntil { main.supportFragmentManager.fragments.filterIsInstance<StudentsFragment>().firstOrNull()?.also { tab = it }?.isResumed == true }
            // The Students tab's add-by-QR button opens the scanner, which reads student-4's registration card.
            tab.binding.containerLayout.performClick()
            lateinit var opened: Intent
            // The started intent is kept so that the scanner's result can be delivered as the
            // reply to that same request.
            waitUntil { shadowOf(main).nextStartedActivityForResult?.also { opened = it.intent } != null }
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(CipherHelper.getKey(), "AES"), IvParameterSpec(CipherHelper.getInitVector()))
            // Same encryption as above with another payload. The link below also adds
            // type=registration, which leads to the terms dialog this test goes through.
            val code = Base64.encodeToString(cipher.doFinal("q8Zr1LmX0pT4vN2cD4".toByteArray()), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            val scanner = scan(picture("https://link.studentpickup.example/?s=$code&type=registration"))
            // receiveResult hands MainActivity the result as the answer to the intent it started
            // for a result.
            shadowOf(main).receiveResult(opened, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)

            lateinit var terms: DialogFragment
            waitUntil { (main.supportFragmentManager.findFragmentByTag("TermsOfServiceAddAlternateStudentFragment") as DialogFragment?)?.also { terms = it }?.isResumed == true }
            // A CheckBox is also a Button, so the search by class finds it too. Matching on the
            // accept string picks the one button, and single fails on none or on more than one.
            val accept = views(terms.requireView(), Button::class.java).single { it.text == main.getString(R.string.terms_add_alternate_student_accept) }
            // The accept button starts disabled and is enabled only after the one checkbox is
            // ticked. waitUntil allows for the enable being posted.
            assertFalse(accept.isEnabled)
            views(terms.requireView(), CheckBox::class.java).single().performClick()
            waitUntil { accept.isEnabled }
            accept.performClick()
            // Success is read from the tvMessage text of the latest dialog, then confirmed on the
            // server's profile.
            waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvMessage)?.text?.toString() == "The student was added to your list" }
            waitUntil { runBlocking { koin.get<StudentDaoWrapper>().delegate.api.getProfile() }.value!!.students!!.any { (it as Student).id == "student-4" } }
            // The activity is taken down before the server stops, so it makes no calls to a
            // stopped server.
            screen.pause().stop().destroy()
        } finally {
            server.stop()
        }
    }

    @Test
    fun aPictureWithoutACodeShowsTheError() {
        val activity = scan(picture(null))
        // With no code, the scanner stays open and shows the no-code string as a toast. No server
        // is started because nothing is sent.
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.qr_code_scanner_no_code), ShadowToast.getTextOfLatestToast())
    }
}
