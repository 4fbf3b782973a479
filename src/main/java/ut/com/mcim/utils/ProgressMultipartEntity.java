/*
 * Wraps the stream that the multipart body is written to in a CountingOutputStream. Each write
 * passes straight through, adds its byte count to a running total and reports that total to the
 * listener. The total starts at zero on each writeTo call.
 */
package ut.com.mcim.utils;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * A multipart request body that tells its listener how many bytes have been sent so far.
 */
public class ProgressMultipartEntity extends MultipartEntity {

    private final ProgressListener listener;

    public ProgressMultipartEntity(ProgressListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void writeTo(final OutputStream outstream) throws IOException {
        super.writeTo(new CountingOutputStream(outstream, listener));
    }

    public interface ProgressListener {
        void onProgress(long transferred);
    }

    public static class CountingOutputStream extends FilterOutputStream {

        private final ProgressListener listener;
        private long transferred;

        public CountingOutputStream(final OutputStream out, final ProgressListener listener) {
            super(out);
            this.listener = listener;
            this.transferred = 0;
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
            this.transferred += len;
            // Reports the running total rather than the chunk size, once per write call, on
            // whichever thread is writing the body.
            this.listener.onProgress(this.transferred);
        }

        @Override
        public void write(int b) throws IOException {
            out.write(b);
            this.transferred++;
            this.listener.onProgress(this.transferred);
        }
    }
}
