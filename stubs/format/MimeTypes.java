// Stand-in for media3's MimeTypes (media3 is not served): whether a MIME type is an image type.
package format;

public final class MimeTypes {
    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
