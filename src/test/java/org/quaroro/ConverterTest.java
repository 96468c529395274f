/*
 * Converter.toStr as WorkerPool's worker reads its result value: null stays null, a String is
 * itself.
 */
package org.quaroro;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ConverterTest {

    @Test
    public void toStr() {
        assertNull(Converter.toStr(null));
        assertEquals("runner_notify_colse", Converter.toStr("runner_notify_colse"));
    }
}
