package oracle.ord.im;

import org.junit.Test;

public class OrdMediaUtilTest
{
  @Test
  public void compatibilityInitAcceptsTheRelease() throws Exception
  {
    OrdMediaUtil.imCompatibilityInit(TestMedia.connect());
    OrdMediaUtil.virCompatibilityInit(TestMedia.connect());
  }
}
