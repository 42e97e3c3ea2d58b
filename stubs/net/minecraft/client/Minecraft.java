// Stand-in for the host game.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.server.integrated.IntegratedServer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public EntityPlayerSP field_71439_g;
    public GameSettings field_71474_y = new GameSettings();
    public File field_71412_D = new File(".");
    public IntegratedServer integratedServer;
    public ServerData currentServerData;
    public GuiScreen currentScreen;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public boolean func_71387_A() {
        return integratedServer != null;
    }

    public IntegratedServer func_71401_C() {
        return integratedServer;
    }

    public ServerData func_147104_D() {
        return currentServerData;
    }

    /**
     * Unlike the game, the old screen is not told it is closing, and null is never swapped for a
     * menu.
     */
    public void func_147108_a(GuiScreen screen) {
        currentScreen = screen;
        if (screen == null) return;
        ScaledResolution resolution = new ScaledResolution(this);
        screen.field_146297_k = this;
        screen.field_146294_l = resolution.func_78326_a();
        screen.field_146295_m = resolution.func_78328_b();
        screen.func_73866_w_();
    }
}
