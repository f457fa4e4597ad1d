// Stand-in for one of media3's DataSourceException kinds (media3 is not served).
package datasource;

import java.io.IOException;

public class ParseException extends IOException {
}
