package com.valsavel.mobileapp.presentation.screens.general

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.valsavel.mobileapp.R
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The scanner reads the picture the camera stand-in hands it (-Dcamera.image) with zxing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrCodeScannerTest {
    @After
    fun clear() {
        System.clearProperty("camera.image")
    }

    private fun picture(text: String?): File {
        val image = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 240) for (y in 0 until 240) image.setRGB(x, y, 0xFFFFFF)
        if (text != null) {
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
            for (x in 0 until 240) for (y in 0 until 240) if (matrix.get(x, y)) image.setRGB(x, y, 0)
        }
        return File.createTempFile("frame", ".png").also { ImageIO.write(image, "png", it) }
    }

    private fun scan(file: File): QrCodeScannerActivity {
        System.setProperty("camera.image", file.path)
        val activity = Robolectric.buildActivity(QrCodeScannerActivity::class.java).setup().get()
        activity.cameraExecutor.submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun aStudentsCodeIsTheResult() {
        val link = "https://link.studentpickup.example/?s=abc"
        val activity = scan(picture(link))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(link, shadowOf(activity).resultIntent.getStringExtra("barcode_scanner_result"))
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun aPictureWithoutACodeShowsTheError() {
        val activity = scan(picture(null))
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.qr_code_scanner_no_code), ShadowToast.getTextOfLatestToast())
    }
}
