// Stand-in for the SQLJ runtime's ProfileGroup: loads a profile resource, a text file named after
// the profile with one statement a line in entry order, and uses the profile itself as its key.
package sqlj.runtime.ref;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.Arrays;

import sqlj.runtime.profile.Loader;
import sqlj.runtime.profile.Profile;

public class ProfileGroup
{
  public Object getProfileKey(Loader loader, String profileName) throws SQLException
  {
    try (InputStream in = loader.getResourceAsStream(profileName.replace('.', '/') + ".sql"))
    {
      if (in == null)
        throw new SQLException("profile not found: " + profileName);
      return new Profile(Arrays.asList(new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")));
    }
    catch (IOException e)
    {
      throw new SQLException(e);
    }
  }

  public Profile getProfile(Object profileKey)
  {
    return (Profile) profileKey;
  }
}
