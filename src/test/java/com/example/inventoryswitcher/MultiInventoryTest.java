/*
 * Exercises the inventory-preset mod by feeding text commands to Main.command and comparing what
 * the stubs print, or by reading the preset files written under a temporary game directory. Each
 * run call clears the output buffer first, so an expected string holds only the status, drawing or
 * usage lines of that batch. Key commands post key input events, and scroll posts a wheel event;
 * if that event is canceled, the held slot does not move. Render posts the hotbar overlay before
 * it draws any open screen. Presets count from 1 and are expected at
 * config/multiinventory/WORLD/slot_N.dat.
 */
package com.example.inventoryswitcher;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

// Drives one MultiInventory, set up by its own init, the way the stand-in launcher does.
public class MultiInventoryTest {
    private static final Minecraft mc = Minecraft.func_71410_x();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Rule
    public TemporaryFolder gameDir = new TemporaryFolder();

    @BeforeClass
    public static void load() {
        new MultiInventory().init(new FMLInitializationEvent());
    }

    // The mod's settings are static and the bus keeps its one listener: start each test afresh.
    @Before
    public void reset() throws Exception {
        Field currentSlot = MultiInventory.class.getDeclaredField("currentSlot");
        currentSlot.setAccessible(true);
        // Tests assume preset 1 is active at the start.
        currentSlot.setInt(null, 1);
        MultiInventory.maxPresets = 5;
        MultiInventory.indicatorsEnabled = true;
        mc.field_71474_y.field_74330_P = false;
        mc.currentScreen = null;
        // Preset files go to the per-test temporary folder, which is discarded afterwards.
        mc.field_71412_D = gameDir.getRoot();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        // A new player each test: empty inventory, held slot 0, world w.
        Main.command("world w");
        Main.command("release LSHIFT");
    }

