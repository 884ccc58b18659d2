// Stand-in for the SQLJ runtime's Profile: the statements of one profile, by entry index.
package sqlj.runtime.profile;

import java.util.List;

public class Profile
{
  private final List<String> entries;

  public Profile(List<String> entries)
  {
    this.entries = entries;
  }

  public String getEntry(int index)
  {
    return entries.get(index);
  }
}
