package oracle.ord.im;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import oracle.jdbc.OracleTypes;
import oracle.jdbc.driver.OracleCallableStatement;
import oracle.jdbc.driver.OracleConnection;
import oracle.sql.CustomDatumFactory;

/** Test helper: new objects from the in-process database, and media content the tests make. */
final class TestMedia
{
  static final byte[][] CTX = { null };

  static OracleConnection connect() throws SQLException
  {
    return (OracleConnection) DriverManager.getConnection("jdbc:oracle:thin:@test");
  }

  /** A new object of ORDSYS.type, read back through the class's factory as a caller does. */
  static Object init(String type, CustomDatumFactory factory) throws SQLException
  {
    OracleCallableStatement call =
      (OracleCallableStatement) connect().prepareCall("BEGIN ? := ORDSYS." + type + ".init(); END;");
    // The SQL type name is in upper case, so ordimage gives ORDSYS.ORDIMAGE.
    call.registerOutParameter(1, OracleTypes.STRUCT, "ORDSYS." + type.toUpperCase());
    call.execute();
    Object object = call.getCustomDatum(1, factory);
    call.close();
    return object;
  }

  /** An image with its left half in one colour and its right half in another. */
  static byte[] image(String format, int width, int height, Color left, Color right) throws IOException
  {
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    Graphics2D graphics = image.createGraphics();
    graphics.setColor(left);
    graphics.fillRect(0, 0, width / 2, height);
    graphics.setColor(right);
    // The right half starts at width / 2 and takes the rest, so an odd width leaves no column
    // unfilled: width 5 splits into 2 and 3.
    graphics.fillRect(width / 2, 0, width - width / 2, height);
    graphics.dispose();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // When no writer takes the format, ImageIO.write returns false without writing, and the result
    // is then empty.
    ImageIO.write(image, format, out);
    return out.toByteArray();
  }

  /** Two seconds of 16-bit stereo PCM at 8000 Hz. */
  static byte[] wav() throws IOException
  {
    AudioFormat format = new AudioFormat(8000f, 16, 2, true, false);
    // 8000 frames a second, 4 bytes a frame (2 channels of 2 bytes), for 2 seconds: 64000 bytes of
    // silence.
    byte[] samples = new byte[8000 * 4 * 2];
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The stream length counts frames, not bytes: 8000 x 2 = 16000.
    AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(samples), format, 16000),
                      AudioFileFormat.Type.WAVE, out);
    return out.toByteArray();
  }

  /** The headers of an AVI file: 320 x 240, 25 frames a second, 75 frames, MJPG, 8000 bytes a second. */
  static byte[] avi()
  {
    // Each size runs to the end of the 148 bytes: RIFF 140 = 148 - 8, hdrl list 128 from offset
    // 20, strl list 52 from offset 96, strh 40 from offset 108. The last 32 bytes stay zero.
    ByteBuffer avi = ByteBuffer.allocate(148).order(ByteOrder.LITTLE_ENDIAN);
    avi.put(ascii("RIFF")).putInt(140).put(ascii("AVI LIST")).putInt(128).put(ascii("hdrlavih")).putInt(56);
    // The avih fields, in order: 40000 microseconds a frame (25 a second), 8000 bytes a second,
    // padding, flags, 75 frames (3 seconds), initial frames, 1 stream, buffer size.
    avi.putInt(40000).putInt(8000).putInt(0).putInt(0).putInt(75).putInt(0).putInt(1).putInt(0);
    avi.putInt(320).putInt(240).putInt(0).putInt(0).putInt(0).putInt(0);
    // Formats reads the compression type from the 4 bytes after "vids", here MJPG.
    avi.put(ascii("LIST")).putInt(52).put(ascii("strlstrh")).putInt(40).put(ascii("vidsMJPG"));
    return avi.array();
  }

  private static byte[] ascii(String text)
  {
    return text.getBytes(StandardCharsets.US_ASCII);
  }
}
