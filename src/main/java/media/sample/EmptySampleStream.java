/*
 * A sample stream with no samples: it is always ready, never reports an error, and answers every
 * read by flagging the buffer, whatever arguments are passed.
 */
package media.sample;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import media.FormatHolder;

public final class EmptySampleStream implements media.sample.SampleStream {

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void maybeThrowError() {
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, boolean requireFormat) {
        // Flags the buffer as end of stream.
        buffer.h = 4;
        return -4;
    }

    @Override
    public int skipData(long positionUs) {
        // Nothing is ever skipped, so the count is zero for any position.
        return 0;
    }
}
