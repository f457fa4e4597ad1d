// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): one stored parameter record.
package analytics;

public final class ParamRecord {
    public final int value;
    public final boolean flag;
    public final byte[] secondBlock;
    public final byte[] firstBlock;

    public ParamRecord(int value, boolean flag, byte[] secondBlock, byte[] firstBlock) {
        this.value = value;
        this.flag = flag;
        this.secondBlock = secondBlock;
        this.firstBlock = firstBlock;
    }
}
