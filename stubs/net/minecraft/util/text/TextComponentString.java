// Stand-in for the host game.
package net.minecraft.util.text;

public class TextComponentString {
    private final String text;

    public TextComponentString(String text) {
        this.text = text;
    }

    /**
     * Gives the bare text; the game's version also prints siblings and style.
     */
    @Override
    public String toString() {
        return text;
    }
}
