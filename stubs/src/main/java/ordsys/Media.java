// Part of the database stand-in (see Driver): the ORDSYS media types and their server methods, one
// implementation per purpose shared by ORDIMAGE, ORDAUDIO, ORDVIDEO and ORDDOC. Sources of type
// FILE name a folder on this machine (srcLocation) and a file in it (srcName); other source types
// are refused. The plug-in context passes through unchanged.
package ordsys;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sql.STRUCT;

final class Media
{
  /** Attribute names of each type, in the order of its attributes. */
  static final Map<String, List<String>> TYPES = Map.of(
    "ORDSYS.ORDSOURCE", List.of("localData", "srcType", "srcLocation", "srcName", "updateTime", "local"),
    "ORDSYS.ORDIMAGE", List.of("source", "height", "width", "contentLength", "fileFormat", "contentFormat",
                               "compressionFormat", "mimeType"),
    "ORDSYS.ORDAUDIO", List.of("description", "source", "format", "mimeType", "comments", "encoding",
                               "numberOfChannels", "samplingRate", "sampleSize", "compressionType", "audioDuration"),
    "ORDSYS.ORDVIDEO", List.of("description", "source", "format", "mimeType", "comments", "width", "height",
                               "frameResolution", "frameRate", "videoDuration", "numberOfFrames", "compressionType",
                               "numberOfColors", "bitRate"),
    "ORDSYS.ORDDOC", List.of("source", "format", "mimeType", "contentLength", "comments"),
    "ORDSYS.ORDIMAGESIGNATURE", List.of("signature"));

  /** The attributes setKnownAttributes sets, in the order the Java wrapper passes them. */
  private static final Map<String, List<String>> KNOWN = Map.of(
    "ORDSYS.ORDAUDIO", List.of("format", "encoding", "numberOfChannels", "sampleSize", "samplingRate",
                               "compressionType", "audioDuration"),
    "ORDSYS.ORDVIDEO", List.of("format", "width", "height", "frameResolution", "frameRate", "numberOfColors",
                               "bitRate", "compressionType", "videoDuration", "numberOfFrames"));

  private Media()
  {
  }

  static Object function(String name, List<Cell> args) throws SQLException
  {
    switch (name)
    {
      case "ORDSYS.ORDIMAGE.INIT": case "ORDSYS.ORDAUDIO.INIT": case "ORDSYS.ORDVIDEO.INIT":
      case "ORDSYS.ORDDOC.INIT": case "ORDSYS.ORDIMAGESIGNATURE.INIT":
        // Any arguments are ignored, so every new object starts local and empty, whereas the
        // database's init with srcType, srcLocation and srcName sets the source from them.
        return init(name.substring(0, name.lastIndexOf('.')));
      case "ORDSYS.ORDIMAGESIGNATURE.EVALUATESCORE":
        return Images.score((STRUCT) args.get(0).value, (STRUCT) args.get(1).value, (String) args.get(2).value);
      case "ORDSYS.ORDIMAGESIGNATURE.ISSIMILAR":
        float score = Images.score((STRUCT) args.get(0).value, (STRUCT) args.get(1).value, (String) args.get(2).value);
        return score <= ((Number) args.get(3).value).floatValue() ? 1 : 0;
      case "ORDSYS.IM.COMPATIBILITYINIT": case "ORDSYS.VIR.COMPATIBILITYINIT":
        String release = (String) args.get(0).value;
        boolean valid = release != null && release.matches("\\d+\\.\\d+\\.\\d+");
        args.get(1).value = valid ? null : "invalid release: " + release;
        return valid ? 0 : 1;
      case "DBMS_LOB.CREATETEMPORARY":
        // Only the locator argument is used: the cache flag and duration that
        // DBMS_LOB.CREATETEMPORARY takes are ignored, and the new LOB is a CLOB or a BLOB
        // according to the bound cell's declared type.
        args.get(0).value = "CLOB".equals(args.get(0).type) ? new CLOB() : new BLOB();
        return null;
      default:
        throw new SQLException("PLS: unknown function " + name);
    }
  }

  /** A new object: a local source with an empty BLOB, updated now, other attributes NULL. */
  private static STRUCT init(String type)
  {
    Object[] attributes = new Object[TYPES.get(type).size()];
    if (type.equals("ORDSYS.ORDIMAGESIGNATURE"))
      attributes[0] = new BLOB();
    else
      attributes[TYPES.get(type).indexOf("source")] =
        new STRUCT("ORDSYS.ORDSOURCE", new Object[] { new BLOB(), null, null, null, now(), BigDecimal.ONE }, null);
    return new STRUCT(type, attributes, null);
  }

