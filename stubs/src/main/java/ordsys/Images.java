// Part of the database stand-in (see Driver): ORDIMAGE processing through java.awt and
// javax.imageio, and ORDIMAGESIGNATURE signatures: a colour histogram of 64 bins and the mean
// colour of each cell of a 4 x 4 grid, compared as a weighted distance from 0 (same) to 100.
package ordsys;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.sql.SQLException;

import javax.imageio.ImageIO;

import oracle.sql.BLOB;
import oracle.sql.STRUCT;

final class Images
{
  private static final int BINS = 64;
  private static final int CELLS = 16;

  private Images()
  {
  }

  /** Applies scale=f, fixedScale=w h and fileFormat=name in order, then sets the properties again. */
  static void process(STRUCT image, String command) throws SQLException
  {
    byte[] data = Media.content(image);
    BufferedImage picture = Formats.decode(data);
    picture = resize(picture, picture.getWidth(), picture.getHeight());
    String format = (String) Formats.image(data).get("fileFormat");
    String[] words = command.trim().split("\\s+");
    for (int i = 0; i < words.length; i++)
    {
      String[] nameValue = words[i].split("=", 2);
      switch (nameValue[0])
      {
        case "scale":
          double factor = Double.parseDouble(nameValue[1]);
          picture = resize(picture, (int) Math.round(picture.getWidth() * factor),
                           (int) Math.round(picture.getHeight() * factor));
          break;
        case "fixedScale":
          picture = resize(picture, Integer.parseInt(nameValue[1]), Integer.parseInt(words[++i]));
          break;
        case "fileFormat":
          format = nameValue[1];
          break;
        // Only scale, fixedScale and fileFormat are handled in this stub; other operators of
        // interMedia's process command, such as maxScale or cut, are refused here.
        default:
          throw new SQLException("unknown process command: " + words[i]);
      }
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try
    {
      if (!ImageIO.write(picture, format, out))
        throw new SQLException("no writer for image format " + format);
    }
    catch (IOException e)
    {
      throw new SQLException(e);
    }
    Media.write(Media.source(image), out.toByteArray());
    Media.setProperties(image, false);
  }

  private static BufferedImage resize(BufferedImage picture, int width, int height)
  {
    BufferedImage resized = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    Graphics2D graphics = resized.createGraphics();
    graphics.drawImage(picture, 0, 0, width, height, null);
    graphics.dispose();
    return resized;
  }

  static byte[] signature(byte[] data) throws SQLException
  {
    BufferedImage picture = Formats.decode(data);
    int width = picture.getWidth();
    int height = picture.getHeight();
    float[] values = new float[BINS + CELLS * 3];
    int[] counts = new int[CELLS];
    for (int y = 0; y < height; y++)
      for (int x = 0; x < width; x++)
      {
        int rgb = picture.getRGB(x, y);
        int red = rgb >> 16 & 0xff, green = rgb >> 8 & 0xff, blue = rgb & 0xff;
        values[(red >> 6) * 16 + (green >> 6) * 4 + (blue >> 6)] += 1f / (width * height);
        int cell = y * 4 / height * 4 + x * 4 / width;
        counts[cell]++;
        values[BINS + cell * 3] += red;
        values[BINS + cell * 3 + 1] += green;
        values[BINS + cell * 3 + 2] += blue;
      }
    ByteBuffer signature = ByteBuffer.allocate(values.length * 4);
    for (int i = 0; i < values.length; i++)
      signature.putFloat(i < BINS ? values[i] : values[i] / (Math.max(counts[(i - BINS) / 3], 1) * 255f));
    return signature.array();
  }

  /** Weights are "color=w1 location=w2"; the score is their weighted mean of the two distances. */
  static float score(STRUCT one, STRUCT other, String weights) throws SQLException
  {
    ByteBuffer a = values(one);
    ByteBuffer b = values(other);
    double color = 0, location = 0;
    for (int i = 0; i < BINS + CELLS * 3; i++)
    {
      double difference = Math.abs(a.getFloat(i * 4) - b.getFloat(i * 4));
      if (i < BINS)
        color += difference / 2;
      else
        location += difference / (CELLS * 3);
    }
    double colorWeight = 0, locationWeight = 0;
    for (String pair : weights.trim().split("\\s+"))
    {
      String[] nameValue = pair.split("=", 2);
      if (nameValue[0].equalsIgnoreCase("color"))
        colorWeight = Double.parseDouble(nameValue[1]);
      else if (nameValue[0].equalsIgnoreCase("location"))
        locationWeight = Double.parseDouble(nameValue[1]);
      else
        throw new SQLException("unknown signature weight: " + pair);
    }
    if (colorWeight + locationWeight <= 0)
      throw new SQLException("signature weights add up to no weight: " + weights);
    return (float) (100 * (colorWeight * color + locationWeight * location) / (colorWeight + locationWeight));
  }

  private static ByteBuffer values(STRUCT signature) throws SQLException
  {
    byte[] data = Media.bytes((BLOB) signature.getAttributes()[0]);
    if (data.length != (BINS + CELLS * 3) * 4)
      throw new SQLException("no signature generated");
    return ByteBuffer.wrap(data);
  }
}
