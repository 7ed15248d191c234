/*
 * Holds what Aztec detection found: the bits and points passed to FormatHolder, plus whether the
 * symbol is compact and its data-block and layer counts.
 */
package aztec;

import db.DetectionPoint;

import detection.FormatHolder;

public final class AztecDetectorResult extends FormatHolder {
  public final boolean compact;
  public final int nbDatablocks;
  public final int nbLayers;

  public AztecDetectorResult(com.google.zxing.common.b_2 bits, DetectionPoint[] points, boolean compact, int nbDatablocks, int nbLayers) {
    super(bits, points);
    this.compact = compact;
    this.nbDatablocks = nbDatablocks;
    this.nbLayers = nbLayers;
  }
}
