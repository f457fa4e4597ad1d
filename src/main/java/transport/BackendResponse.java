/*
 * An immutable value holding a backend status code and how long to wait before the next request,
 * with equals and hashCode based on both fields.
 */
package transport;

import com.google.android.datatransport.runtime.backends.BackendResponse.Status;

import helpers.Logger2;

public final class BackendResponse {
    public final int status;
    public final long nextRequestWaitMillis;

    public BackendResponse(int i, long j) {
        // The status is a 1-based index into Status.values(); 0 means no status and is rejected.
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
            return this.status == i2 && this.nextRequestWaitMillis == backendResponse.nextRequestWaitMillis;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both fields with the prime 1000003; the long wait is folded by xoring its high and
        // low 32 bits.
        int i = (this.status ^ 1000003) * 1000003;
        long l = this.nextRequestWaitMillis;
        return i ^ (int) (l ^ l >>> 32);
    }

    @Override
    public final String toString() {
        // Subtracting one maps the stored code back to its enum constant, so status 1 prints the
        // first Status value.
        StringBuilder stringBuilder = new StringBuilder("BackendResponse{status=").append(Status.values()[this.status - 1]).append(", nextRequestWaitMillis=");
        return Logger2.appendAndBuild(stringBuilder, this.nextRequestWaitMillis, "}");
    }
}