  static Object method(String name, Cell self, List<Cell> args) throws SQLException
  {
    STRUCT object = (STRUCT) self.value;
    if (object == null)
      throw new SQLException("method " + name + " called on a NULL object");
    Object[] source = object.getSQLTypeName().equals("ORDSYS.ORDIMAGESIGNATURE") ? null : source(object);
    switch (name)
    {
      case "DELETECONTENT":
        if (source[0] != null)
          ((BLOB) source[0]).trim(0);
        source[2] = source[3] = null;
        if (local(source))
          source[4] = now();
        return null;
      case "SETUPDATETIME":
        source[4] = args.get(0).value != null ? args.get(0).value : now();
        return null;
      case "GETSOURCE":
        return source[1] == null ? null : source[1] + "://" + source[2] + "/" + source[3];
      case "GETBFILE":
        file(source);
        return new BFILE((String) source[2], (String) source[3]);
      case "IMPORTFROM":
        source[1] = args.get(1).value;
        source[2] = args.get(2).value;
        source[3] = args.get(3).value;
        // fall through: import from the source just set
      case "IMPORT":
        write(source, read(file(source)));
        source[5] = BigDecimal.ONE;
        source[4] = now();
        if (Boolean.TRUE.equals(args.get(args.size() - 1).value))
          setProperties(object, false);
        return null;
      case "EXPORT":
        if (!"FILE".equalsIgnoreCase((String) args.get(1).value))
          throw new SQLException("unsupported source type: " + args.get(1).value);
        write(new File((String) args.get(2).value, (String) args.get(3).value), content(object));
        return null;
      case "GETCONTENTLENGTH":
        return content(object).length;
      case "GETCONTENTINLOB":
        BLOB lob = (BLOB) args.get(1).value;
        lob.trim(0);
        lob.putBytes(1, content(object));
        args.get(2).value = get(object, "mimeType");
        args.get(3).value = get(object, "format");
        return null;
      case "OPENSOURCE": case "CLOSESOURCE":
        // Nothing is opened or closed and every argument is ignored, while in the database these
        // calls go to the source plug-in.
        return 0;
      case "READFROMSOURCE":
        byte[] data = content(object);
        int from = Math.min(((Number) args.get(1).value).intValue() - 1, data.length);
        int amount = Math.min(((Number) args.get(2).value).intValue(), data.length - from);
        args.get(3).value = Arrays.copyOfRange(data, from, from + amount);
        args.get(2).value = amount;
        return null;
      case "WRITETOSOURCE":
        byte[] buffer = (byte[]) args.get(3).value;
        int count = Math.min(((Number) args.get(2).value).intValue(), buffer.length);
        BLOB target = target(source);
        target.putBytes(((Number) args.get(1).value).intValue(), Arrays.copyOf(buffer, count));
        store(source, target);
        args.get(2).value = count;
        return null;
      case "TRIMSOURCE":
        BLOB trimmed = target(source);
        trimmed.trim(((Number) args.get(1).value).intValue());
        store(source, trimmed);
        return args.get(1).value;
      case "PROCESSSOURCECOMMAND":
        if (!"length".equals(args.get(1).value))
          throw new SQLException("unknown source command: " + args.get(1).value);
        // Only the command "length" is known here, answered with the content length as decimal
        // text in UTF-8; the database hands any command to the source plug-in.
        return String.valueOf(content(object).length).getBytes(StandardCharsets.UTF_8);
      case "PROCESSAUDIOCOMMAND": case "PROCESSVIDEOCOMMAND":
        if (!"attributes".equals(args.get(1).value))
          throw new SQLException("unknown format command: " + args.get(1).value);
        // Only "attributes" is known here, answered with the format properties as text, whereas
        // the database passes the command to the format plug-in.
        return Formats.text(Formats.properties(object)).getBytes(StandardCharsets.UTF_8);
      case "SETPROPERTIES":
        if (object.getSQLTypeName().equals("ORDSYS.ORDIMAGE") && args.size() == 1)
          for (String pair : ((String) args.get(0).value).trim().split("\\s+"))
          {
            String[] nameValue = pair.split("=", 2);
            set(object, nameValue[0], nameValue[1].matches("\\d+") ? (Object) Integer.valueOf(nameValue[1]) : nameValue[1]);
          }
        else
          setProperties(object, args.size() == 2 && Boolean.TRUE.equals(args.get(1).value));
        return null;
      case "CHECKPROPERTIES":
        for (Map.Entry<String, Object> property : Formats.properties(object).entrySet())
          if (!same(property.getValue(), get(object, property.getKey())))
            return false;
        return true;
      case "GETALLATTRIBUTES":
        ((CLOB) args.get(1).value).setString(1, Formats.text(Formats.properties(object)));
        return null;
      case "GETATTRIBUTE":
        Map<String, Object> properties = Formats.properties(object);
        if (!properties.containsKey(args.get(1).value))
          throw new SQLException("unknown attribute: " + args.get(1).value);
        Object value = properties.get(args.get(1).value);
        return value == null ? null : value.toString();
      case "SETKNOWNATTRIBUTES":
        List<String> known = KNOWN.get(object.getSQLTypeName());
        for (int i = 0; i < known.size(); i++)
          set(object, known.get(i), args.get(i).value);
        return null;
      case "PROCESS":
        Images.process(object, (String) args.get(0).value);
        return null;
      case "PROCESSCOPY":
        args.get(1).value = copyWithContent(object);
        Images.process((STRUCT) args.get(1).value, (String) args.get(0).value);
        return null;
      case "COPY":
        args.get(0).value = copyWithContent(object);
        return null;
      case "GENERATESIGNATURE":
        BLOB signature = (BLOB) object.getAttributes()[0];
        signature.trim(0);
        signature.putBytes(1, Images.signature(content((STRUCT) args.get(0).value)));
        return null;
      default:
        throw new SQLException("PLS: unknown method " + name + " of " + object.getSQLTypeName());
    }
  }

