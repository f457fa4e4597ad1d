// Stands in for Play services maps' IBitmapDescriptorFactoryDelegate (play-services-maps is not served).
package parcels;

import android.os.IInterface;

public interface BitmapDescriptorFactoryDelegate extends IInterface {
}
