// Stand-in for the host mod loader.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    /**
     * Any event can be canceled here; the game throws for events not marked cancelable.
     */
    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
