/*
 * Builds image signatures from generated PNGs and checks the scores OrdImageSignature gives for
 * weighted comparisons. A signature scored against itself gives zero. Swapped colours score near
 * zero by colour alone, and the score grows as content differs more. isSimilar is tested at the
 * edge of its threshold. Unknown weights and an ungenerated signature must raise SQLException.
 */
package oracle.ord.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.sql.SQLException;

import org.junit.Test;

public class OrdImageSignatureTest
{
  /**
   * Loads the bytes into a new OrdImage and generates a new signature from it; both objects come
   * from TestMedia.init.
   */
  private static OrdImageSignature signatureOf(byte[] content) throws SQLException, java.io.IOException
  {
    OrdImage image = (OrdImage) TestMedia.init("ORDImage", OrdImage.getFactory());
    image.loadDataFromByteArray(content);
    OrdImageSignature signature =
      (OrdImageSignature) TestMedia.init("ORDImageSignature", OrdImageSignature.getFactory());
    signature.generateSignature(image);
    return signature;
  }

  @Test
  public void scoresTheDistanceBetweenSignatures() throws Exception
  {
    OrdImageSignature redBlue = signatureOf(TestMedia.image("png", 16, 16, Color.RED, Color.BLUE));
    OrdImageSignature blueRed = signatureOf(TestMedia.image("png", 16, 16, Color.BLUE, Color.RED));
    OrdImageSignature green = signatureOf(TestMedia.image("png", 16, 16, Color.GREEN, Color.GREEN));

    assertEquals(0f, OrdImageSignature.evaluateScore(redBlue, redBlue, "color=1 location=1"), 0f);
    assertEquals(1, OrdImageSignature.isSimilar(redBlue, redBlue, "color=1 location=1", 0f));
    // Red/blue and blue/red hold the same two colours, so the colour-only score is 0 within 1e-4.
    // Adding a location weight makes it positive.
    assertEquals(0f, OrdImageSignature.evaluateScore(redBlue, blueRed, "color=1"), 1e-4f);
    float swapped = OrdImageSignature.evaluateScore(redBlue, blueRed, "color=1 location=1");
    float different = OrdImageSignature.evaluateScore(redBlue, green, "color=1 location=1");
    assertTrue(swapped > 0);
    assertTrue(different > swapped);
    // The threshold is inclusive: with the score itself as threshold isSimilar returns 1, and one
    // below it returns 0.
    assertEquals(0, OrdImageSignature.isSimilar(redBlue, green, "color=1 location=1", different - 1));
    assertEquals(1, OrdImageSignature.isSimilar(redBlue, green, "color=1 location=1", different));
  }

  @Test
  public void refusesUnknownWeightsAndMissingSignatures() throws Exception
  {
    OrdImageSignature signature = signatureOf(TestMedia.image("png", 8, 8, Color.RED, Color.BLUE));
    OrdImageSignature empty = (OrdImageSignature) TestMedia.init("ORDImageSignature", OrdImageSignature.getFactory());
    assertThrows(SQLException.class, () -> OrdImageSignature.evaluateScore(signature, signature, "texture=1"));
    // "texture" is not an accepted weight, and a signature never filled by generateSignature
    // cannot be scored.
    assertThrows(SQLException.class, () -> OrdImageSignature.evaluateScore(signature, empty, "color=1"));
  }
}
