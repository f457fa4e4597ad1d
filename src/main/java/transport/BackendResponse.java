package transport;

import camera.Messages;

import com.google.android.gms.internal.measurement.j2_2;

import util.ErrorHandler;

public final class BackendResponse {
    public final int status;
    public final long nextRequestWaitMillis;

    public BackendResponse(int i, long j) {
        // A status of 0 is treated as null and rejected.
        if (i == 0) {
            NullPointerException nullPointerException = new NullPointerException("Null status");
            throw nullPointerException;
        }
        this.status = i;
        this.nextRequestWaitMillis = j;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof BackendResponse) {
            BackendResponse backendResponse = (BackendResponse) object;
            int i2 = backendResponse.status;
            return Messages.matches(this.status, i2) && this.nextRequestWaitMillis == backendResponse.nextRequestWaitMillis;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Value-style hash: the status hash is mixed with 1000003, then the long is folded by
        // XORing its halves. For example, (1L << 32) | 5 folds to 1 ^ 5 = 4.
        int i = (Messages.hash(this.status) ^ 1000003) * 1000003;
        long l = this.nextRequestWaitMillis;
        return i ^ (int) (l ^ l >>> 32);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("BackendResponse{status=").append(j2_2.A(this.status)).append(", nextRequestWaitMillis=");
        return ErrorHandler.finish(stringBuilder, this.nextRequestWaitMillis, "}");
    }
}
