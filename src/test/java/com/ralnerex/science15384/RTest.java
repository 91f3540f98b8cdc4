/*
 * Checks each constant in R's nested classes: its top byte must be 0x7f, each nested class must
 * keep one type byte of its own, and no id may repeat.
 */
package com.ralnerex.science15384;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsKeepTheirPackageTypeAndUniqueness() throws Exception {
        Map<Integer, String> typeOfByte = new HashMap<>();
        Set<Integer> seen = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // The unsigned shift keeps only the top byte, so 0x7f020001 gives 0x7f.
                assertEquals(name, 0x7f, id >>> 24);
                // Bits 16 to 23 hold the type byte, and putIfAbsent returns whichever class
                // claimed that byte first, or null.
                String owner = typeOfByte.putIfAbsent((id >> 16) & 0xff, type.getSimpleName());
                assertTrue(name + " in " + owner + "'s range", owner == null || owner.equals(type.getSimpleName()));
                assertTrue(name + " repeats an id", seen.add(id));
            }
        }
        // Equal counts mean no class spans two type bytes.
        assertEquals(R.class.getDeclaredClasses().length, typeOfByte.size());
    }
}
