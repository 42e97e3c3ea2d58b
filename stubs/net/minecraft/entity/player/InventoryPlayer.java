// Stand-in for the host game.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    private final ItemStack[] slots = new ItemStack[40];
    public int field_70461_c;

    public InventoryPlayer() {
        Arrays.fill(slots, ItemStack.field_190927_a);
    }

    public ItemStack func_70301_a(int index) {
        // Index 40 and up throws here; the game keeps an offhand slot at 40.
        return slots[index];
    }

    public void func_70299_a(int index, ItemStack stack) {
        slots[index] = stack;
    }
}
