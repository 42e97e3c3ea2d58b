// Stand-in for the host game.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    public List<GuiButton> field_146292_n = new ArrayList<>();
    public int field_146294_l;
    public int field_146295_m;
    public Object field_146289_q;
    public Minecraft field_146297_k;

    public void func_73866_w_() {
    }

    protected void func_146284_a(GuiButton button) {
    }

    /**
     * No mouse button argument and no enabled or visible check, unlike the game's screen; each
     * button under the point fires.
     */
    public void mouseClicked(int mouseX, int mouseY) {
        for (GuiButton b : field_146292_n) {
            if (mouseX >= b.x && mouseY >= b.y && mouseX < b.x + b.width && mouseY < b.y + b.height) {
                func_146284_a(b);
            }
        }
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton b : field_146292_n) {
            System.out.println("button " + b.field_146127_k + " " + b.x + " " + b.y + " " + b.width + " " + b.height + " " + b.field_146126_j);
        }
    }

    public void func_146276_q_() {
        func_73734_a(0, 0, field_146294_l, field_146295_m, 0xC0101010);
    }
}
