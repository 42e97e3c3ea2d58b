// Stand-in for the host game's launcher: loads one mod, then runs commands from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import org.lwjgl.input.Keyboard;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.ItemStack;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

public class Main {
    public static void main(String[] args) throws Exception {
        Minecraft mc = Minecraft.func_71410_x();
        String modClass = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--gameDir")) mc.field_71412_D = new File(args[i + 1]);
            if (args[i].equals("--mod")) modClass = args[i + 1];
        }
        // Without --mod this passes null and throws NullPointerException; Forge instead finds mod
        // classes by their annotation.
        Class<?> type = Class.forName(modClass);
        Mod mod = type.getAnnotation(Mod.class);
        System.out.println("Loaded mod " + mod.modid() + " (" + mod.name() + " " + mod.version() + ")");
        Object instance = type.getConstructor().newInstance();
        for (Method method : type.getMethods()) {
            // Each @Mod.EventHandler method gets an FMLInitializationEvent whatever its parameter
            // type, in the unspecified order of getMethods; Forge passes each handler only the
            // lifecycle event it declares.
            if (method.isAnnotationPresent(Mod.EventHandler.class)) method.invoke(instance, new FMLInitializationEvent());
        }
        for (KeyBinding key : mc.field_71474_y.keyBindings) {
            System.out.println("Key: " + key.description + " = " + Keyboard.getKeyName(key.keyCode) + " [" + key.category + "]");
        }

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) command(line);
    }

    public static void command(String line) {
        boolean known;
        try {
            known = run(Minecraft.func_71410_x(), line.trim().split(" +"));
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            known = false;
        }
        if (!known) {
            System.out.println("usage: world NAME | server ADDRESS | give SLOT ITEM COUNT | inv | hold|release|press KEY | scroll N | render | click X Y");
        }
    }

    private static boolean run(Minecraft mc, String[] words) {
        // give and inv need a player; the mod's own faults are not caught here
        if ((words[0].equals("give") || words[0].equals("inv")) && mc.field_71439_g == null) return false;
        switch (words[0]) {
            case "world":
            case "server":
                mc.integratedServer = words[0].equals("world") ? new IntegratedServer(words[1]) : null;
                mc.currentServerData = words[0].equals("server") ? new ServerData(words[1]) : null;
                mc.field_71439_g = new EntityPlayerSP();
                return true;
            case "give":
                mc.field_71439_g.field_71071_by.func_70299_a(Integer.parseInt(words[1]), new ItemStack(words[2], Integer.parseInt(words[3])));
                return true;
            case "inv":
                System.out.println("held: " + mc.field_71439_g.field_71071_by.field_70461_c);
                for (int i = 0; i < 40; i++) {
                    ItemStack stack = mc.field_71439_g.field_71071_by.func_70301_a(i);
                    if (!stack.func_190926_b()) System.out.println(i + " " + stack);
                }
                return true;
            case "hold":
            case "release":
            case "press":
                int code = Keyboard.getKeyIndex(words[1]);
                if (code == Keyboard.KEY_NONE) return false;
                if (!words[0].equals("release")) key(mc, code, true);
                if (!words[0].equals("hold")) key(mc, code, false);
                return true;
            case "scroll":
                int wheel = Integer.parseInt(words[1]);
                if (!MinecraftForge.EVENT_BUS.post(new MouseEvent(wheel)) && mc.field_71439_g != null) {
                    int held = mc.field_71439_g.field_71071_by.field_70461_c - Integer.signum(wheel);
                    mc.field_71439_g.field_71071_by.field_70461_c = Math.floorMod(held, 9);
                }
                return true;
            case "render":
                MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.HOTBAR, new ScaledResolution(mc)));
                if (mc.currentScreen != null) mc.currentScreen.func_73863_a(0, 0, 0);
                return true;
            case "click":
                if (mc.currentScreen != null) mc.currentScreen.mouseClicked(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                return true;
            default:
                return false;
        }
    }

    private static void key(Minecraft mc, int code, boolean down) {
        for (KeyBinding key : mc.field_71474_y.keyBindings) {
            if (key.keyCode == code) key.setKeyDown(down);
        }
        if (down && code == Keyboard.KEY_F3) mc.field_71474_y.field_74330_P = !mc.field_71474_y.field_74330_P;
        if (mc.currentScreen == null) MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
    }
}
