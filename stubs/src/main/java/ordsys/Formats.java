// Part of the database stand-in (see Driver): the properties that setProperties reads from an
// object's content. Images through javax.imageio, audio through javax.sound.sampled, video from
// the AVI main and stream headers, documents through whichever of these knows the content.
package ordsys;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataFormatImpl;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import oracle.sql.STRUCT;

final class Formats
{
  private Formats()
  {
  }

  /** The properties of the object's content, by attribute name; refused when not of its kind. */
  static Map<String, Object> properties(STRUCT object) throws SQLException
  {
    byte[] data = Media.content(object);
    Map<String, Object> found;
    switch (object.getSQLTypeName())
    {
      case "ORDSYS.ORDIMAGE": found = image(data); break;
      case "ORDSYS.ORDAUDIO": found = audio(data); break;
      case "ORDSYS.ORDVIDEO": found = video(data); break;
      default:
        found = image(data);
        if (found == null)
          found = audio(data);
        if (found == null)
          found = video(data);
        if (found != null)
        {
          Map<String, Object> document = new LinkedHashMap<>();
          document.put("mimeType", found.get("mimeType"));
          document.put("format", found.getOrDefault("format", found.get("fileFormat")));
          document.put("contentLength", data.length);
          found = document;
        }
    }
    if (found == null)
      throw new SQLException("content of no known format for " + object.getSQLTypeName());
    return found;
  }

  /** The attribute text: a name=value line for each property that has a value. */
  static String text(Map<String, Object> properties)
  {
    StringBuilder text = new StringBuilder();
    properties.forEach((name, value) -> {
      if (value != null)
        text.append(name).append('=').append(value).append('\n');
    });
    return text.toString();
  }

  static BufferedImage decode(byte[] data) throws SQLException
  {
    try
    {
      BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
      if (image == null)
        throw new SQLException("content is not an image");
      return image;
    }
    catch (IOException e)
    {
      throw new SQLException(e);
    }
  }

  static Map<String, Object> image(byte[] data) throws SQLException
  {
    try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(data)))
    {
      Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
      if (!readers.hasNext())
        return null;
      ImageReader reader = readers.next();
      reader.setInput(in);
      BufferedImage image = reader.read(0);
      ColorModel colors = image.getColorModel();
      IIOMetadataNode metadata = (IIOMetadataNode) reader.getImageMetadata(0)
        .getAsTree(IIOMetadataFormatImpl.standardMetadataFormatName);
      IIOMetadataNode compression = (IIOMetadataNode) metadata.getElementsByTagName("CompressionTypeName").item(0);
      Map<String, Object> properties = new LinkedHashMap<>();
      properties.put("height", image.getHeight());
      properties.put("width", image.getWidth());
      properties.put("contentLength", data.length);
      properties.put("fileFormat", reader.getFormatName());
      properties.put("contentFormat", colors.getPixelSize() + "BIT"
        + (colors instanceof IndexColorModel ? "LUT" : colors.getNumColorComponents() == 1 ? "GRAY" : "RGB"));
      properties.put("compressionFormat", compression == null ? null : compression.getAttribute("value"));
      properties.put("mimeType", reader.getOriginatingProvider().getMIMETypes()[0]);
      return properties;
    }
    catch (IOException e)
    {
      throw new SQLException(e);
    }
  }

  static Map<String, Object> audio(byte[] data) throws SQLException
  {
    try
    {
      AudioFileFormat file = AudioSystem.getAudioFileFormat(new ByteArrayInputStream(data));
      AudioFormat format = file.getFormat();
      Map<String, Object> properties = new LinkedHashMap<>();
      properties.put("format", file.getType().toString());
      properties.put("encoding", format.getEncoding().toString());
      properties.put("numberOfChannels", format.getChannels());
      properties.put("samplingRate", Math.round(format.getSampleRate()));
      properties.put("sampleSize", format.getSampleSizeInBits());
      properties.put("compressionType", format.getEncoding().toString());
      properties.put("audioDuration", file.getFrameLength() == AudioSystem.NOT_SPECIFIED ? null
        : Math.round(file.getFrameLength() / format.getFrameRate()));
      properties.put("mimeType", URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(data)));
      return properties;
    }
    catch (UnsupportedAudioFileException e)
    {
      // Content that javax.sound.sampled cannot parse, such as MPEG audio with no extra provider
      // installed, gives null here, even though interMedia's ORDAudio reads MPEG.
      return null;
    }
    catch (IOException e)
    {
      throw new SQLException(e);
    }
  }

  /** The AVI main header ("avih") and the first stream header ("strh") of a RIFF AVI file. */
  static Map<String, Object> video(byte[] data)
  {
    String text = new String(data, StandardCharsets.ISO_8859_1);
    int main = text.indexOf("avih") + 8;
    int stream = text.indexOf("strh") + 8;
    // Only a RIFF AVI header is recognised here, so other containers that interMedia's ORDVideo
    // reads, such as QuickTime, give null and setProperties refuses them.
    if (!text.startsWith("RIFF") || !text.startsWith("AVI ", 8) || main < 8 || main + 40 > data.length)
      return null;
    ByteBuffer header = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    int microSecondsPerFrame = header.getInt(main);
    int frames = header.getInt(main + 16);
    Map<String, Object> properties = new LinkedHashMap<>();
    properties.put("format", "AVI");
    properties.put("mimeType", "video/x-msvideo");
    properties.put("width", header.getInt(main + 32));
    properties.put("height", header.getInt(main + 36));
    properties.put("frameRate", microSecondsPerFrame == 0 ? null : Math.round(1e6f / microSecondsPerFrame));
    properties.put("numberOfFrames", frames);
    properties.put("videoDuration", (int) Math.round(frames * (double) microSecondsPerFrame / 1e6));
    properties.put("bitRate", header.getInt(main + 4) * 8);
    properties.put("compressionType", stream < 8 || stream + 8 > data.length ? null
      : text.substring(stream + 4, stream + 8).trim());
    return properties;
  }
}
