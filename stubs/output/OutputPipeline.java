// Stand-in for the unknown writer of Dispatcher.flush (not served): its sink and the stored out-of-space error.
package output;

import java.io.OutputStream;

public class OutputPipeline {
    public OutputStream sink;
    public OutOfSpaceException error;
}
