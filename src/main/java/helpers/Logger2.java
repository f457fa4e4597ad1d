/*
 * Small building blocks reused by the models' Parcelable writers and readers, toString bodies,
 * hashCode loops and Firebase encoder descriptors, each doing one step that the caller repeats or
 * chains. Parcel writers put a presence flag first and then the payload, so the matching reader
 * must consume the same ints in the same order. The list helper writes only the header and hands
 * back an iterator; the caller writes each element itself, and when reading calls readIntoList
 * once per element to advance its counter.
 */
package helpers;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The one-line helpers that the models' generated Parcelable, toString and hashCode code share. Callers name some
 * of them in more than one way; those names hand on to one body.
 */
public final class Logger2 {
    private Logger2() {}

    // hashCode step: (h + s.hashCode()) * m
    public static int hashStep(Object s, int h, int m) {
        // Throws NullPointerException when s is null; for example h=1, s.hashCode()=5 and m=31
        // give (1+5)*31 = 186.
        return (h + s.hashCode()) * m;
    }

    /**
     * Starts a toString body: ("Item(id=", 3, ", name=", "a", ")") builds Item(id=3, name=a), and
     * a null object appends as the text null.
     */
    public static StringBuilder builderOf(String a, Object b, String c, Object d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b).append(c).append(d).append(e);
        return sb;
    }

    public static void appendAll(StringBuilder sb, Object a, String b, Object c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    /**
     * Final step after builderOf and appendAll; the returned string is a snapshot, so later
     * appends to sb do not change it.
     */
    public static String appendAndBuild(StringBuilder sb, Object a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String concat(String a, Object b) {
        return a + b;
    }

    public static String concat(String a, Object b, String c) {
        return a + b + c;
    }

    // a present flag, then the boolean as an int
    public static void writeBoolean(Parcel p, int flag, boolean b) {
        p.writeInt(flag);
        // A boolean travels as an int, 1 for true and 0 for false, so the reader must take two
        // ints here.
        p.writeInt(b ? 1 : 0);
    }

    // a present flag and the size, then the caller writes each element
    public static Iterator writeListHeader(Parcel p, int flag, Collection list) {
        p.writeInt(flag);
        // The size comes before the elements so the reader knows how many to read; a null list
        // throws NullPointerException.
        p.writeInt(list.size());
        return list.iterator();
    }

    public static int readIntoList(Parcelable.Creator creator, Parcel p, List list, int i, int step) {
        list.add(creator.createFromParcel(p));
        // Returns the advanced loop counter, for example i=0 and step=1 give 1, so the caller
        // stops once it reaches the size it read.
        return i + step;
    }

    // The same helpers under the other names the first models call them by.
    public static void writeFlaggedBoolean(Parcel p, int flag, boolean b) { writeBoolean(p, flag, b); }
    /**
     * Each alias below forwards unchanged to one body above, so a change there reaches every
     * caller whatever name it uses.
     */
    public static void writeFlagAndBoolean(Parcel p, int flag, boolean b) { writeBoolean(p, flag, b); }
    public static void writeBooleanEntry(Parcel p, int flag, boolean b) { writeBoolean(p, flag, b); }
    public static void writeBooleanValue(Parcel p, int flag, boolean b) { writeBoolean(p, flag, b); }
    public static void writeNullableBoolean(Parcel p, int flag, boolean b) { writeBoolean(p, flag, b); }
    public static Iterator writeFlaggedListIterator(Parcel p, int flag, Collection list) { return writeListHeader(p, flag, list); }
    public static Iterator writeHeaderAndIterate(Parcel p, int flag, Collection list) { return writeListHeader(p, flag, list); }
    public static Iterator writeNullableList(Parcel p, int flag, Collection list) { return writeListHeader(p, flag, list); }
    public static Iterator writeFlagAndSize(Parcel p, int flag, Collection list) { return writeListHeader(p, flag, list); }
    public static Iterator beginList(Parcel p, int flag, Collection list) { return writeListHeader(p, flag, list); }
    public static Iterator beginListWrite(Parcel p, int flag, Collection list) { return writeListHeader(p, flag, list); }
    public static int combineHash(Object s, int h, int m) { return hashStep(s, h, m); }
    public static StringBuilder startBuilder(String a, Object b, String c, Object d, String e) { return builderOf(a, b, c, d, e); }
    public static StringBuilder newBuilder(String a, Object b, String c, Object d, String e) { return builderOf(a, b, c, d, e); }
    public static StringBuilder startString(String a, Object b, String c, Object d, String e) { return builderOf(a, b, c, d, e); }
    public static void appendFields(StringBuilder sb, Object a, String b, Object c, String d) { appendAll(sb, a, b, c, d); }
    public static int addFromParcel(Parcelable.Creator creator, Parcel p, List list, int i, int step) { return readIntoList(creator, p, list, i, step); }
    public static int readAndAdd(Parcelable.Creator creator, Parcel p, List list, int i, int step) { return readIntoList(creator, p, list, i, step); }
    public static int readListItem(Parcelable.Creator creator, Parcel p, List list, int i, int step) { return readIntoList(creator, p, list, i, step); }
    public static int readParcelableInto(Parcelable.Creator creator, Parcel p, List list, int i, int step) { return readIntoList(creator, p, list, i, step); }

    // Encoder field descriptors: the tag goes onto the previous field, and the named next one starts.
    public static com.google.firebase.encoders.FieldDescriptor.Builder addField(com.google.firebase.encoders.proto.AtProtobuf tag, com.google.firebase.encoders.FieldDescriptor.Builder field, String next) {
        // Builds the earlier field with its tag before the next one starts, so descriptors must be
        // chained in field order.
        finishField(tag, field);
        return com.google.firebase.encoders.FieldDescriptor.builder(next);
    }

    public static com.google.firebase.encoders.FieldDescriptor finishField(com.google.firebase.encoders.proto.AtProtobuf tag, com.google.firebase.encoders.FieldDescriptor.Builder field) {
        return field.withProperty(tag.build()).build();
    }
}
