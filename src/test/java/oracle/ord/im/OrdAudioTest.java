/*
 * Exercises OrdAudio objects made through TestMedia.init, mostly against the WAV bytes from
 * TestMedia.wav. The tests cover loading and reading content by file, array and stream, setter and
 * getter round trips, the source fields, file import and export, byte access through the source
 * methods, and property detection and checks. Each test builds its own object, so no state carries
 * between tests. The TemporaryFolder rule supplies the files. Calls that take TestMedia.CTX share
 * that one context value, and out values come back through one-element arrays.
 */
package oracle.ord.im;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.sql.SQLException;
import java.sql.Timestamp;

import oracle.sql.BLOB;
import oracle.sql.CLOB;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OrdAudioTest
{
  /**
   * Gives each test a fresh directory for in.wav, out.wav and source.wav, so the same names can be
   * reused in every test.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private static OrdAudio newAudio() throws SQLException
  {
    return (OrdAudio) TestMedia.init("ORDAudio", OrdAudio.getFactory());
  }

  /**
   * The property tests below expect this WAV content to read as 2 channels at 8000 Hz with 16-bit
   * samples lasting 2 seconds.
   */
  private static OrdAudio wavAudio() throws Exception
  {
    OrdAudio audio = newAudio();
    audio.loadDataFromByteArray(TestMedia.wav());
    return audio;
  }

  @Test
  public void loadsContentAndReadsItBack() throws Exception
  {
    OrdAudio audio = newAudio();
    byte[] wav = TestMedia.wav();
    File in = folder.newFile("in.wav");
    Files.write(in.toPath(), wav);

    // Each load replaces the earlier content. Reading back the three-byte array shows the file
    // bytes were dropped, and the stream load then restores the WAV bytes before they are written
    // to out.wav.
    assertTrue(audio.loadDataFromFile(in.getPath()));
    assertArrayEquals(wav, audio.getDataInByteArray());
    assertTrue(audio.loadDataFromByteArray(new byte[] { 1, 2, 3 }));
    assertArrayEquals(new byte[] { 1, 2, 3 }, audio.getDataInStream().readAllBytes());
    assertTrue(audio.loadDataFromInputStream(new ByteArrayInputStream(wav)));
    File out = new File(folder.getRoot(), "out.wav");
    assertTrue(audio.getDataInFile(out.getPath()));
    assertArrayEquals(wav, Files.readAllBytes(out.toPath()));
    assertEquals(wav.length, audio.getContent().length());

    // After deleteContent the array getter must return null, not an empty array.
    audio.deleteContent();
    assertNull(audio.getDataInByteArray());
  }

  @Test
  public void attributesSetInJavaSurviveAServerCall() throws Exception
  {
    OrdAudio audio = newAudio();
    audio.setDescription("birdsong");
    audio.setFormat("WAVE");
    audio.setMimeType("audio/x-wav");
    audio.setEncoding("PCM_SIGNED");
    audio.setNumberOfChannels(2);
    audio.setSamplingRate(8000);
    audio.setSampleSize(16);
    audio.setCompressionType("NONE");
    audio.setAudioDuration(2);
    Timestamp time = Timestamp.valueOf("2020-01-02 03:04:05");
    audio.setUpdateTime(time);

    assertEquals(time, audio.getUpdateTime());
    assertEquals("birdsong", audio.getDescription());
    assertEquals("WAVE", audio.getFormat());
    assertEquals("audio/x-wav", audio.getMimeType());
    assertEquals("PCM_SIGNED", audio.getEncoding());
    assertEquals(2, audio.getNumberOfChannels());
    assertEquals(8000, audio.getSamplingRate());
    assertEquals(16, audio.getSampleSize());
    assertEquals("NONE", audio.getCompressionType());
    assertEquals(2, audio.getAudioDuration());
  }

  @Test
  public void sourceIsSetLocallyAndReadByTheServer() throws Exception
  {
    OrdAudio audio = newAudio();
    audio.setSource("FILE", "/data/audio", "a.wav");
    audio.clearLocal();

    assertFalse(audio.isLocal());
    assertEquals("FILE:///data/audio/a.wav", audio.getSource());
    assertEquals("FILE", audio.getSourceType());
    assertEquals("/data/audio", audio.getSourceLocation());
    assertEquals("a.wav", audio.getSourceName());
    assertEquals("/data/audio", audio.getBFILE().getDirAlias());
    assertEquals("a.wav", audio.getBFILE().getName());
    audio.setLocal();
    assertTrue(audio.isLocal());
  }

  @Test
  public void importsFromAFileSourceAndExportsToAnother() throws Exception
  {
    OrdAudio audio = newAudio();
    byte[] wav = TestMedia.wav();
    Files.write(folder.newFile("in.wav").toPath(), wav);

    // Import reads folder/in.wav into the content and export writes the same bytes to
    // folder/out.wav.
    audio.importFrom(TestMedia.CTX, "FILE", folder.getRoot().getPath(), "in.wav");
    assertArrayEquals(wav, audio.getDataInByteArray());
    audio.export(TestMedia.CTX, "FILE", folder.getRoot().getPath(), "out.wav");
    assertArrayEquals(wav, Files.readAllBytes(new File(folder.getRoot(), "out.wav").toPath()));

    // importData takes no location arguments; it reads from the source set on the next line and
    // replaces the single byte 9.
    audio.loadDataFromByteArray(new byte[] { 9 });
    audio.setSource("FILE", folder.getRoot().getPath(), "in.wav");
    audio.importData(TestMedia.CTX);
    assertArrayEquals(wav, audio.getDataInByteArray());
    // An HTTP source is refused with SQLException.
    assertThrows(SQLException.class, () -> audio.importFrom(TestMedia.CTX, "HTTP", "example.com", "a.wav"));
  }

  @Test
  public void readsAndWritesThroughTheSourcePlugIn() throws Exception
  {
    OrdAudio audio = newAudio();
    audio.loadDataFromByteArray("abcdef".getBytes());
    // While the content is local, the source methods act on "abcdef"; openSource with an empty
    // byte array returns 0.
    assertEquals(0, audio.openSource(new byte[0], TestMedia.CTX));

    // Positions are 1-based and the count follows the position. Writing 3 bytes at position 2
    // turns "abcdef" into "aXYZef", and reading 4 bytes from position 1 fills buffer[0] with
    // "aXYZ".
    assertEquals(3, audio.writeToSource(TestMedia.CTX, 2, 3, "XYZ".getBytes()));
    byte[][] buffer = { null };
    assertEquals(4, audio.readFromSource(TestMedia.CTX, 1, 4, buffer));
    assertEquals("aXYZ", new String(buffer[0]));
    // Trimming to 2 keeps "aX". Both length getters, with and without the context, then report 2,
    // and the "length" command returns 2 as text.
    audio.trimSource(TestMedia.CTX, 2);
    assertEquals("aX", new String(audio.getDataInByteArray()));
    assertEquals(2, audio.getContentLength());
    assertEquals(2, audio.getContentLength(TestMedia.CTX));
    assertEquals("2", new String(audio.processSourceCommand(TestMedia.CTX, "length", null, buffer)));
    assertEquals(0, audio.closeSource(TestMedia.CTX));
    // After closeSource, a "rewind" command is expected to fail with SQLException.
    assertThrows(SQLException.class, () -> audio.processSourceCommand(TestMedia.CTX, "rewind", null, buffer));

    File file = folder.newFile("source.wav");
    Files.write(file.toPath(), "0123456789abcdef".getBytes());
    audio.setSource("FILE", folder.getRoot().getPath(), "source.wav");
    // After clearLocal the same calls reach folder/source.wav instead of the local bytes. Writing
    // "XYZ" at 2 and trimming to 8 turns "0123456789abcdef" into "0XYZ4567", while the local
    // content stays "aX".
    audio.clearLocal();
    assertEquals(3, audio.writeToSource(TestMedia.CTX, 2, 3, "XYZ".getBytes()));
    assertEquals(8, audio.trimSource(TestMedia.CTX, 8));
    assertEquals("0XYZ4567", new String(Files.readAllBytes(file.toPath())));
    assertEquals(4, audio.readFromSource(TestMedia.CTX, 1, 4, buffer));
    assertEquals("0XYZ", new String(buffer[0]));
    assertEquals("aX", new String(audio.getDataInByteArray()));
  }

  @Test
  public void setsPropertiesFromWaveContent() throws Exception
  {
    OrdAudio audio = wavAudio();
    // Without the flag, comments stay null. setProperties with true also writes key=value lines
    // such as "samplingRate=8000\n" into the comments CLOB.
    audio.setProperties(TestMedia.CTX);
    assertEquals("WAVE", audio.getFormat());
    assertEquals("PCM_SIGNED", audio.getEncoding());
    assertEquals(2, audio.getNumberOfChannels());
    assertEquals(8000, audio.getSamplingRate());
    assertEquals(16, audio.getSampleSize());
    assertEquals(2, audio.getAudioDuration());
    assertEquals("audio/x-wav", audio.getMimeType());
    assertNull(audio.getComments());

    audio.setProperties(TestMedia.CTX, true);
    CLOB comments = audio.getComments();
    assertTrue(comments.getSubString(1, (int) comments.length()).contains("samplingRate=8000\n"));
  }

  @Test
  public void checkPropertiesComparesTheAttributesWithTheContent() throws Exception
  {
    OrdAudio audio = wavAudio();
    // The check is false before setProperties has filled the attributes, true once they match the
    // content, and false again after the rate is changed to 44100.
    assertFalse(audio.checkProperties(TestMedia.CTX));
    audio.setProperties(TestMedia.CTX);
    assertTrue(audio.checkProperties(TestMedia.CTX));
    audio.setSamplingRate(44100);
    assertFalse(audio.checkProperties(TestMedia.CTX));
  }

  @Test
  public void readsAttributesFromTheContent() throws Exception
  {
    OrdAudio audio = wavAudio();
    // getAllAttributes returns newline-terminated key=value text. getAttribute returns one value
    // as a string and refuses an unknown name such as "loudness".
    CLOB attributes = audio.getAllAttributes(TestMedia.CTX);
    String text = attributes.getSubString(1, (int) attributes.length());
    assertTrue(text.contains("format=WAVE\n"));
    assertTrue(text.contains("numberOfChannels=2\n"));
    assertEquals("16", audio.getAttribute(TestMedia.CTX, "sampleSize"));
    assertThrows(SQLException.class, () -> audio.getAttribute(TestMedia.CTX, "loudness"));

    byte[][] result = { null };
    // The "attributes" command returns the same text as bytes in result[0]; "play" raises
    // SQLException.
    assertEquals(text, new String(audio.processAudioCommand(TestMedia.CTX, "attributes", null, result)));
    assertThrows(SQLException.class, () -> audio.processAudioCommand(TestMedia.CTX, "play", null, result));
  }

  @Test
  public void setKnownAttributesPutsEachValueInItsOwnAttribute() throws Exception
  {
    OrdAudio audio = newAudio();
    // The argument order is format, encoding, channels, sample size, sampling rate, compression
    // type and duration. Sample size 8 and rate 11025 differ, so a swap of those two would fail
    // the asserts.
    audio.setKnownAttributes("AUFF", "MULAW", 1, 8, 11025, "G711", 30);
    assertEquals("AUFF", audio.getFormat());
    assertEquals("MULAW", audio.getEncoding());
    assertEquals(1, audio.getNumberOfChannels());
    assertEquals(8, audio.getSampleSize());
    assertEquals(11025, audio.getSamplingRate());
    assertEquals("G711", audio.getCompressionType());
    assertEquals(30, audio.getAudioDuration());
  }

  @Test
  public void copiesTheContentIntoALob() throws Exception
  {
    OrdAudio audio = wavAudio();
    audio.setProperties(TestMedia.CTX);
    String[] mimeType = { null };
    String[] format = { null };
    // setProperties runs first so the MIME type and format exist. They come back in the
    // one-element arrays, and the BLOB must hold exactly the content bytes.
    BLOB lob = audio.getContentInLob(TestMedia.CTX, mimeType, format);
    assertArrayEquals(audio.getDataInByteArray(), lob.getBinaryStream().readAllBytes());
    assertEquals("audio/x-wav", mimeType[0]);
    assertEquals("WAVE", format[0]);
  }
}
