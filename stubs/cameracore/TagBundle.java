// Stands in for CameraX's TagBundle (camerax is not served): the tags a capture request carries.
package cameracore;

import java.util.HashMap;
import java.util.Map;

public final class TagBundle {
    public final Map<String, Object> tags = new HashMap<>();
}
