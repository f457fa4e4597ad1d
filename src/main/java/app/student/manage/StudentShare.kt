@file:JvmName("StudentShare")

package app.student.manage

import android.graphics.Bitmap
import android.graphics.Color
import app.crypto.CipherHelper
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.util.UUID

/** The link a student's QR code carries, as the Students tab's scanner reads it (its host and its "s" parameter). */
const val SHARE_LINK = "https://link.studentpickup.example/?s="

/** The student's code in a shared link: the id after 16 characters of filler, encrypted as the scanner decrypts it. */
fun shareCode(studentId: String): String =
    CipherHelper(16).encrypt(UUID.randomUUID().toString().replace("-", "").take(16) + studentId, CipherHelper.getKey(), CipherHelper.getInitVector())

/** A QR code of [text], [size] pixels square, black on white. */
fun qrPicture(text: String, size: Int): Bitmap {
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
    val pixels = IntArray(matrix.width * matrix.height) { if (matrix.get(it % matrix.width, it / matrix.width)) Color.BLACK else Color.WHITE }
    return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
}
