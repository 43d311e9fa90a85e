/*
 * Checks PageSize value semantics: equal sizes are equal and hash alike, swapped width and height
 * differ, null differs, and toString prints both dimensions as decimals joined by x.
 */
package app.pdf.geometry;

import static org.junit.Assert.*;

import org.junit.Test;

public class PageSizeTest {
    @Test
    public void equalityHashAndText() {
        assertEquals(new PageSize(100, 200), new PageSize(100, 200));
        assertEquals(new PageSize(100, 200).hashCode(), new PageSize(100, 200).hashCode());
        assertNotEquals(new PageSize(100, 200), new PageSize(200, 100));
        assertNotEquals(new PageSize(100, 200), null);
        assertEquals("612.0x792.0", new PageSize(612, 792).toString());
    }
}
