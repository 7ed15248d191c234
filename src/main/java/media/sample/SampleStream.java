/*
 * The contract a sample source offers: readiness, error reporting, reading into a decoder buffer,
 * and skipping to a position.
 */
package media.sample;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import media.FormatHolder;

public interface SampleStream {

    boolean isReady();

    void maybeThrowError();

    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, boolean requireFormat);

    int skipData(long positionUs);
}
