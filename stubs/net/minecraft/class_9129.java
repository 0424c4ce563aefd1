// Stand-in for Minecraft's RegistryByteBuf: the bytes of a packet.
package net.minecraft;

import java.nio.ByteBuffer;

public record class_9129(ByteBuffer buffer) {
}
