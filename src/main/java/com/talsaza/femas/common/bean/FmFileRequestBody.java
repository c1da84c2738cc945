package com.talsaza.femas.common.bean;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 上传请求体，写出时报告进度
 */
public class FmFileRequestBody extends RequestBody {
    private final RequestBody requestBody;
    private final ProgressListener listener;

    public interface ProgressListener {
        void onProgress(long bytesWritten, long contentLength);
    }

    public FmFileRequestBody(RequestBody requestBody, ProgressListener listener) {
        this.requestBody = requestBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(@NotNull BufferedSink sink) throws IOException {
        // The length is read once before writing, so every progress call reports the same total;
        // it is -1 when the wrapped body does not know its size.
        long contentLength = contentLength();
        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
            private long bytesWritten;

            @Override
            public void write(@NotNull Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                bytesWritten += byteCount;
                // Called once for each chunk the buffer passes down, on the thread that writes the
                // request.
                listener.onProgress(bytesWritten, contentLength);
            }
        });
        requestBody.writeTo(bufferedSink);
        // The Okio buffer holds back up to a segment, so without this flush the tail bytes, and
        // the last progress call, would never reach the sink.
        bufferedSink.flush();
    }
}
