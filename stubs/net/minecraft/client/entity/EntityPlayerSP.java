// Stand-in for the host game.
package net.minecraft.client.entity;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.text.TextComponentString;

public class EntityPlayerSP {
    public InventoryPlayer field_71071_by = new InventoryPlayer();

    /**
     * Prints instead of showing the text in chat or the action bar.
     */
    public void func_146105_b(TextComponentString text, boolean actionBar) {
        System.out.println("status: " + text);
    }
}
