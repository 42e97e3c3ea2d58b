// Stand-in for the host game: Java serialization inside gzip, not the game's format.
package net.minecraft.nbt;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools {
    public static void func_74799_a(NBTTagCompound tag, OutputStream out) throws IOException {
        try (OutputStream file = out; ObjectOutputStream objects = new ObjectOutputStream(new GZIPOutputStream(file))) {
            objects.writeObject(tag);
        }
    }

    public static NBTTagCompound func_74796_a(InputStream in) throws IOException {
        try (InputStream file = in; ObjectInputStream objects = new ObjectInputStream(new GZIPInputStream(file))) {
            return (NBTTagCompound) objects.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }
}
