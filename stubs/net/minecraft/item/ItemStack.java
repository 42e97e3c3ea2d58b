// Stand-in for the host game.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack("minecraft:air", 0);

    private final String item;
    private final int count;

    public ItemStack(String item, int count) {
        this.item = item;
        this.count = count;
    }

    public ItemStack(NBTTagCompound tag) {
        this(tag.getString("id"), tag.func_74771_c("Count"));
    }

    public boolean func_190926_b() {
        return count <= 0 || item.equals("minecraft:air");
    }

    /**
     * Writes only id and Count; the game also writes Damage and any tag.
     */
    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.setString("id", item);
        tag.func_74774_a("Count", (byte) count);
        return tag;
    }

    @Override
    public String toString() {
        return item + " " + count;
    }
}
