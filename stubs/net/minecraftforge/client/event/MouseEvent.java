// Stand-in for the host mod loader.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class MouseEvent extends Event {
    private final int dwheel;

    /**
     * The wheel delta comes from the caller, where Forge reads it from the mouse.
     */
    public MouseEvent(int dwheel) {
        this.dwheel = dwheel;
    }

    public int getDwheel() {
        return dwheel;
    }
}
