/*
 * Converter's rules: toLong widens, truncates and parses decimal text, 0 otherwise; toStr gives
 * Java's text form, "true" only for true, null otherwise.
 */
package org.quaroro;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ConverterTest {

    @Test
    public void toLong() {
        assertEquals(0L, Converter.toLong(null));
        assertEquals(3L, Converter.toLong((byte) 3));
        assertEquals(65L, Converter.toLong('A'));
        assertEquals(7L, Converter.toLong(7));
        assertEquals(3L, Converter.toLong(3.9));
        assertEquals(-3L, Converter.toLong(-3.9f));
        assertEquals(12L, Converter.toLong("12"));
        assertEquals(0L, Converter.toLong("1.5"));
        assertEquals(0L, Converter.toLong(" 12"));
        assertEquals(1L, Converter.toLong(true));
        assertEquals(0L, Converter.toLong(new Object()));
    }

    @Test
    public void toStr() {
        assertNull(Converter.toStr(null));
        assertEquals("5", Converter.toStr(5L));
        assertEquals("1.0", Converter.toStr(1.0f));
        assertEquals("x", Converter.toStr('x'));
        assertEquals("runner_notify_colse", Converter.toStr("runner_notify_colse"));
        assertEquals("true", Converter.toStr(true));
        assertNull(Converter.toStr(false));
        assertNull(Converter.toStr(new Object()));
    }
}
