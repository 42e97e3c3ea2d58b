// Stand-in for the host game: each drawing call prints one line.
package net.minecraft.client.gui;

public class Gui {
    /**
     * Prints instead of drawing; reversed corners are not swapped as in the game.
     */
    public static void func_73734_a(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("rect %d %d %d %d %08X%n", x1, y1, x2, y2, color);
    }

    public void func_73732_a(Object font, String text, int x, int y, int color) {
        System.out.println("text " + x + " " + y + " " + text);
    }
}
