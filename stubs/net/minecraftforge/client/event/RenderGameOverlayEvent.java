// Stand-in for the host mod loader.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {
    /**
     * Only HOTBAR exists here; Forge defines many more overlay element types.
     */
    public enum ElementType { HOTBAR }

    private final ElementType type;
    private final ScaledResolution resolution;

    public RenderGameOverlayEvent(ElementType type, ScaledResolution resolution) {
        this.type = type;
        this.resolution = resolution;
    }

    public ElementType getType() {
        return type;
    }

    public ScaledResolution getResolution() {
        return resolution;
    }

    public static class Post extends RenderGameOverlayEvent {
        public Post(ElementType type, ScaledResolution resolution) {
            super(type, resolution);
        }
    }
}
