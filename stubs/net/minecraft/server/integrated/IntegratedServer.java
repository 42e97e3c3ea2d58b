// Stand-in for the host game.
package net.minecraft.server.integrated;

public class IntegratedServer {
    private final String folderName;

    public IntegratedServer(String folderName) {
        this.folderName = folderName;
    }

    public String func_71270_I() {
        return folderName;
    }
}
