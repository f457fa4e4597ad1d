package helpers;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The one-line helpers that the models' generated Parcelable, toString and hashCode code share: one name per helper.
 */
public final class Logger2 {
    private Logger2() {}

    // hashCode step: (h + s.hashCode()) * m
    public static int hashStep(Object s, int h, int m) {
        return (h + s.hashCode()) * m;
    }

    public static StringBuilder builderOf(String a, Object b, String c, Object d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b).append(c).append(d).append(e);
        return sb;
    }

    public static void appendAll(StringBuilder sb, Object a, String b, Object c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    public static String appendAndBuild(StringBuilder sb, Object a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String concat(String a, Object b, String c) {
        return a + b + c;
    }

    // a present flag, then the boolean as an int
    public static void writeBoolean(Parcel p, int flag, boolean b) {
        p.writeInt(flag);
        p.writeInt(b ? 1 : 0);
    }

    // a present flag and the size, then the caller writes each element
    public static Iterator writeListHeader(Parcel p, int flag, Collection list) {
        p.writeInt(flag);
        p.writeInt(list.size());
        return list.iterator();
    }

    public static int readIntoList(Parcelable.Creator creator, Parcel p, List list, int i, int step) {
        list.add(creator.createFromParcel(p));
        return i + step;
    }
}
