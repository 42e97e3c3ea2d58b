// Stand-in for the host game.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class GameSettings {
    public boolean field_74330_P;
    public final List<KeyBinding> keyBindings = new ArrayList<>();
}
