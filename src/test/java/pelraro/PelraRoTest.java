/*
 * Checks PelraRo's password encoding and its reading of values from an XML answer by header tag,
 * child tag and index; each test builds its own PelraRo, so nothing is shared between them.
 */
package pelraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PelraRoTest {

    @Test
    public void encodesEachPasswordCharacterPlusAKeyCharacterStartingFromTheLastOne() {
        PelraRo ws = new PelraRo("demo", "abcd", "public", "xyz");
        // a+z, b+x, c+y, d+z: position 0 takes the key's last character, then the key runs from its start
        assertEquals("219|218|220|222|", ws.getEncryptedPW());
    }

    @Test
    public void readsTrimmedValuesByHeaderTagAndIndexAndCountsTheHeaders() {
        PelraRo ws = new PelraRo("demo", "pw", "public", "key");
        ws.setDOM("<data><result>ok</result><resultDesc>2</resultDesc>"
                + "<location><locationname>Yard A</locationname><miles>1.5</miles></location>"
                + "<location><locationname> Yard B </locationname><miles>3.0</miles></location></data>");
        assertEquals("ok", ws.getParsedXmlVal("data", "result", 0));
        assertEquals(1, ws.getNodeSize());
        assertEquals("Yard B", ws.getParsedXmlVal("location", "locationname", 1));
        assertEquals("1.5", ws.getParsedXmlVal("location", "miles", 0));
        // getNodeSize follows the header tag of the latest lookup: one data element above, two
        // location elements here.
        assertEquals(2, ws.getNodeSize());
        // A child tag the header lacks yields the exception's text as the value instead of a
        // thrown exception, so it is detected by that prefix.
        assertTrue(ws.getParsedXmlVal("location", "commonInd", 0).startsWith("java.lang.NullPointerException"));

        // a cut-off answer is refused, not read as the previous one
        assertThrows(IllegalArgumentException.class, () -> ws.setDOM("<data><result>ok</result><resultDesc>2"));
    }
}
