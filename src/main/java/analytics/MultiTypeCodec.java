/*
 * Serializer whose format is picked by the type field: type 3 reads and writes an IdentifierHolder
 * as one length-prefixed string, and any other type copies raw bytes until end of stream. Static
 * helpers sit alongside it: a file move built on a channel transfer and a check on a level and
 * message. An instance method compares a level against the stored type.
 */
package analytics;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import core.Checks;
import utils.IoUtils;

public final class MultiTypeCodec implements Serializer {
    public static MultiTypeCodec instance;
    /**
     * Selects the branch in read and write; the no-arg constructor leaves it 0, which takes the
     * raw-bytes branch.
     */
    public int type;

    public MultiTypeCodec(int i) {
        this.type = i;
    }

    public MultiTypeCodec() {
    }

    @Override
    public final Object read(InputStream inputStream) throws IOException {
        int byteCount;
        switch (this.type) {
            case 3:
                // Reads one length-prefixed string, the form that the type 3 write branch
                // produces.
                DataInputStream dataInputWrapper = new DataInputWrapper(inputStream);
                IdentifierHolder identifierHolder = new IdentifierHolder();
                identifierHolder.name = dataInputWrapper.readUTF();
                return identifierHolder;
            default:
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    // Copies in 1 KB chunks until read returns -1; an empty stream yields an empty
                    // array.
                    byteCount = inputStream.read(buffer);
                    if (byteCount < 0) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, byteCount);
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

    @Override
    public final void write(OutputStream outputStream, Object obj) throws IOException {
        switch (this.type) {
            case 3:
                IdentifierHolder identifierHolder = (IdentifierHolder) obj;
                // A null holder writes nothing at all, not even a length prefix.
                if (identifierHolder != null) {
                    DataOutputStream dataOutputWrapper = new DataOutputWrapper(outputStream);
                    dataOutputWrapper.writeUTF(identifierHolder.name);
                    // Flushing pushes the written string through to the caller's stream before
                    // returning.
                    dataOutputWrapper.flush();
                    return;
                }
                return;
            default:
                byte[] bytes = (byte[]) obj;
                if (bytes != null) {
                    // Bytes are written with no length prefix, so the reader takes everything up
                    // to end of stream.
                    outputStream.write(bytes, 0, bytes.length);
                    return;
                }
                return;
        }
    }

    // Copies the source file to the target location and deletes the source once the copy succeeded.
    public static void moveFile(FileSpec source, FileSpec target) {
        // Any null spec, or any empty directory or file name below, aborts silently without
        // touching either file.
        Object[] specs = {source, target};
        for (Object spec : specs) {
            if (spec == null) {
                return;
            }
        }
        String[] parts = {source.directory, source.fileName, target.directory, target.fileName};
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) {
                return;
            }
        }
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            File sourceFile = new File(source.directory, source.fileName);
            File targetFile = new File(target.directory, target.fileName);
            // Creates the target's parent directories and removes any old target, so the copy
            // starts from a fresh file.
            targetFile.getParentFile().mkdirs();
            targetFile.delete();
            inChannel = new FileInputStream(sourceFile).getChannel();
            outChannel = new FileOutputStream(targetFile).getChannel();
            // Copies the whole source, its full size, starting at position 0 of the target.
            outChannel.transferFrom(inChannel, 0L, inChannel.size());
        } catch (Exception e) {
            e.getMessage();
            // Returning here skips the delete below, so a failed copy keeps the source file.
            return;
        } finally {
            IoUtils.closeQuietly(inChannel);
            IoUtils.closeQuietly(outChannel);
        }
        new File(source.directory, source.fileName).delete();
    }

    public static void log(int level, String msg) {
        Checks.checkNotNullParameter(level, "level");
        Checks.checkNotNull(msg, "msg");
        return;
    }

    public final boolean isLoggable(int level) {
        Checks.checkNotNullParameter(level, "lvl");
        int current = this.type;
        if (current != 0 && level != 0) {
            // A level is loggable when it is at least the stored type; with type 3, level 4 gives
            // 3 - 4 = -1 and passes, while level 2 gives 1 and fails.
            return current - level <= 0;
        } else {
            throw null;
        }
    }
}
