/*
 * Serialises frames into binary records and appends them to one file stream, which every instance
 * shares through a static field. open and close create and release that stream under a fair lock.
 * enqueue hands a frame to a FrameWriteTask via runAsync. writeFrame builds the record while
 * holding frameWriterLock, then writes and flushes it outside that lock. open must succeed before
 * writeFrame runs, since the write goes straight to the static stream.
 */
package analytics;

import android.util.Log;

import callback.FrameListener;
import app.client.FileUtils;
import utils.IoUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.DigestOutputStream;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public final class FrameWriter extends AbstractSink {

    public static BufferedOutputStream outputStream;

    public LockToken frameWriterLock = null;
    public final ReentrantLock fileLock = new ReentrantLock(true);

    /**
     * Work runs on the core pool executor; the LockToken only serves as the monitor that
     * serialises record building.
     */
    public FrameWriter() {
        super(ExecutorProvider.get(PoolType.CORE), false);
        frameWriterLock = new LockToken(1);
    }

    /**
     * Record layout: a header byte, three type bytes, timestamp and elapsed time as 8-byte longs,
     * a 4-byte payload length, the UTF-8 payload, then a 4-byte CRC only when crcEnabled. A 2-byte
     * payload gives 30 bytes with CRC and 26 without.
     */
    public static void writeFrame(FrameWriter writer, Frame frame) {
                byte[] byteArray = null;
                synchronized (writer.frameWriterLock) {
                    DataOutputStream dataOS = null;
                    try {
                        Objects.toString(frame.getType());
                        frame.getPayload();
                        CrcDigest crcDigest = new CrcDigest();
                        ByteArrayOutputStream baos = new ByteArrayOutputStream(640);
                        DigestOutputStream digestOS = new DigestOutputStream(baos, crcDigest);
                        dataOS = new DataOutputStream(digestOS);
                        // header byte: high bit always set, low bit set when no CRC follows
                        byte crcDisabled = (byte) (frame.crcEnabled ? 0 : 1);
                        dataOS.writeByte(crcDisabled | -128);
                        int typeCode = frame.getType().code;
                        byte[] typeBytes = new byte[4];
                        // These bytes are the big-endian low 24 bits; e.g. code 0x012345 writes 01
                        // 23 45, and higher bits are lost.
                        typeBytes[0] = (byte) (typeCode >> 16);
                        typeBytes[1] = (byte) (typeCode >> 8);
                        typeBytes[2] = (byte) typeCode;

                        // only the low three bytes of the type code are written
                        for (int i = 0; i < 3; ++i) {
                            dataOS.write(typeBytes[i]);
                        }
                        dataOS.writeLong(frame.timestamp);
                        dataOS.writeLong(frame.elapsedTime);
                        byte[] payloadBytes = frame.getPayload().getBytes("UTF-8");
                        dataOS.writeInt(payloadBytes.length);
                        dataOS.write(payloadBytes);
                        if (frame.crcEnabled) {
                            // Digesting stops here, so the checksum covers header through payload
                            // but not its own four bytes; the first four digest bytes are read
                            // big-endian.
                            digestOS.on(false);
                            dataOS.writeInt(ByteBuffer.wrap(crcDigest.engineDigest()).getInt());
                        }

                        dataOS.close();
                        byteArray = baos.toByteArray();
                    } catch (Throwable t) {
                        Log.getStackTraceString(t);
                    } finally {
                        IoUtils.closeQuietly(dataOS);
                    }
                }
                if (byteArray != null) {
                    try {
                        outputStream.write(byteArray);
                        outputStream.flush();
                    } catch (IOException e) {
                        e.getMessage();
                    }
                }
                Objects.toString(frame.getType());
    } 

    public final void enqueue(Frame frame, FrameListener frameListener) {
        Objects.toString(frame.getType());
        runAsync(new FrameWriteTask(this, frame, frameListener, 0));
    } 

    public static boolean isOpen() {
        return outputStream != null;
    }

    public final boolean open(String dir, String name) {
        ReentrantLock reentrantLock = this.fileLock;
        reentrantLock.lock();
        try {
            File directoryPath = new File(dir, name);
            // The path names the file itself. Its parent directories are created only when it does
            // not yet exist, and a failure there becomes a false return.
            if (!directoryPath.exists() && !FileUtils.createParentDirs(directoryPath)) {
                throw new IOException("Frame file: Error creating directory for :" + directoryPath.getAbsolutePath());
            } else {
                // Append mode keeps records from earlier sessions.
                outputStream = new BufferedOutputStream(new FileOutputStream(directoryPath, true));
                return true;
            }
        } catch (IOException ex) {
            ex.getMessage();
            return false;
        } finally {
            reentrantLock.unlock();
        }
    } 

    public final void close() {
        ReentrantLock reentrantLock = this.fileLock;
        reentrantLock.lock();
        try {
            IoUtils.closeQuietly(outputStream);
            // Nulling the stream makes isOpen report false until open succeeds again.
            outputStream = null;
        } finally {
            reentrantLock.unlock();
        }
    } 
}
