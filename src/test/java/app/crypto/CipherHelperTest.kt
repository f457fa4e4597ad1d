/*
 * Encrypts a filler plus a student id the way a printed code is made: AES/CBC with PKCS5 padding,
 * under CipherHelper's own key and IV. The result goes into a link's "s" parameter, and the test
 * checks that CipherHelper.decrypt, given the same key and IV, gives the id back.
 */
package app.crypto

import android.net.Uri
import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A student's code read from a scanned link, as LauncherResultHandler reads it. */
@RunWith(RobolectricTestRunner::class)
class CipherHelperTest {
    private fun printedCode(text: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(CipherHelper.getKey(), "AES"), IvParameterSpec(CipherHelper.getInitVector()))
        // URL-safe Base64 without wrapping or padding leaves no '+', '/', '=' or newline, so the
        // text survives as a query value.
        return Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    @Test
    fun theLinkGivesTheStudentIdAfterTheFiller() {
        val link = Uri.parse("https://link.studentpickup.example/?s=" + printedCode("q8Zr1LmX0pT4vN2c" + "student-4"))
        val bytes = CipherHelper(16).decrypt(link.getQueryParameters("s").first(), CipherHelper.getKey(), Cipher.DECRYPT_MODE, CipherHelper.getInitVector())
        // The filler is 16 characters long, so substring(16) leaves just the id.
        assertEquals("student-4", String(bytes).substring(16))
        assertEquals("link.studentpickup.example", link.host)
    }
}
