// Stand-in for the host game.
package net.minecraft.client.settings;

public class KeyBinding {
    public final String description;
    public final int keyCode;
    public final String category;
    private boolean down;
    private int presses;

    /**
     * Unlike the game's constructor, this one registers the binding in no global key table.
     */
    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
    }

    public void setKeyDown(boolean down) {
        this.down = down;
        if (down) presses++;
    }

    public boolean func_151470_d() {
        return down;
    }

    public boolean func_151468_f() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
