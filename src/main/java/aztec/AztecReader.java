/*
 * Decodes an Aztec barcode by running AztecDetector on the image's black matrix and passing the
 * detection to ZXing's Aztec Decoder. It first tries detect(false), then tries detect(true) if the
 * first attempt threw. A successful decode becomes a DecodeResult with text, raw bytes, bit count
 * and points, plus byte-segment and error-correction metadata when present. The points also go to
 * a callback supplied in the hints. The reader keeps no state between calls.
 */
package aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.aztec.decoder.Decoder;

import db.DecodeResult;
import db.DetectionPoint;
import db.PointCallback;
import db.Reader;

import decoding.AztecDecoderResult;

import detector.AztecDetector;

import imaging.ImageSource;

import java.util.List;
import java.util.Map;

public final class AztecReader implements Reader {
  @Override
  public DecodeResult decode(ImageSource image) throws NotFoundException, FormatException {
    return decode(image, null);
  }

  @Override
  public DecodeResult decode(ImageSource image, Map<DecodeHintType,?> hints) throws NotFoundException, FormatException {
    AztecDetector detector = new AztecDetector(image.getBlackMatrix());
    AztecDecoderResult decoderResult = null;
    DetectionPoint[] points = null;
        com.google.zxing.FormatException error = null;
        com.google.zxing.NotFoundException notFoundException = null;
    try {
      AztecDetectorResult detectorResult = detector.detect(false);
      points = (DetectionPoint[]) detectorResult.points;
      Decoder decoder = new Decoder();
      decoderResult = decoder.a(detectorResult);
    } catch (FormatException e) {
      error = e;
    } catch (NotFoundException e2) {
      notFoundException = e2;
    }
    // decoderResult is still null here when the first attempt threw, so the second attempt runs
    // only then.
    if (decoderResult == null) {
            try {
        AztecDetectorResult detectorResult = detector.detect(true);
        points = (DetectionPoint[]) detectorResult.points;
        Decoder decoder = new Decoder();
        decoderResult = decoder.a(detectorResult);
      } catch (FormatException e) {
        // When the retry also fails, the first attempt's NotFoundException is thrown ahead of its
        // FormatException. The retry's own exception surfaces only when the first attempt recorded
        // neither.
        if (notFoundException != null) {
          throw notFoundException;
        }
        if (error != null) {
          throw error;
        }
        throw e;
      } catch (NotFoundException e) {
        if (notFoundException != null) {
          throw notFoundException;
        }
        if (error != null) {
          throw error;
        }
        throw e;
      }
        }
        // hints is null when the one-argument decode is used. Points are reported only when the
        // NEED_RESULT_POINT_CALLBACK entry holds a callback.
        if (hints != null) {
            PointCallback rpcl = (PointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (rpcl != null) {
                for (DetectionPoint p : points) {
                    rpcl.onPointFound(p);
                }
            }
        }
        DecodeResult result = new DecodeResult(decoderResult.text, decoderResult.rawBytes,
            decoderResult.numBits, points, BarcodeFormat.AZTEC, System.currentTimeMillis());
        // Metadata entries are added only for values the decoder produced; a null segment list or
        // level adds nothing.
        List<byte[]> byteSegments = decoderResult.byteSegments;
        if (byteSegments != null) {
          result.putMetadata(com.google.zxing.ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.ecLevel;
        if (ecLevel != null) {
          result.putMetadata(com.google.zxing.ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
  }

  /**
   * No state is kept between decodes, so there is nothing to clear.
   */
  @Override
  public void reset() {
    // do nothing
  }

}
