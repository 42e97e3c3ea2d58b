// Stand-in for the host game.
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound implements Serializable {
    private final Map<String, Object> values = new HashMap<>();

    public void func_74774_a(String key, byte value) {
        values.put(key, value);
    }

    public byte func_74771_c(String key) {
        Object value = values.get(key);
        return value instanceof Byte ? (Byte) value : 0;
    }

    public void setString(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }

    public void func_74782_a(String key, Serializable tag) {
        values.put(key, tag);
    }

    /**
     * Only ids 9 and 10 are known here; the game checks every tag type, with 99 for any number.
     */
    public boolean func_150297_b(String key, int typeId) {
        Object value = values.get(key);
        return typeId == 9 ? value instanceof NBTTagList : typeId == 10 && value instanceof NBTTagCompound;
    }

    public NBTTagList func_150295_c(String key, int typeId) {
        Object value = values.get(key);
        return value instanceof NBTTagList ? (NBTTagList) value : new NBTTagList();
    }
}
