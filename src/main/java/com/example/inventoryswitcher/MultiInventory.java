/*
 * Keeps several saved copies of the player's main inventory for each world or server and lets the
 * player switch between them on the client. Scrolling the mouse wheel with the modifier binding
 * held writes live slots 0 to 35 to the current preset's file, steps currentSlot with wrap-around,
 * and reads the next preset's file back into the live inventory. One keybinding forces a save and
 * another opens a settings screen that edits maxPresets and indicatorsEnabled, the static state
 * that both the wheel handler and the hotbar overlay read. The overlay draws one dot per preset,
 * marking the active one and how full each preset's hotbar is.
 */
package com.example.inventoryswitcher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.lwjgl.input.Keyboard;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

@Mod(modid = MultiInventory.MODID, name = MultiInventory.NAME, version = MultiInventory.VERSION, acceptedMinecraftVersions = "[1.12.2]")
public class MultiInventory {
    public static final String MODID = "multiinventory";
    public static final String NAME = "Multiinventory 1.12.2";
    public static final String VERSION = "2.18";

    /**
     * Created and registered in init, and read by the handlers below, so init has to run before
     * any input event arrives.
     */
    private static KeyBinding saveKey;
    private static KeyBinding modifierKey;
    private static KeyBinding menuKey;

    // 0-8: hotbar, 9-35: storage. Armor slots are not included.
    private static final int SLOT_COUNT = 36;
    private static final int HOTBAR_SIZE = 9;
    /**
     * 1-based index of the preset the live inventory belongs to; it names the file the next save
     * writes to, so it changes only between a save and a load.
     */
    private static int currentSlot = 1;

    /**
     * Upper bound for currentSlot. The settings screen cycles it from 2 to 10, and the overlay
     * clamps currentSlot when the bound drops below it.
     */
    public static int maxPresets = 5;
    public static boolean indicatorsEnabled = true;

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Registering this instance lets the @SubscribeEvent methods below receive client events.
        MinecraftForge.EVENT_BUS.register(this);

        saveKey = new KeyBinding("Force Save Inventory", Keyboard.KEY_K, "Multiinventory");
        modifierKey = new KeyBinding("Modifier Key", Keyboard.KEY_LSHIFT, "Multiinventory");
        menuKey = new KeyBinding("Open Settings Menu", Keyboard.KEY_I, "Multiinventory");