  static Object get(STRUCT object, String name)
  {
    return object.getAttributes()[TYPES.get(object.getSQLTypeName()).indexOf(name)];
  }

  static void set(STRUCT object, String name, Object value) throws SQLException
  {
    int index = TYPES.get(object.getSQLTypeName()).indexOf(name);
    if (index < 0)
      throw new SQLException("unknown attribute: " + name);
    object.getAttributes()[index] = value;
  }

  /** Numbers are equal by value, other values by equals. */
  static boolean same(Object a, Object b)
  {
    if (a instanceof Number && b instanceof Number)
      return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString())) == 0;
    return a == null ? b == null : a.equals(b);
  }

  static Object[] source(STRUCT object)
  {
    return ((STRUCT) get(object, "source")).getAttributes();
  }

  /** The local content, or the FILE source's content when the object is not local. */
  static byte[] content(STRUCT object) throws SQLException
  {
    Object[] source = source(object);
    if (!local(source))
      return read(file(source));
    return source[0] == null ? new byte[0] : bytes((BLOB) source[0]);
  }

  static byte[] bytes(BLOB lob) throws SQLException
  {
    try
    {
      return lob.getBinaryStream().readAllBytes();
    }
    catch (IOException e)
    {
      throw new SQLException(e);
    }
  }

  /** The BLOB the source plug-in changes: the local one, or a copy of the FILE when the object is not local. */
  private static BLOB target(Object[] source) throws SQLException
  {
    if (local(source))
      return (BLOB) source[0];
    BLOB copy = new BLOB();
    copy.putBytes(1, read(file(source)));
    return copy;
  }

  /** Writes the changed copy back to the FILE when the object is not local. */
  private static void store(Object[] source, BLOB changed) throws SQLException
  {
    if (!local(source))
      write(file(source), bytes(changed));
  }

  static void write(Object[] source, byte[] data)
  {
    if (source[0] == null)
      source[0] = new BLOB();
    ((BLOB) source[0]).trim(0);
    ((BLOB) source[0]).putBytes(1, data);
  }

  static void setProperties(STRUCT object, boolean comments) throws SQLException
  {
    Map<String, Object> properties = Formats.properties(object);
    for (Map.Entry<String, Object> property : properties.entrySet())
      set(object, property.getKey(), property.getValue());
    if (comments)
    {
      CLOB text = new CLOB();
      text.setString(1, Formats.text(properties));
      set(object, "comments", text);
    }
  }

  private static STRUCT copyWithContent(STRUCT object) throws SQLException
  {
    STRUCT copy = (STRUCT) Cell.copy(object, null);
    Object[] source = source(copy);
    source[0] = new BLOB();
    write(source, content(object));
    return copy;
  }

  private static boolean local(Object[] source)
  {
    return source[5] == null || ((Number) source[5]).intValue() != 0;
  }

  private static File file(Object[] source) throws SQLException
  {
    if (!"FILE".equalsIgnoreCase((String) source[1]))
      throw new SQLException("unsupported source type: " + source[1]);
    return new File((String) source[2], (String) source[3]);
  }

  private static byte[] read(File file) throws SQLException
  {
    try
    {
      return Files.readAllBytes(file.toPath());
    }
    catch (IOException e)
    {
      throw new SQLException(e);
    }
  }

  private static void write(File file, byte[] data) throws SQLException
  {
    try
    {
      Files.write(file.toPath(), data);
    }
    catch (IOException e)
    {
      throw new SQLException(e);
    }
  }

  private static Timestamp now()
  {
    return new Timestamp(System.currentTimeMillis());
  }
}
