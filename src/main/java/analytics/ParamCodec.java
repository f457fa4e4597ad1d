/*
 * Serializer with two formats chosen by type: type 1 encodes a ParamRecord as a flag, two
 * length-prefixed byte blocks and an int, and any other type encodes a String as UTF-8 bytes. As a
 * SerializerFactory it builds BlockSerializer instances. It also parses a referrer query string
 * into a map from decoded keys to lists of values, and builds notes about campaign keys that are
 * absent.
 */
package analytics;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ParamCodec implements Serializer, SerializerFactory {
    /**
     * Shared instance, created by init with the string codec.
     */
    public static ParamCodec instance;
    public int type;

    public ParamCodec(int i) {
        this.type = i;
    }

    // Any type other than 1 selects the plain string codec.
    public ParamCodec(int i, int tag) {
        this(i == 1 ? 1 : 0);
    }

    /**
     * Being synchronized stops concurrent callers from each creating an instance; later calls keep
     * the first one.
     */
    public static synchronized void init() {
        if (instance == null) {
            instance = new ParamCodec(0);
        }
    }

    @Override
    public final Object read(InputStream inputStream) throws IOException {
        int read;
        switch (this.type) {
            case 1:
                DataInputStream dataInputWrapper = new DataInputWrapper(inputStream);
                boolean readBoolean = dataInputWrapper.readBoolean();
                byte[] secondBlock = null;
                byte[] firstBlock = null;
                // Each block's length comes first; a length of 0 or less leaves that block null,
                // matching the writer's 0 for a null block.
                int readInt = dataInputWrapper.readInt();
                if (readInt > 0) {
                    firstBlock = new byte[readInt];
                    dataInputWrapper.read(firstBlock, 0, firstBlock.length);
                }
                readInt = dataInputWrapper.readInt();
                if (readInt > 0) {
                    secondBlock = new byte[readInt];
                    dataInputWrapper.read(secondBlock, 0, secondBlock.length);
                }
                // Fields are read in the order write emits them: flag, first block, second block,
                // then the int value.
                return new ParamRecord(dataInputWrapper.readInt(), readBoolean, secondBlock, firstBlock);
            default:
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                do {
                    read = inputStream.read(buffer);
                    if (read < 0) {
                        // At end of stream returns everything read so far, decoded by
                        // ByteArrayOutputStream.toString with the platform default charset.
                        return byteArrayOutputStream.toString();
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                } while (true);
        }
    }

    @Override
    public final Serializer create(int i) {
        // Each call returns a new BlockSerializer whose lengthMode is the given int; nothing is
        // cached.
        BlockSerializer blockSerializer = new BlockSerializer();
        blockSerializer.lengthMode = i;
        return blockSerializer;
    }

    @Override
    public final void write(OutputStream outputStream, Object obj) throws IOException {
        switch (this.type) {
            case 1:
                ParamRecord paramRecord = (ParamRecord) obj;
                if (paramRecord != null) {
                    DataOutputWrapper dataOutputWrapper = new DataOutputWrapper(outputStream);
                    dataOutputWrapper.writeBoolean(paramRecord.flag);
                    // A null block is written as length 0 with no bytes and reads back as null; an
                    // empty array also writes 0 and so also reads back as null.
                    if (paramRecord.firstBlock == null) {
                        dataOutputWrapper.writeInt(0);
                    } else {
                        dataOutputWrapper.writeInt(paramRecord.firstBlock.length);
                        dataOutputWrapper.write(paramRecord.firstBlock);
                    }
                    if (paramRecord.secondBlock == null) {
                        dataOutputWrapper.writeInt(0);
                    } else {
                        dataOutputWrapper.writeInt(paramRecord.secondBlock.length);
                        dataOutputWrapper.write(paramRecord.secondBlock);
                    }
                    dataOutputWrapper.writeInt(paramRecord.value);
                    dataOutputWrapper.flush();
                    return;
                }
                return;
            default:
                String str = (String) obj;
                // A null string writes nothing; other strings are written as UTF-8 bytes with no
                // length prefix, so the reader takes everything up to end of stream.
                if (str != null) {
                    byte[] bytes = str.getBytes("utf-8");
                    outputStream.write(bytes, 0, bytes.length);
                    return;
                }
                return;
        }
    }

    /**
     * Splits on & and then on =, URL-decodes both parts as UTF-8 and groups values by key, so
     * a=1&a=2&b=3 yields a: [1, 2] and b: [3].
     */
    public static Map parseReferrer(String str) {
        String str2 = "utm_medium";
        if (str == null) {
            // Null input gives an immutable empty map; other input returns a mutable HashMap.
            return Collections.emptyMap();
        }
        HashMap hashMap = new HashMap();
        for (String pair : str.split("&")) {
            String[] keyValue = pair.split("=");
            // Pairs that do not split into exactly two parts are dropped, such as flag, a= or
            // a=b=c.
            if (keyValue.length == 2) {
                String value = null;
                String key = null;
                try {
                    key = URLDecoder.decode(keyValue[0], "UTF-8");
                    value = URLDecoder.decode(keyValue[1], "UTF-8");
                } catch (Exception e) {
                    e.getMessage();
                }
                // If decoding threw, the key or value is still null here and the pair is stored
                // anyway, possibly under a null key.
                if (hashMap.get(key) == null) {
                    hashMap.put(key, new ArrayList());
                }
                ((List) hashMap.get(key)).add(value);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            String valueOf = String.valueOf(entry.getKey());
            String valueOf2 = String.valueOf(entry.getValue());
            new StringBuilder((valueOf.length() + 4) + valueOf2.length()).append(valueOf).append(": ").append(valueOf2);
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Checks for utm_source, utm_medium and utm_campaign; whether they are present does not
        // change the returned map.
        if (hashMap.get("utm_source") == null) {
            stringBuilder.append("Campaign Source is missing.\n");
        }
        if (hashMap.get(str2) == null) {
            stringBuilder.append("Campaign Medium is missing.\n");
        }
        if (hashMap.get("utm_campaign") == null) {
            stringBuilder.append("Campaign Name is missing.\n");
        }
        if (stringBuilder.length() > 0) {
            String valueOf3 = String.valueOf(stringBuilder);
            new StringBuilder(valueOf3.length() + 32).append("Detected missing referrer keys : ").append(valueOf3);
        }
        return hashMap;
    }
}