    private String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) Main.command(line);
        return out.toString("UTF-8");
    }

    private File file(String world, int preset) {
        return new File(gameDir.getRoot(), "config/multiinventory/" + world + "/slot_" + preset + ".dat");
    }

    @Test
    public void initRegistersTheThreeKeys() {
        String keys = "";
        for (KeyBinding key : mc.field_71474_y.keyBindings) keys += key.description + " " + key.keyCode + " " + key.category + ";";
        assertEquals("Force Save Inventory 37 Multiinventory;Modifier Key 42 Multiinventory;Open Settings Menu 23 Multiinventory;", keys);
    }

    @Test
    public void modifierAndWheelSwitchPresetWrappingAtBothEnds() throws Exception {
        // Wheel -1 from preset 1 wraps to 5, the maximum, and wheel 1 from 5 wraps back; held
        // stays 0 because the mod cancels the wheel event.
        assertEquals("status: §eActive Inventory: slot 5\nheld: 0\n", run("give 0 a 1", "hold LSHIFT", "scroll -1", "inv"));
        assertTrue(file("w", 1).exists());
        assertEquals("status: §eActive Inventory: slot 1\nheld: 0\n0 a 1\n", run("scroll 1", "inv"));
    }

    @Test
    public void switchSavesBeforeMovingAndKeepsHeldSlotAndArmor() throws Exception {
        // Unmodified wheel -3 sets held to 0 - signum(-3) = 1; preset 2 gets b and c, and going
        // back reloads a while boots in slot 36 and held 1 stay.
        run("give 0 a 1", "give 36 boots 1", "scroll -3", "hold LSHIFT", "scroll 1", "give 0 b 1", "give 1 c 1");
        assertEquals("status: §eActive Inventory: slot 1\nheld: 1\n0 a 1\n36 boots 1\n", run("scroll -1", "inv"));
    }

    @Test
    public void wheelWithoutModifierOrPlayerIsLeftToTheGame() throws Exception {
        // Held moves from 0 to floorMod(0 - 1, 9) = 8, and nothing is saved.
        assertEquals("held: 8\n0 a 1\n", run("give 0 a 1", "scroll 1", "inv"));
        assertFalse(file("w", 1).exists());
        mc.field_71439_g = null;
        run("hold LSHIFT");
        assertFalse(MinecraftForge.EVENT_BUS.post(new MouseEvent(1)));
    }

    @Test
    public void saveKeyWritesLiveSlotsToActivePreset() throws Exception {
        // Three stacks are given and two are expected in the file: slots 0 and 35, not 36.
        assertEquals("status: §aInventory forcefully saved to slot 1\n", run("give 0 a 1", "give 35 b 2", "give 36 c 1", "press K"));
        assertEquals(2, CompressedStreamTools.func_74796_a(new FileInputStream(file("w", 1))).func_150295_c("Items", 10).func_74745_c());
    }

    @Test
    public void settingsScreenChangesCountAndIndicators() throws Exception {
        // Point (213, 75) lies in button 1 (y 70 to 89) and (213, 100) in button 2, so the count
        // goes from 5 to 6 and indicators turn off.
        run("press I", "click 213 75", "click 213 100");
        assertEquals("rect 0 0 427 240 C0101010\ntext 213 30 Multiinventory 1.12.2 Settings\n"
                + "button 1 113 70 200 20 Presets Count: 6\nbutton 2 113 95 200 20 Indicators: OFF\nbutton 3 113 125 200 20 Done\n", run("render"));
        run("click 213 130");
        assertNull(mc.currentScreen);
    }

    @Test
    public void presetCountWrapsToTwoAndClampsActivePresetOnDraw() throws Exception {
        MultiInventory.maxPresets = 10;
        // Wheel -1 from preset 1 wraps to 10, and one count click takes 10 to 2.
        run("hold LSHIFT", "scroll -1", "give 0 a 1", "press I", "click 213 75", "click 213 130");
        assertEquals(2, MultiInventory.maxPresets);
        assertTrue(run("render", "scroll -1", "scroll 1", "inv").endsWith("slot 2\nheld: 0\n"));
    }

    @Test
    public void dotsShowFullPartialAndEmptyPresets() throws Exception {
        for (int i = 0; i < 9; i++) run("give " + i + " a 1");
        run("hold LSHIFT", "scroll 1", "give 0 a 1", "scroll 1", "give 4 a 1");
        // Unreadable bytes; preset 4 is expected to draw like the missing preset 5.
        Files.write(file("w", 4).toPath(), new byte[] {1, 2});
        // Squares 13 px apart from x 185: preset 1 gets a full fill, preset 2 a 1 px centre,
        // active preset 3 white with a dark centre, and presets 4 and 5 bare grey.
        assertEquals("rect 185 212 190 217 FF5D5D5D\nrect 186 213 189 216 FFFFFFFF\n"
                + "rect 198 212 203 217 FF5D5D5D\nrect 200 214 201 215 FFFFFFFF\n"
                + "rect 211 212 216 217 FFFFFFFF\nrect 213 214 214 215 FF222222\n"
                + "rect 224 212 229 217 FF5D5D5D\nrect 237 212 242 217 FF5D5D5D\n", run("render"));
    }

    @Test
    public void noDotsWithIndicatorsOffOrDebugScreen() throws Exception {
        MultiInventory.indicatorsEnabled = false;
        assertEquals("", run("render"));
        MultiInventory.indicatorsEnabled = true;
        assertEquals("", run("press F3", "render"));
    }

    @Test
    public void presetFilesFollowTheWorldOrServer() throws Exception {
        run("world w1", "press K");
        assertTrue(file("w1", 1).exists());
        // Dots and the colon become underscores in the folder name.
        run("server play.example.org:25565", "press K");
        assertTrue(file("play_example_org_25565", 1).exists());
        mc.currentServerData = null;
        run("press K");
        assertTrue(file("default_world", 1).exists());
    }
}