        ClientRegistry.registerKeyBinding(saveKey);
        ClientRegistry.registerKeyBinding(modifierKey);
        ClientRegistry.registerKeyBinding(menuKey);
    }

    @SubscribeEvent
    public void onMouseInput(MouseEvent event) {
        // Only a nonzero wheel delta combined with the modifier binding's check starts a switch;
        // plain scrolling is left alone.
        if (event.getDwheel() != 0 && modifierKey.func_151470_d()) {
            EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
            // With no player there is no inventory to save or load.
            if (player == null) return;

            // Preserve the held-item slot
            int savedHotbarSlot = player.field_71071_by.field_70461_c;

            // Saving before currentSlot changes stores the outgoing inventory under its own
            // preset; saving afterwards would overwrite the next preset's file.
            saveInventory(player.field_71071_by, getFile(currentSlot));

            // A positive delta steps forward and a negative one steps back, both wrapping. With
            // maxPresets 5, scrolling up from 5 gives 6, which becomes 1, and scrolling down from
            // 1 gives 5.
            if (event.getDwheel() > 0) {
                currentSlot++;
                if (currentSlot > maxPresets) currentSlot = 1;
            } else {
                currentSlot--;
                if (currentSlot < 1) currentSlot = maxPresets;
            }

            // loadInventory clears slots 0 to 35 first, so a preset with no file comes up empty.
            loadInventory(player.field_71071_by, getFile(currentSlot));

            // Restore the held-item slot after loading the preset.
            player.field_71071_by.field_70461_c = savedHotbarSlot;

            player.func_146105_b(new TextComponentString("§eActive Inventory: slot " + currentSlot), true);

            // Cancelling keeps the same wheel movement from being handled further by the game.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        if (player == null) return;

        // Writes the active preset without switching, so its file matches the live inventory
        // before any scroll.
        if (saveKey.func_151468_f()) {
            saveInventory(player.field_71071_by, getFile(currentSlot));
            player.func_146105_b(new TextComponentString("§aInventory forcefully saved to slot " + currentSlot), true);
        }

        if (menuKey.func_151468_f()) {
            Minecraft.func_71410_x().func_147108_a(new ModSettingsGui());
        }
    }

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        if (event.getType() == RenderGameOverlayEvent.ElementType.HOTBAR) {
            if (!indicatorsEnabled) return;

            Minecraft mc = Minecraft.func_71410_x();
            if (mc.field_71439_g == null || mc.field_71474_y.field_74330_P) return;

            int screenWidth = event.getResolution().func_78326_a();
            int screenHeight = event.getResolution().func_78328_b();
            int centerX = screenWidth / 2;
            // The dot row sits 28 pixels above the bottom edge of the screen.
            int y = screenHeight - 28;

            int dotSize = 5;
            int spacing = 8;

            // With 5 presets the row is 5*5 + 4*8 = 57 pixels wide. It therefore starts 28 pixels
            // left of centre, and dot i sits 13*(i-1) pixels further right.
            int totalWidth = (maxPresets * dotSize) + ((maxPresets - 1) * spacing);
            int startX = centerX - (totalWidth / 2);

            // Overflow fallback check: the live inventory still belongs to the outgoing preset.
            if (currentSlot > maxPresets) {
                saveInventory(mc.field_71439_g.field_71071_by, getFile(currentSlot));
                currentSlot = maxPresets;
                loadInventory(mc.field_71439_g.field_71071_by, getFile(currentSlot));
            }

            for (int i = 1; i <= maxPresets; i++) {
                int x = startX + ((i - 1) * (dotSize + spacing));

                // The active dot is white and the others grey; the inner mark swaps its colour to
                // match, so it stays visible on either.
                int outerColor = (i == currentSlot) ? 0xFFFFFFFF : 0xFF5D5D5D;
                Gui.func_73734_a(x, y, x + dotSize, y + dotSize, outerColor);

                // This runs for every dot on every frame, so presets other than the active one are
                // re-read from disk each time.
                PresetStatus status = getPresetStatus(i, mc);

                if (status != PresetStatus.EMPTY) {
                    // A full hotbar gets a 3-pixel mark and a partial one a single pixel, both
                    // centred: (5-3)/2 = 1 and (5-1)/2 = 2 pixels in from the dot's corner.
                    int innerSize = (status == PresetStatus.FULL) ? 3 : 1;
                    int innerX = x + (dotSize - innerSize) / 2;
                    int innerY = y + (dotSize - innerSize) / 2;

                    int innerColor = (i == currentSlot) ? 0xFF222222 : 0xFFFFFFFF;
                    Gui.func_73734_a(innerX, innerY, innerX + innerSize, innerY + innerSize, innerColor);
                }
            }
        }
    }

    /**
     * Classifies a preset by how many of its 9 hotbar slots hold an item: none, some or all.
     */
    private enum PresetStatus { EMPTY, PARTIAL, FULL }

    /**
     * The active preset is judged from the live inventory, since its file may be older; other
     * presets are read from their files.
     */
    private PresetStatus getPresetStatus(int slot, Minecraft mc) {
        File file = getFile(slot);

        // Presets that have no file and are not currently loaded are empty.
        if (slot == currentSlot || file.exists()) {
            try {
                int filledHotbarSlots = 0;

                // Read the active inventory directly
                if (slot == currentSlot && mc.field_71439_g != null) {
                    for (int i = 0; i < HOTBAR_SIZE; i++) {
                        if (!mc.field_71439_g.field_71071_by.func_70301_a(i).func_190926_b()) {
                            filledHotbarSlots++;
                        }
                    }
                }
                // Count filled hotbar entries in the saved file
                else if (file.exists()) {
                    NBTTagCompound nbt = CompressedStreamTools.func_74796_a(new FileInputStream(file));
                    if (nbt != null && nbt.func_150297_b("Items", 9)) {
                        NBTTagList list = nbt.func_150295_c("Items", 10);
                        for (int i = 0; i < list.func_74745_c(); i++) {
                            NBTTagCompound itemTag = list.func_150305_b(i);
                            // Masking turns the signed byte into 0 to 255, so only the upper bound
                            // matters for picking out slots 0 to 8.
                            int slotIndex = itemTag.func_74771_c("Slot") & 255;

                            if (slotIndex >= 0 && slotIndex < HOTBAR_SIZE) {
                                ItemStack stack = new ItemStack(itemTag);
                                if (!stack.func_190926_b()) {
                                    filledHotbarSlots++;
                                }
                            }
                        }
                    }
                }

                // For example, 4 filled slots give PARTIAL and 9 give FULL.
                if (filledHotbarSlots == 0) return PresetStatus.EMPTY;
                if (filledHotbarSlots >= HOTBAR_SIZE) return PresetStatus.FULL;
                return PresetStatus.PARTIAL;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return PresetStatus.EMPTY;
    }

    /**
     * Builds config/multiinventory/<world>/slot_<n>.dat under the game directory and creates the
     * folder on demand, so each world or server keeps its own set of presets.
     */
    private File getFile(int slot) {
        Minecraft mc = Minecraft.func_71410_x();
        String worldName = "default_world";

        // One branch takes the folder name from func_71401_C, the other from field_78845_b of
        // func_147104_D with dots and colons replaced by underscores. If the source is null,
        // default_world is used.
        if (mc.func_71387_A()) {
            if (mc.func_71401_C() != null) {
                worldName = mc.func_71401_C().func_71270_I();
            }
        } else {
            if (mc.func_147104_D() != null) {
                worldName = mc.func_147104_D().field_78845_b.replaceAll("[.:]", "_");
            }
        }

        File dir = new File(mc.field_71412_D, "config/multiinventory/" + worldName);
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, "slot_" + slot + ".dat");
    }

    // avoids the armor slots 36-39 entirely.
    private void saveInventory(InventoryPlayer inventory, File file) {
        // Only non-empty stacks are written, each tagged with its slot index; indices below 36 fit
        // in the byte. A file with an empty list is still written, and it later reads back as
        // EMPTY.
        try {
            NBTTagCompound nbt = new NBTTagCompound();
            NBTTagList list = new NBTTagList();

            for (int i = 0; i < SLOT_COUNT; i++) {
                ItemStack stack = inventory.func_70301_a(i);
                if (!stack.func_190926_b()) {
                    NBTTagCompound itemTag = new NBTTagCompound();
                    itemTag.func_74774_a("Slot", (byte) i);
                    stack.func_77955_b(itemTag);
                    list.func_74742_a(itemTag);
                }
            }

            nbt.func_74782_a("Items", list);
            CompressedStreamTools.func_74799_a(nbt, new FileOutputStream(file));
        } catch (Exception e) {
            // Errors are printed, not rethrown, so a switch carries on even when the save failed.
            e.printStackTrace();
        }
    }

    private void loadInventory(InventoryPlayer inventory, File file) {
        // Clearing first stops items absent from the file from surviving from the previous preset,
        // and makes a missing file give an empty inventory.
        for (int i = 0; i < SLOT_COUNT; i++) {
            inventory.func_70299_a(i, ItemStack.field_190927_a);
        }

        if (!file.exists()) return;

        try {
            NBTTagCompound nbt = CompressedStreamTools.func_74796_a(new FileInputStream(file));
            if (nbt != null && nbt.func_150297_b("Items", 9)) {
                NBTTagList list = nbt.func_150295_c("Items", 10);
                for (int i = 0; i < list.func_74745_c(); i++) {
                    NBTTagCompound itemTag = list.func_150305_b(i);
                    int slot = itemTag.func_74771_c("Slot") & 255;
                    // Entries for slot 36 and above are ignored, so the armor slots are never
                    // written here.
                    if (slot < SLOT_COUNT) {
                        inventory.func_70299_a(slot, new ItemStack(itemTag));
                    }
                }
            }
        } catch (Exception e) {
            // A failure part-way through leaves the entries read so far in place and the remaining
            // slots empty.
            e.printStackTrace();
        }
    }

    /**
     * Settings screen whose buttons edit the static maxPresets and indicatorsEnabled directly; the
     * changes apply on the next scroll or overlay frame.
     */
    public static class ModSettingsGui extends GuiScreen {
        @Override
        public void func_73866_w_() {
            // The list is cleared because this method runs again whenever the screen is
            // re-initialised. Labels are rebuilt from the current static values.
            this.field_146292_n.clear();
            int buttonWidth = 200;
            int buttonHeight = 20;
            int yStart = this.field_146295_m / 2 - 50;

            this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 - buttonWidth / 2, yStart, buttonWidth, buttonHeight, "Presets Count: " + maxPresets));

            String hudText = indicatorsEnabled ? "ON" : "OFF";
            this.field_146292_n.add(new GuiButton(2, this.field_146294_l / 2 - buttonWidth / 2, yStart + 25, buttonWidth, buttonHeight, "Indicators: " + hudText));

            this.field_146292_n.add(new GuiButton(3, this.field_146294_l / 2 - buttonWidth / 2, yStart + 55, buttonWidth, buttonHeight, "Done"));
        }

        @Override
        protected void func_146284_a(GuiButton button) {
            // Button ids match the ones set in func_73866_w_, and the label is updated on the
            // clicked button itself.
            if (button.field_146127_k == 1) {
                maxPresets++;
                // The count cycles from 2 to 10: clicking at 10 gives 11, which wraps to 2.
                if (maxPresets > 10) maxPresets = 2;
                button.field_146126_j = "Presets Count: " + maxPresets;
            } else if (button.field_146127_k == 2) {
                indicatorsEnabled = !indicatorsEnabled;
                button.field_146126_j = "Indicators: " + (indicatorsEnabled ? "ON" : "OFF");
            } else if (button.field_146127_k == 3) {
                this.field_146297_k.func_147108_a(null);
            }
        }

        @Override
        public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
            this.func_146276_q_();
            this.func_73732_a(this.field_146289_q, MultiInventory.NAME + " Settings", this.field_146294_l / 2, this.field_146295_m / 2 - 90, 0xFFFFFF);
            // Called after the background and title are drawn, so the buttons appear on top.
            super.func_73863_a(mouseX, mouseY, partialTicks);
        }

        public boolean doesGuiScreenPauseGame() {
            return false;
        }
    }
}
