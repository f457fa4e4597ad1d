// Stand-in for androidx.core's private InputContentInfoCompat base impl: the content URI, description and link URI.
package app.labels;

import android.content.ClipDescription;
import android.net.Uri;

public class UriHolderLegacy {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public UriHolderLegacy(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
